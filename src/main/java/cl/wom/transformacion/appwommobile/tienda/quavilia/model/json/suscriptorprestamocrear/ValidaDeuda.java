/*
 * Holds two strings, montoDeuda and fechaCreacion, bound from the JSON object under validaDeuda in
 * SuscriptorPrestamoCrearResponse.
 */
package cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.suscriptorprestamocrear;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "montoDeuda",
        "fechaCreacion"
})
@Keep
public class ValidaDeuda {

    // The amount is text, unlike the Integer Amount in QueryUnpaidEmergencyResponse, so code
    // comparing the two must parse this one first. For example, "500" parses to 500, while
    // Integer.parseInt(null) throws NumberFormatException.
    @JsonProperty("montoDeuda")
    public String montoDeuda;
    @JsonProperty("fechaCreacion")
    public String fechaCreacion;

    public String getFechaCreacion() {
        return fechaCreacion;
    }

    public String getMontoDeuda() {
        return montoDeuda;
    }

    public void setFechaCreacion(String fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }

    public void setMontoDeuda(String montoDeuda) {
        this.montoDeuda = montoDeuda;
    }

    @Override
    public String toString() {
        return "ValidaDeuda{" +
                "montoDeuda='" + montoDeuda + '\'' +
                ", fechaCreacion='" + fechaCreacion + '\'' +
                '}';
    }
}
