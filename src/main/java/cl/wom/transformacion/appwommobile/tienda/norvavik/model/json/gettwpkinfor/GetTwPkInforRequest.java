/*
 * Request body holding one line under the key "ServiceNumber", omitted while null. The field is
 * public but also has a getter and setter; all three map to the same single property.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.gettwpkinfor;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Status lookup of the "unlimited with a friend" offer by line: only ServiceNumber is sent.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ServiceNumber"
})
public class GetTwPkInforRequest {
    // The annotation gives the property the capitalized key ServiceNumber; from the accessors
    // alone it would be serviceNumber.
    @JsonProperty("ServiceNumber")
    public String serviceNumber;

    public String getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    @Override
    public String toString() {
        return "GetTwPkInforRequest{" +
                "serviceNumber='" + serviceNumber + '\'' +
                '}';
    }
}
