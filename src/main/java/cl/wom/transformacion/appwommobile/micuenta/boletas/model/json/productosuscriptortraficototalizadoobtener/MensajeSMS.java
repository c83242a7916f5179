/*
 * Maps the JSON object holding cantidadUtilizada. The getter returns the value as an untouched
 * string, so any numeric conversion is left to callers, and a null value is omitted when the
 * object is serialized.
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
public class MensajeSMS {

    // The field is public and annotated, so Jackson binds the JSON key directly to it.
    @JsonProperty("cantidadUtilizada")
    public String cantidadUtilizada;

    public String getCantidadUtilizada() {
        return cantidadUtilizada;
    }

    public void setCantidadUtilizada(String cantidadUtilizada) {
        this.cantidadUtilizada = cantidadUtilizada;
    }

    @Override
    public String toString() {
        return "MensajeSMS{" +
                "cantidadUtilizada='" + cantidadUtilizada + '\'' +
                '}';
    }
}
