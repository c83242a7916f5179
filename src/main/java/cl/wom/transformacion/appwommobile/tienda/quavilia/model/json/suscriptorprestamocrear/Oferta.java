/*
 * Groups numeroSuscriptor, codigoplan and nombreplan with a list of ListaOferta entries;
 * SuscriptorPrestamoCrearResponse holds it under oferta. Jackson binds the JSON keys to the public
 * fields, and the getters and setters only pass those fields through.
 */
package cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.suscriptorprestamocrear;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "numeroSuscriptor",
        "codigoplan",
        "nombreplan",
        "listaOferta"
})
@Keep
public class Oferta {

    @JsonProperty("numeroSuscriptor")
    public String numeroSuscriptor;
    // The keys codigoplan and nombreplan are all lowercase, unlike numeroSuscriptor, and the
    // annotation strings must keep that exact case for binding to match.
    @JsonProperty("codigoplan")
    public String codigoplan;
    @JsonProperty("nombreplan")
    public String nombreplan;
    // Null until it is bound or set. An absent listaOferta key leaves it null and an empty array
    // gives an empty list, so code that picks an offer must handle both cases before indexing.
    @JsonProperty("listaOferta")
    public List<ListaOferta> listaOferta = null;

    public String getCodigoplan() {
        return codigoplan;
    }

    public List<ListaOferta> getListaOferta() {
        return listaOferta;
    }

    public String getNombreplan() {
        return nombreplan;
    }

    public String getNumeroSuscriptor() {
        return numeroSuscriptor;
    }

    public void setCodigoplan(String codigoplan) {
        this.codigoplan = codigoplan;
    }

    public void setListaOferta(List<ListaOferta> listaOferta) {
        this.listaOferta = listaOferta;
    }

    public void setNombreplan(String nombreplan) {
        this.nombreplan = nombreplan;
    }

    public void setNumeroSuscriptor(String numeroSuscriptor) {
        this.numeroSuscriptor = numeroSuscriptor;
    }

    @Override
    public String toString() {
        return "Oferta{" +
                "numeroSuscriptor='" + numeroSuscriptor + '\'' +
                ", codigoplan='" + codigoplan + '\'' +
                ", nombreplan='" + nombreplan + '\'' +
                ", listaOferta=" + listaOferta +
                '}';
    }
}
