/*
 * Holds three strings read from the purchase answer under orderId, authorizationCode and status.
 * Each stays null when its key is missing, and NON_NULL drops null ones when the object is written
 * back out.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.comprabolsa;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of a bag bought with an enrolled card: the order and the charge's authorization.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CompraBolsaWompayResponse {

    @JsonProperty("orderId")
    private String orderId;
    @JsonProperty("authorizationCode")
    private String authorizationCode;
    /**
     * status is kept as raw text; this class checks it against no fixed set of values.
     */
    @JsonProperty("status")
    private String status;

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Values are quoted, so a missing one prints as 'null', e.g. status='null'.
        return "CompraBolsaWompayResponse{" +
                "orderId='" + orderId + '\'' +
                ", authorizationCode='" + authorizationCode + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
