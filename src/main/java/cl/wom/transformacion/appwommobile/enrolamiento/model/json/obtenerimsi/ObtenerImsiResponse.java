/*
 * Models the JSON answer of an IMSI lookup: the IMSI value, an error field and a description.
 * Jackson fills it through the setters annotated with the wire names. When it is serialized, null
 * fields are omitted and properties are written in imsi, error, descripcion order. Implementing
 * Serializable lets the whole object be stored or passed on.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.model.json.obtenerimsi;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "imsi",
        "error",
        "descripcion"
})
@Keep
public class ObtenerImsiResponse implements Serializable {

    // A fixed version stops Java serialization from computing one from the class structure, which
    // would change with any edit to the class.
    private static final long serialVersionUID = 1L;

    @JsonProperty("imsi")
    private String imsi;
    @JsonProperty("error")
    private String errorImsi;
    @JsonProperty("descripcion")
    private String descripcionImsi;

    @JsonProperty("descripcion")
    public String getDescripcion() {
        return descripcionImsi;
    }

    @JsonProperty("error")
    public String getError() {
        return errorImsi;
    }

    @JsonProperty("imsi")
    public String getImsi() {
        return imsi;
    }

    @JsonProperty("descripcion")
    public void setDescripcion(String descripcion) {
        this.descripcionImsi = descripcion;
    }

    @JsonProperty("error")
    public void setError(String error) {
        this.errorImsi = error;
    }

    @JsonProperty("imsi")
    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    @Override
    public String toString() {
        return "ObtenerImsiResponse{" +
                "imsi='" + imsi + '\'' +
                ", error='" + errorImsi + '\'' +
                ", descripcion='" + descripcionImsi + '\'' +
                '}';
    }
}
