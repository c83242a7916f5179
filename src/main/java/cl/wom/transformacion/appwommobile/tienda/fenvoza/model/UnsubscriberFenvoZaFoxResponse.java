package cl.wom.transformacion.appwommobile.tienda.fenvoza.model;

import androidx.annotation.Keep;

/**
 * Answer of the carrier-billing unsubscribe service (desuscribir_servicio): "OK" as responseCode
 * when the service was cancelled.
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
