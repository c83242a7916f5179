/*
 * Request body for a debt query, carrying an origin and a rut; Jackson writes "origen" before
 * "rut" and drops either key whose value is null.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.consultadeuda;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "origen",
    "rut"
})
public class ConsultaDeudaRequest {
    @JsonProperty("origen")
    private String origen;
    @JsonProperty("rut")
    private String rut;

    // The public no-argument constructor lets Jackson create the object first and then fill it
    // through the setters.
    public ConsultaDeudaRequest() {
    }

    public String getOrigen() {
        return origen;
    }

    public String getRut() {
        return rut;
    }

    public void setOrigen(String origen) {
        this.origen = origen;
    }

    public void setRut(String rut) {
        this.rut = rut;
    }

    @Override
    public String toString() {
        // Each value is quoted, so a null field prints as origen='null' and looks the same as the
        // literal text "null".
        return "ConsultaDeudaRequest{" +
                "origen='" + origen + '\'' +
                ", rut='" + rut + '\'' +
                '}';
    }
}
