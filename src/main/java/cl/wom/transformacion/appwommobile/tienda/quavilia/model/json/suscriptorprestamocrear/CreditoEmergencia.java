/*
 * Carries a transaction identifier and a list of ListaBalanceCuenta entries, which Jackson fills
 * from the IDTransaccion and listaBalanceCuenta keys and callers read through the getters.
 * SuscriptorPrestamoCrearResponse holds it under creditoEmergencia.
 */
package cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.suscriptorprestamocrear;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "IDTransaccion",
        "listaBalanceCuenta"
})
@Keep
public class CreditoEmergencia {

    @JsonProperty("IDTransaccion")
    public String iDTransaccion;
    // Starts as null, not empty. When the key is absent the list stays null, so callers must check
    // it before iterating, and NON_NULL drops it from written JSON.
    @JsonProperty("listaBalanceCuenta")
    public List<ListaBalanceCuenta> listaBalanceCuenta = null;

    public List<ListaBalanceCuenta> getListaBalanceCuenta() {
        return listaBalanceCuenta;
    }

    public String getiDTransaccion() {
        return iDTransaccion;
    }

    public void setListaBalanceCuenta(List<ListaBalanceCuenta> listaBalanceCuenta) {
        this.listaBalanceCuenta = listaBalanceCuenta;
    }

    public void setiDTransaccion(String iDTransaccion) {
        this.iDTransaccion = iDTransaccion;
    }

    @Override
    public String toString() {
        // Each list element prints through ListaBalanceCuenta.toString, so one entry shows as
        // listaBalanceCuenta=[ListaBalanceCuenta{...}].
        return "CreditoEmergencia{" +
                "iDTransaccion='" + iDTransaccion + '\'' +
                ", listaBalanceCuenta=" + listaBalanceCuenta +
                '}';
    }

}
