/*
 * Request to change recurring payment data: customer, card, maximum amount, phone number, active
 * flag, channel and a list of Account entries. The caller fills it through the setters, and
 * Jackson writes it as JSON without its null fields.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.actualizardatapagorecurrente;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Listed keys come first, in this order. Channel is not listed, so Jackson writes it after
 * accounts.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "customerId",
        "cardId",
        "maxAmount",
        "msisdn",
        "active",
        "accounts"
})
public class ActualizarDataPagoRecurrenteRequest {
    @JsonProperty("active")
    private Boolean active;
    @JsonProperty("cardId")
    private String cardId;
    @JsonProperty("channel")
    private String channel;
    @JsonProperty("customerId")
    private String customerId;
    // This is a Double, while ActualizarDataPagoRecurrenteResponse holds maxAmount as a Float, so
    // a value read back can differ in precision. For example, 0.1 stored as a Float widens to
    // 0.10000000149011612.
    @JsonProperty("maxAmount")
    private Double maxAmount;
    @JsonProperty("msisdn")
    private String msisdn;
    // Starts as null, so with NON_NULL the accounts key is absent until setAccounts is called. An
    // empty list, by contrast, is still written as [].
    @JsonProperty("accounts")
    private List<Account> accounts = null;


    public List<Account> getAccounts() {
        return accounts;
    }

    public Boolean getActive() {
        return active;
    }

    public String getCardId() {
        return cardId;
    }

    public String getChannel() {
        return channel;
    }


    public String getCustomerId() {
        return customerId;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @Override
    public String toString() {
        // The channel field is not part of this text.
        return "ActualizarDataPagoRecurrenteRequest{" +
                "customerId='" + customerId + '\'' +
                ", cardId='" + cardId + '\'' +
                ", maxAmount=" + maxAmount +
                ", msisdn='" + msisdn + '\'' +
                ", active=" + active +
                ", accounts=" + accounts +
                '}';
    }
}
