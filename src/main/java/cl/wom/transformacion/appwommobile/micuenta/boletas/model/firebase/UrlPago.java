/*
 * Wraps three untyped values for a payment link: an on/off flag, a URL and a button label. The
 * getters turn them into strings or a boolean, and give an empty string or false when a value is
 * absent, so callers need no null checks.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.firebase;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"activo","urlPago","textoBoton"})
@Keep
public class UrlPago {
    @JsonProperty("activo")
    private Object activo;
    @JsonProperty("urlPago")
    private Object urlPago;
    @JsonProperty("textoBoton")
    private Object textoBoton;

    public String getTextoBoton() {
        // String.valueOf keeps non-string values readable, so a number 12 becomes "12".
        return (null != textoBoton) ? String.valueOf(textoBoton): "";
    }

    public String getUrlPago() {
        return (null != urlPago) ? String.valueOf(urlPago): "";
    }

    public boolean isActivo() {
        // Accepts a Boolean true or the text "true" in any letter case. Anything else, including
        // "1" or "yes", counts as false.
        return (null != activo) && (String.valueOf(activo).equalsIgnoreCase("true"));
    }

    public void setActivo(Object activo) {
        this.activo = activo;
    }

    public void setTextoBoton(Object textoBoton) {
        this.textoBoton = textoBoton;
    }

    public void setUrlPago(Object urlPago) {
        this.urlPago = urlPago;
    }

    @Override
    public String toString() {
        return "UrlPago{" +
                "activo=" + activo +
                ", urlPago=" + urlPago +
                ", textoBoton=" + textoBoton +
                '}';
    }
}
