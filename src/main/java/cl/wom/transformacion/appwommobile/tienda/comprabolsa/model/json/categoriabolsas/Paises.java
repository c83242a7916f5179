/*
 * Wraps the Pais entries under the "pais" key; the setter keeps the caller's list itself, not a
 * copy.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Countries of a bag subcategory; the JSON key "pais" carries the list.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"pais"})
@Keep
public class Paises {

    // Null when the key is absent, and NON_NULL then drops it on write; check before iterating.
    @JsonProperty("pais")
    private List<Pais> pais;

    public List<Pais> getPais() {
        return pais;
    }

    public void setPais(List<Pais> pais) {
        this.pais = pais;
    }

    @Override
    public String toString() {
        return "Paises{" +
                "pais=" + pais +
                '}';
    }
}
