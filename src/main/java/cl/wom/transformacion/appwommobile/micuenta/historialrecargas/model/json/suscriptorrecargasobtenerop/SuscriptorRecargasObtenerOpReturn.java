/*
 * Wraps a recharge-history response for Jackson: the list of ListaRecarga entries under
 * listaRecargas and an Estados object under estados, with null ones left out when written.
 */
package cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.suscriptorrecargasobtenerop;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.Estados;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "listaRecargas", "estados" })
@Keep
public class SuscriptorRecargasObtenerOpReturn implements Serializable{

	// Stays null, not empty, when the response lacks the key, so callers must check it before
	// iterating.
	@JsonProperty("listaRecargas")
	public List<ListaRecarga> listaRecargas = null;
	@JsonProperty("estados")
	public Estados estados;

	public Estados getEstados() {
		return estados;
	}

	public List<ListaRecarga> getListaRecargas() {
		return listaRecargas;
	}

	public void setEstados(Estados estados) {
		this.estados = estados;
	}

	public void setListaRecargas(List<ListaRecarga> listaRecargas) {
		this.listaRecargas = listaRecargas;
	}

	@Override
	public String toString() {
		// Nested values print through their own toString.
		return "SuscriptorRecargasObtenerOpReturn{" +
				"listaRecargas=" + listaRecargas +
				", estados=" + estados +
				'}';
	}
}
