/*
 * Request for a subscriber's purchase history: a phone number, a date range and an offer, written
 * by Jackson under msisdn, fecha_desde, fecha_hasta and oferta in that order. Null fields are left
 * out, so a request with no offer set sends only the other three keys. The dates are plain Strings
 * passed through unchanged, and no range check happens here, so an end date earlier than the start
 * date goes out as given.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "msisdn",
        "fecha_desde",
        "fecha_hasta",
        "oferta"
})
@Keep
public class SubscriberHistoryRequest {

    @JsonProperty("msisdn")
    public String msisdn;
    @JsonProperty("fecha_desde")
    public String fechaDesde;
    @JsonProperty("fecha_hasta")
    public String fechaHasta;
    @JsonProperty("oferta")
    public String oferta;

    public String getFechaDesde() {
        return fechaDesde;
    }

    public String getFechaHasta() {
        return fechaHasta;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getOferta() {
        return oferta;
    }

    //region SETTERS
    public void setFechaDesde(String fechaDesde) {
        this.fechaDesde = fechaDesde;
    }

    public void setFechaHasta(String fechaHasta) {
        this.fechaHasta = fechaHasta;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setOferta(String oferta) {
        this.oferta = oferta;
    }
    //endregion

    @Override
    public String toString() {
        // Prints all four fields in quotes, labelled with the Java names fechaDesde and fechaHasta
        // rather than the JSON keys.
        return "SubscriberHistoryRequest{" +
                "msisdn='" + msisdn + '\'' +
                ", fechaDesde='" + fechaDesde + '\'' +
                ", fechaHasta='" + fechaHasta + '\'' +
                ", oferta='" + oferta + '\'' +
                '}';
    }
}
