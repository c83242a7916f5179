/*
 * Maps one invoice entry of a MiviRelRequest body to JSON with Jackson: invoice and account
 * numbers, invoice type, an Integer amount and an expiration date. Each value is exposed by plain
 * accessors.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.mivirel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One invoice line inside MiviRelRequest.accounts. Null fields are dropped on write.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "invoiceNumber",
        "accountNumber",
        "invoiceType",
        "amount"
})
public class Account {

    @JsonProperty("invoiceNumber")
    private String invoiceNumber;
    @JsonProperty("accountNumber")
    private String accountNumber;
    @JsonProperty("invoiceType")
    private String invoiceType;
    // Integer, so only whole amounts are held. Under Jackson's default settings a fractional JSON
    // value such as 1500.75 is truncated to 1500 on read.
    @JsonProperty("amount")
    private Integer amount;
    // expirationDate is not in the order list, so Jackson writes it after amount, the last listed
    // key.
    @JsonProperty("expirationDate")
    private String expirationDate;

    public String getAccountNumber() {
        return accountNumber;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    @Override
    public String toString() {
        // Prints the String fields in quotes but amount and expirationDate bare, so expirationDate
        // appears as date text with no quotes around it.
        return "Account{" +
                "invoiceNumber='" + invoiceNumber + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", invoiceType='" + invoiceType + '\'' +
                ", amount=" + amount +
                ", expirationDate=" + expirationDate +
                '}';
    }

}
