/*
 * Holds a bundle purchase request paid with a stored card. Callers fill it through the setters,
 * and Jackson writes the keys msisdn, channel, cardId, bundleCode and cvv in that order, whatever
 * the order the fields are declared in.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.comprabolsa;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL leaves an unset field out of the JSON instead of sending it as null, so a request with
 * no cvv set carries only the other four keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"msisdn","channel","cardId", "bundleCode", "cvv"})
public class CompraBolsaWompayRequest {
    @JsonProperty("bundleCode")
    private String bundleCode;
    @JsonProperty("cardId")
    private String cardId;
    @JsonProperty("channel")
    private String channel;
    @JsonProperty("cvv")
    private String cvv;
    @JsonProperty("msisdn")
    private String msisdn;
    public String getBundleCode() {
        return bundleCode;
    }

    public String getCardId() {
        return cardId;
    }
    public String getChannel() {
        return channel;
    }

    public String getCvv() {
        return cvv;
    }

    public String getMsisdn() {
        return msisdn;
    }
    public void setBundleCode(String bundleCode) {
        this.bundleCode = bundleCode;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
    @Override
    public String toString() {
        // Prints all five fields, cvv included, in the same order as the JSON. A field that was
        // never set appears as the text null inside quotes, as in cvv='null'.
        return "CompraBolsaWompayRequest{, msisdn='" + msisdn + "', " +
                "channel='" + channel + "', " +
                "cardId='" + cardId + "', " +
                "bundleCode='" + bundleCode + "', " +
                "cvv='" + cvv + "'"+
                '}';
    }

}
