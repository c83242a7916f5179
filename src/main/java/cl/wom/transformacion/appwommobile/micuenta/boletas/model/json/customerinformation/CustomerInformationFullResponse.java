/*
 * Top-level wrapper of the customer-information reply. Its single JSON key,
 * CustomerInformationFullServiceRespElement, holds an array that Jackson reads into a list of
 * elements. Each element bundles Billing, Customer and Subscribers, so callers go from this list
 * to an element and then into its three blocks.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.customerinformation;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "CustomerInformationFullServiceRespElement"
})
public class CustomerInformationFullResponse {

    // Starts as null, not an empty list, so a reply without the key leaves it null and callers
    // must check before iterating. A null list is also left out when serializing.
    @JsonProperty("CustomerInformationFullServiceRespElement")
    public List<CustomerInformationFullServiceRespElement> customerInformationFullServiceRespElement = null;

    @JsonProperty("CustomerInformationFullServiceRespElement")
    public List<CustomerInformationFullServiceRespElement> getCustomerInformationFullServiceRespElement() {
        return customerInformationFullServiceRespElement;
    }

    @JsonProperty("CustomerInformationFullServiceRespElement")
    public void setCustomerInformationFullServiceRespElement(List<CustomerInformationFullServiceRespElement> customerInformationFullServiceRespElement) {
        this.customerInformationFullServiceRespElement = customerInformationFullServiceRespElement;
    }

    @Override
    public String toString() {
        return "CustomerInformationFullResponse{" +
                "customerInformationFullServiceRespElement=" + customerInformationFullServiceRespElement +
                '}';
    }
}
