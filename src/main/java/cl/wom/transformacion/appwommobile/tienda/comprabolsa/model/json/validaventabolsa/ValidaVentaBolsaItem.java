/*
 * Holds one entry of a validation result as three strings, and is the element type of the
 * item_result list in ValidaVentaBolsaListItem. Jackson reads and writes it through the annotated
 * getters and setters. It leaves out any field that is null and writes the rest in the order
 * parameter, applied, value.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.validaventabolsa;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "parameter",
    "applied",
    "value"
})

public class ValidaVentaBolsaItem implements Serializable {
    private final static long serialVersionUID = 1L;

    // Declared before parameter, but @JsonPropertyOrder still writes parameter first, so
    // reordering the fields does not change the JSON.
    @JsonProperty("applied")
    private String applied;

    @JsonProperty("parameter")
    private String parameter;

    @JsonProperty("value")
    private String value;

    /**
     * @return The applied
     */
    @JsonProperty("applied")
    public String getApplied() {
        return applied;
    }

    /**
     * @return The parameter
     */
    @JsonProperty("parameter")
    public String getParameter() {
        return parameter;
    }

    /**
     * @return The value
     */
    @JsonProperty("value")
    public String getValue() {
        return value;
    }

    /**
     * @param applied The applied
     */
    @JsonProperty("applied")
    public void setApplied(String applied) {
        this.applied = applied;
    }

    /**
     * @param parameter The parameter
     */
    @JsonProperty("parameter")
    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    /**
     * @param value The value
     */
    @JsonProperty("value")
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
            // A fresh instance prints ValidaVentaBolsaItem{parameter='null', applied='null',
            // value='null'}, because a null field is joined into the string as the text null
            // inside the quotes.
            return "ValidaVentaBolsaItem{" +
                    "parameter='" + parameter + '\'' +
                    ", applied='" + applied + '\'' +
                    ", value='" + value + '\'' +
                    '}';
    }
}
