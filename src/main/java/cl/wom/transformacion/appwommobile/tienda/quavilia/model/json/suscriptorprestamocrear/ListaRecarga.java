/*
 * Represents one entry in HistoricoRecargas.listaRecargas as eight string values, each bound from
 * the JSON key declared on its field. Amounts, balances, dates and codes are all kept as text, so
 * ordering the history or summing amounts means parsing in the caller. The getters and setters
 * only read and write the public fields. On serialization null fields are skipped and the rest
 * keep the listed key order.
 */
package cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.suscriptorprestamocrear;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "canalRecarga",
        "montoRecarga",
        "balanceInicial",
        "fechaCaducidadInicial",
        "balanceFinal",
        "fechaCaducidadFinal",
        "codigoDistribuidor",
        "fechaRecarga"
})
@Keep
public class ListaRecarga {

    @JsonProperty("canalRecarga")
    public String canalRecarga;
    // montoRecarga, balanceInicial and balanceFinal are strings. For example, summing entries of
    // "1000" and "2500" gives 3500 only after each is parsed, whereas concatenating them gives
    // "10002500".
    @JsonProperty("montoRecarga")
    public String montoRecarga;
    @JsonProperty("balanceInicial")
    public String balanceInicial;
    // The expiry and recharge dates are plain strings, so sorting entries by fechaRecarga compares
    // text. That matches chronological order only when the text uses a fixed-width format with the
    // most significant part first.
    @JsonProperty("fechaCaducidadInicial")
    public String fechaCaducidadInicial;
    @JsonProperty("balanceFinal")
    public String balanceFinal;
    @JsonProperty("fechaCaducidadFinal")
    public String fechaCaducidadFinal;
    // codigoDistribuidor is stored as text, so a code sent as a JSON string keeps any leading
    // zeros.
    @JsonProperty("codigoDistribuidor")
    public String codigoDistribuidor;
    @JsonProperty("fechaRecarga")
    public String fechaRecarga;

    public String getBalanceFinal() {
        return balanceFinal;
    }

    public String getBalanceInicial() {
        return balanceInicial;
    }

    public String getCanalRecarga() {
        return canalRecarga;
    }

    public String getCodigoDistribuidor() {
        return codigoDistribuidor;
    }

    public String getFechaCaducidadFinal() {
        return fechaCaducidadFinal;
    }

    public String getFechaCaducidadInicial() {
        return fechaCaducidadInicial;
    }

    public String getFechaRecarga() {
        return fechaRecarga;
    }

    public String getMontoRecarga() {
        return montoRecarga;
    }

    public void setBalanceFinal(String balanceFinal) {
        this.balanceFinal = balanceFinal;
    }

    public void setBalanceInicial(String balanceInicial) {
        this.balanceInicial = balanceInicial;
    }

    public void setCanalRecarga(String canalRecarga) {
        this.canalRecarga = canalRecarga;
    }

    public void setCodigoDistribuidor(String codigoDistribuidor) {
        this.codigoDistribuidor = codigoDistribuidor;
    }

    public void setFechaCaducidadFinal(String fechaCaducidadFinal) {
        this.fechaCaducidadFinal = fechaCaducidadFinal;
    }

    public void setFechaCaducidadInicial(String fechaCaducidadInicial) {
        this.fechaCaducidadInicial = fechaCaducidadInicial;
    }

    public void setFechaRecarga(String fechaRecarga) {
        this.fechaRecarga = fechaRecarga;
    }

    public void setMontoRecarga(String montoRecarga) {
        this.montoRecarga = montoRecarga;
    }

    @Override
    public String toString() {
        // Prints every field quoted, in the same order as @JsonPropertyOrder, so a null field
        // appears as 'null'.
        return "ListaRecarga{" +
                "canalRecarga='" + canalRecarga + '\'' +
                ", montoRecarga='" + montoRecarga + '\'' +
                ", balanceInicial='" + balanceInicial + '\'' +
                ", fechaCaducidadInicial='" + fechaCaducidadInicial + '\'' +
                ", balanceFinal='" + balanceFinal + '\'' +
                ", fechaCaducidadFinal='" + fechaCaducidadFinal + '\'' +
                ", codigoDistribuidor='" + codigoDistribuidor + '\'' +
                ", fechaRecarga='" + fechaRecarga + '\'' +
                '}';
    }
}
