/*
 * Wrapper whose single field receives the nested EstadoRegisterResponse object found under the
 * JSON key "return".
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.model.json;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Because return is a reserved word in Java, the field is called response and the annotation below
 * binds it to the "return" key.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "return"
})
public class RegisterTwPkResponse {
    // Atributos de response
    @JsonProperty("return")
    public EstadoRegisterResponse response;

    public EstadoRegisterResponse getResponse() {
        return response;
    }

    public void setResponse(EstadoRegisterResponse response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // The nested value appears through its own toString, or as the word null when the key was
        // missing.
        return "RegisterTwPkResponse{" +
                "response=" + response +
                '}';
    }
}
