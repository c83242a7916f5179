/*
 * Jackson-mapped request with idTarjeta, orderId and transactionId strings, built with the
 * no-argument constructor and the setters.
 */
package cl.wom.transformacion.data.remote.model.seguros.wompayinsurance;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * There is no JsonInclude here, so under Jackson's default a field left unset is written as null
 * rather than omitted.
 */
@Keep
public class WompayInsuranceJaRequest {

    /**
     * The JsonProperty annotation makes these private fields visible to Jackson under the given
     * names.
     */
    @JsonProperty(value = "idTarjeta")
    private String idTarjeta;
    @JsonProperty(value = "orderId")
    private String orderId;
    @JsonProperty(value = "transactionId")
    private String transactionId;

    public WompayInsuranceJaRequest() {
    }

    public String getIdTarjeta() {
        return idTarjeta;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setIdTarjeta(String idTarjeta) {
        this.idTarjeta = idTarjeta;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
