/*
 * Wraps the call-detail payload that arrives under the JSON key "return". Jackson reaches it only
 * through the annotated getter and setter, because return is a reserved word in Java and cannot
 * name a field.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.detallellamados;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "return"
})
public class RecuperaDetalleLlamadosResponse implements Serializable {

    // Holds the payload, which is null when the JSON has no "return" key.
    private RecuperaDetalleLlamados response;

    public RecuperaDetalleLlamadosResponse() {
    }

    @JsonProperty("return")
    public RecuperaDetalleLlamados getResponse() {
        return response;
    }

    @JsonProperty("return")
    public void setReturn(RecuperaDetalleLlamados response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "RecuperaDetalleLlamadosResponse{" +
                "response=" + response +
                '}';
    }
}
