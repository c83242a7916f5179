/*
 * Jackson-bound remote config for the build-your-bag option: a for-everyone switch plus a list of
 * plan identifiers. Null fields are left out when serialised.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "paraTodos",
        "planes"
})
@Keep
public class ArmaTuBolsaFirebase {

    // Kept as Object so the JSON value may arrive as a boolean or a string.
    @JsonProperty("paraTodos")
    public Object paraTodos;
    @JsonProperty("planes")
    public List<String> planes = null;

    public List<String> getPlanes() {
        return planes;
    }

    // True only when the value's text equals "true" ignoring case, e.g. Boolean.TRUE or "TRUE"
    // give true; "1" or null give false.
    public boolean isParaTodos() {
        return paraTodos != null && String.valueOf(paraTodos).equalsIgnoreCase("true");
    }

    public void setParaTodos(Object paraTodos) {
        this.paraTodos = paraTodos;
    }

    public void setPlanes(List<String> planes) {
        this.planes = planes;
    }

    @Override
    public String toString() {
        return "ArmaTuBolsaFirebase{" +
                "paraTodos=" + paraTodos +
                ", planes=" + planes +
                '}';
    }
}
