/*
 * Request body for fetching plan categories, carrying only the subscriber number under the JSON
 * key "numeroSuscriptor". Because of NON_NULL, leaving the number unset serializes to an empty
 * JSON object rather than to a null field.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Patron POJO Clase que genera un objeto comprensible para
 * el manejo de la informacion tipo <b>request</b>.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"numeroSuscriptor"})
@Keep
public class PlanCategoriasObtenerRequest {

    @JsonProperty("numeroSuscriptor")
    private String numeroSuscriptor;

    public String getNumeroSuscriptor() {

        return numeroSuscriptor;
    }

    public void setNumeroSuscriptor(String numeroSuscriptor) {

        this.numeroSuscriptor = numeroSuscriptor;
    }

    @Override
    public String toString() {

        return "PlanCategoriasObtenerRequest{" +
                "numeroSuscriptor='" + numeroSuscriptor + '\'' +
                '}';
    }
}
