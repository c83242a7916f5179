/*
 * Builds the JSON body for the validation request. Callers set its string fields through the
 * setters, and Jackson serializes them under snake_case keys in the order fixed by
 * @JsonPropertyOrder. The Java names carry a ValidaVenta suffix that the JSON keys lack, so the
 * @JsonProperty annotations alone define the mapping. It also implements Serializable, so it can
 * be passed as a Java-serialized object.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.validaventabolsa;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Because of NON_NULL, a field that was never set is left out of the body entirely rather than
 * sent as null.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "client_name",
        "phone_number",
        "segment_prod",
        "trafic_type",
        "rate_plan"
})
public class ValidaVentaBolsaRequest implements Serializable {

    // Fixed version id for Java serialization. Changing it makes instances that were serialized
    // earlier fail to read back as this class.
    private final static long serialVersionUID = 1L;

    // The key client_name comes from this annotation, not from the field name. Renaming the field
    // or its accessors leaves the JSON unchanged as long as the annotations stay.
    @JsonProperty("client_name")
    private String clientNameValidaVenta;

    @JsonProperty("phone_number")
    private String phoneNumberValidaVenta;

    @JsonProperty("segment_prod")
    private String segmentProdValidaVenta;

    // Jackson writes and reads exactly this key spelling, trafic_type with a single f. Matching is
    // literal, so a change here changes the wire name.
    @JsonProperty("trafic_type")
    private String traficTypeValidaVenta;

    @JsonProperty("rate_plan")
    private String ratePlanValidaVenta;

    /**
     * @return The clientName
     */
    @JsonProperty("client_name")
    public String getClientNameValidaVenta() {
        return clientNameValidaVenta;
    }

    /**
     * @return The phoneNumber
     */
    @JsonProperty("phone_number")
    public String getPhoneNumberValidaVenta() {
        return phoneNumberValidaVenta;
    }

    /**
     * @return The ratePlan
     */
    @JsonProperty("rate_plan")
    public String getRatePlanValidaVenta() {
        return ratePlanValidaVenta;
    }

    /**
     * @return The segmentProd
     */
    @JsonProperty("segment_prod")
    public String getSegmentProdValidaVenta() {
        return segmentProdValidaVenta;
    }

    /**
     * @return The traficType
     */
    @JsonProperty("trafic_type")
    public String getTraficTypeValidaVenta() {
        return traficTypeValidaVenta;
    }

    /**
     * @param clientNameValidaVenta The client_name
     */
    @JsonProperty("client_name")
    public void setClientNameValidaVenta(String clientNameValidaVenta) {
        this.clientNameValidaVenta = clientNameValidaVenta;
    }

    /**
     * @param phoneNumberValidaVenta The phone_number
     */
    @JsonProperty("phone_number")
    public void setPhoneNumberValidaVenta(String phoneNumberValidaVenta) {
        this.phoneNumberValidaVenta = phoneNumberValidaVenta;
    }

    /**
     * @param ratePlanValidaVenta The rate_plan
     */
    @JsonProperty("rate_plan")
    public void setRatePlanValidaVenta(String ratePlanValidaVenta) {
        this.ratePlanValidaVenta = ratePlanValidaVenta;
    }

    /**
     * @param segmentProdValidaVenta The segment_prod
     */
    @JsonProperty("segment_prod")
    public void setSegmentProdValidaVenta(String segmentProdValidaVenta) {
        this.segmentProdValidaVenta = segmentProdValidaVenta;
    }

    /**
     * @param traficTypeValidaVenta The trafic_type
     */
    @JsonProperty("trafic_type")
    public void setTraficTypeValidaVenta(String traficTypeValidaVenta) {
        this.traficTypeValidaVenta = traficTypeValidaVenta;
    }

    @Override
    public String toString() {
            // The labels drop the ValidaVenta suffix and use camelCase, so this output differs
            // from both the field names and the JSON keys. A new instance prints each of the five
            // as 'null'.
            return "ValidaVentaBolsaRequest{" +
                    "clientName='" + clientNameValidaVenta + '\'' +
                    ", phoneNumber='" + phoneNumberValidaVenta + '\'' +
                    ", segmentProd='" + segmentProdValidaVenta + '\'' +
                    ", traficType='" + traficTypeValidaVenta + '\'' +
                    ", ratePlan='" + ratePlanValidaVenta + '\'' +
                    '}';
    }
}
