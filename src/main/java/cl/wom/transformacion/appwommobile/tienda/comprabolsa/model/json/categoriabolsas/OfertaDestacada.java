/*
 * A featured offer: everything OfertaBolsa holds plus a category code under "codigoCategoria". Its
 * JsonPropertyOrder puts codigoCategoria first among the written keys and fixes the order of the
 * rest. NON_NULL omits null values on write.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.OfertaBolsa;

import java.util.List;

/**
 * Featured bag offer of a plan ("ofertaDestacada" in "destacadas").
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"codigoCategoria", "descripcionOferta", "codigoOferta", "nombreOferta", "precioVenta", "precioOferta", "codigoIPPDestacada", "descripcionIPPDestacada", "codigoIPPFenvoZa", "descripcionIPPFenvoZa", "secciones", "marcavisualizacionIPP", "balanceIPP", "ippRegalo", "ippLibre", "ippIlimitado", "ippRecurrente", "tipoTrafico", "tipoUso", "vigenciaIPP", "unidadMedidaIPP", "metodosPago", "marcaRollover", "orden", "agrandaCombo", "marcaElegibilidad"})
@Keep
public class OfertaDestacada extends OfertaBolsa {

    // Null when the JSON has no codigoCategoria, and then left out when written.
    @JsonProperty("codigoCategoria")
    private String codigoCategoria;

    public String getCodigoCategoria() {
        return codigoCategoria;
    }

    public void setCodigoCategoria(String codigoCategoria) {
        this.codigoCategoria = codigoCategoria;
    }

    @Override
    public String toString() {
        // Prints the category code first and then nests the parent's toString text, e.g.
        // OfertaDestacada{codigoCategoria=null, ...} for an unset code.
        return "OfertaDestacada{codigoCategoria=" + codigoCategoria + ", " + super.toString() + '}';
    }
}
