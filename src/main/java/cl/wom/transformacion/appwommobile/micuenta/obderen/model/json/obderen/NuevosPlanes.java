/*
 * Holds one candidate plan, used in Linea.nuevosPlanes and ListadoPlanes: a change type, the
 * proposed plan as a string, and its DetallePlan. Jackson writes tipoCambio first and detallePlan
 * last and omits null values, so a candidate without detail serializes with only its two strings.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "tipoCambio",
        "planPropuesto",
        "detallePlan"
})
public class NuevosPlanes {

    // Null here drops the whole detallePlan key. When it is present, its key order and null
    // handling follow DetallePlan's own annotations.
    @JsonProperty("detallePlan")
    private DetallePlan detallePlan;
    @JsonProperty("planPropuesto")
    private String planPropuesto;
    @JsonProperty("tipoCambio")
    private String tipoCambio;

    public DetallePlan getDetallePlan() {
        return detallePlan;
    }

    public String getPlanPropuesto() {
        return planPropuesto;
    }

    public String getTipoCambio() {
        return tipoCambio;
    }

    public void setDetallePlan(DetallePlan detallePlan) {
        this.detallePlan = detallePlan;
    }

    public void setPlanPropuesto(String planPropuesto) {
        this.planPropuesto = planPropuesto;
    }

    public void setTipoCambio(String tipoCambio) {
        this.tipoCambio = tipoCambio;
    }

    @Override
    public String toString() {
        return "NuevosPlane{" +
                "tipoCambio='" + tipoCambio + '\'' +
                ", planPropuesto='" + planPropuesto + '\'' +
                ", detallePlan=" + detallePlan +
                '}';
    }
}
