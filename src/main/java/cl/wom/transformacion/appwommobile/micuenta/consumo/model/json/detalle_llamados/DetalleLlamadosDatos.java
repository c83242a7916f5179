/*
 * Serializable, Jackson-mapped record of one call-detail line: a long cost, description, duration,
 * a Date, destination number, origin, destination type, event type and unit of measure. Jackson
 * binds each key through the annotated field and accessors. Nothing here computes or validates,
 * and toString renders all nine fields on one line.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.detalle_llamados;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.Date;

/**
 * NON_NULL omits null Strings and a null fechaLlamada on output, but costoLlamada, being a
 * primitive long, is always written, as 0 when unset.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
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
    // Serialization version fixed at 1; keep it when only adding fields, which then read back as
    // null or 0 from older streams, and change it only when old streams must be rejected.
    private static final long serialVersionUID = 1L;

    // Whole-number cost: an absent key leaves 0, so a zero cost and a missing cost look the same
    // here.
    @JsonProperty("costoLlamada")
    private long costoLlamada;
    @JsonProperty("descripcionLlamada")
    private String descripcionLlamada;
    // Duration stays text, and no conversion with unidadMedida or anything else happens here.
    @JsonProperty("duracionLlamada")
    private String duracionLlamada;
    @JsonProperty("fechaLlamada")
    private Date fechaLlamada;
    // Kept as a String so leading zeros and a leading plus sign survive; for example 0123 stays
    // 0123, where a number type would give 123.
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

    @JsonProperty("costoLlamada")
    public long getCostoLlamada() {
        return costoLlamada;
    }

    @JsonProperty("costoLlamada")
    public void setCostoLlamada(long costoLlamada) {
        this.costoLlamada = costoLlamada;
    }

    @JsonProperty("descripcionLlamada")
    public String getDescripcionLlamada() {
        return descripcionLlamada;
    }

    @JsonProperty("descripcionLlamada")
    public void setDescripcionLlamada(String descripcionLlamada) {
        this.descripcionLlamada = descripcionLlamada;
    }

    @JsonProperty("duracionLlamada")
    public String getDuracionLlamada() {
        return duracionLlamada;
    }

    @JsonProperty("duracionLlamada")
    public void setDuracionLlamada(String duracionLlamada) {
        this.duracionLlamada = duracionLlamada;
    }

    // Hands out the stored Date instance, and setFechaLlamada stores the caller's instance, so
    // either side mutating it changes this object too.
    @JsonProperty("fechaLlamada")
    public Date getFechaLlamada() {
        return fechaLlamada;
    }

    @JsonProperty("fechaLlamada")
    public void setFechaLlamada(Date fechaLlamada) {
        this.fechaLlamada = fechaLlamada;
    }

    @JsonProperty("numeroDestino")
    public String getNumeroDestino() {
        return numeroDestino;
    }

    @JsonProperty("numeroDestino")
    public void setNumeroDestino(String numeroDestino) {
        this.numeroDestino = numeroDestino;
    }

    @JsonProperty("origenLlamada")
    public String getOrigenLlamada() {
        return origenLlamada;
    }

    @JsonProperty("origenLlamada")
    public void setOrigenLlamada(String origenLlamada) {
        this.origenLlamada = origenLlamada;
    }

    @JsonProperty("tipoDestino")
    public String getTipoDestino() {
        return tipoDestino;
    }

    @JsonProperty("tipoDestino")
    public void setTipoDestino(String tipoDestino) {
        this.tipoDestino = tipoDestino;
    }

    @JsonProperty("tipoEvento")
    public String getTipoEvento() {
        return tipoEvento;
    }

    @JsonProperty("tipoEvento")
    public void setTipoEvento(String tipoEvento) {
        this.tipoEvento = tipoEvento;
    }

    @JsonProperty("unidadMedida")
    public String getUnidadMedida() {
        return unidadMedida;
    }

    @JsonProperty("unidadMedida")
    public void setUnidadMedida(String unidadMedida) {
        this.unidadMedida = unidadMedida;
    }

    @Override
    public String toString() {
        // Each String is single-quoted, so a null value shows as 'null' in quotes; the long cost
        // and the Date print unquoted.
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
