/*
 * Carries the client block of the client-information response as twelve text fields, bound by
 * Jackson from the JSON keys named in their @JsonProperty annotations. Every field is a String, so
 * dates and counts arrive as raw text and are neither parsed nor validated here. A key absent from
 * the JSON leaves its field null. The getters and setters only read and write the public fields.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clienteinformacionobtener;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The order list names eleven keys and leaves out totalSuscripciones, so when Jackson writes this
 * object it places that key after the eleven listed ones. NON_NULL omits any key whose field is
 * null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "numeroDocumento",
        "codigoCliente",
        "nombre",
        "apellido",
        "email",
        "fechaCreacion",
        "administrador",
        "marcaMultilinea",
        "segmentoNegocio",
        "ejecutivoCuenta",
        "categoriaCliente"
})

@Keep
public class InformacionCliente {

    @JsonProperty("numeroDocumento")
    public String numeroDocumento;
    @JsonProperty("codigoCliente")
    public String codigoCliente;
    @JsonProperty("nombre")
    public String nombre;
    @JsonProperty("apellido")
    public String apellido;
    @JsonProperty("email")
    public String email;
    // Kept as the raw text from the response. No date format is assumed or checked, so any
    // formatting or comparison must happen in the caller.
    @JsonProperty("fechaCreacion")
    public String fechaCreacion;
    @JsonProperty("administrador")
    public String administrador;
    @JsonProperty("marcaMultilinea")
    public String marcaMultilinea;
    @JsonProperty("segmentoNegocio")
    public String segmentoNegocio;
    @JsonProperty("ejecutivoCuenta")
    public String ejecutivoCuenta;
    @JsonProperty("categoriaCliente")
    public String categoriaCliente;
    // Bound by name through @JsonProperty like the other fields, even though it is absent from the
    // class-level order list. A count arriving here stays text, so a caller must parse it before
    // doing arithmetic.
    @JsonProperty("totalSuscripciones")
    public String totalSuscripciones;

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public String getCodigoCliente() {
        return codigoCliente;
    }

    public String getNombre() {
        return nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public String getEmail() {
        return email;
    }

    public String getFechaCreacion() {
        return fechaCreacion;
    }

    public String getAdministrador() {
        return administrador;
    }

    public String getMarcaMultilinea() {
        return marcaMultilinea;
    }

    public String getSegmentoNegocio() {
        return segmentoNegocio;
    }

    public String getEjecutivoCuenta() {
        return ejecutivoCuenta;
    }

    public String getCategoriaCliente() {
        return categoriaCliente;
    }

    public String getTotalSuscripciones() {
        return totalSuscripciones;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFechaCreacion(String fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }

    public void setAdministrador(String administrador) {
        this.administrador = administrador;
    }

    public void setMarcaMultilinea(String marcaMultilinea) {
        this.marcaMultilinea = marcaMultilinea;
    }

    public void setSegmentoNegocio(String segmentoNegocio) {
        this.segmentoNegocio = segmentoNegocio;
    }

    public void setEjecutivoCuenta(String ejecutivoCuenta) {
        this.ejecutivoCuenta = ejecutivoCuenta;
    }

    public void setCategoriaCliente(String categoriaCliente) {
        this.categoriaCliente = categoriaCliente;
    }

    public void setTotalSuscripciones(String totalSuscripciones) {
        this.totalSuscripciones = totalSuscripciones;
    }

    @Override
    public String toString() {
        // Every field is included in the output, email and numeroDocumento among them. Each value
        // sits between single quotes, so a null field shows as 'null' and looks the same as the
        // literal text null.
        return "InformacionCliente{" + "numeroDocumento='" + numeroDocumento + '\'' + ", codigoCliente='" + codigoCliente + '\'' + ", nombre='" + nombre + '\'' + ", apellido='" + apellido + '\'' + ", email='" + email + '\'' + ", fechaCreacion='" + fechaCreacion + '\'' + ", administrador='" + administrador + '\'' + ", marcaMultilinea='" + marcaMultilinea + '\'' + ", segmentoNegocio='" + segmentoNegocio + '\'' + ", ejecutivoCuenta='" + ejecutivoCuenta + '\'' + ", categoriaCliente='" + categoriaCliente + '\'' + ", totalSuscripciones='" + totalSuscripciones + '\'' + '}';
    }
}
