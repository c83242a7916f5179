/*
 * Receives the reply that carries an idCanal string and the list of MediosDePago entries. Jackson
 * fills both from the annotated keys.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.webpay;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "idCanal",
        "mediosDePago"
})
public class WebpayResponse {

    @JsonProperty("idCanal")
    public String idCanal;
    // Starts null and stays null when the JSON lacks mediosDePago, so callers must check it before
    // iterating.
    @JsonProperty("mediosDePago")
    public List<MediosDePago> mediosDePago = null;

    public String getIdCanal() {
        return idCanal;
    }

    public List<MediosDePago> getMediosDePago() {
        return mediosDePago;
    }

    public void setIdCanal(String idCanal){this.idCanal= idCanal;}

    public void setMediosDePago(List<MediosDePago> mediosDePago){this.mediosDePago= mediosDePago;}

}
