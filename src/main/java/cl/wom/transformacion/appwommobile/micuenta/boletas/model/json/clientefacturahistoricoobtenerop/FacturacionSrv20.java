/*
 * Represents one invoice in a history reply, with its folio, amounts, dates, status and document
 * URL. Gson fills the public fields by @SerializedName. Every value, amounts included, is kept as
 * a string, so any parsing of numbers or dates is left to the code that reads them.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "idFolio",
        "montoFactura",
        "fechaVencimiento",
        "fechaGeneracionFactura",
        "estadoFactura",
        "urlFactura",
        "montoPendiente"
})
@Keep
public class FacturacionSrv20 {
    @SerializedName("idFolio")
    public String idFolio;

    // A string, not a number: a value such as "15990" must be parsed before any sum or comparison.
    // A non-numeric value would only fail at that point.
    @SerializedName("montoFactura")
    public String montoFactura;

    // Both dates are raw strings in whatever format the reply uses. Comparing them as text orders
    // them correctly only if that format sorts lexically.
    @SerializedName("fechaVencimiento")
    public String fechaVencimiento;

    @SerializedName("fechaGeneracionFactura")
    public String fechaGeneracionFactura;

    @SerializedName("estadoFactura")
    public String estadoFactura;

    // Holds the URL exactly as received. Nothing here checks its scheme or form.
    @SerializedName("urlFactura")
    public String urlFactura;

    // Kept separate from montoFactura, and this class does not relate the two. Any check that the
    // pending amount fits within the invoice amount must happen in the caller.
    @SerializedName("montoPendiente")
    public String montoPendiente;

    public String getEstadoFactura() {
        return estadoFactura;
    }

    public String getFechaGeneracionFactura() {
        return fechaGeneracionFactura;
    }

    public String getFechaVencimiento() {
        return fechaVencimiento;
    }

    public String getIdFolio() {
        return idFolio;
    }

    public String getMontoFactura() {
        return montoFactura;
    }

    public String getMontoPendiente() {
        return montoPendiente;
    }

    public String getUrlFactura() {
        return urlFactura;
    }

    public void setEstadoFactura(String estadoFactura) {
        this.estadoFactura = estadoFactura;
    }

    public void setFechaGeneracionFactura(String fechaGeneracionFactura) {
        this.fechaGeneracionFactura = fechaGeneracionFactura;
    }

    public void setFechaVencimiento(String fechaVencimiento) {
        this.fechaVencimiento = fechaVencimiento;
    }

    public void setIdFolio(String idFolio) {
        this.idFolio = idFolio;
    }

    public void setMontoFactura(String montoFactura) {
        this.montoFactura = montoFactura;
    }

    public void setMontoPendiente(String montoPendiente) {
        this.montoPendiente = montoPendiente;
    }

    public void setUrlFactura(String urlFactura) {
        this.urlFactura = urlFactura;
    }

    @Override
    public String toString() {
        // Each field is wrapped in quotes, and a missing value prints as 'null'.
        return "FacturacionSrv20{" +
                "idFolio='" + idFolio + '\'' +
                ", montoFactura='" + montoFactura + '\'' +
                ", fechaVencimiento='" + fechaVencimiento + '\'' +
                ", fechaGeneracionFactura='" + fechaGeneracionFactura + '\'' +
                ", estadoFactura='" + estadoFactura + '\'' +
                ", urlFactura='" + urlFactura + '\'' +
                ", montoPendiente='" + montoPendiente + '\'' +
                '}';
    }
}
