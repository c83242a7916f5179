/*
 * Envelope that maps the JSON key "return" onto an EstadoSolteTiaResponse, named response because
 * return is reserved. Output drops it when null.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("return")
@Keep
public class GetAllTwPkResponse {

    /**
     * Null when the JSON lacks "return", so callers must check getResponse() before reading the
     * record inside it.
     */
    @JsonProperty("return")
    public EstadoSolteTiaResponse response;

    public EstadoSolteTiaResponse getResponse() {
        return response;
    }

    public void setResponse(EstadoSolteTiaResponse response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "GetAllTwPkResponse{" +
                "response=" + response +
                '}';
    }
}
