/*
 * Single-field request body that Jackson writes as a JSON object with the key msisdnB; when
 * msisdnB is null the class-level NON_NULL rule leaves the key out, giving {}.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "msisdnB"
})
public class OffTwPkRequest {
    // Atributos de resquest
    @JsonProperty("msisdnB")
    public String msisdnB;

    public String getMsisdnB() {
        return msisdnB;
    }

    public void setMsisdnB(String msisdnB) {
        this.msisdnB = msisdnB;
    }

    @Override
    public String toString() {
        // A null value prints as msisdnB='null'.
        return "OffTwPkRequest{" +
                "msisdnB='" + msisdnB + '\'' +
                '}';
    }
}
