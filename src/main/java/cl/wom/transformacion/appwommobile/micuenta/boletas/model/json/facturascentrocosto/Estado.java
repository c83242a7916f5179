/*
 * Holds a response code and its description as two plain strings. Gson fills codigoRespuesta from
 * the "codigoCuenta" key and descripcionRespuesta from the "codigoCicloBilling" key. The Jackson
 * order list uses the Java field names.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "codigoRespuesta",
        "descripcionRespuesta"
})

public class Estado {

    @SerializedName("codigoCuenta")
    public String codigoRespuesta;
    @SerializedName("codigoCicloBilling")
    public String descripcionRespuesta;

    public String getCodigoRespuesta() {
        return codigoRespuesta;
    }

    public String getDescripcionRespuesta() {
        return descripcionRespuesta;
    }

    public void setCodigoRespuesta(String codigoRespuesta) {
        this.codigoRespuesta = codigoRespuesta;
    }

    public void setDescripcionRespuesta(String descripcionRespuesta) {
        this.descripcionRespuesta = descripcionRespuesta;
    }

}
