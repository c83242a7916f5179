/*
 * Bundles the values for a token request: identity fields (id, realm, grant type), client
 * credentials, user credentials and refresh data. Each constructor fills a different subset and
 * leaves the rest null. refresh stays false and refreshToken stays null until their setters run.
 * No method checks that the fields a given grant type needs are present.
 */
package cl.wom.transformacion.model;

import java.io.Serializable;

public class TokenTO implements Serializable {

    private String id;
    private String realm;
    private String grantType;
    private String clientId;
    private String clientSecret;
    private String username;
    private String password;
    private String refreshToken;
    private boolean refresh;

    /**
     * Sets only id, realm and grantType; clientId, clientSecret, username and password stay null.
     */
    public TokenTO(String id, String realm, String grantType) {
        this.id = id;
        this.realm = realm;
        this.grantType = grantType;
    }

    /**
     * Parameter order is clientId, clientSecret, realm, grantType, username, password, and all six
     * are Strings, so swapped arguments still compile and land in the wrong fields.
     */
    public TokenTO(String clientId, String clientSecret, String realm, String grantType, String username, String password) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.grantType = grantType;
        this.realm = realm;
        this.username = username;
        this.password = password;
    }

    /**
     * Same as the six-argument constructor, with id appended as the last parameter.
     */
    public TokenTO(String clientId, String clientSecret, String realm, String grantType, String username, String password, String id) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.grantType = grantType;
        this.realm = realm;
        this.username = username;
        this.password = password;
        this.id = id;
    }

    /**
     * Leaves every field at its default, for callers that fill the object through setters.
     */
    public TokenTO() {
    }

    public boolean isRefresh() {
        return refresh;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getId() {
        return id;
    }


    public String getPassword() {
        return password;
    }

    public String getRealm() {
        return realm;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUsername() {
        return username;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Prints grantType, clientId, clientSecret, username, realm, refreshToken and refresh; id and
     * password are left out.
     */
    @Override
    public String toString() {
        return "TokenTO{" +
                "grantType='" + grantType + '\'' +
                ", clientId='" + clientId + '\'' +
                ", clientSecret='" + clientSecret + '\'' +
                ", username='" + username + '\'' +
                ", realm='" + realm + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", refresh=" + refresh +
                '}';
    }
}
