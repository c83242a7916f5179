/*
 * Holds one proposed plan for a LineaDetalle: a shdes string, a change type in tipoCambio, and the
 * full DetallePlan. It has PlanActual's two keys plus tipoCambio. NuevosPlanes uses a similar set
 * of keys, with planPropuesto where this class has shdes.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "shdes",
        "detallePlan",
        "tipoCambio"
})

public class NuevoPlan {

    private static final long serialVersionUID = 4355926620637500956L;
    // Declared first, but the order annotation places it between shdes and tipoCambio in written
    // JSON. A null value drops the whole nested object.
    @JsonProperty("detallePlan")
    private DetallePlan detallePlan;
    @JsonProperty("shdes")
    private String shdes;
    @JsonProperty("tipoCambio")
    private String tipoCambio;

    public DetallePlan getDetallePlan() {
        return detallePlan;
    }

    public String getShdes() {
        return shdes;
    }

    public String getTipoCambio() {
        return tipoCambio;
    }

    public void setDetallePlan(DetallePlan detallePlan) {
        this.detallePlan = detallePlan;
    }

    public void setShdes(String shdes) {
        this.shdes = shdes;
    }

    public void setTipoCambio(String tipoCambio) {
        this.tipoCambio = tipoCambio;
    }

    @Override
    public String toString() {
        return "NuevoPlan{" +
                "shdes='" + shdes + '\'' +
                ", tipoCambio='" + tipoCambio + '\'' +
                ", detallePlan=" + detallePlan +
                '}';
    }
}
