/*
 * Carries the subscription-plan part of the detailed-balance reply: its code, name, segment type
 * and the ListaBalance entries that belong to it. Jackson maps each public field from the key in
 * its @JsonProperty. On output it skips nulls and writes the keys in the listed order.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
		"codigoPlanSuscripcion",
		"nombrePlanSuscripcion",
		"tipoSegmento",
		"listaBalance"
}) @Keep
public class Plan {
	@JsonProperty("codigoPlanSuscripcion") public String codigoPlanSuscripcion;
	@JsonProperty("nombrePlanSuscripcion") public String nombrePlanSuscripcion;
	@JsonProperty("tipoSegmento") public String tipoSegmento;
	// Stays null when the reply has no listaBalance key, so callers must null-check
	// getListaBalance before iterating. The getter hands back this same list, so sorting it with
	// ListaBalance's comparators reorders the plan's own entries.
	@JsonProperty("listaBalance") public List<ListaBalance> listaBalance = null;
	
	public String getCodigoPlanSuscripcion() { return codigoPlanSuscripcion; }
	public List<ListaBalance> getListaBalance() { return listaBalance; }
	public String getNombrePlanSuscripcion() { return nombrePlanSuscripcion; }
	public String getTipoSegmento() { return tipoSegmento; }
	public void setCodigoPlanSuscripcion( String codigoPlanSuscripcion ) { this.codigoPlanSuscripcion = codigoPlanSuscripcion; }
	public void setListaBalance( List<ListaBalance> listaBalance ) { this.listaBalance = listaBalance; }
	public void setNombrePlanSuscripcion( String nombrePlanSuscripcion ) { this.nombrePlanSuscripcion = nombrePlanSuscripcion; }
	public void setTipoSegmento( String tipoSegmento ) { this.tipoSegmento = tipoSegmento; }
	
	@Override public String toString() {
		return "Plan{" +
				"codigoPlanSuscripcion='" + codigoPlanSuscripcion + '\'' +
				", nombrePlanSuscripcion='" + nombrePlanSuscripcion + '\'' +
				", tipoSegmento='" + tipoSegmento + '\'' +
				", listaBalance=" + listaBalance +
				'}';
	}
}
