/*
 * Describes one usage event of a call-detail response. RecuperaDetalleLlamados reuses this one
 * type for its data, SMS and voice lists. Jackson fills it through the no-args constructor and the
 * annotated setters and writes it back through the annotated getters, with no validation or
 * derived values. Only the cost is a primitive, so it is the only field that can never be null.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.detallellamados;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.Date;

/**
 * Null fields are left out on output, but costoLlamada is a primitive long. It therefore always
 * appears, as 0 when never set.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "costoLlamada",
        "descripcionLlamada",
        "duracionLlamada",
        "fechaLlamada",
        "numeroDestino",
        "origenLlamada",
        "tipoDestino",
        "tipoEvento",
        "unidadMedida"
})
@Keep
public class DetalleLlamadosDatos implements Serializable {

    private final static long serialVersionUID = 1L;
    // If the key is missing, or is JSON null under Jackson's defaults, the cost stays 0, so 0
    // cannot tell a zero cost from an absent one. Under the default ACCEPT_FLOAT_AS_INT a
    // fractional value such as 12.7 is truncated to 12.
    @JsonProperty("costoLlamada")
    private long costoLlamada;
    @JsonProperty("descripcionLlamada")
    private String descripcionLlamada;
    // Duration arrives as text, unlike the long duration in TotalMinutosVoz, so summing durations
    // needs parsing by the caller.
    @JsonProperty("duracionLlamada")
    private String duracionLlamada;
    // Timestamp of the event, read and written through Jackson's Date handling, which uses epoch
    // milliseconds by default.
    @JsonProperty("fechaLlamada")
    private Date fechaLlamada;
    @JsonProperty("numeroDestino")
    private String numeroDestino;
    @JsonProperty("origenLlamada")
    private String origenLlamada;
    @JsonProperty("tipoDestino")
    private String tipoDestino;
    @JsonProperty("tipoEvento")
    private String tipoEvento;
    @JsonProperty("unidadMedida")
    private String unidadMedida;

    /**
     * No args constructor for use in serialization
     */
    public DetalleLlamadosDatos() {
    }

    @JsonProperty("costoLlamada")
    public long getCostoLlamada() {
        return costoLlamada;
    }

    @JsonProperty("descripcionLlamada")
    public String getDescripcionLlamada() {
        return descripcionLlamada;
    }

    @JsonProperty("duracionLlamada")
    public String getDuracionLlamada() {
        return duracionLlamada;
    }

    @JsonProperty("fechaLlamada")
    public Date getFechaLlamada() {
        return fechaLlamada;
    }

    @JsonProperty("numeroDestino")
    public String getNumeroDestino() {
        return numeroDestino;
    }

    @JsonProperty("origenLlamada")
    public String getOrigenLlamada() {
        return origenLlamada;
    }

    @JsonProperty("tipoDestino")
    public String getTipoDestino() {
        return tipoDestino;
    }

    @JsonProperty("tipoEvento")
    public String getTipoEvento() {
        return tipoEvento;
    }

    @JsonProperty("unidadMedida")
    public String getUnidadMedida() {
        return unidadMedida;
    }

    @JsonProperty("costoLlamada")
    public void setCostoLlamada(long costoLlamada) {
        this.costoLlamada = costoLlamada;
    }

    @JsonProperty("descripcionLlamada")
    public void setDescripcionLlamada(String descripcionLlamada) {
        this.descripcionLlamada = descripcionLlamada;
    }

    @JsonProperty("duracionLlamada")
    public void setDuracionLlamada(String duracionLlamada) {
        this.duracionLlamada = duracionLlamada;
    }

    @JsonProperty("fechaLlamada")
    public void setFechaLlamada(Date fechaLlamada) {
        this.fechaLlamada = fechaLlamada;
    }

    @JsonProperty("numeroDestino")
    public void setNumeroDestino(String numeroDestino) {
        this.numeroDestino = numeroDestino;
    }

    @JsonProperty("origenLlamada")
    public void setOrigenLlamada(String origenLlamada) {
        this.origenLlamada = origenLlamada;
    }

    @JsonProperty("tipoDestino")
    public void setTipoDestino(String tipoDestino) {
        this.tipoDestino = tipoDestino;
    }

    @JsonProperty("tipoEvento")
    public void setTipoEvento(String tipoEvento) {
        this.tipoEvento = tipoEvento;
    }

    @JsonProperty("unidadMedida")
    public void setUnidadMedida(String unidadMedida) {
        this.unidadMedida = unidadMedida;
    }

    @Override
    public String toString() {
        // The numeric cost and the date print unquoted and text fields print in single quotes.
        // Null strings print as 'null'.
        return "DetalleLlamadosDatos{" +
                "costoLlamada=" + costoLlamada +
                ", descripcionLlamada='" + descripcionLlamada + '\'' +
                ", duracionLlamada='" + duracionLlamada + '\'' +
                ", fechaLlamada=" + fechaLlamada +
                ", numeroDestino='" + numeroDestino + '\'' +
                ", origenLlamada='" + origenLlamada + '\'' +
                ", tipoDestino='" + tipoDestino + '\'' +
                ", tipoEvento='" + tipoEvento + '\'' +
                ", unidadMedida='" + unidadMedida + '\'' +
                '}';
    }
}
