/*
 * Holds the decoded body of a client-information response: four nested sections plus an Estados
 * value, each bound by Jackson to the public field whose @JsonProperty key matches. The object
 * only keeps references and adds no checks, so a section missing from the JSON stays null and
 * callers must null-check it before reading into it. The getters and setters read and write those
 * same fields.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clienteinformacionobtener;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.Estados;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "informacionCliente",
        "informacionSuscriptor",
        "informacionCuenta",
        "informacionCicloFacturacion",
        "estados"
})

@Keep
public class ClienteInformacionObtenerResponse {

    @JsonProperty("informacionCliente")
    public InformacionCliente informacionCliente;
    @JsonProperty("informacionSuscriptor")
    public InformacionSuscriptor informacionSuscriptor;
    @JsonProperty("informacionCuenta")
    public InformacionCuenta informacionCuenta;
    @JsonProperty("informacionCicloFacturacion")
    public InformacionCicloFacturacion informacionCicloFacturacion;
    @JsonProperty("estados")
    public Estados estados;

    public InformacionCliente getInformacionCliente() {
        return informacionCliente;
    }

    public InformacionSuscriptor getInformacionSuscriptor() {
        return informacionSuscriptor;
    }

    public InformacionCuenta getInformacionCuenta() {
        return informacionCuenta;
    }

    public InformacionCicloFacturacion getInformacionCicloFacturacion() {
        return informacionCicloFacturacion;
    }

    public Estados getEstados() {
        return estados;
    }

    public void setInformacionCliente(InformacionCliente informacionCliente) {
        this.informacionCliente = informacionCliente;
    }

    public void setInformacionSuscriptor(InformacionSuscriptor informacionSuscriptor) {
        this.informacionSuscriptor = informacionSuscriptor;
    }

    public void setInformacionCuenta(InformacionCuenta informacionCuenta) {
        this.informacionCuenta = informacionCuenta;
    }

    public void setInformacionCicloFacturacion(InformacionCicloFacturacion informacionCicloFacturacion) {
        this.informacionCicloFacturacion = informacionCicloFacturacion;
    }

    public void setEstados(Estados estados) {
        this.estados = estados;
    }

    @Override
    public String toString() {
        // Sections are printed through their own toString methods without quotes, and a missing
        // section prints as the bare word null, for example informacionCuenta=null.
        return "ClienteInformacionObtenerResponse{" + "informacionCliente=" + informacionCliente + ", informacionSuscriptor=" + informacionSuscriptor + ", informacionCuenta=" + informacionCuenta + ", informacionCicloFacturacion=" + informacionCicloFacturacion + ", estados=" + estados + '}';
    }
}
