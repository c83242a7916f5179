/*
 * Holds one personalised product entry, a code and a value, written to JSON as
 * codigoPersonalizadoIPP and valorPersonalizadoIPP in that order. A field left null is left out of
 * the output.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.activarserviciocomplementario;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * With NON_NULL, an entry that sets only the code serializes as a single-key object.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "codigoPersonalizadoIPP",
        "valorPersonalizadoIPP"
})
@Keep
public class ListaProductoPersonalizado {

    @JsonProperty("codigoPersonalizadoIPP")
    private String codigoPersonalizadoIPP;
    // Typed as String, so Jackson writes it as JSON text even when it holds digits.
    @JsonProperty("valorPersonalizadoIPP")
    private String valorPersonalizadoIPP;

    public String getCodigoPersonalizadoIPP() {
        return codigoPersonalizadoIPP;
    }

    public String getValorPersonalizadoIPP() {
        return valorPersonalizadoIPP;
    }

    public void setCodigoPersonalizadoIPP(String codigoPersonalizadoIPP) {
        this.codigoPersonalizadoIPP = codigoPersonalizadoIPP;
    }

    public void setValorPersonalizadoIPP(String valorPersonalizadoIPP) {
        this.valorPersonalizadoIPP = valorPersonalizadoIPP;
    }

    @Override
    public String toString() {
        // Quotes both fields, so an unset one shows as 'null'.
        return "ListaProductoPersonalizado{" +
                "codigoPersonalizadoIPP='" + codigoPersonalizadoIPP + '\'' +
                ", valorPersonalizadoIPP='" + valorPersonalizadoIPP + '\'' +
                '}';
    }
}
