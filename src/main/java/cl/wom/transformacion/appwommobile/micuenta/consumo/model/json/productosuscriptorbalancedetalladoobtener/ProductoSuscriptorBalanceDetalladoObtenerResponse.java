/*
 * Top-level object of the detailed-balance reply, which Jackson fills with a Plan, a
 * PlanRecurrente and an Estados value taken from the plan, planRecurrente and estados keys.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.Estados;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
		"plan",
		"planRecurrente",
		"estados"
}) @Keep
public class ProductoSuscriptorBalanceDetalladoObtenerResponse {
	// Any of the three may be null when its key is missing from the reply, so callers must check
	// each one before reaching into plan.listaBalance or planRecurrente.listaBalance.
	@JsonProperty("plan") public Plan plan;
	@JsonProperty("planRecurrente") public PlanRecurrente planRecurrente;
	@JsonProperty("estados") public Estados estados;
	
	public Estados getEstados() { return estados; }
	public Plan getPlan() { return plan; }
	public PlanRecurrente getPlanRecurrente() { return planRecurrente; }
	public void setEstados( Estados estados ) { this.estados = estados; }
	public void setPlan( Plan plan ) { this.plan = plan; }
	public void setPlanRecurrente( PlanRecurrente planRecurrente ) { this.planRecurrente = planRecurrente; }
	
	@Override public String toString() {
		return "ProductoSuscriptorBalanceDetalladoObtenerResponse{" +
				"plan=" + plan +
				", planRecurrente=" + planRecurrente +
				", estados=" + estados +
				'}';
	}
}
