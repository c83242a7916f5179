/*
 * Request body for listing the payment methods of a phone number. Jackson writes type and then
 * msisdn, and leaves out any field that is null.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "type",
        "msisdn"
})
public class MetodoPagoByMsisdnRequest {

    // Both values are plain strings with no format checks, so whatever the caller sets is sent
    // unchanged.
    @JsonProperty("msisdn")
    private String msisdn;
    @JsonProperty("type")
    private String type;

    public String getMsisdn() {
        return msisdn;
    }

    public String getType() {
        return type;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "MetodoPagoByMsisdnRequest{" +
                "type='" + type + '\'' +
                ", msisdn='" + msisdn + '\'' +
                '}';
    }

}
