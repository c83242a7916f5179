/*
 * Groups the invoices of one account in a history reply: the account code plus its list of
 * FacturacionSrv20 entries. Gson maps the capitalised Facturacion key onto the field, and the
 * getter and setter expose it under the shorter name.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "codigoCuenta",
        "Facturacion"
})
@Keep
public class HistorialFactura {

    @SerializedName("codigoCuenta")
    public String codigoCuenta;

    // The key's capital F must match the reply exactly. Gson matches names case-sensitively, so a
    // lowercase key would leave this null.
    @SerializedName("Facturacion")
    public List<FacturacionSrv20> facturacionSrv20;

    public String getCodigoCuenta() {
        return codigoCuenta;
    }

    // Returns the list held by this object, so changes made through it change this history. It is
    // null when the key was absent.
    public List<FacturacionSrv20> getFacturacion() {
        return facturacionSrv20;
    }

    public void setCodigoCuenta(String codigoCuenta) {
        this.codigoCuenta = codigoCuenta;
    }

    public void setFacturacion(List<FacturacionSrv20> facturacionSrv20) {
        this.facturacionSrv20 = facturacionSrv20;
    }

    @Override
    public String toString() {
        return "HistorialFactura{" +
                "codigoCuenta='" + codigoCuenta + '\'' +
                ", facturacionSrv20=" + facturacionSrv20 +
                '}';
    }
}
