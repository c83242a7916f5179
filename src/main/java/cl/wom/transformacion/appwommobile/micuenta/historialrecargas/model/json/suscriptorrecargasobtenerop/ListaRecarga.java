/*
 * Holds one entry of a recharge history that Jackson reads from or writes to JSON, one field per
 * JSON key with a getter and a setter each. Every value, amounts and dates included, is typed as
 * String, so parsing numbers or dates is left to whoever reads the entry. @Keep stops Android
 * shrinking from removing or renaming the class and its members, which the reflection-based
 * mapping needs.
 */
package cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.suscriptorrecargasobtenerop;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * On writing, null fields are left out instead of being written as null, and keys come out in the
 * order listed; neither annotation changes what is accepted on reading.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "idCanal", "montoRecarga", "montoAnterior", "fechaExpiracionAnterior", "montoActual", "fechaExpiracion", "codigoRecaudador", "fechaRecarga" })
@Keep
public class ListaRecarga {

	// Each explicit key matches its field name, so renaming a field does not change the JSON it
	// maps to.
	@JsonProperty("idCanal")
	private String idCanal;

	@JsonProperty("montoRecarga")
	private String montoRecarga;

	@JsonProperty("montoAnterior")
	private String montoAnterior;

	@JsonProperty("fechaExpiracionAnterior")
	private String fechaExpiracionAnterior;

	@JsonProperty("montoActual")
	private String montoActual;

	@JsonProperty("fechaExpiracion")
	private String fechaExpiracion;

	@JsonProperty("codigoRecaudador")
	private String codigoRecaudador;

	@JsonProperty("fechaRecarga")
	private String fechaRecarga;

	public String getIdCanal() {
		return idCanal;
	}

	public String getMontoRecarga() {
		return montoRecarga;
	}

	public String getMontoAnterior() {
		return montoAnterior;
	}

	public String getFechaExpiracionAnterior() {
		return fechaExpiracionAnterior;
	}

	public String getMontoActual() {
		return montoActual;
	}

	public String getFechaExpiracion() {
		return fechaExpiracion;
	}

	public String getCodigoRecaudador() {
		return codigoRecaudador;
	}

	public String getFechaRecarga() {
		return fechaRecarga;
	}

	public void setIdCanal(String idCanal) {
		this.idCanal = idCanal;
	}

	public void setMontoRecarga(String montoRecarga) {
		this.montoRecarga = montoRecarga;
	}

	public void setMontoAnterior(String montoAnterior) {
		this.montoAnterior = montoAnterior;
	}

	public void setFechaExpiracionAnterior(String fechaExpiracionAnterior) {
		this.fechaExpiracionAnterior = fechaExpiracionAnterior;
	}

	public void setMontoActual(String montoActual) {
		this.montoActual = montoActual;
	}

	public void setFechaExpiracion(String fechaExpiracion) {
		this.fechaExpiracion = fechaExpiracion;
	}

	public void setCodigoRecaudador(String codigoRecaudador) {
		this.codigoRecaudador = codigoRecaudador;
	}

	public void setFechaRecarga(String fechaRecarga) {
		this.fechaRecarga = fechaRecarga;
	}


}
