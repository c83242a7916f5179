/*
 * Holds one config value kept as an untyped Object, so it may arrive as a number or as text, and
 * exposes it as an int through a lenient getter that falls back to zero.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.firebase;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"maximoLineas"})
@Keep
public class Facturas {

    @JsonProperty("maximoLineas")
    public Object maximoLineas;

    public int getMaximoLineas() {
        int resultado = 0;
        try {
            if (null != maximoLineas) {
                // Parsing through Float accepts both "5" and "5.0", so a Double 5.0 works too. The
                // cast truncates, so "7.9" gives 7. Text such as "abc" throws, the exception is
                // swallowed, and the result stays 0.
                resultado = (int) Float.parseFloat(String.valueOf(maximoLineas));
            }
        } catch (Exception ignored) { }
        return resultado;
    }

    public void setMaximoLineas(Object maximoLineas) {
        this.maximoLineas = maximoLineas;
    }

    @Override
    public String toString() {
        return "Facturas{" +
                "maximoLineas=" + maximoLineas +
                '}';
    }
}
