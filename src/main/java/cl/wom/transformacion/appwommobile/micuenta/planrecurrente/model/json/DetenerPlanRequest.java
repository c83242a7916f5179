/*
 * Builds the JSON body for stopping a plan: a ServiceNumber followed by a single
 * PricePlanChgDtoList object, in that key order, with null fields omitted.
 */
package cl.wom.transformacion.appwommobile.micuenta.planrecurrente.model.json;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"ServiceNumber", "PricePlanChgDtoList"})
public class DetenerPlanRequest {

    @JsonProperty("ServiceNumber")
    private String serviceNumber;

    @JsonProperty("PricePlanChgDtoList")
    private PricePlanChgDtoList pricePlanChgDtoList;

    // Starts with a PricePlanChgDtoList that already carries its default Action, EffType and
    // ChargeFlag, so a caller only needs to set the service number and the product code.
    // getPricePlanChgDtoList stays non-null until setPricePlanChgDtoList replaces it.
    public DetenerPlanRequest() {
        this.setPricePlanChgDtoList(new PricePlanChgDtoList());
    }

    public PricePlanChgDtoList getPricePlanChgDtoList() {
        return this.pricePlanChgDtoList;
    }

    public String getServiceNumber() {
        return this.serviceNumber;
    }

    public void setPricePlanChgDtoList(PricePlanChgDtoList pricePlanChgDtoList) {
        this.pricePlanChgDtoList = pricePlanChgDtoList;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    @Override
    public String toString() {
        return "DetenerPlanRequest{" +
                "serviceNumber='" + this.serviceNumber + '\'' +
                ", pricePlanChgDtoList=" + this.pricePlanChgDtoList +
                '}';
    }
}
