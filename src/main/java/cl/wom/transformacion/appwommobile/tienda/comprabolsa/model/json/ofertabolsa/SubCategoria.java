/*
 * Maps one subcategory object from JSON: two text identifiers, an ordering value kept as text, a
 * nested Paises value and a list of OfertaBolsa entries. Jackson populates it by key, and callers
 * read the parts back through the getters without any conversion.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa;

import androidx.annotation.Keep;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.Paises;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "codigoSubcategoria", "nombreSubcategoria", "ordenCategoria", "paises", "oferta" })
@Keep
public class SubCategoria {

    @JsonProperty("codigoSubcategoria")
    private String codigoSubcategoria;

    @JsonProperty("nombreSubcategoria")
    private String nombreSubcategoria;

    // The order value arrives as a string, so when it is compared as text "10" comes before "9"
    // unless a caller parses it to a number first.
    @JsonProperty("ordenCategoria")
    private String ordenCategoria;

    @JsonProperty("paises")
    private Paises paises;

    // Left null when the JSON has no oferta key, while an empty JSON array gives an empty list, so
    // callers have to handle both cases.
    @JsonProperty("oferta")
    private List<OfertaBolsa> oferta;

    public String getCodigoSubcategoria() {
        return codigoSubcategoria;
    }

    public String getNombreSubcategoria() {
        return nombreSubcategoria;
    }

    public List<OfertaBolsa> getOferta() {
        return oferta;
    }

    public String getOrdenCategoria() {
        return ordenCategoria;
    }

    public Paises getPaises() {
        return paises;
    }

    public void setCodigoSubcategoria(String codigoSubcategoria) {
        this.codigoSubcategoria = codigoSubcategoria;
    }

    public void setNombreSubcategoria(String nombreSubcategoria) {
        this.nombreSubcategoria = nombreSubcategoria;
    }

    public void setOferta(List<OfertaBolsa> oferta) {
        this.oferta = oferta;
    }

    public void setOrdenCategoria(String ordenCategoria) {
        this.ordenCategoria = ordenCategoria;
    }

    public void setPaises(Paises paises) {
        this.paises = paises;
    }

    // Builds a readable summary of the identifiers and nested values for debugging output.
    @Override
    public String toString() {
        return "SubCategoria{" +
                "codigoSubcategoria='" + codigoSubcategoria + '\'' +
                ", nombreSubcategoria='" + nombreSubcategoria + '\'' +
                ", paises=" + paises +
                ", oferta=" + oferta +
                '}';
    }
}
