/*
 * Maps one balance entry of the bag-history JSON response with Jackson: current and initial
 * balance, traffic type, usage type and two IPP markers, all kept as strings with no parsing.
 * Jackson matches the fields to the @JsonProperty keys when reading and writes them back in the
 * order given by @JsonPropertyOrder.
 */
package cl.wom.transformacion.appwommobile.micuenta.historialbolsas.model.json.suscriptor_bolsas_obtener_op;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonPropertyOrder({"balanceActual", "balanceInicial", "tipoTrafico", "tipoUso", "IPPIlimitado", "IPPRegalo"})
public class BalanceIPP {
    @JsonProperty("balanceActual")
    private String balanceActual;

    @JsonProperty("balanceInicial")
    private String balanceInicial;

    // The explicit key is needed because the JSON name starts with capitals. Without it, Jackson
    // would derive the name ippilimitado from the getter and miss the IPPIlimitado key; IPPRegalo
    // works the same way.
    @JsonProperty("IPPIlimitado")
    private String ippilimitado;

    @JsonProperty("IPPRegalo")
    private String ippregalo;

    @JsonProperty("tipoTrafico")
    private String tipoTrafico;

    @JsonProperty("tipoUso")
    private String tipoUso;

    // Balances are returned exactly as received, so callers that need numbers must convert the
    // text themselves.
    public String getBalanceActual() {
        return balanceActual;
    }

    public String getBalanceInicial() {
        return balanceInicial;
    }

    public String getIppilimitado() {
        return ippilimitado;
    }

    public String getIppregalo() {
        return ippregalo;
    }

    public String getTipoTrafico() {
        return tipoTrafico;
    }

    public String getTipoUso() {
        return tipoUso;
    }

    public void setBalanceActual(String balanceActual) {
        this.balanceActual = balanceActual;
    }

    public void setBalanceInicial(String balanceInicial) {
        this.balanceInicial = balanceInicial;
    }

    public void setIppilimitado(String ippilimitado) {
        this.ippilimitado = ippilimitado;
    }

    public void setIppregalo(String ippregalo) {
        this.ippregalo = ippregalo;
    }

    public void setTipoTrafico(String tipoTrafico) {
        this.tipoTrafico = tipoTrafico;
    }

    public void setTipoUso(String tipoUso) {
        this.tipoUso = tipoUso;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Uses the JSON key names, so log output can be matched to the raw response.
        stringBuilder.append("BalanceIPP{balanceActual='");
        stringBuilder.append(balanceActual);
        stringBuilder.append('\'');
        stringBuilder.append(", balanceInicial='");
        stringBuilder.append(balanceInicial);
        stringBuilder.append('\'');
        stringBuilder.append(", tipoTrafico='");
        stringBuilder.append(tipoTrafico);
        stringBuilder.append('\'');
        stringBuilder.append(", tipoUso='");
        stringBuilder.append(tipoUso);
        stringBuilder.append('\'');
        stringBuilder.append(", IPPIlimitado='");
        stringBuilder.append(ippilimitado);
        stringBuilder.append('\'');
        stringBuilder.append(", IPPRegalo='");
        stringBuilder.append(ippregalo);
        stringBuilder.append('\'');
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
