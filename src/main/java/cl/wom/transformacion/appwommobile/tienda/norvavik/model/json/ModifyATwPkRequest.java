/*
 * Request body carrying two text properties, msisdnA and msisdnB, written in that order. Because
 * of NON_NULL, a property left unset is omitted from the JSON rather than sent as null.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "msisdnA",
        "msisdnB"
})
@Keep
public class ModifyATwPkRequest {

    // Both values are sent exactly as set; no formatting or validation happens in this class.
    @JsonProperty("msisdnA")
    public String msisdnA;
    @JsonProperty("msisdnB")
    public String msisdnB;

    public String getMsisdnA() {
        return msisdnA;
    }

    public String getMsisdnB() {
        return msisdnB;
    }

    public void setMsisdnA(String msisdnA) {
        this.msisdnA = msisdnA;
    }

    public void setMsisdnB(String msisdnB) {
        this.msisdnB = msisdnB;
    }

    // Output quotes both values, for example msisdnA='null' when that property was never set.
    @Override
    public String toString() {
        return "ModifyATwPkRequest{" +
                "msisdnA='" + msisdnA + '\'' +
                ", msisdnB='" + msisdnB + '\'' +
                '}';
    }
}
