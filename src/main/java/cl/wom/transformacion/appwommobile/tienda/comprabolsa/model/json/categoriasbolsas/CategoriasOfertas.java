/*
 * Holds the bag-offers result: featured offers, the list of category names, the last bag and a
 * roaming status string. The snake_case keys are mapped onto camelCase fields through
 * @JsonProperty. Renaming a Java field therefore leaves binding intact, but changing a key string
 * breaks it. Featured offers arrive as a list of Oferta, while ultima_bolsa is a single Oferta of
 * the same shape.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriasbolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Patron POJO. Clase que genera un objeto comprensible para
 * el manejo de la informacion tipo <b>ofertas</b>.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"bolsa_destacada", "lista_categorias", "ultima_bolsa", "sv_status_roaming"})
@Keep
public class CategoriasOfertas {

    // Being a list, it may hold any number of featured offers, including none. It is null if the
    // key is absent.
    @JsonProperty("bolsa_destacada")
    private List<Oferta> bolsaDestacada;
    @JsonProperty("lista_categorias")
    private ListaCategoria listaCategorias;
    @JsonProperty("ultima_bolsa")
    private Oferta ultimaBolsa;
    // Kept as raw text; no value of it is interpreted here.
    @JsonProperty("sv_status_roaming")
    private String svStatusRoaming;

    public List<Oferta> getBolsaDestacada() {

        return bolsaDestacada;
    }

    public ListaCategoria getListaCategorias() {

        return listaCategorias;
    }

    public String getSvStatusRoaming() {

        return svStatusRoaming;
    }

    public Oferta getUltimaBolsa() {

        return ultimaBolsa;
    }

    public void setBolsaDestacada(List<Oferta> bolsaDestacada) {

        this.bolsaDestacada = bolsaDestacada;
    }

    public void setListaCategorias(ListaCategoria listaCategorias) {

        this.listaCategorias = listaCategorias;
    }

    public void setSvStatusRoaming(String svStatusRoaming) {

        this.svStatusRoaming = svStatusRoaming;
    }

    public void setUltimaBolsa(Oferta ultimaBolsa) {

        this.ultimaBolsa = ultimaBolsa;
    }

    @Override
    public String toString() {

        return "CategoriasOfertas{" +
                "bolsaDestacada=" + bolsaDestacada +
                ", listaCategorias=" + listaCategorias +
                ", ultimaBolsa=" + ultimaBolsa +
                ", svStatusRoaming='" + svStatusRoaming + '\'' +
                '}';
    }
}
