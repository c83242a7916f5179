/*
 * Request body holding a service number and an offer code, written by Jackson under the keys
 * ServiceNumber and OfferCode. Null fields are omitted, so a request that sets only the service
 * number sends just that one key.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "ServiceNumber" })
@Keep
public class QueryUrlAmazonRequestN {

    @JsonProperty("ServiceNumber")
    public String ServiceNumber;
    // OfferCode is not in the property order, so Jackson writes it after ServiceNumber.
    @JsonProperty("OfferCode")
    public String OfferCode;

    public String getOfferCode() {
        return OfferCode;
    }

    public String getServiceNumber() {
        return ServiceNumber;
    }

    //region SETTERS
    public void setOfferCode(String offerCode) {
        this.OfferCode= offerCode;
    }

    public void setServiceNumber(String serviceNumber) {
        this.ServiceNumber = serviceNumber;
    }
    //endregion
}
