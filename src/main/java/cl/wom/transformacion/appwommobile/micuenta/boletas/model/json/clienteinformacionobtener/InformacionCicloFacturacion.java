/*
 * Carries the billing-cycle block of the client-information response: a start date, an end date
 * and a cycle id, all bound by Jackson as plain strings with no parsing or format checks.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clienteinformacionobtener;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "fechaIncio",
        "fechaFin",
        "idCicloFacturacion"
})

@Keep
public class InformacionCicloFacturacion {

    // The JSON key is matched exactly as written, fechaIncio, and the getter and setter use the
    // same spelling, so changing the key string alone stops the start date from binding.
    @JsonProperty("fechaIncio")
    public String fechaIncio;
    @JsonProperty("fechaFin")
    public String fechaFin;
    @JsonProperty("idCicloFacturacion")
    public String idCicloFacturacion;

    public String getFechaFin() {
        return fechaFin;
    }

    public String getFechaIncio() {
        return fechaIncio;
    }

    public String getIdCicloFacturacion() {
        return idCicloFacturacion;
    }

    public void setFechaFin(String fechaFin) {
        this.fechaFin = fechaFin;
    }

    public void setFechaIncio(String fechaIncio) {
        this.fechaIncio = fechaIncio;
    }

    public void setIdCicloFacturacion(String idCicloFacturacion) {
        this.idCicloFacturacion = idCicloFacturacion;
    }

    @Override
    public String toString() {
        return "InformacionCicloFacturacion{" + "fechaIncio='" + fechaIncio + '\'' + ", fechaFin='" + fechaFin + '\'' + ", idCicloFacturacion='" + idCicloFacturacion + '\'' + '}';
    }
}
