/*
 * Carries a three-key JSON body made of contact, channel and a list of challenge entries, written
 * in that order with null values left out. Unlike SolicitarCodigoRequest, no field here has a
 * default, so callers must set channel and contact themselves before serializing.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "contact", "channel", "challenge"})
public class VerificarCodigoRequest {

    @JsonProperty("channel")
    private String channel;

    @JsonProperty("contact")
    private String contact;

    // A null list drops the "challenge" key entirely, while an empty list is still written as an
    // empty JSON array.
    @JsonProperty("challenge")
    private List<Challenge> challenge = null;

    public List<Challenge> getChallenge() {
        return challenge;
    }

    public String getChannel() {
        return channel;
    }

    public String getContact() {
        return contact;
    }

    public void setChallenge(List<Challenge> challenge) {
        this.challenge = challenge;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    @Override
    public String toString() {
        return "VerificarCodigoRequest{" +
                "contact='" + contact + '\'' +
                ", channel='" + channel + '\'' +
                ", challenge=" + challenge +
                '}';
    }
}
