/*
 * Holds the data sent to request a payment voucher: ticket, customer rut and msisdn, card type and
 * last four digits, email, payment date, amount and card id. Every field is a String that Jackson
 * reads and writes through its annotated field or accessors with no checks, so any date or amount
 * format passes through unchanged. Null fields are omitted when written.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.enviarvoucherpago;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The order list names all nine fields in declaration order, so written JSON always follows this
 * sequence for the fields that are not null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ticketNumber",
        "rut",
        "msisdn",
        "cardType",
        "lastFour",
        "email",
        "paymentDate",
        "totalAmount",
        "cardId"
})
public class EnviarVoucherRequest {

    @JsonProperty("ticketNumber")
    private String ticketNumber;
    @JsonProperty("rut")
    private String rut;
    @JsonProperty("msisdn")
    private String msisdn;
    @JsonProperty("cardType")
    private String cardType;
    // Kept as a String, so leading zeros such as 0042 survive, where a numeric type would write
    // 42.
    @JsonProperty("lastFour")
    private String lastFour;
    @JsonProperty("email")
    private String email;
    @JsonProperty("paymentDate")
    private String paymentDate;

    // The amount is a string here, while MiviRelRequest sends totalAmount as an Integer.
    // Copying between them needs a conversion, for example 15000 to "15000".
    @JsonProperty("totalAmount")
    private String totalAmount;
    @JsonProperty("cardId")
    private String cardId;

    public String getCardId() {
        return cardId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getEmail() {
        return email;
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

    public String getRut() {
        return rut;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public void setRut(String rut) {
        this.rut = rut;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public String toString() {
        // Each field is wrapped in single quotes, so a null one prints as 'null' and cannot be
        // told apart from the text null by the log line alone.
        return "EnviarVoucherRequest{" +
                "ticketNumber='" + ticketNumber + '\'' +
                ", rut='" + rut + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", cardType='" + cardType + '\'' +
                ", lastFour='" + lastFour + '\'' +
                ", email='" + email + '\'' +
                ", paymentDate='" + paymentDate + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", cardId='" + cardId + '\'' +
                '}';
    }

}
