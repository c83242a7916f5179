/*
 * Carries an offer query reply: a response code, a message and the list of available offers, with
 * each element read into an OfertaDisponible. Jackson binds the fields by their annotated keys,
 * leaves out null fields when writing, and writes the three keys in the listed order. toString
 * includes the list's own toString, which prints each offer through OfertaDisponible.toString.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "responseCode",
        "responseMessage",
        "oferta_disponible"
})
@Keep
public class FenvoZaOfferResponse {

    @JsonProperty("responseCode")
    public String responseCode;
    @JsonProperty("responseMessage")
    public String responseMessage;
    // Starts as null, not as an empty list, so a reply without "oferta_disponible" leaves it null
    // and callers must check before iterating.
    @JsonProperty("oferta_disponible")
    public List<OfertaDisponible> ofertaDisponible = null;

    public List<OfertaDisponible> getOfertaDisponible() {
        return ofertaDisponible;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage()
    {
        return responseMessage;
    }

    public void setOfertaDisponible(List<OfertaDisponible> ofertaDisponible)
    {
        this.ofertaDisponible = ofertaDisponible;
    }

    public void setResponseCode(String responseCode)
    {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage)
    {
        this.responseMessage = responseMessage;
    }

    @Override
    public String toString() {
        return "FenvoZaOfferResponse{" +
                "responseCode='" + responseCode + '\'' +
                ", responseMessage='" + responseMessage + '\'' +
                ", ofertaDisponible=" + ofertaDisponible +
                '}';
    }
}
