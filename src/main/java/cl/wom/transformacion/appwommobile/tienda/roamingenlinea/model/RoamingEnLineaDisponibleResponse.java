/*
 * Jackson model of a response with ten text properties about an activation, a validation, a
 * contract, a channel and an msisdn. The fields are private, so Jackson binds them through the
 * annotated getters and setters. Each getter, setter and field names the same JSON key, so
 * renaming one without the others would split a property in two.
 */
package cl.wom.transformacion.appwommobile.tienda.roamingenlinea.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonProperty;

@Keep
public class RoamingEnLineaDisponibleResponse {

    @JsonProperty("activationCode")
    private String activationCode;

    @JsonProperty("activationMessage")
    private String activationMessage;

    /**
     * activationRequest and activationResponse are held as plain strings. Any structured content
     * inside them stays unparsed text here.
     */
    @JsonProperty("activationRequest")
    private String activationRequest;

    @JsonProperty("activationResponse")
    private String activationResponse;

    @JsonProperty("channel")
    private String channel;

    @JsonProperty("contractCode")
    private String contractCode;

    @JsonProperty("contractId")
    private String contractId;

    @JsonProperty("msisdn")
    private String msisdn;

    @JsonProperty("validationCode")
    private String validationCode;

    @JsonProperty("validationMessage")
    private String validationMessage;

    /**
     * The annotation repeats the field's JSON name so the getter and field resolve to one
     * property. A different name would make Jackson see two keys.
     */
    @JsonProperty("activationCode")
    public String getActivationCode() {
        return activationCode;
    }

    @JsonProperty("activationMessage")
    public String getActivationMessage() {
        return activationMessage;
    }

    @JsonProperty("activationRequest")
    public String getActivationRequest() {
        return activationRequest;
    }

    @JsonProperty("activationResponse")
    public String getActivationResponse() {
        return activationResponse;
    }

    @JsonProperty("channel")
    public String getChannel() {
        return channel;
    }

    @JsonProperty("contractCode")
    public String getContractCode() {
        return contractCode;
    }

    @JsonProperty("contractId")
    public String getContractId() {
        return contractId;
    }

    @JsonProperty("msisdn")
    public String getMsisdn() {
        return msisdn;
    }

    @JsonProperty("validationCode")
    public String getValidationCode() {
        return validationCode;
    }

    /**
     * Returns null when the JSON lacked "validationMessage", as every getter here does for its own
     * key.
     */
    @JsonProperty("validationMessage")
    public String getValidationMessage() {
        return validationMessage;
    }

    /**
     * Jackson calls this setter when it finds the key in the input. The annotation ties it to the
     * same property as the field and getter.
     */
    @JsonProperty("activationCode")
    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    @JsonProperty("activationMessage")
    public void setActivationMessage(String activationMessage) {
        this.activationMessage = activationMessage;
    }

    @JsonProperty("activationRequest")
    public void setActivationRequest(String activationRequest) {
        this.activationRequest = activationRequest;
    }

    @JsonProperty("activationResponse")
    public void setActivationResponse(String activationResponse) {
        this.activationResponse = activationResponse;
    }

    @JsonProperty("channel")
    public void setChannel(String channel) {
        this.channel = channel;
    }

    @JsonProperty("contractCode")
    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    @JsonProperty("contractId")
    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    @JsonProperty("msisdn")
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @JsonProperty("validationCode")
    public void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }

    /**
     * The last setter follows the same rule: the name must stay "validationMessage" to keep
     * reading and writing in step.
     */
    @JsonProperty("validationMessage")
    public void setValidationMessage(String validationMessage) {
        this.validationMessage = validationMessage;
    }
}
