/*
 * Models the reply to the validation call: an error code and description as strings, and a
 * listaResults object that in turn holds the item_result list of ValidaVentaBolsaItem entries.
 * Jackson maps the JSON onto it through the annotated setters. Any key absent from the JSON leaves
 * its field null.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.validaventabolsa;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "listaResults",
        "error_code",
        "err_description"
})
public class ValidaVentaBolsaResponse implements Serializable {

    private final static long serialVersionUID = 1L;

    // Unlike the other keys, listaResults is camelCase in the JSON. It stays null when the key is
    // missing, so callers need a null check before calling getItemResult on it.
    @JsonProperty("listaResults")
    private ValidaVentaBolsaListItem listaResults;

    // The Java names add a ValidaBolsa suffix. The JSON keys error_code and err_description are
    // bound only through these annotations.
    @JsonProperty("error_code")
    private String errorCodeValidaBolsa;

    @JsonProperty("err_description")
    private String errDescriptionValidaBolsa;

    /**
     * @return The listaResults
     */
    @JsonProperty("listaResults")
    public ValidaVentaBolsaListItem getListaResults() {
        return listaResults;
    }

    /**
     * @return The errorCode
     */
    @JsonProperty("error_code")
    public String getErrorCodeValidaBolsa() {
        return errorCodeValidaBolsa;
    }

    /**
     * @return The errDescription
     */
    @JsonProperty("err_description")
    public String getErrDescriptionValidaBolsa() {
        return errDescriptionValidaBolsa;
    }

    /**
     * @param listaResults The listaResults
     */
    @JsonProperty("listaResults")
    public void setListaResults(ValidaVentaBolsaListItem listaResults) {
        this.listaResults = listaResults;
    }

    /**
     * @param errorCodeValidaBolsa The error_code
     */
    @JsonProperty("error_code")
    public void setErrorCodeValidaBolsa(String errorCodeValidaBolsa) {
        this.errorCodeValidaBolsa = errorCodeValidaBolsa;
    }

    /**
     * @param errDescriptionValidaBolsa The err_description
     */
    @JsonProperty("err_description")
    public void setErrDescriptionValidaBolsa(String errDescriptionValidaBolsa) {
        this.errDescriptionValidaBolsa = errDescriptionValidaBolsa;
    }

    @Override
    public String toString() {
            // listaResults is printed through ValidaVentaBolsaListItem.toString, which prints each
            // item in turn, so the whole result tree appears on one line.
            return "ValidaVentaBolsaResponse{" +
                    "listaResults=" + listaResults +
                    ", errorCode='" + errorCodeValidaBolsa + '\'' +
                    ", errDescription='" + errDescriptionValidaBolsa + '\'' +
                    '}';
    }

}
