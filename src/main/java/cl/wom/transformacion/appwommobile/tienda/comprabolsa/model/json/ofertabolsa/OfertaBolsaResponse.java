/*
 * Receives a JSON object holding a segment text, a nested DetalleOferta value and an Estados
 * value, which Jackson fills through the annotated fields or setters. Values are stored unchanged,
 * and any of the three stays null when its key is absent from the JSON.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.Estados;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * When this object is written back to JSON, null members are omitted and the rest appear in the
 * listed order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "segmento", "detalleOferta", "estados" })
@Keep
public class OfertaBolsaResponse {

    @JsonProperty("segmento")
    private String segmento;

    @JsonProperty("detalleOferta")
    private DetalleOferta detalleOferta;

    @JsonProperty("estados")
    private Estados estados;

    public DetalleOferta getDetalleOferta() {
        return detalleOferta;
    }

    public Estados getEstados() {
        return estados;
    }

    public String getSegmento() {
        return segmento;
    }

    public void setDetalleOferta(DetalleOferta detalleOferta) {
        this.detalleOferta = detalleOferta;
    }

    public void setEstados(Estados estados) {
        this.estados = estados;
    }

    public void setSegmento(String segmento) {
        this.segmento = segmento;
    }

    @Override
    public String toString() {
        return "OfertaBolsaResponse{" +
                "segmento='" + segmento + '\'' +
                ", detalleOferta=" + detalleOferta +
                ", estados=" + estados +
                '}';
    }
}
