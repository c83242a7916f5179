/*
 * Wraps the Seccion entries under the "seccion" key; the list is stored and returned by reference.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Sections of an offer; the JSON key "seccion" carries the list.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"seccion"})
@Keep
public class Secciones {

    // Null when the key is absent, so callers must check before iterating.
    @JsonProperty("seccion")
    private List<Seccion> seccion;

    public List<Seccion> getSeccion() {
        return seccion;
    }

    public void setSeccion(List<Seccion> seccion) {
        this.seccion = seccion;
    }

    @Override
    public String toString() {
        return "Secciones{" +
                "seccion=" + seccion +
                '}';
    }
}
