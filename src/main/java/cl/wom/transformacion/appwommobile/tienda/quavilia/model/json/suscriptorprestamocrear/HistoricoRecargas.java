/*
 * Wraps the list of ListaRecarga entries found under the listaRecargas key;
 * SuscriptorPrestamoCrearResponse holds it as historicoRecargas.
 */
package cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.suscriptorprestamocrear;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "listaRecargas"
})
@Keep
public class HistoricoRecargas {

    // Null until it is set or bound. An absent key leaves it null, while an empty JSON array gives
    // an empty list, so callers need both checks.
    @JsonProperty("listaRecargas")
    public List<ListaRecarga> listaRecargas = null;

    public List<ListaRecarga> getListaRecargas() {
        return listaRecargas;
    }

    public void setListaRecargas(List<ListaRecarga> listaRecargas) {
        this.listaRecargas = listaRecargas;
    }

    @Override
    public String toString() {
        return "HistoricoRecargas{" +
                "listaRecargas=" + listaRecargas +
                '}';
    }
}
