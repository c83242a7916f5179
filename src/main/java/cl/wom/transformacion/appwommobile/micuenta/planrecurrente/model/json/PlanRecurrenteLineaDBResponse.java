/*
 * Wraps the database lookup result for a line under the JSON key "result". When the key is
 * missing, the ResultadoDB stays null and is also omitted on output.
 */
package cl.wom.transformacion.appwommobile.micuenta.planrecurrente.model.json;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"result"})
public class PlanRecurrenteLineaDBResponse {

    @JsonProperty("result")
    public ResultadoDB result;

    public ResultadoDB getResult() {
        return result;
    }

    public void setResult(ResultadoDB result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "PlanRecurrenteLineaDBResponse{" +
                "result=" + result +
                '}';
    }
}
