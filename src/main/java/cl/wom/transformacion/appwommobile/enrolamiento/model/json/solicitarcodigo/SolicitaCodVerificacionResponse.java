/*
 * Carries the JSON reply to a verification-code request, which has only an "error" and a
 * "descripcion" field. Jackson binds those keys to the private fields through the annotated
 * accessors and omits nulls when writing. Being Serializable with a fixed version lets the object
 * be serialized as a whole.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.model.json.solicitarcodigo;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "error",
        "descripcion"
})
@Keep
public class SolicitaCodVerificacionResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    // The field's Java name differs from its JSON key; this annotation is what ties it to "error"
    // on the wire.
    @JsonProperty("error")
    private String errorSCV;
    @JsonProperty("descripcion")
    private String descripcionSCV;

    @JsonProperty("descripcion")
    public String getDescripcion() {
        return descripcionSCV;
    }

    @JsonProperty("error")
    public String getError() {
        return errorSCV;
    }

    @JsonProperty("descripcion")
    public void setDescripcion(String descripcion) {
        this.descripcionSCV = descripcion;
    }

    @JsonProperty("error")
    public void setError(String error) {
        this.errorSCV = error;
    }

    @Override
    public String toString() {
        return "SolicitaCodVerificacionResponse{" +
                ", error='" + errorSCV + '\'' +
                ", errorCode='" + descripcionSCV + '\'' +
                '}';
    }
}
