/*
 * Describes one invoice in that list: account, invoice id, amount, due and generation dates,
 * status and a PDF URI. Jackson binds each field to the key in its @JsonProperty. Fields missing
 * from the JSON stay null, and null fields are left out when the object is written. The accessors
 * only read and write the fields.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.invoiceinformation;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Date;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "accountId",
        "invoiceId",
        "invoiceAmount",
        "invoiceDueDate",
        "invoiceGenerationDate",
        "invoiceStatus",
        "pdfUri"
})
@Keep
public class ListInvoiceRespElement {

    @JsonProperty("accountId")
    public String accountId;

    @JsonProperty("invoiceId")
    public String invoiceId;

    // The amount arrives as text, so no number parsing happens here; callers that compute with it
    // must parse it and handle bad input.
    @JsonProperty("invoiceAmount")
    public String invoiceAmount;

    // With default Jackson settings, a Date is read from epoch milliseconds or an ISO-8601 string
    // and is written back as milliseconds, so 86400000 means one day after the epoch.
    @JsonProperty("invoiceDueDate")
    public Date invoiceDueDate;

    @JsonProperty("invoiceGenerationDate")
    public Date invoiceGenerationDate;

    @JsonProperty("invoiceStatus")
    public String invoiceStatus;

    @JsonProperty("pdfUri")
    public String pdfUri;

    public String getAccountId() {
        return accountId;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public Date getInvoiceDueDate() {
        return invoiceDueDate;
    }

    public Date getInvoiceGenerationDate() {
        return invoiceGenerationDate;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getPdfUri() {
        return pdfUri;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoiceDueDate(Date invoiceDueDate) {
        this.invoiceDueDate = invoiceDueDate;
    }

    public void setInvoiceGenerationDate(Date invoiceGenerationDate) {
        this.invoiceGenerationDate = invoiceGenerationDate;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setPdfUri(String pdfUri) {
        this.pdfUri = pdfUri;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString, which uses the device's default time zone, so the
        // same invoice can log different text on different devices.
        return "ListInvoiceRespElement{" +
                "accountId='" + accountId + '\'' +
                ", invoiceId='" + invoiceId + '\'' +
                ", invoiceAmount='" + invoiceAmount + '\'' +
                ", invoiceDueDate=" + invoiceDueDate +
                ", invoiceGenerationDate=" + invoiceGenerationDate +
                ", invoiceStatus='" + invoiceStatus + '\'' +
                ", pdfUri='" + pdfUri + '\'' +
                '}';
    }
}
