/*
 * Holds the recurring plan returned beside Plan in the detailed-balance reply, with its own code,
 * name, price text and list of ListaBalance entries, all mapped by Jackson from the annotated
 * keys.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
		"codigoPlan",
		"nombrePlan",
		"precio",
		"listaBalance"
}) @Keep
public class PlanRecurrente {
	@JsonProperty("codigoPlan") public String codigoPlan;
	@JsonProperty("nombrePlan") public String nombrePlan;
	// Price is kept as the raw JSON string, so any numeric use needs parsing.
	@JsonProperty("precio") public String precio;
	// Null when the key is absent, and then left out on output, so check it before iterating.
	@JsonProperty("listaBalance") public List<ListaBalance> listaBalance = null;
	
	public String getCodigoPlan() { return codigoPlan; }
	public List<ListaBalance> getListaBalance() { return listaBalance; }
	public String getNombrePlan() { return nombrePlan; }
	public String getPrecio() { return precio; }
	public void setCodigoPlan( String codigoPlan ) { this.codigoPlan = codigoPlan; }
	public void setListaBalance( List<ListaBalance> listaBalance ) { this.listaBalance = listaBalance; }
	public void setNombrePlan( String nombrePlan ) { this.nombrePlan = nombrePlan; }
	public void setPrecio( String precio ) { this.precio = precio; }
	
	@Override public String toString() {
		return "PlanRecurrente{" +
				"codigoPlan='" + codigoPlan + '\'' +
				", nombrePlan='" + nombrePlan + '\'' +
				", precio='" + precio + '\'' +
				", listaBalance=" + listaBalance +
				'}';
	}
}
