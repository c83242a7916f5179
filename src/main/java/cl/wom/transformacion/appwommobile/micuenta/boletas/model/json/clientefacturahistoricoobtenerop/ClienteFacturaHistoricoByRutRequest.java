/*
 * Holds the query parameters for a billing-history request keyed by a document number: the query
 * type, how many invoices, and a start and end date, all as strings. Fields are public and also
 * reachable through getters and setters. Jackson writes each one under its @JsonProperty name.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@Keep
public class ClienteFacturaHistoricoByRutRequest {


    @JsonPropertyOrder({
            "numeroDocumento",
            "consultaFactura",
            "cantidadFactura",
            "fechaInicio",
            "fechaFin"
    })
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("numeroDocumento")
    public  String numeroDocumento;

    @JsonProperty("consultaFactura")
    public  String consultaFactura;

    /**
     * The count is sent as a string, for example "6", so the JSON carries it quoted rather than as
     * a number.
     */
    @JsonProperty("cantidadFactura")
    public  String cantidadFactura;

    /**
     * Both dates are plain strings. This class checks neither their format nor that fechaInicio
     * comes before fechaFin, so that rests with whoever fills them.
     */
    @JsonProperty("fechaInicio")
    public  String fechaInicio;

    @JsonProperty("fechaFin")
    public  String fechaFin;

    public String getCantidadFactura() {
        return cantidadFactura;
    }

    public String getConsultaFactura() {
        return consultaFactura;
    }

    public String getFechaFin() {
        return fechaFin;
    }

    public String getFechaInicio() {
        return fechaInicio;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setCantidadFactura(String cantidadFactura) {
        this.cantidadFactura = cantidadFactura;
    }

    public void setConsultaFactura(String consultaFactura) {
        this.consultaFactura = consultaFactura;
    }

    public void setFechaFin(String fechaFin) {
        this.fechaFin = fechaFin;
    }

    public void setFechaInicio(String fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    @Override
    public String toString() {
        // Prints every field in quotes, so an unset field shows as 'null'.
        return "ClienteFacturaHistoricoObtenerOpRequest{" +
                "numeroSuscriptor='" + numeroDocumento + '\'' +
                ", consultaFactura='" + consultaFactura + '\'' +
                ", cantidadFactura='" + cantidadFactura + '\'' +
                ", fechaInicio='" + fechaInicio + '\'' +
                ", fechaFin='" + fechaFin + '\'' +
                '}';
    }
}
