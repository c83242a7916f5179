/*
 * A single promotion entry inside DetallePlan.promociones, which Jackson maps from the
 * codigoPromocion and descripcionPromocion keys.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.detalleplan;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL) @JsonPropertyOrder({
        "codigoPromocion",
        "descripcionPromocion"
}) @Keep
public class Promocion {
	// Both values are plain strings. A missing key leaves its field null, and because of NON_NULL
	// that field is dropped when this object is written back to JSON.
	@JsonProperty("codigoPromocion") private String codigoPromocion;
	@JsonProperty("descripcionPromocion") private String descripcionPromocion;
	
	public String getCodigoPromocion() { return codigoPromocion; }
	public String getDescripcionPromocion() { return descripcionPromocion; }
	public void setCodigoPromocion( String codigoPromocion ) { this.codigoPromocion = codigoPromocion; }
	public void setDescripcionPromocion( String descripcionPromocion ) { this.descripcionPromocion = descripcionPromocion; }
	
	@Override public String toString() {
		return "Promocion{" +
				"codigoPromocion='" + codigoPromocion + '\'' +
				", descripcionPromocion='" + descripcionPromocion + '\'' +
				'}';
	}
}
