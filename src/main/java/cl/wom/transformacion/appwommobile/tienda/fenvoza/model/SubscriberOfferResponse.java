/*
 * Holds the reply to an offer subscription: a response code, a response message and a redirect
 * URL, bound by Jackson to keys with the same names. Null fields are left out when the object is
 * written, and a key missing from the reply leaves its field null. toString prints all three
 * values in quotes.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "responseCode",
        "responseMessage",
        "redirectUrl"
})
@Keep
public class SubscriberOfferResponse {

    @JsonProperty("responseCode")
    public String responseCode;
    @JsonProperty("responseMessage")
    public String responseMessage;
    // The URL is kept exactly as received. Nothing here checks that it is present or well formed,
    // so callers must test for null before using it.
    @JsonProperty("redirectUrl")
    public String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage()
    {
        return responseMessage;
    }

    //region SETTERS
    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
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

    @Override
    public String toString() {
        return "SubscriberOfferResponse{" +
                "responseCode='" + responseCode + '\'' +
                ", responseMessage='" + responseMessage + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                '}';
    }
}
