package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.crearbolsaop;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Not Serializable, unlike the purchase request and response, so it cannot be stored as a
 * Serializable extra. The accessors carry no annotation. Jackson links them to the annotated
 * fields by bean name, so renaming a field needs its getter and setter renamed too.
 */
@JsonInclude( JsonInclude.Include.NON_NULL )
@JsonPropertyOrder( {
		"numeroSuscriptor",
		"codigoOferta",
		"tipoEfecto",
		"realizarCargo"
} )
@Keep
public class PegarOfertaRequest {
	@JsonProperty( "codigoOferta" )
	private String codigoOferta;

	@JsonProperty( "numeroSuscriptor" )
	private String numeroSuscriptor;

	// This default and the one on realizarCargo are sent on every request unless a setter replaces
	// them. Setting either to null removes it from the JSON because of NON_NULL.
	@JsonProperty( "tipoEfecto" )
	private String tipoEfecto = "2";

	@JsonProperty( "realizarCargo" )
	private String realizarCargo = "Y";

	/**
	 * Metodo que retorna un String con el valor de la variable codigoOferta
	 *
	 * @return codigoOferta
	 */
	public String getCodigoOferta() {
		return this.codigoOferta;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable numeroSuscriptor
	 *
	 * @return numeroSuscriptor
	 */
	public String getNumeroSuscriptor() {
		return this.numeroSuscriptor;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable realizarCargo
	 *
	 * @return realizarCargo
	 */
	public String getRealizarCargo() {
		return this.realizarCargo;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable tipoEfecto
	 *
	 * @return tipoEfecto
	 */
	public String getTipoEfecto() {
		return this.tipoEfecto;
	}

	/**
	 * Metodo que graba un String en la variable codigoOferta
	 *
	 * @param codigoOferta valor a asignar.
	 */
	public void setCodigoOferta( final String codigoOferta ) {
		this.codigoOferta = codigoOferta;
	}

	/**
	 * Metodo que graba un String en la variable numeroSuscriptor
	 *
	 * @param numeroSuscriptor valor a asignar.
	 */
	public void setNumeroSuscriptor( final String numeroSuscriptor ) {
		this.numeroSuscriptor = numeroSuscriptor;
	}

	/**
	 * Metodo que graba un String en la variable realizarCargo
	 *
	 * @param realizarCargo valor a asignar.
	 */
	public void setRealizarCargo( final String realizarCargo ) {
		this.realizarCargo = realizarCargo;
	}

	/**
	 * Metodo que graba un String en la variable tipoEfecto
	 *
	 * @param tipoEfecto valor a asignar.
	 */
	public void setTipoEfecto( final String tipoEfecto ) {
		this.tipoEfecto = tipoEfecto;
	}

	@Override
	public String toString() {
		return "PegarOfertaRequest{" +
				"numeroSuscriptor='" + this.numeroSuscriptor + '\'' +
				", codigoOferta='" + this.codigoOferta + '\'' +
				", tipoEfecto='" + this.tipoEfecto + '\'' +
				", realizarCargo='" + this.realizarCargo + '\'' +
				'}';
	}
}
