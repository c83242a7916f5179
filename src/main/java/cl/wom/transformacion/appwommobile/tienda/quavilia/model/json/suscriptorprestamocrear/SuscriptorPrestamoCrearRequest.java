/*
 * Holds six string values that Jackson writes as one JSON object under the keys numeroSuscriptor,
 * accion, tipoPrestamo, codigoProducto, fechaInicio and fechaFin, in that order. The caller fills
 * them through the setters or directly on the public fields. Because NON_NULL applies, a field
 * left unset is omitted from the JSON rather than written as null. No value is checked or
 * reformatted here, so dates are written exactly as set.
 */
package cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.suscriptorprestamocrear;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "numeroSuscriptor",
        "accion",
        "tipoPrestamo",
        "codigoProducto",
        "fechaInicio",
        "fechaFin"
})
@Keep
public class SuscriptorPrestamoCrearRequest {

    @JsonProperty("numeroSuscriptor")
    public String numeroSuscriptor;
    // accion and tipoPrestamo are free strings; no set of allowed values is enforced here, and
    // whatever text is set is written out.
    @JsonProperty("accion")
    public String accion;
    @JsonProperty("tipoPrestamo")
    public String tipoPrestamo;
    @JsonProperty("codigoProducto")
    public String codigoProducto;
    // fechaInicio and fechaFin are not checked against each other, so an end date earlier than the
    // start date is serialized unchanged.
    @JsonProperty("fechaInicio")
    public String fechaInicio;
    @JsonProperty("fechaFin")
    public String fechaFin;

    public String getAccion() {
        return accion;
    }

    public String getCodigoProducto() {
        return codigoProducto;
    }

    public String getFechaFin() {
        return fechaFin;
    }

    public String getFechaInicio() {
        return fechaInicio;
    }

    public String getNumeroSuscriptor() {
        return numeroSuscriptor;
    }

    public String getTipoPrestamo() {
        return tipoPrestamo;
    }

    public void setAccion(String accion) {
        this.accion = accion;
    }

    public void setCodigoProducto(String codigoProducto) {
        this.codigoProducto = codigoProducto;
    }

    public void setFechaFin(String fechaFin) {
        this.fechaFin = fechaFin;
    }

    public void setFechaInicio(String fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public void setNumeroSuscriptor(String numeroSuscriptor) {
        this.numeroSuscriptor = numeroSuscriptor;
    }

    public void setTipoPrestamo(String tipoPrestamo) {
        this.tipoPrestamo = tipoPrestamo;
    }

    @Override
    public String toString() {
        // Each field is quoted, so an unset field shows as 'null' here even though it is left out
        // of the JSON.
        return "SuscriptorPrestamoCrearRequest{" +
                "numeroSuscriptor='" + numeroSuscriptor + '\'' +
                ", accion='" + accion + '\'' +
                ", tipoPrestamo='" + tipoPrestamo + '\'' +
                ", codigoProducto='" + codigoProducto + '\'' +
                ", fechaInicio='" + fechaInicio + '\'' +
                ", fechaFin='" + fechaFin + '\'' +
                '}';
    }
}
