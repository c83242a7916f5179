/*
 * Wraps the recharge payload under the JSON key return, together with a local error flag.
 */
package cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.historialrecargas;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Clase que encapsula la respuesta de las recargas
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"return"})
@Keep
public class ResponseRecargas implements Serializable {
	// Has no @JsonProperty, but Jackson still binds it to an error key because it is public. It is
	// also left out of toString.
	public boolean error;
	
    // Named retorno because return is a reserved word; the annotation keeps the JSON key as
    // return.
    @JsonProperty("return")
    public Return retorno;

    public Return getRetorno() {
        return this.retorno;
    }

	public boolean isError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public void setRetorno(Return retorno) {
        this.retorno = retorno;
    }

    @Override
    public String toString() {
        return "ResponseRecargas{retorno=" + retorno + "}";
    }
}
