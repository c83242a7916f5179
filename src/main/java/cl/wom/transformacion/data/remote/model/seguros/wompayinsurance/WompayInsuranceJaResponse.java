/*
 * Jackson-mapped reply with codeMessage, responseMessage and ticketNumber strings. Deserialization
 * fills it through the no-argument constructor, and callers read it back through the getters.
 */
package cl.wom.transformacion.data.remote.model.seguros.wompayinsurance;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Unlike the request, this class omits null fields when written out, and its keys follow the
 * listed order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "codeMessage",
        "responseMessage",
        "ticketNumber"
})
@Keep
public class WompayInsuranceJaResponse {

    // The JSON keys match the Java field names exactly, so a renamed field would still map through
    // its JsonProperty value.
    @JsonProperty(value = "codeMessage")
    private String codeMessage;
    @JsonProperty(value = "responseMessage")
    private String responseMessage;
    @JsonProperty(value = "ticketNumber")
    private String ticketNumber;

    public WompayInsuranceJaResponse() {
    }

    public String getCodeMessage() {
        return codeMessage;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setCodeMessage(String codeMessage) {
        this.codeMessage = codeMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }
}
