/*
 * Holds one attribute as a code and value pair, both text, mapped from the AttrCode and AttrValue
 * keys. PricePlanDtoList keeps a list of these.
 */
package cl.wom.transformacion.appwommobile.micuenta.saldo.model.json.queryprofileandbalance;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL drops a missing half of the pair on output, so a pair with only AttrCode set serializes
 * to just that key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "AttrCode",
        "AttrValue"
})
@Keep
public class ProdAttrDtoList {

    @JsonProperty("AttrCode")
    public String attrCode;
    @JsonProperty("AttrValue")
    public String attrValue;

    public String getAttrCode() {
        return this.attrCode;
    }

    public String getAttrValue() {
        return this.attrValue;
    }

    public void setAttrCode(String attrCode) {
        this.attrCode = attrCode;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    @Override
    public String toString() {
        return "ProdAttrDtoList{" +
                "attrCode='" + attrCode + '\'' +
                ", attrValue='" + attrValue + '\'' +
                '}';
    }
}
