/*
 * Carries the subscriber block of the client-information response: subscriber id, plan code and
 * name, segment, state, activation and deactivation dates, client type and two profile values.
 * Jackson binds each public String field from the key in its @JsonProperty annotation, and the
 * getters and setters only pass those fields through. Nothing is parsed, defaulted or validated,
 * so a key missing from the JSON leaves its field null.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clienteinformacionobtener;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * All ten fields are listed here, so serialized output follows exactly this order. NON_NULL drops
 * any key whose field is null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "idSuscriptor",
        "codigoPlanSuscripcion",
        "nombrePlanSuscripcion",
        "tipoSegmento",
        "estado",
        "fechaActivacion",
        "fechaDesactivacion",
        "tipoCliente",
        "perfil",
        "perfilamiento"
})

@Keep
public class InformacionSuscriptor {

    @JsonProperty("idSuscriptor")
    public String idSuscriptor;
    @JsonProperty("codigoPlanSuscripcion")
    public String codigoPlanSuscripcion;
    @JsonProperty("nombrePlanSuscripcion")
    public String nombrePlanSuscripcion;
    @JsonProperty("tipoSegmento")
    public String tipoSegmento;
    // The state arrives as free text. Comparing it against expected values, and handling null, is
    // left to the code that reads it.
    @JsonProperty("estado")
    public String estado;
    // Both dates stay as the raw strings from the response. With no parsing here, a missing or
    // empty deactivation date reaches callers unchanged, as null or as an empty string.
    @JsonProperty("fechaActivacion")
    public String fechaActivacion;
    @JsonProperty("fechaDesactivacion")
    public String fechaDesactivacion;
    @JsonProperty("tipoCliente")
    public String tipoCliente;
    // perfil and perfilamiento are separate keys bound to separate fields, and neither is derived
    // from the other.
    @JsonProperty("perfil")
    public String perfil;
    @JsonProperty("perfilamiento")
    public String perfilamiento;

    public String getIdSuscriptor() {
        return idSuscriptor;
    }

    public String getCodigoPlanSuscripcion() {
        return codigoPlanSuscripcion;
    }

    public String getNombrePlanSuscripcion() {
        return nombrePlanSuscripcion;
    }

    public String getTipoSegmento() {
        return tipoSegmento;
    }

    public String getEstado() {
        return estado;
    }

    public String getFechaActivacion() {
        return fechaActivacion;
    }

    public String getFechaDesactivacion() {
        return fechaDesactivacion;
    }

    public String getTipoCliente() {
        return tipoCliente;
    }

    public String getPerfil() {
        return perfil;
    }

    public String getPerfilamiento() {
        return perfilamiento;
    }

    public void setIdSuscriptor(String idSuscriptor) {
        this.idSuscriptor = idSuscriptor;
    }

    public void setCodigoPlanSuscripcion(String codigoPlanSuscripcion) {
        this.codigoPlanSuscripcion = codigoPlanSuscripcion;
    }

    public void setNombrePlanSuscripcion(String nombrePlanSuscripcion) {
        this.nombrePlanSuscripcion = nombrePlanSuscripcion;
    }

    public void setTipoSegmento(String tipoSegmento) {
        this.tipoSegmento = tipoSegmento;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setFechaActivacion(String fechaActivacion) {
        this.fechaActivacion = fechaActivacion;
    }

    public void setFechaDesactivacion(String fechaDesactivacion) {
        this.fechaDesactivacion = fechaDesactivacion;
    }

    public void setTipoCliente(String tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    public void setPerfil(String perfil) {
        this.perfil = perfil;
    }

    public void setPerfilamiento(String perfilamiento) {
        this.perfilamiento = perfilamiento;
    }

    @Override
    public String toString() {
        // Each value is printed between single quotes, so a null field appears as 'null'. For
        // example, a subscriber whose deactivation date is null prints fechaDesactivacion='null'.
        return "InformacionSuscriptor{" + "idSuscriptor='" + idSuscriptor + '\'' + ", codigoPlanSuscripcion='" + codigoPlanSuscripcion + '\'' + ", nombrePlanSuscripcion='" + nombrePlanSuscripcion + '\'' + ", tipoSegmento='" + tipoSegmento + '\'' + ", estado='" + estado + '\'' + ", fechaActivacion='" + fechaActivacion + '\'' + ", fechaDesactivacion='" + fechaDesactivacion + '\'' + ", tipoCliente='" + tipoCliente + '\'' + ", perfil='" + perfil + '\'' + ", perfilamiento='" + perfilamiento + '\'' + '}';
    }
}
