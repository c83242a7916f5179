/*
 * Holds the four text values of an eligibility check reply, each in a public String field that
 * Jackson binds to the JSON key in its annotation. Plain getters and setters read and write the
 * same fields. Nothing is checked or converted, so any key missing from the JSON leaves its field
 * null.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonProperty;

@Keep
public class ElegibilityCheckResponse {

    /**
     * The key is matched exactly as written, capital letter and underscore included, so renaming
     * the Java field does not change which JSON key it reads.
     */
    @JsonProperty("Account_type")
    public String Account_type;
    @JsonProperty("paymentProviderTransactionId")
    public String paymentProviderTransactionId;
    @JsonProperty("responseCode")
    public String responseCode;
    @JsonProperty("responseMessage")
    public String responseMessage;

    public String getAccount_type() {
        return Account_type;
    }

    public String getPaymentProviderTransactionId() {
        return paymentProviderTransactionId;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage()
    {
        return responseMessage;
    }

    //region SETTERS
    public void setAccount_type(String account_type) {
        this.Account_type = account_type;
    }

    public void setPaymentProviderTransactionId(String paymentProviderTransactionId) {
        this.paymentProviderTransactionId = paymentProviderTransactionId;
    }

    public void setResponseCode(String responseCode)
    {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage)
    {
        this.responseMessage = responseMessage;
    }
    //endregion
}
