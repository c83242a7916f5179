/*
 * Wrapper whose only field holds the nested EstadoOffTwPkResponse object that the JSON carries
 * under the key "return".
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The key is return, a Java keyword, so the field must take another name and JsonProperty maps it
 * back to "return".
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "return"
})
public class OffTwPkResponse {
    // Atributos de response
    @JsonProperty("return")
    public EstadoOffTwPkResponse response;

    public EstadoOffTwPkResponse getResponse() {
        return response;
    }

    public void setResponse(EstadoOffTwPkResponse response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // The nested object is printed through its own toString, or as null when it is absent.
        return "OffTwPkResponse{" +
                "response=" + response +
                '}';
    }
}
