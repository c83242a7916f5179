/*
 * Request body naming one enrolled card by its id under the "id" key.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.eliminarmediodepago;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unlinks an enrolled card, named by its id.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class EliminarMedioPagoRequest {

    /**
     * When id is null, NON_NULL drops the key and the body is written as {}.
     */
    @JsonProperty("id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "EliminarMedioPagoRequest{" +
                "id='" + id + '\'' +
                '}';
    }
}
