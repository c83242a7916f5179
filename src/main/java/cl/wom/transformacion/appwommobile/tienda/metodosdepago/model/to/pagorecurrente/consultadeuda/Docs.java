/*
 * Groups the documents of a debt reply under three keys, sobreconsumo, deudas and castigos, each
 * with its own wrapper type; Jackson writes them in that order and omits any group that is null.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.consultadeuda;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "sobreconsumo",
    "deudas",
    "castigos"
})
public class Docs {

    // Each group is nullable on its own: a reply that carries only deudas leaves castigos and
    // sobreconsumo null, so readers must check each group before calling its getter.
    @JsonProperty("castigos")
    private Castigos castigos;
    @JsonProperty("deudas")
    private Deudas deudas;
    @JsonProperty("sobreconsumo")
    private Sobreconsumo sobreconsumo;

    public Docs() {
    }

    public Castigos getCastigos() {
        return castigos;
    }

    public Deudas getDeudas() {
        return deudas;
    }

    public Sobreconsumo getSobreconsumo() {
        return sobreconsumo;
    }

    public void setCastigos(Castigos castigos) {
        this.castigos = castigos;
    }

    public void setDeudas(Deudas deudas) {
        this.deudas = deudas;
    }

    public void setSobreconsumo(Sobreconsumo sobreconsumo) {
        this.sobreconsumo = sobreconsumo;
    }

    @Override
    public String toString() {
        return "Docs{" +
                "sobreconsumo=" + sobreconsumo +
                ", deudas=" + deudas +
                ", castigos=" + castigos +
                '}';
    }
}
