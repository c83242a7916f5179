/*
 * Requests an account's invoices. Jackson writes accountId and cantInvoice in that order and drops
 * accountId when it is null.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.invoiceinformation;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "accountId",
        "cantInvoice"
})
@Keep
public class InvoiceRequest {

    @JsonProperty("accountId")
    public String accountId;

    // cantInvoice is a primitive that defaults to 0, so it is never null and never dropped: an
    // unset count for account 123 writes {"accountId":"123","cantInvoice":0}.
    @JsonProperty("cantInvoice")
    public int cantInvoice;

    public String getAccountId() {
        return accountId;
    }

    public int getCantInvoice() {
        return cantInvoice;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCantInvoice(int cantInvoice) {
        this.cantInvoice = cantInvoice;
    }

    @Override
    public String toString() {
        return "InvoiceRequest{" +
                "accountId='" + accountId + '\'' +
                ", cantInvoice=" + cantInvoice +
                '}';
    }
}
