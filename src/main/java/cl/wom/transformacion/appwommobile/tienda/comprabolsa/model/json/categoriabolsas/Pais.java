/*
 * One country, named under "nombrePais" and left out on write while null. It is Serializable so it
 * can sit in serialized lists; with no serialVersionUID declared, the JVM derives one from the
 * class shape, so a field change can break reading older copies.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Country where a roaming bag applies. Serializable, as BolsaTO keeps a list of them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"nombrePais"})
@Keep
public class Pais implements Serializable {

    @JsonProperty("nombrePais")
    private String nombrePais;

    public String getNombrePais() {
        return nombrePais;
    }

    public void setNombrePais(String nombrePais) {
        this.nombrePais = nombrePais;
    }

    @Override
    public String toString() {
        // nombrePais prints unquoted, so an unset name shows as Pais{nombrePais=null}.
        return "Pais{" +
                "nombrePais=" + nombrePais +
                '}';
    }
}
