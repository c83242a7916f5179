/*
 * Wraps a service list and an Estados value from JSON. The constructor makes the service wrapper
 * start out non-null.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.servicioscomplementarios;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.Estados;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "serviciosSuplementarios", "estados" })
@Keep
public class ServicioComplementarioResponse {

    // The annotation maps this field to the JSON key serviciosSuplementarios, which differs from
    // the Java field name.
    @JsonProperty("serviciosSuplementarios")
    private ServicioSuplementarios servicioSuplementarios;

    @JsonProperty("estados")
    private Estados estados;

    // Jackson calls this no-argument constructor before filling fields. A response without the
    // serviciosSuplementarios key therefore still holds an empty wrapper, and
    // getServicioSuplementarios().getServicioSuplementarioTradicionales() gives an empty list
    // instead of throwing. An explicit null in the JSON or in the setter still replaces it.
    public ServicioComplementarioResponse() {
        this.servicioSuplementarios = new ServicioSuplementarios();
    }

    public Estados getEstados() {
        return estados;
    }

    public ServicioSuplementarios getServicioSuplementarios() {
        return servicioSuplementarios;
    }

    public void setEstados(Estados estados) {
        this.estados = estados;
    }

    public void setServicioSuplementarios(ServicioSuplementarios servicioSuplementarios) {
        this.servicioSuplementarios = servicioSuplementarios;
    }

    @Override
    public String toString() {
        return "ServicioComplementarioResponse{" +
                "servicioSuplementarios=" + servicioSuplementarios +
                ", estados=" + estados +
                '}';
    }
}
