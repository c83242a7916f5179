/*
 * Maps a Firebase entry whose paraTodos value can arrive as any JSON type, and reads it as a
 * boolean through isParaTodos. A null value is left out when the object is serialized.
 */
package cl.wom.transformacion.appwommobile.micuenta.planrecurrente.model.firebase;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"paraTodos"})
public class PlanRecurrenteFirebase {

    @JsonProperty("paraTodos")
    public Object paraTodos;

    // True only when the value's string form equals "true" ignoring case. For example,
    // Boolean.TRUE, "TRUE" and "True" give true, while null, "1" and "yes" give false.
    public boolean isParaTodos() {
        return this.paraTodos != null && String.valueOf(this.paraTodos).equalsIgnoreCase("true");
    }

    public void setParaTodos(Object paraTodos) {
        this.paraTodos = paraTodos;
    }

    @Override
    public String toString() {
        return "PlanRecurrenteFirebase{" +
                "paraTodos=" + this.paraTodos +
                '}';
    }
}
