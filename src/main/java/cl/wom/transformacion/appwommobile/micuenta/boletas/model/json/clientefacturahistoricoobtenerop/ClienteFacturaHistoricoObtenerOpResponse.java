/*
 * Models the billing-history reply: a list of per-account histories plus a status block. Gson
 * binds the fields through @SerializedName, and the Jackson annotations only shape output when
 * Jackson writes the object.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.Estados;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "historialFactura",
        "estados"
})
@Keep
public class ClienteFacturaHistoricoObtenerOpResponse {

    // Gson leaves this null, not empty, when the key is missing, so check for null before
    // iterating.
    @SerializedName("historialFactura")
    public List<HistorialFactura> historialFactura;

    // Filled from the estados key, and null when the reply omits it.
    @SerializedName("estados")
    public Estados estados;

    public Estados getEstados() {
        return estados;
    }

    public List<HistorialFactura> getHistorialFactura() {
        return historialFactura;
    }

    public void setEstados(Estados estados) {
        this.estados = estados;
    }

    public void setHistorialFactura(List<HistorialFactura> historialFactura) {
        this.historialFactura = historialFactura;
    }

    @Override
    public String toString() {
        return "ClienteFacturaHistoricoObtenerOpResponse{" +
                "historialFactura=" + historialFactura +
                ", estados=" + estados +
                '}';
    }
}
