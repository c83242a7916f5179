/*
 * Describes the complementary service inside an activation request: offer code and id, action,
 * charge flag, third-party payment info, and a list of personalised product entries. Jackson
 * writes these six keys in the order from @JsonPropertyOrder and leaves out any that are null.
 * Every scalar field is a String, so values such as the charge flag are sent as text.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.activarserviciocomplementario;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Because of NON_NULL, a null list and a null string are both dropped, while an empty list is
 * still written as [].
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "codigoOferta",
        "idOferta",
        "accion",
        "realizarCargo",
        "infPagosTerceros",
        "listaProductoPersonalizado"
})
@Keep
public class ServicioComplementario {

    @JsonProperty("codigoOferta")
    private String codigoOferta;
    @JsonProperty("idOferta")
    private String idOferta;
    @JsonProperty("accion")
    private String accion;
    // Held as a String, not a boolean, so Jackson sends whatever text the caller sets.
    @JsonProperty("realizarCargo")
    private String realizarCargo;
    @JsonProperty("infPagosTerceros")
    private String infPagosTerceros;
    // Each entry is serialized with ListaProductoPersonalizado's own annotations, and the list
    // order is kept in the JSON array.
    @JsonProperty("listaProductoPersonalizado")
    private List<ListaProductoPersonalizado> listaProductoPersonalizado;


    public String getAccion() {
        return accion;
    }


    public String getCodigoOferta() {
        return codigoOferta;
    }

    public String getIdOferta() {
        return idOferta;
    }


    public String getInfPagosTerceros() {
        return infPagosTerceros;
    }


    public List<ListaProductoPersonalizado> getListaProductoPersonalizado() {
        return listaProductoPersonalizado;
    }

    public String getRealizarCargo() {
        return realizarCargo;
    }

    public void setAccion(String accion) {
        this.accion = accion;
    }

    public void setCodigoOferta(String codigoOferta) {
        this.codigoOferta = codigoOferta;
    }

    public void setIdOferta(String idOferta) {
        this.idOferta = idOferta;
    }

    public void setInfPagosTerceros(String infPagosTerceros) {
        this.infPagosTerceros = infPagosTerceros;
    }

    public void setListaProductoPersonalizado(List<ListaProductoPersonalizado> listaProductoPersonalizado) {
        this.listaProductoPersonalizado = listaProductoPersonalizado;
    }

    public void setRealizarCargo(String realizarCargo) {
        this.realizarCargo = realizarCargo;
    }

    @Override
    public String toString() {
        // The list is printed through each element's toString.
        return "ServicioComplementario{" +
                "codigoOferta='" + codigoOferta + '\'' +
                ", idOferta='" + idOferta + '\'' +
                ", accion='" + accion + '\'' +
                ", realizarCargo='" + realizarCargo + '\'' +
                ", infPagosTerceros='" + infPagosTerceros + '\'' +
                ", listaProductoPersonalizado=" + listaProductoPersonalizado +
                '}';
    }
}
