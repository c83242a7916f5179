/*
 * Describes one voice total entry, a call duration and a destination type, which is read from and
 * written to JSON through the annotated accessors.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.detalle_llamados;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"duracionLlamada","tipoDestino"
		})
@Keep public class TotalMinutosVoz implements Serializable{

	private static final long serialVersionUID = 1L;
	
	// This is a primitive long, so a missing key leaves 0, and under Jackson's default settings a
	// JSON null also becomes 0. NON_NULL never omits it, so every written entry carries this key
	// even when the duration was never set.
	@JsonProperty("duracionLlamada")
	private long duracionLlamada;
	@JsonProperty("tipoDestino")
	private String tipoDestino;
	
	public TotalMinutosVoz() {}
	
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
		return "TotalMinutosVoz{" +
				"duracionLlamada=" + duracionLlamada +
				", tipoDestino='" + tipoDestino + '\'' +
				'}';
	}
}
