/*
 * Maps the JSON reply that returns a subscriber's segment, a profiling value and a nested Estados
 * object. Jackson binds the three keys, drops null ones on output, and writes them in segmento,
 * perfilamiento, estados order. Unlike the other response models beside it, it does not implement
 * Serializable.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.model.json.suscriptoregmentoobtenerop;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.Estados;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "segmento",
    "perfilamiento",
    "estados"
})
@Keep
public class SuscriptorSegmentoObtenerOpResponse {

    @JsonProperty("segmento")
    private String segmento;
    @JsonProperty("perfilamiento")
    private String perfilamiento;
    // This field is public while the other two are private, so callers can read or replace estados
    // directly as well as through the accessors.
    @JsonProperty("estados")
    public Estados estados;


    public Estados getEstados() {
        return estados;
    }

    public String getPerfilamiento() {
        return perfilamiento;
    }

    public String getSegmento() {
        return segmento;
    }

    public void setEstados(Estados estados) {
        this.estados = estados;
    }

    public void setPerfilamiento(String perfilamiento) {
        this.perfilamiento = perfilamiento;
    }

    public void setSegmento(String segmento) {
        this.segmento = segmento;
    }

    @Override
    public String toString() {
        return "SuscriptorSegmentoObtenerOpResponse{" +
                "segmento='" + segmento + '\'' +
                ", perfilamiento='" + perfilamiento + '\'' +
                ", estados=" + estados +
                '}';
    }
}
