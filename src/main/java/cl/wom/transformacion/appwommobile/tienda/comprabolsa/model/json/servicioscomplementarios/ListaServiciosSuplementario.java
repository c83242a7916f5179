/*
 * Holds one service entry from JSON: a code, a name, a state and two date fields, all kept as
 * plain strings. Jackson fills the five annotated fields by key, and the getters hand the values
 * back exactly as received, so any date parsing or state comparison happens in the callers.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.servicioscomplementarios;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "idServicioSuplementario", "nombreServicioSuplementario", "fechaCreacion", "fechaInicio",
        "fechaFin", "listaAtributos" })
@Keep
public class ListaServiciosSuplementario {

    @JsonProperty("codigoServicio")
    private String codigoServicio;

    @JsonProperty("nombreServicio")
    private String nombreServicio;

    @JsonProperty("estado")
    private String estado;

    // Dates are not parsed here, so their format is whatever the JSON carried. A missing key
    // leaves the field null rather than failing deserialization.
    @JsonProperty("fechaCreacion")
    private String fechaCreacion;

    @JsonProperty("fechaInicio")
    private String fechaInicio;

    public String getCodigoServicio() {
        return codigoServicio;
    }

    public String getEstado() {
        return estado;
    }

    public String getFechaCreacion() {
        return fechaCreacion;
    }

    public String getFechaInicio() {
        return fechaInicio;
    }

    public String getNombreServicio() {
        return nombreServicio;
    }

    public void setCodigoServicio(String codigoServicio) {
        this.codigoServicio = codigoServicio;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setFechaCreacion(String fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }

    public void setFechaInicio(String fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public void setNombreServicio(String nombreServicio) {
        this.nombreServicio = nombreServicio;
    }

    // Each string is quoted in the summary, so a null field shows as null inside the quotes, for
    // example estado='null'.
    @Override
    public String toString() {
        return "ListaServiciosSuplementario{" +
                "codigoServicio='" + codigoServicio + '\'' +
                ", nombreServicio='" + nombreServicio + '\'' +
                ", estado='" + estado + '\'' +
                ", fechaCreacion='" + fechaCreacion + '\'' +
                ", fechaInicio='" + fechaInicio + '\'' +
                '}';
    }
}
