/*
 * Wraps a plan-detail reply: an error code and message alongside the DetallePlan it carries. With
 * no @JsonProperty here, Jackson binds the keys codigoError, mensajeError and detallePlan through
 * the matching public getters and setters, and leaves null ones out on output.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.detalleplan;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude( JsonInclude.Include.NON_NULL )
@JsonPropertyOrder( { "codigoError", "mensajeError", "detallePlan" } ) public class DetallePlanResponse {
	
	// Integer rather than int, so a reply without this key leaves it null instead of 0.
	private Integer codigoError;
	private String mensajeError;
	private DetallePlan detallePlan;
	
	public Integer getCodigoError() { return codigoError; }
	public DetallePlan getDetallePlan() { return detallePlan; }
	public String getMensajeError() { return mensajeError; }
	public void setCodigoError( Integer codigoError ) { this.codigoError = codigoError; }
	public void setDetallePlan( DetallePlan detallePlan ) { this.detallePlan = detallePlan; }
	public void setMensajeError( String mensajeError ) { this.mensajeError = mensajeError; }
	
	@Override public String toString() {
		return "DetallePlanResponse{" +
				"codigoError=" + codigoError +
				", mensajeError='" + mensajeError + '\'' +
				", detallePlan=" + detallePlan +
				'}';
	}
}
