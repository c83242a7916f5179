/*
 * Carries four text values between Java and JSON through Jackson: callers fill it through the
 * setters, and the getters return exactly what was last set, with no checks. Each field maps to
 * the JSON key named in its annotation.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Null fields are left out of the written JSON. For example, a request with only numeroSuscriptor
 * and codigoOferta set produces an object with just those two keys, in the order listed below.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "numeroSuscriptor", "codigoCategoria", "nombreCategoria", "codigoOferta" })
@Keep
public class OfertaBolsaRequest {

    @JsonProperty("numeroSuscriptor")
    private String numeroSuscriptor;

    @JsonProperty("codigoCategoria")
    private String codigoCategoria;

    @JsonProperty("nombreCategoria")
    private String nombreCategoria;

    @JsonProperty("codigoOferta")
    private String codigoOferta;

    public String getCodigoCategoria() {
        return codigoCategoria;
    }

    public String getCodigoOferta() {
        return codigoOferta;
    }

    public String getNombreCategoria() {
        return nombreCategoria;
    }

    public String getNumeroSuscriptor() {
        return numeroSuscriptor;
    }

    public void setCodigoCategoria(String codigoCategoria) {
        this.codigoCategoria = codigoCategoria;
    }

    public void setCodigoOferta(String codigoOferta) {
        this.codigoOferta = codigoOferta;
    }

    public void setNombreCategoria(String nombreCategoria) {
        this.nombreCategoria = nombreCategoria;
    }

    public void setNumeroSuscriptor(String numeroSuscriptor) {
        this.numeroSuscriptor = numeroSuscriptor;
    }

    @Override
    public String toString() {
        return "OfertaBolsaRequest{" +
                "numeroSuscriptor='" + numeroSuscriptor + '\'' +
                ", codigoCategoria='" + codigoCategoria + '\'' +
                ", nombreCategoria='" + nombreCategoria + '\'' +
                ", codigoOferta='" + codigoOferta + '\'' +
                '}';
    }
}
