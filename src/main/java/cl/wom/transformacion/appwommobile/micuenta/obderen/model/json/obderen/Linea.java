/*
 * Describes one entry of OfertaObdeRenResponse.lineas: the line number, the current plan as a
 * plain string, and the candidate plans as NuevosPlanes, each carrying its own DetallePlan.
 * Jackson writes the keys in the order numero, planActual, nuevosPlanes and skips any that are
 * null.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "numero",
        "planActual",
        "nuevosPlanes"
})

public class Linea {

    @JsonProperty("numero")
    private String numero;
    @JsonProperty("planActual")
    private String planActual;
    // Null by default, so the key is absent from output until it is set. toString prints each
    // element through NuevosPlanes.toString.
    @JsonProperty("nuevosPlanes")
    private List<NuevosPlanes> nuevosPlanes = null;

    public List<NuevosPlanes> getNuevosPlanes() {
        return nuevosPlanes;
    }

    public String getNumero() {
        return numero;
    }

    public String getPlanActual() {
        return planActual;
    }

    public void setNuevosPlanes(List<NuevosPlanes> nuevosPlanes) {
        this.nuevosPlanes = nuevosPlanes;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setPlanActual(String planActual) {
        this.planActual = planActual;
    }

    @Override
    public String toString() {
        return "Linea{" +
                "numero='" + numero + '\'' +
                ", planActual='" + planActual + '\'' +
                ", nuevosPlanes=" + nuevosPlanes +
                '}';
    }
}
