/*
 * Wraps a plan detail response made of an error code, an error message and the plan itself, each
 * bound by Jackson to the key named in its annotation. The class only stores the three values. It
 * does not check that a plan is present when an error code is set, or the reverse.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.detalle_plan;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "codigoError",
        "mensajeError",
        "detallePlan"
})
@Keep public class DetallePlanResponse {

    // This is a boxed Integer, so a response without this key leaves null, which differs from any
    // numeric code. Comparing it with == against an int unboxes it and throws NullPointerException
    // when it is null.
    @JsonProperty("codigoError")
    public Integer codigoError;
    @JsonProperty("mensajeError")
    public String mensajeError;
    @JsonProperty("detallePlan")
    public DetallePlan detallePlan;

    public Integer getCodigoError() {
        return codigoError;
    }

    public DetallePlan getDetallePlan() {
        return detallePlan;
    }

    public String getMensajeError() {
        return mensajeError;
    }

    public void setCodigoError(Integer codigoError) {
        this.codigoError = codigoError;
    }

    public void setDetallePlan(DetallePlan detallePlan) {
        this.detallePlan = detallePlan;
    }

    public void setMensajeError(String mensajeError) {
        this.mensajeError = mensajeError;
    }

    @Override
    public String toString() {
        return "DetallePlanResponse{" +
                "codigoError=" + codigoError +
                ", mensajeError='" + mensajeError + '\'' +
                ", detallePlan=" + detallePlan +
                '}';
    }
}
