/*
 * Maps one price plan entry of a profile-and-balance response: its type, its name, three dates as
 * text and a nested list of ProdAttrDtoList attribute pairs. Jackson reads the capitalised keys
 * named in @JsonProperty into the private fields, which it finds through those annotations. It
 * writes them back in the order set by @JsonPropertyOrder and leaves out nulls. The class
 * implements Serializable for Java serialization.
 */
package cl.wom.transformacion.appwommobile.micuenta.saldo.model.json.queryprofileandbalance;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "PricePlanType",
        "PricePlanName",
        "ExpDate",
        "PricePlanAttrDtoList",
        "CreatedDate",
        "EffDate"
})
@Keep
public class PricePlanDtoList implements Serializable {

    @JsonProperty("PricePlanType")
    private String pricePlanType;
    @JsonProperty("PricePlanName")
    private String pricePlanName;
    @JsonProperty("ExpDate")
    private String expDate;
    // Starts null, not empty, so a response without PricePlanAttrDtoList leaves it null and
    // callers must check it before iterating. With NON_NULL it is then also left out on output,
    // while an empty list would still be written as [].
    @JsonProperty("PricePlanAttrDtoList")
    private List<ProdAttrDtoList> pricePlanAttrDtoList = null;
    @JsonProperty("CreatedDate")
    private String createdDate;
    @JsonProperty("EffDate")
    private String effDate;

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getEffDate() {
        return this.effDate;
    }

    public String getExpDate() {
        return this.expDate;
    }

    public List<ProdAttrDtoList> getPricePlanAttrDtoList() {
        return this.pricePlanAttrDtoList;
    }

    public String getPricePlanName() {
        return this.pricePlanName;
    }

    public String getPricePlanType() {
        return this.pricePlanType;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEffDate(String effDate) {
        this.effDate = effDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setPricePlanAttrDtoList(List<ProdAttrDtoList> pricePlanAttrDtoList) {
        this.pricePlanAttrDtoList = pricePlanAttrDtoList;
    }

    public void setPricePlanName(String pricePlanName) {
        this.pricePlanName = pricePlanName;
    }

    public void setPricePlanType(String pricePlanType) {
        this.pricePlanType = pricePlanType;
    }

    @Override
    public String toString() {
        return "PricePlanDtoList{" +
                "pricePlanType='" + pricePlanType + '\'' +
                ", pricePlanName='" + pricePlanName + '\'' +
                ", expDate='" + expDate + '\'' +
                ", pricePlanAttrDtoList=" + pricePlanAttrDtoList +
                ", createdDate='" + createdDate + '\'' +
                ", effDate='" + effDate + '\'' +
                '}';
    }
}
