/*
 * Groups bundle entries into separate data and minutes lists. Each list starts as an empty mutable
 * list, so readers get an empty list rather than null until a setter replaces it.
 */
package cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json;

import java.util.ArrayList;
import java.util.List;

public class HistoricoDeBolsas {

	/**
	 * The fields are raw List; the getters hand them out as List<HistorialTO> without checking
	 * element types.
	 */
	private List listadoBolsas;
	private List listadoBolsasDatos;
	private List listadoBolsasMinutos;

	public HistoricoDeBolsas() {
		listadoBolsasDatos = new ArrayList();
		listadoBolsasMinutos = new ArrayList();
	}

	public List<HistorialTO> getListadoBolsas() {
		return listadoBolsas;
	}

	public List<HistorialTO> getListadoBolsasDatos() {
		return listadoBolsasDatos;
	}

	public List<HistorialTO> getListadoBolsasMinutos() {
		return listadoBolsasMinutos;
	}

	public void setListadoBolsasDatos(List<HistorialTO> listadoBolsasDatos) {
		this.listadoBolsasDatos = listadoBolsasDatos;
	}

	public void setListadoBolsasMinutos(List<HistorialTO> listadoBolsasMinutos) {
		this.listadoBolsasMinutos = listadoBolsasMinutos;
	}

	@Override
	public String toString() {
		return "HistoricoDeBolsas{" +
				"listadoBolsasDatos=" + listadoBolsasDatos +
				", listadoBolsasMinutos=" + listadoBolsasMinutos +
				'}';
	}
}
