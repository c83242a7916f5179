/*
 * Response to the plan-categories request, holding the Plan payload under "plan" and the status
 * under "estados" as an Estados object. The two are independent, so a response can carry estados
 * with no plan. Each getter returns null when its key was absent from the JSON.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.Estados;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Patron POJO. Clase que genera un objeto comprensible para
 * el manejo de la informacion tipo <b>response</b>.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"plan", "estados"})
@Keep
public class PlanCategoriasObtenerResponse {

    @JsonProperty("plan")
    private Plan plan;
    @JsonProperty("estados")
    private Estados estados;

    public Estados getEstados() {

        return estados;
    }

    public Plan getPlan() {

        return plan;
    }

    public void setEstados(Estados estados) {

        this.estados = estados;
    }

    public void setPlan(Plan plan) {

        this.plan = plan;
    }

    @Override
    public String toString() {

        return "PlanCategoriasObtenerResponse{" +
                "plan=" + plan +
                ", estados=" + estados +
                '}';
    }
}
