/*
 * Carries the body sent to activate a complementary service: the subscriber number, three date
 * strings, and a nested ServicioComplementario. Jackson writes its fields under the names set in
 * the @JsonProperty annotations and in the order set by @JsonPropertyOrder. Fields left null are
 * left out of the JSON.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.activarserviciocomplementario;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL drops any unset field from the serialized body, so a request that sets only
 * numeroSuscriptor writes just that one key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "numeroSuscriptor",
    "fechaActivacion",
    "fechaExpiracion",
    "fechaFin",
    "servicioComplementario"
})
@Keep
public class ActivarServicioComplementarioRequest {

    @JsonProperty("numeroSuscriptor")
    private String numeroSuscriptor;
    // The dates are plain strings, and Jackson copies them as given, with no format applied or
    // checked here.
    @JsonProperty("fechaActivacion")
    private String fechaActivacion;
    @JsonProperty("fechaExpiracion")
    private String fechaExpiracion;
    @JsonProperty("fechaFin")
    private String fechaFin;
    // Serialized as a nested object, and its own NON_NULL and order rules apply inside it.
    @JsonProperty("servicioComplementario")
    private ServicioComplementario servicioComplementario;


    public String getFechaActivacion() {
        return fechaActivacion;
    }


    public String getFechaExpiracion() {
        return fechaExpiracion;
    }


    public String getFechaFin() {
        return fechaFin;
    }


    public String getNumeroSuscriptor() {
        return numeroSuscriptor;
    }


    public ServicioComplementario getServicioComplementario() {
        return servicioComplementario;
    }


    public void setFechaActivacion(String fechaActivacion) {
        this.fechaActivacion = fechaActivacion;
    }


    public void setFechaExpiracion(String fechaExpiracion) {
        this.fechaExpiracion = fechaExpiracion;
    }


    public void setFechaFin(String fechaFin) {
        this.fechaFin = fechaFin;
    }


    public void setNumeroSuscriptor(String numeroSuscriptor) {
        this.numeroSuscriptor = numeroSuscriptor;
    }


    public void setServicioComplementario(ServicioComplementario servicioComplementario) {
        this.servicioComplementario = servicioComplementario;
    }


    @Override
    public String toString() {
        // Quotes the string fields, so an unset one prints as 'null', while the nested object uses
        // its own toString.
        return "ActivarServicioComplementarioRequest{" +
                "numeroSuscriptor='" + numeroSuscriptor + '\'' +
                ", fechaActivacion='" + fechaActivacion + '\'' +
                ", fechaExpiracion='" + fechaExpiracion + '\'' +
                ", fechaFin='" + fechaFin + '\'' +
                ", servicioComplementario=" + servicioComplementario +
                '}';
    }
}
