/*
 * Holds a subscription reply made of a response code, a message and a redirect URL, all private
 * Strings reached through getters and setters. With no JSON annotations, a mapper binds them by
 * their bean property names. Each field stays null until it is set.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model;

import androidx.annotation.Keep;

@Keep
public class SubscriberFenvoZaFoxResponse {

    private String redirectUrl;
    private String responseCode;
    private String responseMessage;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    //region SETTERS
    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
    //endregion
}
