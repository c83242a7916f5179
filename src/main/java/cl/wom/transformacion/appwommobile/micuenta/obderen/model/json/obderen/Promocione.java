/*
 * Describes one promotion attached to a DetallePlan: a code, a description and a destacada flag.
 * DetallePlan keeps these in its promociones list and prints them through this toString.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "codigoPromocion",
        "descripcionPromocion",
        "destacada"
})

public class Promocione {
    private static final long serialVersionUID = 5450846720850200440L;
    // The code and description are nullable strings and are dropped from output when unset.
    @JsonProperty("codigoPromocion")
    private String codigoPromocion;
    @JsonProperty("descripcionPromocion")
    private String descripcionPromocion;
    // A primitive boolean, so it is always written despite NON_NULL. A promotion read without this
    // key gets false, which cannot be told apart from an explicit false.
    @JsonProperty("destacada")
    private boolean destacada;

    public String getCodigoPromocion() {
        return codigoPromocion;
    }

    public String getDescripcionPromocion() {
        return descripcionPromocion;
    }

    public boolean isDestacada() {
        return destacada;
    }

    public void setCodigoPromocion(String codigoPromocion) {
        this.codigoPromocion = codigoPromocion;
    }

    public void setDescripcionPromocion(String descripcionPromocion) {
        this.descripcionPromocion = descripcionPromocion;
    }

    public void setDestacada(boolean destacada) {
        this.destacada = destacada;
    }

    @Override
    public String toString() {
        return "Promocione{" +
                "codigoPromocion='" + codigoPromocion + '\'' +
                ", descripcionPromocion='" + descripcionPromocion + '\'' +
                ", destacada=" + destacada +
                '}';
    }
}
