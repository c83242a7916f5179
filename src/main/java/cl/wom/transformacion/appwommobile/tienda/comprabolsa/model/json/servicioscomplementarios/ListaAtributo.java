package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.servicioscomplementarios;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Represents one code and value pair read from or written to JSON by Jackson, with no validation
 * of either string. Null members are dropped on output; with both set, the JSON reads as
 * {"codigoAtributo":"A","valorAtributo":"B"}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "codigoAtributo", "valorAtributo" })
@Keep
public class ListaAtributo {

    @JsonProperty("codigoAtributo")
    private String codigoAtributo;

    @JsonProperty("valorAtributo")
    private String valorAtributo;

    public String getCodigoAtributo() {
        return codigoAtributo;
    }

    public String getValorAtributo() {
        return valorAtributo;
    }

    public void setCodigoAtributo(String codigoAtributo) {
        this.codigoAtributo = codigoAtributo;
    }

    public void setValorAtributo(String valorAtributo) {
        this.valorAtributo = valorAtributo;
    }

    @Override
    public String toString() {
        return "ListaAtributo{" +
                "codigoAtributo='" + codigoAtributo + '\'' +
                ", valorAtributo='" + valorAtributo + '\'' +
                '}';
    }
}
