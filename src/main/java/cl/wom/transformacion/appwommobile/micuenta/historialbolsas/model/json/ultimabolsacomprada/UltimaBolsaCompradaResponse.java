package cl.wom.transformacion.appwommobile.micuenta.historialbolsas.model.json.ultimabolsacomprada;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.Estados;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "codigoOferta",
    "nombreOferta",
    "fechaCompra",
    "estados"
})
@Keep
public class UltimaBolsaCompradaResponse {

	@JsonProperty("codigoOferta")
	public String codigoOferta;
    @JsonProperty("nombreOferta")
	public String nombreOferta;
    @JsonProperty("fechaCompra")
	public String fechaCompra;
    // Fields are public and also have accessors. Jackson binds each one by the @JsonProperty name,
    // so renaming a Java field does not change its JSON key.
    @JsonProperty("estados")
	public Estados estados;
	
	/**
	 * @return the codigoOferta
	 */
	public String getCodigoOferta() {
		return codigoOferta;
	}
	/**
	 * @return the estados
	 */
	public Estados getEstados() {
		return estados;
	}
	/**
	 * @return the fechaCompra
	 */
	public String getFechaCompra() {
		return fechaCompra;
	}
	/**
	 * @return the nombreOferta
	 */
	public String getNombreOferta() {
		return nombreOferta;
	}
	/**
	 * @param codigoOferta the codigoOferta to set
	 */
	public void setCodigoOferta(String codigoOferta) {
		this.codigoOferta = codigoOferta;
	}
	/**
	 * @param estados the estados to set
	 */
	public void setEstados(Estados estados) {
		this.estados = estados;
	}
	/**
	 * @param fechaCompra the fechaCompra to set
	 */
	public void setFechaCompra(String fechaCompra) {
		this.fechaCompra = fechaCompra;
	}
	/**
	 * @param nombreOferta the nombreOferta to set
	 */
	public void setNombreOferta(String nombreOferta) {
		this.nombreOferta = nombreOferta;
	}
	
	
}
