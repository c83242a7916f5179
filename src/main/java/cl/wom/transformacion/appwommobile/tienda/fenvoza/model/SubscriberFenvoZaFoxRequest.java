/*
 * Holds a subscription request's credential, credential type, channel and network key, together
 * with two boolean flags, all set and read through bean accessors. The class has no Jackson
 * annotations, so a mapper would take the property names from the accessors. The boolean fields
 * read false until they are set. SubscriberOfferRequest uses the same six names but holds the
 * flags as Strings under explicit JSON keys.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model;

import androidx.annotation.Keep;

@Keep
public class SubscriberFenvoZaFoxRequest {

    private String credential;
    private String credentialType;
    private String channel;
    private String networkKey;
    /**
     * The boolean getters use the is prefix, so bean-based mappers such as Jackson name these
     * properties runEligibility and recoveryRequest.
     */
    private boolean runEligibility;
    private boolean recoveryRequest;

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

    public boolean isRecoveryRequest() {
        return recoveryRequest;
    }

    public boolean isRunEligibility() {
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

    public void setRecoveryRequest(boolean recoveryRequest) {
        this.recoveryRequest = recoveryRequest;
    }

    public void setRunEligibility(boolean runEligibility) {
        this.runEligibility = runEligibility;
    }
    //endregion
}
