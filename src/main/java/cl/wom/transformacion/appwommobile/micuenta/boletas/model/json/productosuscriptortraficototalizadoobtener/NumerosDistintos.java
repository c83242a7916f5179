/*
 * Maps the JSON object holding cantidadUtilizada. Unlike the int getters on IntraRut and Voz, the
 * value is returned as the raw string, and null is returned when the key is missing.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.productosuscriptortraficototalizadoobtener;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "cantidadUtilizada"
})
@Keep
public class NumerosDistintos {

    @JsonProperty("cantidadUtilizada")
    public String cantidadUtilizada;

    // Returns null when the key was absent from the JSON, since no default is applied.
    public String getCantidadUtilizada() {
        return cantidadUtilizada;
    }
    public void setCantidadUtilizada(String cantidadUtilizada) {
        this.cantidadUtilizada = cantidadUtilizada;
    }

    @Override
    public String toString() {
        return "NumerosDistintos{" +
                "cantidadUtilizada='" + cantidadUtilizada + '\'' +
                '}';
    }
}
