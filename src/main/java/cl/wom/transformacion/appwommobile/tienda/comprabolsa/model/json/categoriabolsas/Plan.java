/*
 * Groups what is returned for a plan: a Categorias block under "categorias" and a Destacadas block
 * under "destacadas". Both are plain references set by Jackson or the setters. Either is null when
 * the JSON lacks it, and a null block is left out when the object is written back to JSON.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Patron POJO Clase que genera un objeto comprensible para
 * el manejo de la informacion tipo <b>plan</b>.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"categorias", "destacadas"})
@Keep
public class Plan {

    @JsonProperty("categorias")
    private Categorias categorias;
    @JsonProperty("destacadas")
    private Destacadas destacadas;

    public Categorias getCategorias() {

        return categorias;
    }

    public Destacadas getDestacadas() {

        return destacadas;
    }

    public void setCategorias(Categorias categorias) {

        this.categorias = categorias;
    }

    public void setDestacadas(Destacadas destacadas) {

        this.destacadas = destacadas;
    }

    @Override
    public String toString() {

        return "Plan{" +
                "categorias=" + categorias +
                ", destacadas=" + destacadas +
                '}';
    }
}
