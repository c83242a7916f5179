/*
 * Top-level body of the eligible-debit query: a service number, the subscription plan code and
 * name, and the offers parsed into OfferDtoList items. Jackson binds each field by its PascalCase
 * key, and null fields are skipped when the object is written back out.
 */
package cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.queryeligibledebit;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ServiceNumber",
        "SubsPlanCode",
        "OfferDtoList",
        "SubsPlanName"
})
@Keep
public class QueryEligibleDebitResponse {

    @JsonProperty("ServiceNumber")
    public String serviceNumber;
    @JsonProperty("SubsPlanCode")
    public String subsPlanCode;
    // Stays null when the OfferDtoList key is missing, so callers must check before iterating; an
    // empty JSON array gives an empty list instead.
    @JsonProperty("OfferDtoList")
    public List<OfferDtoList> offerDtoList = null;
    @JsonProperty("SubsPlanName")
    public String subsPlanName;

    public List<OfferDtoList> getOfferDtoList() {
        return offerDtoList;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public String getSubsPlanCode() {
        return subsPlanCode;
    }

    public String getSubsPlanName() {
        return subsPlanName;
    }

    public void setOfferDtoList(List<OfferDtoList> offerDtoList) {
        this.offerDtoList = offerDtoList;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public void setSubsPlanCode(String subsPlanCode) {
        this.subsPlanCode = subsPlanCode;
    }

    public void setSubsPlanName(String subsPlanName) {
        this.subsPlanName = subsPlanName;
    }

    // The offer list is printed through each OfferDtoList's own toString, so one call dumps every
    // offer with its popup values.
    @Override
    public String toString() {
        return "QueryEligibleDebitResponse{" +
                "serviceNumber='" + serviceNumber + '\'' +
                ", subsPlanCode='" + subsPlanCode + '\'' +
                ", offerDtoList=" + offerDtoList +
                ", subsPlanName='" + subsPlanName + '\'' +
                '}';
    }

}
