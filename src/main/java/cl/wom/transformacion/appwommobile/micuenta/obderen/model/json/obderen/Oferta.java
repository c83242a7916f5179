/*
 * Groups one offer: its type, whether it is grupal, and the LineaDetalle entries it covers.
 * OfertaObdeRenResponse.ofertas holds a list of these.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "tipoOferta",
        "grupal",
        "lineas"
})
public class Oferta {

    // A primitive, so NON_NULL never removes it: it is always written, and it reads as false when
    // the key is missing from the input.
    @JsonProperty("grupal")
    private boolean grupal;

    @JsonProperty("tipoOferta")
    private String tipoOferta;
    // Null by default and then omitted. Each element nests the line's current and proposed plan.
    @JsonProperty("lineas")
    private List<LineaDetalle> lineas = null;

    public List<LineaDetalle> getLineas() {
        return lineas;
    }

    public String getTipoOferta() {
        return tipoOferta;
    }

    public boolean isGrupal() {
        return grupal;
    }

    public void setGrupal(boolean grupal) {
        this.grupal = grupal;
    }

    public void setLineas(List<LineaDetalle> lineas) {
        this.lineas = lineas;
    }

    public void setTipoOferta(String tipoOferta) {
        this.tipoOferta = tipoOferta;
    }

    @Override
    public String toString() {
        return "Oferta{" +
                "tipoOferta='" + tipoOferta + '\'' +
                ", grupal=" + grupal +
                ", lineas=" + lineas +
                '}';
    }
}
