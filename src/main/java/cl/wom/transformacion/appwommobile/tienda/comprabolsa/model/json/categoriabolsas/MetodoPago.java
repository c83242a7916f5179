/*
 * One payment method, the string under "pago", left out on write while null. It implements
 * Serializable so it can travel inside serialized objects; with no serialVersionUID declared, the
 * JVM derives one from the class shape, so changing its fields can make older serialized copies
 * unreadable.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Payment method accepted for a bag ("pago"). Serializable, as BolsaTO keeps a list of them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"pago"})
@Keep
public class MetodoPago implements Serializable {

    @JsonProperty("pago")
    private String pago;

    public String getPago() {
        return pago;
    }

    public void setPago(String pago) {
        this.pago = pago;
    }

    @Override
    public String toString() {
        // pago prints unquoted, so an unset value shows as MetodoPago{pago=null}.
        return "MetodoPago{" +
                "pago=" + pago +
                '}';
    }
}
