/*
 * Maps the reply to an activation request, made of an order number and an Estados status object,
 * using the JSON names numeroOrden and estados.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.activarserviciocomplementario;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.Estados;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * On serialization these annotations leave out null fields and put numeroOrden first.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "numeroOrden",
        "estados"
})
@Keep
public class ActivarServicioComplementarioResponse {

    @JsonProperty("numeroOrden")
    private String numeroOrden;
    // Deserialized as a nested object of the shared Estados type.
    @JsonProperty("estados")
    private Estados estados;

    public Estados getEstados() {
        return estados;
    }

    public String getNumeroOrden() {
        return numeroOrden;
    }

    public void setEstados(Estados estados) {
        this.estados = estados;
    }

    public void setNumeroOrden(String numeroOrden) {
        this.numeroOrden = numeroOrden;
    }

    @Override
    public String toString() {
        return "ActivarServicioComplementarioResponse{" +
                "numeroOrden='" + numeroOrden + '\'' +
                ", estados=" + estados +
                '}';
    }
}
