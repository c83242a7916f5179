/*
 * Wraps the list of bag categories read from the "listaCategoria" key. NON_NULL leaves the key out
 * when writing while the list is null, and the setter stores the caller's list itself rather than
 * a copy.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Bag categories of a plan; the JSON key "listaCategoria" carries the list.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"listaCategoria"})
@Keep
public class Categorias {

    @JsonProperty("listaCategoria")
    private List<Categoria> listaCategoria;

    public List<Categoria> getListaCategoria() {
        return listaCategoria;
    }

    public void setListaCategoria(List<Categoria> listaCategoria) {
        this.listaCategoria = listaCategoria;
    }

    @Override
    public String toString() {
        // The list's part comes from List.toString, which calls each Categoria's own toString.
        return "Categorias{" +
                "listaCategoria=" + listaCategoria +
                '}';
    }
}
