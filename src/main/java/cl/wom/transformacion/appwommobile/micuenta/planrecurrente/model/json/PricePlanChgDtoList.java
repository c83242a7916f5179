/*
 * Describes one price-plan change entry, written as JSON with the keys Action, EffType, ChargeFlag
 * and ProductCode in that order. DetenerPlanRequest creates one in its own constructor.
 */
package cl.wom.transformacion.appwommobile.micuenta.planrecurrente.model.json;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"Action", "EffType", "ChargeFlag", "ProductCode"})
public class PricePlanChgDtoList {

    @JsonProperty("Action")
    private String action;

    @JsonProperty("EffType")
    private String effType;

    @JsonProperty("ChargeFlag")
    private String chargeFlag;

    @JsonProperty("ProductCode")
    private String productCode;

    // Presets Action to "2", EffType to "2" and ChargeFlag to "N". productCode stays null, and
    // NON_NULL drops the ProductCode key until setProductCode is called, so a fresh instance
    // serializes to {"Action":"2","EffType":"2","ChargeFlag":"N"}. Callers that need other values
    // must overwrite these through the setters.
    public PricePlanChgDtoList() {
        this.setAction("2");
        this.setEffType("2");
        this.setChargeFlag("N");
    }

    public String getAction() {
        return this.action;
    }

    public String getChargeFlag() {
        return this.chargeFlag;
    }

    public String getEffType() {
        return this.effType;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setChargeFlag(String chargeFlag) {
        this.chargeFlag = chargeFlag;
    }

    public void setEffType(String effType) {
        this.effType = effType;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    @Override
    public String toString() {
        return "PricePlanChgDtoList{" +
                "action='" + this.action + '\'' +
                ", effType='" + this.effType + '\'' +
                ", chargeFlag='" + this.chargeFlag + '\'' +
                ", productCode='" + this.productCode + '\'' +
                '}';
    }
}
