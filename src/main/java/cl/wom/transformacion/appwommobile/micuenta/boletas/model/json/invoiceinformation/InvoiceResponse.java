/*
 * Holds the invoice list returned for an account, which Jackson reads from the key
 * listInvoiceNroRespElement into a field with a shorter name.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.invoiceinformation;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("listInvoiceNroRespElement")
@Keep
public class InvoiceResponse {

    /**
     * The field stays null, not empty, when the key is absent, so check for null before iterating;
     * NON_NULL also drops it when the object is written.
     */
    @JsonProperty("listInvoiceNroRespElement")
    public List<ListInvoiceRespElement> listInvoiceRespElement = null;

    public List<ListInvoiceRespElement> getListInvoiceRespElement() {
        return listInvoiceRespElement;
    }

    public void setListInvoiceRespElement(List<ListInvoiceRespElement> listInvoiceRespElement) {
        this.listInvoiceRespElement = listInvoiceRespElement;
    }

    @Override
    public String toString() {
        return "InvoiceResponse{" +
                "listInvoiceRespElement=" + listInvoiceRespElement +
                '}';
    }
}
