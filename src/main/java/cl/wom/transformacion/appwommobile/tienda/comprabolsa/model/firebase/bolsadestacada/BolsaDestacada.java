/*
 * Jackson-bound entry for one featured bag: a bag value and an optional promo image, both stored
 * as raw Object and converted to text by the getters. Null fields are left out when serialised.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsadestacada;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "bolsa",
        "imagenPromo"
})
@Keep
public class BolsaDestacada {

    @JsonProperty("bolsa")
    public Object bolsa;
    @JsonProperty("imagenPromo")
    public Object imagenPromo;

    /**
     * No args constructor for use in serialization
     */
    public BolsaDestacada() {
    }

    // A missing bag becomes "" rather than null, so callers can compare it without a null check.
    public String getBolsa() {
        return bolsa != null ? String.valueOf(bolsa) : "";
    }

    // Unlike getBolsa, this returns null when no image is set, so callers must handle null.
    public String getImagenPromo() {
        String result = null;
        if (imagenPromo != null) {
            result = String.valueOf(imagenPromo);
        }
        return result;
    }

    public void setBolsa(Object bolsa) {
        this.bolsa = bolsa;
    }

    public void setImagenPromo(Object imagenPromo) {
        this.imagenPromo = imagenPromo;
    }

    @Override
    public String toString() {
        return "BolsaDestacada{" +
                "bolsa=" + bolsa +
                ", imagenPromo=" + imagenPromo +
                '}';
    }
}
