/*
 * Jackson envelope that reads the JSON "return" property into an EstadoContinueTwPkResponse.
 * Output omits it when null.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("return")
@Keep
public class ContinueTwPkResponse {

    /**
     * The JSON name is given explicitly because "return" cannot be a Java field name. The getter
     * and setter let Jackson bind by property name.
     */
    @JsonProperty("return")
    public EstadoContinueTwPkResponse response;

    public EstadoContinueTwPkResponse getResponse() {
        return response;
    }

    public void setResponse(EstadoContinueTwPkResponse response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "ContinueTwPkResponse{" +
                "response=" + response +
                '}';
    }
}
