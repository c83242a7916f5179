/*
 * Holds the reply of the mivirel payment call as seven String fields: ticket, payment date,
 * amount, msisdn, card type, last four digits and card holder. Jackson fills and writes them
 * through the annotated fields and accessors, dropping nulls on write and using the listed key
 * order. The class is Serializable, so its String fields can also go through Java serialization.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.mivirel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ticketNumber",
        "paymentDate",
        "totalAmount",
        "msisdn",
        "cardType",
        "lastFour",
        "cardHolder"
})
public class MiviRelResponse implements Serializable {

    @JsonProperty("ticketNumber")
    private String ticketNumber;
    @JsonProperty("paymentDate")
    private String paymentDate;
    // Text, not a number, unlike the Integer total in MiviRelRequest. A value such as "15000" must
    // be parsed before it can be compared with that total.
    @JsonProperty("totalAmount")
    private String totalAmount;
    @JsonProperty("msisdn")
    private String msisdn;
    @JsonProperty("cardType")
    private String cardType;
    @JsonProperty("lastFour")
    private String lastFour;
    // The JSON key is cardHolder while the Java name is cardOwner. Jackson ties getCardOwner and
    // setCardOwner to the same property, so they read and write cardHolder, and renaming the
    // annotation changes the wire key.
    @JsonProperty("cardHolder")
    private String cardOwner;

    public String getCardOwner() {
        return cardOwner;
    }

    public String getCardType() {
        return cardType;
    }

    public String getLastFour() {
        return lastFour;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setCardOwner(String cardOwner) {
        this.cardOwner = cardOwner;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public String toString() {
        return "MiviRelResponse{" +
                "ticketNumber='" + ticketNumber + '\'' +
                ", paymentDate='" + paymentDate + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", cardType='" + cardType + '\'' +
                ", lastFour='" + lastFour + '\'' +
                ", cardOwner='" + cardOwner + '\'' +
                '}';
    }

}
