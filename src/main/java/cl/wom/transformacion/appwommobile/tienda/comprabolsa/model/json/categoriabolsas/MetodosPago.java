/*
 * Wraps the MetodoPago entries under the "metodoPago" key. The setter keeps the caller's list by
 * reference, so later changes to that list show up through getMetodoPago.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Payment methods of an offer; the JSON key "metodoPago" carries the list.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"metodoPago"})
@Keep
public class MetodosPago {

    // Stays null when the key is absent, and NON_NULL then omits it on write; callers must check
    // for null before iterating.
    @JsonProperty("metodoPago")
    private List<MetodoPago> metodoPago;

    public List<MetodoPago> getMetodoPago() {
        return metodoPago;
    }

    public void setMetodoPago(List<MetodoPago> metodoPago) {
        this.metodoPago = metodoPago;
    }

    @Override
    public String toString() {
        return "MetodosPago{" +
                "metodoPago=" + metodoPago +
                '}';
    }
}
