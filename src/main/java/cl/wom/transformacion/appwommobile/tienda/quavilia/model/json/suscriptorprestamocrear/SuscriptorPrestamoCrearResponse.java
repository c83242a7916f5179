/*
 * Top-level result that Jackson reads into five nested parts: ValidaDeuda, HistoricoRecargas,
 * Oferta, CreditoEmergencia and an Estados object from another package. Each part is a separate
 * JSON object under its own key. Any part whose key is missing stays null, so callers must
 * null-check each getter's result before going deeper, as in getOferta().getListaOferta(). The
 * getters and setters only pass the fields through.
 */
package cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.suscriptorprestamocrear;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.Estados;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "validaDeuda",
        "historicoRecargas",
        "oferta",
        "creditoEmergencia",
        "estados"
})
@Keep
public class SuscriptorPrestamoCrearResponse {

    @JsonProperty("validaDeuda")
    public ValidaDeuda validaDeuda;
    @JsonProperty("historicoRecargas")
    public HistoricoRecargas historicoRecargas;
    @JsonProperty("oferta")
    public Oferta oferta;
    @JsonProperty("creditoEmergencia")
    public CreditoEmergencia creditoEmergencia;
    @JsonProperty("estados")
    public Estados estados;

    public CreditoEmergencia getCreditoEmergencia() {
        return creditoEmergencia;
    }

    public Estados getEstados() {
        return estados;
    }

    public HistoricoRecargas getHistoricoRecargas() {
        return historicoRecargas;
    }

    public Oferta getOferta() {
        return oferta;
    }

    public ValidaDeuda getValidaDeuda() {
        return validaDeuda;
    }

    public void setCreditoEmergencia(CreditoEmergencia creditoEmergencia) {
        this.creditoEmergencia = creditoEmergencia;
    }

    public void setEstados(Estados estados) {
        this.estados = estados;
    }

    public void setHistoricoRecargas(HistoricoRecargas historicoRecargas) {
        this.historicoRecargas = historicoRecargas;
    }

    public void setOferta(Oferta oferta) {
        this.oferta = oferta;
    }

    public void setValidaDeuda(ValidaDeuda validaDeuda) {
        this.validaDeuda = validaDeuda;
    }

    @Override
    public String toString() {
        // Nested parts are appended through their own toString without quotes, so a missing part
        // prints as, for example, validaDeuda=null, while a present one shows its full contents.
        return "SuscriptorPrestamoCrearResponse{" +
                "validaDeuda=" + validaDeuda +
                ", historicoRecargas=" + historicoRecargas +
                ", oferta=" + oferta +
                ", creditoEmergencia=" + creditoEmergencia +
                ", estados=" + estados +
                '}';
    }
}
