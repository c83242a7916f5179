package cl.wom.transformacion.appwommobile.tienda.fenvoza.model;

import androidx.annotation.Keep;

/**
 * Answer to UnsubscriberFenvoZaFoxRequest. Jackson binds responseCode and responseMessage through
 * the setters by those names; "OK" in responseCode means the unsubscription went through.
 */
@Keep
public class UnsubscriberFenvoZaFoxResponse {

    private String responseCode;
    private String responseMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
