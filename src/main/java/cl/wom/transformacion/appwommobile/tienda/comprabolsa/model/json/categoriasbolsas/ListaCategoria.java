/*
 * Wraps the category names received under "nombreCategoria" as a plain list of Strings. Unlike the
 * Categoria type, which also carries a code and an order, it holds names only. The list is held by
 * reference, and it is null rather than empty when the key is missing.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriasbolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Patron POJO. Clase que genera un objeto comprensible para
 * el manejo de la informacion tipo <b>categoria</b>.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"nombreCategoria"})
@Keep
public class ListaCategoria {

    @JsonProperty("nombreCategoria")
    private List<String> nombreCategoria;

    public List<String> getNombreCategoria() {

        return nombreCategoria;
    }

    public void setNombreCategoria(List<String> nombreCategoria) {

        this.nombreCategoria = nombreCategoria;
    }

    @Override
    public String toString() {

        return "ListaCategoria{" +
                "nombreCategoria=" + nombreCategoria +
                '}';
    }
}
