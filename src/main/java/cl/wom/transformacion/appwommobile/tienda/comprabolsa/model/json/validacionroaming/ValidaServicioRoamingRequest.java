/*
 * Builds the request body for the roaming-service validation, a single field sent under the JSON
 * key EN_NUM_CELULAR.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.validacionroaming;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * With NON_NULL, a request whose number was never set serializes as an empty object {}, not with
 * an explicit null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "EN_NUM_CELULAR"
})
@Keep
public class ValidaServicioRoamingRequest implements Serializable{


    private final static long serialVersionUID = 1L;
    // The Java name differs from the wire name, so only the annotation string decides which key
    // the phone number travels under.
    @JsonProperty("EN_NUM_CELULAR")
    private String phoneNumberValida;

    /**
     * 
     * @return
     *     The phoneNumberValida
     */
    @JsonProperty("EN_NUM_CELULAR")
    public String getPhoneNumberValida() {
        return phoneNumberValida;
    }

    /**
     * 
     * @param phoneNumberValida
     *     The EN_NUM_CELULAR
     */
    @JsonProperty("EN_NUM_CELULAR")
    public void setPhoneNumberValida(String phoneNumberValida) {
        this.phoneNumberValida = phoneNumberValida;
    }

    @Override
    public String toString() {
        return "ValidaServicioRoamingRequest{" +
                "phoneNumberValida='" + phoneNumberValida + '\'' +
                '}';
    }
}
