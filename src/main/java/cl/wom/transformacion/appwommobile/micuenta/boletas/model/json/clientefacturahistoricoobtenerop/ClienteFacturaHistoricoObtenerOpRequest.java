/*
 * Holds the same history query parameters as the by-document request, keyed here by an account
 * code instead of a document number. Values are set through the public fields or the setters, and
 * Jackson writes them as strings under their @JsonProperty names.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@Keep
public class ClienteFacturaHistoricoObtenerOpRequest {

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("codigoCuenta")
    @JsonPropertyOrder({"codigoCuenta", "consultaFactura","cantidadFactura","fechaInicio","fechaFin"})
    public String codigoCuenta;

    @JsonProperty("consultaFactura")
    public String consultaFactura;

    /**
     * The invoice count is a string, so a value such as "12" must already be text when set. No
     * numeric range is enforced here.
     */
    @JsonProperty("cantidadFactura")
    public String cantidadFactura;

    /**
     * The dates are stored unparsed. Any required format, and the order of start before end, must
     * be ensured before the request is built.
     */
    @JsonProperty("fechaInicio")
    public String fechaInicio;

    @JsonProperty("fechaFin")
    public String fechaFin;

    public String getCantidadFactura() {
        return cantidadFactura;
    }

    public String getCodigoCuenta() {
        return codigoCuenta;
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

    public void setCantidadFactura(String cantidadFactura) {
        this.cantidadFactura = cantidadFactura;
    }

    public void setCodigoCuenta(String codigoCuenta) {
        this.codigoCuenta = codigoCuenta;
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

    @Override
    public String toString() {
        // Each value is quoted, so a missing value prints as 'null' rather than being left out.
        return "ClienteFacturaHistoricoObtenerOpRequest{" +
                "numeroSuscriptor='" + codigoCuenta + '\'' +
                ", consultaFactura='" + consultaFactura + '\'' +
                ", cantidadFactura='" + cantidadFactura + '\'' +
                ", fechaInicio='" + fechaInicio + '\'' +
                ", fechaFin='" + fechaFin + '\'' +
                '}';
    }
}
