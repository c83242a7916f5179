/*
 * Describes one promotion attached to a plan as a code and a description, both plain strings.
 * Jackson fills it from the entries of the promociones array in DetallePlan.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.detalle_plan;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "codigoPromocion",
    "descripcionPromocion"
})
@Keep public class Promocion {

    // Stored as text, so a numeric JSON value is kept as its digits (12 becomes "12"), and a
    // missing key leaves null.
    @JsonProperty("codigoPromocion")
    public String codigoPromocion;
    @JsonProperty("descripcionPromocion")
    public String descripcionPromocion;


    public String getCodigoPromocion() {
        return codigoPromocion;
    }

    public String getDescripcionPromocion() {
        return descripcionPromocion;
    }

    public void setCodigoPromocion(String codigoPromocion) {
        this.codigoPromocion = codigoPromocion;
    }

    public void setDescripcionPromocion(String descripcionPromocion) {
        this.descripcionPromocion = descripcionPromocion;
    }

    @Override
    public String toString() {
        // Quotes both values, so a missing description prints as 'null' rather than disappearing.
        return "Promocion{" +
                "codigoPromocion='" + codigoPromocion + '\'' +
                ", descripcionPromocion='" + descripcionPromocion + '\'' +
                '}';
    }
}
