/*
 * Mirrors EnviarVoucherRequest without rut, as the voucher response side. All eight values are
 * Strings that Jackson maps through the annotated fields and plain accessors, and nothing is
 * parsed or validated. Null values are left out on write, and the rest follow the listed order.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.enviarvoucherpago;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * rut is absent from both the fields and the order list. A JSON body that carries rut therefore
 * fails on read if the mapper rejects unknown properties, and the key is ignored otherwise.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ticketNumber",
        "msisdn",
        "cardType",
        "lastFour",
        "email",
        "paymentDate",
        "totalAmount",
        "cardId"
})
public class EnviarVoucherResponse {

    @JsonProperty("ticketNumber")
    private String ticketNumber;
    @JsonProperty("msisdn")
    private String msisdn;
    @JsonProperty("cardType")
    private String cardType;
    @JsonProperty("lastFour")
    private String lastFour;
    @JsonProperty("email")
    private String email;
    @JsonProperty("paymentDate")
    private String paymentDate;
    // Text, not a number. A caller that needs arithmetic must parse it, for example "15000" to
    // 15000, and must handle a null or non-numeric value.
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

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public String toString() {
        // Builds a log line with each value in single quotes, so a null field appears as 'null'.
        return "EnviarVoucherResponse{" +
                "ticketNumber='" + ticketNumber + '\'' +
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
