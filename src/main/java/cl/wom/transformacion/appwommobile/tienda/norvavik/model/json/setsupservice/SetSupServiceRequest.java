/*
 * Jackson-mapped request pairing one service number with a list of offer-code and action entries.
 * The list is built from SupServiceChgDtoList items and set before serialization.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.setsupservice;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ServiceNumber",
        "SupServiceChgDtoList"
})
/**
 * Clase request de modify services
 */
@Keep
public class SetSupServiceRequest {

    @JsonProperty("ServiceNumber")
    public String serviceNumber;
    // This starts as null, so under NON_NULL the SupServiceChgDtoList key is left out of the JSON
    // until a list is set. An empty list is not null and is still written as [].
    @JsonProperty("SupServiceChgDtoList")
    public List<SupServiceChgDtoList> supServiceChgDtoList = null;

    public String getServiceNumber() {
        return serviceNumber;
    }

    public List<SupServiceChgDtoList> getSupServiceChgDtoList() {
        return supServiceChgDtoList;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public void setSupServiceChgDtoList(List<SupServiceChgDtoList> supServiceChgDtoList) {
        this.supServiceChgDtoList = supServiceChgDtoList;
    }

    @Override
    public String toString() {
        // The list is printed with its own toString, so each element appears through
        // SupServiceChgDtoList.toString.
        return "SetSupServiceRequest{" +
                "serviceNumber='" + serviceNumber + '\'' +
                ", supServiceChgDtoList=" + supServiceChgDtoList +
                '}';
    }
}
