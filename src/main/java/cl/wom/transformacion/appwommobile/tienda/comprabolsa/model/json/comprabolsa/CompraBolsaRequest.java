package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.comprabolsa;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Request body for the purchase call. Fields left null are left out of the JSON entirely. Empty
 * strings are still written as "".
 */
@JsonInclude( JsonInclude.Include.NON_NULL )
@JsonPropertyOrder( {
		"client_name",
		"phone_number",
		"customer_id",
		"client_type",
		"segment_prod",
		"rate_plan",
		"category_prod",
		"id_prod",
		"id_pcrf_prod",
		"id_bscs_prod",
		"type_prod_bscs",
		"date",
		"metodo_pago",
		"pago_aplicado",
		"transaction_code"
} )
@Keep
public class CompraBolsaRequest implements Serializable {

	// Version for Java serialization. An instance written with a different value fails to read
	// back, so keep it when only adding fields.
	private static final long serialVersionUID = 1L;

	// The JSON name is repeated on the getter and the setter. All three must stay identical, since
	// they describe the same property.
	@JsonProperty( "category_prod" )
	private String categoryProd;

	@JsonProperty( "client_name" )
	private String clientName;

	@JsonProperty( "client_type" )
	private String clientType;

	@JsonProperty( "customer_id" )
	private String customerId;

	// The date is plain text. No format is applied or checked here, so the caller must supply it
	// in the form the service expects.
	@JsonProperty( "date" )
	private String date;

	@JsonProperty( "id_bscs_prod" )
	private String idBscsProd;

	@JsonProperty( "id_pcrf_prod" )
	private String idPcrfProd;

	@JsonProperty( "id_prod" )
	private String idProd;

	// Payment method and applied payment are passed through as given. Nothing here restricts their
	// values.
	@JsonProperty( "metodo_pago" )
	private String metodoPago;

	@JsonProperty( "pago_aplicado" )
	private String pagoAplicado;

	@JsonProperty( "phone_number" )
	private String phoneNumber;

	@JsonProperty( "rate_plan" )
	private String ratePlan;

	@JsonProperty( "segment_prod" )
	private String segmentProd;

	// The response class carries a property with this same JSON name.
	@JsonProperty( "transaction_code" )
	private String transactionCode;

	@JsonProperty( "type_prod_bscs" )
	private String typeProdBscs;

