/*
 * Holds the plan a line currently has within a LineaDetalle: a shdes string plus the full
 * DetallePlan. It has NuevoPlan's keys without tipoCambio. Jackson writes shdes before detallePlan
 * and omits either one when it is null.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "shdes",
        "detallePlan"
})

public class PlanActual {

    private static final long serialVersionUID = -104677902289839290L;
    // Declared before shdes, but the order annotation makes Jackson write it after shdes.
    @JsonProperty("detallePlan")
    private DetallePlan detallePlan;
    @JsonProperty("shdes")
    private String shdes;

    public DetallePlan getDetallePlan() {
        return detallePlan;
    }

    public String getShdes() {
        return shdes;
    }

    public void setDetallePlan(DetallePlan detallePlan) {
        this.detallePlan = detallePlan;
    }

    public void setShdes(String shdes) {
        this.shdes = shdes;
    }

    @Override
    public String toString() {
        return "PlanActual{" +
                "shdes='" + shdes + '\'' +
                ", detallePlan=" + detallePlan +
                '}';
    }
}
