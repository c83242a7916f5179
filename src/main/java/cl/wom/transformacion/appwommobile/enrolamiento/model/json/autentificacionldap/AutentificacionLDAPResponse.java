/*
 * Holds the two-field JSON reply of an LDAP authentication call. Jackson binds the keys "codigo"
 * and "descripcion" to the private fields through the annotated accessors. Fields that are null
 * are left out when the object is written back to JSON.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.model.json.autentificacionldap;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "codigo",
        "descripcion"
})
@Keep
public class AutentificacionLDAPResponse implements Serializable {
    // This field is bound to the JSON key "codigo", not to its Java name, so renaming the field
    // does not change the wire format.
    @JsonProperty("codigo")
    private String codigoLDAP;
    @JsonProperty("descripcion")
    private String descripcionLDAP;

    @JsonProperty("codigo")
    public String getCodigo() {
        return codigoLDAP;
    }

    @JsonProperty("descripcion")
    public String getDescripcion() {
        return  descripcionLDAP;
    }

    @JsonProperty("codigo")
    public void setCodigo(String codigo) {
        this.codigoLDAP = codigo;
    }

    @JsonProperty("descripcion")
    public void setDescripcion(String descripcion) {
        this.descripcionLDAP = descripcion;
    }

    @Override
    public String toString() {
        return "AutentificacionLDAPResponse{" +
                " codigo='" + codigoLDAP + '\'' +
                ", descripcion='" + descripcionLDAP + '\'' +
                '}';
    }
}