	/**
	 * Metodo que retorna un String con el valor de la variable categoryProd
	 *
	 * @return categoryProd
	 */
	@JsonProperty( "category_prod" )
	public String getCategoryProd() {
		return this.categoryProd;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable clientName
	 *
	 * @return clientName
	 */
	@JsonProperty( "client_name" )
	public String getClientName() {
		return this.clientName;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable clientType
	 *
	 * @return clientType
	 */
	@JsonProperty( "client_type" )
	public String getClientType() {
		return this.clientType;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable customerId
	 *
	 * @return customerId
	 */
	@JsonProperty( "customer_id" )
	public String getCustomerId() {
		return this.customerId;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable date
	 *
	 * @return date
	 */
	@JsonProperty( "date" )
	public String getDate() {
		return this.date;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable idBscsProd
	 *
	 * @return idBscsProd
	 */
	@JsonProperty( "id_bscs_prod" )
	public String getIdBscsProd() {
		return this.idBscsProd;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable idPcrfProd
	 *
	 * @return idPcrfProd
	 */
	@JsonProperty( "id_pcrf_prod" )
	public String getIdPcrfProd() {
		return this.idPcrfProd;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable idProd
	 *
	 * @return idProd
	 */
	@JsonProperty( "id_prod" )
	public String getIdProd() {
		return this.idProd;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable metodoPago
	 *
	 * @return metodoPago
	 */
	@JsonProperty( "metodo_pago" )
	public String getMetodoPago() {
		return this.metodoPago;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable pagoAplicado
	 *
	 * @return pagoAplicado
	 */
	@JsonProperty( "pago_aplicado" )
	public String getPagoAplicado() {
		return this.pagoAplicado;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable phoneNumber
	 *
	 * @return phoneNumber
	 */
	@JsonProperty( "phone_number" )
	public String getPhoneNumber() {
		return this.phoneNumber;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable ratePlan
	 *
	 * @return ratePlan
	 */
	@JsonProperty( "rate_plan" )
	public String getRatePlan() {
		return this.ratePlan;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable segmentProd
	 *
	 * @return segmentProd
	 */
	@JsonProperty( "segment_prod" )
	public String getSegmentProd() {
		return this.segmentProd;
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
	 * Metodo que retorna un String con el valor de la variable typeProdBscs
	 *
	 * @return typeProdBscs
	 */
	@JsonProperty( "type_prod_bscs" )
	public String getTypeProdBscs() {
		return this.typeProdBscs;
	}

	/**
	 * Metodo que graba un String en la variable categoryProd
	 *
	 * @param categoryProd valor a asignar.
	 */
	@JsonProperty( "category_prod" )
	public void setCategoryProd( final String categoryProd ) {
		this.categoryProd = categoryProd;
	}

	/**
	 * Metodo que graba un String en la variable clientName
	 *
	 * @param clientName valor a asignar.
	 */
	@JsonProperty( "client_name" )
	public void setClientName( final String clientName ) {
		this.clientName = clientName;
	}

	/**
	 * Metodo que graba un String en la variable clientType
	 *
	 * @param clientType valor a asignar.
	 */
	@JsonProperty( "client_type" )
	public void setClientType( final String clientType ) {
		this.clientType = clientType;
	}

	/**
	 * Metodo que graba un String en la variable customerId
	 *
	 * @param customerId valor a asignar.
	 */
	@JsonProperty( "customer_id" )
	public void setCustomerId( final String customerId ) {
		this.customerId = customerId;
	}

	/**
	 * Metodo que graba un String en la variable date
	 *
	 * @param date valor a asignar.
	 */
	@JsonProperty( "date" )
	public void setDate( final String date ) {
		this.date = date;
	}

	/**
	 * Metodo que graba un String en la variable idBscsProd
	 *
	 * @param idBscsProd valor a asignar.
	 */
	@JsonProperty( "id_bscs_prod" )
	public void setIdBscsProd( final String idBscsProd ) {
		this.idBscsProd = idBscsProd;
	}

	/**
	 * Metodo que graba un String en la variable idPcrfProd
	 *
	 * @param idPcrfProd valor a asignar.
	 */
	@JsonProperty( "id_pcrf_prod" )
	public void setIdPcrfProd( final String idPcrfProd ) {
		this.idPcrfProd = idPcrfProd;
	}

	/**
	 * Metodo que graba un String en la variable idProd
	 *
	 * @param idProd valor a asignar.
	 */
	@JsonProperty( "id_prod" )
	public void setIdProd( final String idProd ) {
		this.idProd = idProd;
	}

	/**
	 * Metodo que graba un String en la variable metodoPago
	 *
	 * @param metodoPago valor a asignar.
	 */
	@JsonProperty( "metodo_pago" )
	public void setMetodoPago( final String metodoPago ) {
		this.metodoPago = metodoPago;
	}

	/**
	 * Metodo que graba un String en la variable pagoAplicado
	 *
	 * @param pagoAplicado valor a asignar.
	 */
	@JsonProperty( "pago_aplicado" )
	public void setPagoAplicado( final String pagoAplicado ) {
		this.pagoAplicado = pagoAplicado;
	}

	/**
	 * Metodo que graba un String en la variable phoneNumber
	 *
	 * @param phoneNumber valor a asignar.
	 */
	@JsonProperty( "phone_number" )
	public void setPhoneNumber( final String phoneNumber ) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * Metodo que graba un String en la variable ratePlan
	 *
	 * @param ratePlan valor a asignar.
	 */
	@JsonProperty( "rate_plan" )
	public void setRatePlan( final String ratePlan ) {
		this.ratePlan = ratePlan;
	}

	/**
	 * Metodo que graba un String en la variable segmentProd
	 *
	 * @param segmentProd valor a asignar.
	 */
	@JsonProperty( "segment_prod" )
	public void setSegmentProd( final String segmentProd ) {
		this.segmentProd = segmentProd;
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

	/**
	 * Metodo que graba un String en la variable typeProdBscs
	 *
	 * @param typeProdBscs valor a asignar.
	 */
	@JsonProperty( "type_prod_bscs" )
	public void setTypeProdBscs( final String typeProdBscs ) {
		this.typeProdBscs = typeProdBscs;
	}

	// Lists the fields in the JsonPropertyOrder sequence, using their JSON names. A null field
	// prints as 'null' between quotes, so it looks the same as the text "null". The string
	// includes the client name and phone number, so wherever it is logged it carries that data.
	@Override
	public String toString() {
		return "{client_name:'" + this.clientName + "'"
				+ ", phone_number:'" + this.phoneNumber + "'"
				+ ", customer_id:'" + this.customerId + "'"
				+ ", client_type:'" + this.clientType + "'"
				+ ", segment_prod:'" + this.segmentProd + "'"
				+ ", rate_plan:'" + this.ratePlan + "'"
				+ ", category_prod:'" + this.categoryProd + "'"
				+ ", id_prod:'" + this.idProd + "'"
				+ ", id_pcrf_prod:'" + this.idPcrfProd + "'"
				+ ", id_bscs_prod:'" + this.idBscsProd + "'"
				+ ", type_prod_bscs:'" + this.typeProdBscs + "'"
				+ ", date:'" + this.date + "'"
				+ ", metodo_pago:'" + this.metodoPago + "'"
				+ ", pago_aplicado:'" + this.pagoAplicado + "'"
				+ ", transaction_code:'" + this.transactionCode + "}";
	}
}
