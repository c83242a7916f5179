/*
 * Holds one plan's details as Jackson reads them from or writes them to JSON: each field binds to
 * the key named in its @JsonProperty, and promociones nests a list of Promocion objects. Null
 * fields are left out on output, the listed keys are written in the @JsonPropertyOrder sequence,
 * and @Keep stops the build from removing the class when it minifies code, since Jackson reaches
 * it only by reflection.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.detalleplan;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL) @JsonPropertyOrder({
        "shdesPlan",
        "descripcion",
        "precio",
        "totalvoz",
        "tipoTraficoVoz",
        "totalSMS",
        "totalDatos",
        "tipoTraficoDatos",
        "promociones"
}) @Keep
public class DetallePlan {
	@JsonProperty("shdesPlan") private String shdesPlan;
	@JsonProperty("descripcion") private String descripcion;
	// Price and the voice, SMS and data totals are kept as raw strings, so any numeric use needs
	// parsing by the caller. A key absent from the JSON leaves its field null.
	@JsonProperty("precio") private String precio;
	@JsonProperty("totalvoz") private String totalvoz;
	@JsonProperty("tipoTraficoVoz") private String tipoTraficoVoz;
	@JsonProperty("totalSMS") private String totalSMS;
	@JsonProperty("totalDatos") private String totalDatos;
	@JsonProperty("tipoTraficoDatos") private String tipoTraficoDatos;
	// Stays null when the JSON has no promociones key. getPromociones returns this same list
	// reference, so callers must null-check it, and changes made through the returned list change
	// this object.
	@JsonProperty("promociones") private List<Promocion> promociones = null;
	
	public String getDescripcion() { return descripcion; }
	public String getPrecio() { return precio; }
	public List<Promocion> getPromociones() { return promociones; }
	public String getShdesPlan() { return shdesPlan; }
	public String getTipoTraficoDatos() { return tipoTraficoDatos; }
	public String getTipoTraficoVoz() { return tipoTraficoVoz; }
	public String getTotalDatos() { return totalDatos; }
	public String getTotalSMS() { return totalSMS; }
	public String getTotalvoz() { return totalvoz; }
	public void setDescripcion( String descripcion ) { this.descripcion = descripcion; }
	public void setPrecio( String precio ) { this.precio = precio; }
	public void setPromociones( List<Promocion> promociones ) { this.promociones = promociones; }
	public void setShdesPlan( String shdesPlan ) { this.shdesPlan = shdesPlan; }
	public void setTipoTraficoDatos( String tipoTraficoDatos ) { this.tipoTraficoDatos = tipoTraficoDatos; }
	public void setTipoTraficoVoz( String tipoTraficoVoz ) { this.tipoTraficoVoz = tipoTraficoVoz; }
	public void setTotalDatos( String totalDatos ) { this.totalDatos = totalDatos; }
	public void setTotalSMS( String totalSMS ) { this.totalSMS = totalSMS; }
	public void setTotalvoz( String totalvoz ) { this.totalvoz = totalvoz; }
	
	// Prints promociones through the list's own toString, which calls Promocion.toString for each
	// element.
	@Override public String toString() {
		return "DetallePlan{" +
				"shdesPlan='" + shdesPlan + '\'' +
				", descripcion='" + descripcion + '\'' +
				", precio='" + precio + '\'' +
				", totalvoz='" + totalvoz + '\'' +
				", tipoTraficoVoz='" + tipoTraficoVoz + '\'' +
				", totalSMS='" + totalSMS + '\'' +
				", totalDatos='" + totalDatos + '\'' +
				", tipoTraficoDatos='" + tipoTraficoDatos + '\'' +
				", promociones=" + promociones +
				'}';
	}
}
