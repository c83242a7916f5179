/*
 * One entry of the list sent in SetSupServiceRequest: an offer code and the action to take on it,
 * both free strings with no checks.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.setsupservice;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * With NON_NULL, an entry with only OfferCode set serializes as {"OfferCode":"..."} and leaves out
 * Action.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "OfferCode",
        "Action"
})
/**
 * Clase request de modify services, esta clase se usa para el list de offercodes
 */
@Keep
public class SupServiceChgDtoList {

    // Despite the type name, each instance holds a single offer code, not a list.
    @JsonProperty("OfferCode")
    public String offerCode;
    @JsonProperty("Action")
    public String action;

    public String getOfferCode() {
        return offerCode;
    }

    public String getAction() {
        return action;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public void setAction(String action) {
        this.action = action;
    }


    @Override
    public String toString() {
        return "SupServiceChgDtoList{" +
                "offerCode='" + offerCode + '\'' +
                ", action='" + action + '\'' +
                '}';
    }
}
