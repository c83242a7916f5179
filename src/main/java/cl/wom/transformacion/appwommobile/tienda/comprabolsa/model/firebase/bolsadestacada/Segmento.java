/*
 * Jackson-bound configuration for one segment that ties the featured-bag types together: lists of
 * BolsaDestacada for home and gallavex, a Categorias object with the per-category lists, an
 * ordering list of strings and a CategoriasDisponibles object with the enabled flags. The getters
 * return the stored references unchanged, and any of them may be null when the key was absent.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsadestacada;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Configuration for one segment: featured bags for home and gallavex, bags per category, an ordering
 * list and category availability. Null fields are omitted when serialised.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "home",
        "categorias",
        "gallavex",
        "ordenamiento",
        "categoriasdisponibles"
})
@Keep
public class Segmento {
    @JsonProperty("home")
    private List<BolsaDestacada> home;
    @JsonProperty("categorias")
    private Categorias categorias;
    @JsonProperty("gallavex")
    private List<BolsaDestacada> gallavex;
    // Ordering is kept as raw strings; how they are matched to categories or bags is left to the
    // caller.
    @JsonProperty("ordenamiento")
    private List<String> ordenamiento;
    @JsonProperty("categoriasdisponibles")
    private CategoriasDisponibles categoriasdisponibles;

    /**
     * No args constructor for use in serialization
     */
    public Segmento() {
    }

    // This may return null when "categorias" was absent, so callers should check before asking for
    // a category list.
    public Categorias getCategorias() {
        return categorias;
    }

    // Returns null when "categoriasdisponibles" was absent. Callers need to check that before
    // reading any flag.
    public CategoriasDisponibles getCategoriasdisponibles() {
        return categoriasdisponibles;
    }

    public List<BolsaDestacada> getHome() {
        return home;
    }

    public List<BolsaDestacada> getGallavex() {
        return gallavex;
    }

    public List<String> getOrdenamiento() {
        return ordenamiento;
    }

    public void setCategorias(Categorias categorias) {
        this.categorias = categorias;
    }

    public void setCategoriasdisponibles(CategoriasDisponibles categoriasdisponibles) {
        this.categoriasdisponibles = categoriasdisponibles;
    }

    public void setHome(List<BolsaDestacada> home) {
        this.home = home;
    }

    public void setGallavex(List<BolsaDestacada> gallavex) {
        this.gallavex = gallavex;
    }

    public void setOrdenamiento(List<String> ordenamiento) {
        this.ordenamiento = ordenamiento;
    }

    // The log text labels ordenamiento as "ordenBolsas" and leaves out categoriasdisponibles, so
    // those flags do not show when a segment is printed.
    @Override
    public String toString() {
        return "Segmento{" +
                "home=" + home +
                ", categorias=" + categorias +
                ", gallavex=" + gallavex +
                ", ordenBolsas=" + ordenamiento +
                '}';
    }
}
