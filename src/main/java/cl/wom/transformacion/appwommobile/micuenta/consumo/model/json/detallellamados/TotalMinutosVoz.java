/*
 * Pairs a voice duration with a destination type, as listed in
 * RecuperaDetalleLlamados.totalMinutosVoz. Jackson binds it through the no-args constructor and
 * the annotated accessors.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.detallellamados;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "duracionLlamada",
        "tipoDestino"
})
@Keep
public class TotalMinutosVoz implements Serializable {

    private final static long serialVersionUID = 1L;
    // Unlike the text duration in DetalleLlamadosDatos, this is a primitive long. A missing or
    // null value reads as 0, and it is always written because NON_NULL cannot skip primitives.
    @JsonProperty("duracionLlamada")
    private long duracionLlamada;
    @JsonProperty("tipoDestino")
    private String tipoDestino;

    /**
     * No args constructor for use in serialization
     */
    public TotalMinutosVoz() {
    }

    @JsonProperty("duracionLlamada")
    public long getDuracionLlamada() {
        return duracionLlamada;
    }

    @JsonProperty("tipoDestino")
    public String getTipoDestino() {
        return tipoDestino;
    }

    @JsonProperty("duracionLlamada")
    public void setDuracionLlamada(long duracionLlamada) {
        this.duracionLlamada = duracionLlamada;
    }

    @JsonProperty("tipoDestino")
    public void setTipoDestino(String tipoDestino) {
        this.tipoDestino = tipoDestino;
    }

    @Override
    public String toString() {
        // The duration prints unquoted and tipoDestino prints in single quotes, with null shown as
        // 'null'.
        return "TotalMinutosVoz{" +
                "duracionLlamada=" + duracionLlamada +
                ", tipoDestino='" + tipoDestino + '\'' +
                '}';
    }
}
