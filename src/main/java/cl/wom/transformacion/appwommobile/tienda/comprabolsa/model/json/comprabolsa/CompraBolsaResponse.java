package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.comprabolsa;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Reply to the purchase call. All three fields are text and stay null when the service leaves them
 * out. The annotations only matter when this object is written back to JSON.
 */
@JsonInclude( JsonInclude.Include.NON_NULL )
@JsonPropertyOrder( {
		"transaction_code",
		"error_code",
		"err_description"
} )
@Keep
public class CompraBolsaResponse implements Serializable {

	// Keep this unchanged unless older serialized instances are meant to stop reading back.
	private static final long serialVersionUID = 1L;

	@JsonProperty( "err_description" )
	private String errDescription;

	@JsonProperty( "error_code" )
	private String errorCode;

	@JsonProperty( "transaction_code" )
	private String transactionCode;

	/**
	 * Metodo que retorna un String con el valor de la variable errDescription
	 *
	 * @return errDescription
	 */
	@JsonProperty( "err_description" )
	public String getErrDescription() {
		return this.errDescription;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable errorCode
	 *
	 * @return errorCode
	 */
	@JsonProperty( "error_code" )
	public String getErrorCode() {
		return this.errorCode;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable transactionCode
	 *
	 * @return transactionCode
	 */
	@JsonProperty( "transaction_code" )
	public String getTransactionCode() {
		return this.transactionCode;
	}

	/**
	 * Metodo que graba un String en la variable errDescription
	 *
	 * @param errDescription valor a asignar.
	 */
	@JsonProperty( "err_description" )
	public void setErrDescription( final String errDescription ) {
		this.errDescription = errDescription;
	}

	/**
	 * Metodo que graba un String en la variable errorCode
	 *
	 * @param errorCode valor a asignar.
	 */
	@JsonProperty( "error_code" )
	public void setErrorCode( final String errorCode ) {
		this.errorCode = errorCode;
	}

	/**
	 * Metodo que graba un String en la variable transactionCode
	 *
	 * @param transactionCode valor a asignar.
	 */
	@JsonProperty( "transaction_code" )
	public void setTransactionCode( final String transactionCode ) {
		this.transactionCode = transactionCode;
	}

	// Unlike the request, this uses Java field names rather than JSON names.
	@Override
	public String toString() {
		return "CompraBolsaResponse{" +
				"transactionCode='" + this.transactionCode + '\'' +
				", errorCode='" + this.errorCode + '\'' +
				", errDescription='" + this.errDescription + '\'' +
				'}';
	}
}
