/*
 * Top-level Jackson mapping of the bag-history response: a status object and the list of
 * HistoricoBolsasIPP records.
 */
package cl.wom.transformacion.appwommobile.micuenta.historialbolsas.model.json.suscriptor_bolsas_obtener_op;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.Estados;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonPropertyOrder({"historicoBolsasIPP", "estados"})
public class SuscriptorBolsasObtenerOpResponse {
    @JsonProperty("estados")
    public Estados estados;
    // Stays null when the response lacks this key, so callers must check it before iterating.
    // Under NON_NULL, a null list is also left out when the object is written.
    @JsonProperty("historicoBolsasIPP")
    public List<HistoricoBolsasIPP> historicoBolsasIPP = null;

    public Estados getEstados() {
        return estados;
    }

    public List<HistoricoBolsasIPP> getHistoricoBolsasIPP() {
        return historicoBolsasIPP;
    }

    public void setEstados(Estados estados) {
        this.estados = estados;
    }

    public void setHistoricoBolsasIPP(List<HistoricoBolsasIPP> historicoBolsasIPP) {
        this.historicoBolsasIPP = historicoBolsasIPP;
    }
}
