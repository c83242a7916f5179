/*
 * Wraps the subscriber array: the JSON key SubscribersElement holds the list of SubscribersElement
 * lines for the account, and the object has nothing else.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.customerinformation;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "SubscribersElement"
})
@Keep
public class Subscribers {

    // Stays null until Jackson sets it, so an absent key leaves no list at all. An empty JSON
    // array gives an empty list instead.
    @JsonProperty("SubscribersElement")
    public List<SubscribersElement> subscribersElement = null;

    @JsonProperty("SubscribersElement")
    public List<SubscribersElement> getSubscribersElement() {
        return subscribersElement;
    }

    @JsonProperty("SubscribersElement")
    public void setSubscribersElement(List<SubscribersElement> subscribersElement) {
        this.subscribersElement = subscribersElement;
    }

    @Override
    public String toString() {
        return "Subscribers{" +
                "subscribersElement=" + subscribersElement +
                '}';
    }
}
