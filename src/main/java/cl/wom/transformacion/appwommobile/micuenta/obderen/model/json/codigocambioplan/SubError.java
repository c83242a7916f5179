package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One entry of "subErrors" in a service response: an error code and its message, like the
 * response's own codigoError and mensajeError.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubError {

    @JsonProperty("codigoError")
    private String codigoError;

    @JsonProperty("mensajeError")
    private String mensajeError;

    public String getCodigoError() {
        return codigoError;
    }

    public String getMensajeError() {
        return mensajeError;
    }

    @Override
    public String toString() {
        return "SubError{" +
                "codigoError='" + codigoError + '\'' +
                ", mensajeError='" + mensajeError + '\'' +
                '}';
    }
}
