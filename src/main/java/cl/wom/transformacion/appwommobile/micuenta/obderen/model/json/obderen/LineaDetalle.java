/*
 * Pairs a line with its current plan and one proposed plan for the offer tree. Oferta holds a list
 * of these, and each plan side nests a DetallePlan. Unlike Linea, the current plan here is a
 * PlanActual object rather than a string, and only a single proposal is held instead of a list.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "linea",
        "planActual",
        "nuevoPlan"
})
public class LineaDetalle {

    private static final long serialVersionUID = 4811116841864210679L;
    @JsonProperty("linea")
    private String linea;
    // Null values are omitted on output, so a line with no proposal serializes with only linea and
    // planActual.
    @JsonProperty("nuevoPlan")
    private NuevoPlan nuevoPlan;
    @JsonProperty("planActual")
    private PlanActual planActual;

    public String getLinea() {
        return linea;
    }

    public NuevoPlan getNuevoPlan() {
        return nuevoPlan;
    }

    public PlanActual getPlanActual() {
        return planActual;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public void setNuevoPlan(NuevoPlan nuevoPlan) {
        this.nuevoPlan = nuevoPlan;
    }

    public void setPlanActual(PlanActual planActual) {
        this.planActual = planActual;
    }

    @Override
    public String toString() {
        return "LineaDetalle{" +
                "linea='" + linea + '\'' +
                ", planActual=" + planActual +
                ", nuevoPlan=" + nuevoPlan +
                '}';
    }
}
