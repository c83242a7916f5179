/*
 * Wraps the list of featured offers found under the JSON key "ofertaDestacada". The list is stored
 * and returned as the same reference, and Jackson leaves the key out of written JSON while it is
 * null.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Patron POJO Clase que genera un objeto comprensible para
 * el manejo de la informacion tipo <b>destacadas</b>.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"ofertaDestacada"})
@Keep
public class Destacadas {

    @JsonProperty("ofertaDestacada")
    private List<OfertaDestacada> ofertaDestacada;

    public List<OfertaDestacada> getOfertaDestacada() {

        return ofertaDestacada;
    }

    public void setOfertaDestacada(List<OfertaDestacada> ofertaDestacada) {

        this.ofertaDestacada = ofertaDestacada;
    }

    // Prints the list through its own toString, so each OfertaDestacada appears as that class
    // renders itself.
    @Override
    public String toString() {

        return "Destacadas{" +
                "ofertaDestacada=" + ofertaDestacada +
                '}';
    }
}
