/*
 * Holds an unsubscribe request made of a credential, its type and a product key, as private
 * Strings set and read through plain accessors. With no JSON annotations, a mapper names the
 * properties after the getters.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model;

import androidx.annotation.Keep;

@Keep
public class UnsubscriberFenvoZaFoxRequest {

    private String credential;
    private String credentialType;
    private String productKey;

    //region GETTERS
    public String getCredential() {
        return credential;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public String getProductKey() {
        return productKey;
    }
    //endregion

    //region SETTERS
    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }
    //endregion
}
