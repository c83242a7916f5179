/*
 * Request body for an offer subscription, carrying a credential, a credential type, a channel, a
 * network key and two flags, all held as private Strings. Jackson reads and writes them by their
 * annotated keys in the listed order and leaves out any null field. For example, a request whose
 * flags were never set sends only the other four keys. Other code reaches the fields only through
 * the getters and setters.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The listed order matches the declaration order, so the JSON output follows the same sequence as
 * the fields.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "credential",
        "credentialType",
        "channel",
        "networkKey",
        "runEligibility",
        "recoveryRequest"
})
@Keep
public class SubscriberOfferRequest {

    @JsonProperty("credential")
    private String credential;
    @JsonProperty("credentialType")
    private String credentialType;
    @JsonProperty("channel")
    private String channel;
    @JsonProperty("networkKey")
    private String networkKey;
    // Both flags are Strings here, so they go out as JSON strings holding whatever text was set,
    // not as JSON booleans. SubscriberFenvoZaFoxRequest holds the same two as booleans.
    @JsonProperty("runEligibility")
    private String runEligibility;
    @JsonProperty("recoveryRequest")
    private String recoveryRequest;

    //region GETTERS
    public String getChannel() {
        return channel;
    }

    public String getCredential() {
        return credential;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public String getNetworkKey() {
        return networkKey;
    }

    // Returns the raw text set earlier, or null; no conversion to a boolean happens anywhere in
    // this class.
    public String getRecoveryRequest() {
        return recoveryRequest;
    }

    public String getRunEligibility() {
        return runEligibility;
    }
    //endregion

    //region SETTERS
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public void setNetworkKey(String networkKey) {
        this.networkKey = networkKey;
    }

    public void setRecoveryRequest(String recoveryRequest) {
        this.recoveryRequest = recoveryRequest;
    }

    public void setRunEligibility(String runEligibility) {
        this.runEligibility = runEligibility;
    }
    //endregion


    @Override
    public String toString() {
        // Covers only the first four fields, so runEligibility and recoveryRequest never appear in
        // the printed text.
        return "SubscriberOfferRequest{" +
                "credential='" + credential + '\'' +
                ", credentialType='" + credentialType + '\'' +
                ", channel='" + channel + '\'' +
                ", networkKey='" + networkKey + '\'' +
                '}';
    }
}
