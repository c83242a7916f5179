/*
 * Holds one entry of the listaBalanceCuenta array inside CreditoEmergencia as seven strings, each
 * bound from the JSON key on its field. Every value, including the ones named as amounts and
 * dates, is kept as the raw JSON text. No parsing or validation happens here, so a malformed value
 * passes through unchanged. Null fields are skipped on serialization and the rest keep the listed
 * key order.
 */
package cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.suscriptorprestamocrear;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "IDTipoBalance",
        "balanceInicial",
        "montoExitoso",
        "balanceFinal",
        "fechaInicial",
        "fechaFinal",
        "diasExtensionBalance"
})
@Keep
public class ListaBalanceCuenta {

    @JsonProperty("IDTipoBalance")
    public String iDTipoBalance;
    // balanceInicial, montoExitoso and balanceFinal are strings, so arithmetic needs a parse by
    // the caller. For example, Integer.parseInt("1000") gives 1000, while a non-numeric value
    // makes it throw NumberFormatException.
    @JsonProperty("balanceInicial")
    public String balanceInicial;
    @JsonProperty("montoExitoso")
    public String montoExitoso;
    @JsonProperty("balanceFinal")
    public String balanceFinal;
    // The two date strings carry no format here. Whatever text the JSON holds is kept as is, and
    // comparing them compares text unless the caller parses them first.
    @JsonProperty("fechaInicial")
    public String fechaInicial;
    @JsonProperty("fechaFinal")
    public String fechaFinal;
    // diasExtensionBalance is a string too, so a value like "7" must be parsed before it is used
    // as a number.
    @JsonProperty("diasExtensionBalance")
    public String diasExtensionBalance;

    public String getBalanceFinal() {
        return balanceFinal;
    }

    public String getBalanceInicial() {
        return balanceInicial;
    }

    public String getDiasExtensionBalance() {
        return diasExtensionBalance;
    }

    public String getFechaFinal() {
        return fechaFinal;
    }

    public String getFechaInicial() {
        return fechaInicial;
    }

    public String getMontoExitoso() {
        return montoExitoso;
    }

    // The getter is named getiDTipoBalance with a lowercase i to match the field. The JSON key
    // still comes from the IDTipoBalance annotation on the field.
    public String getiDTipoBalance() {
        return iDTipoBalance;
    }

    public void setBalanceFinal(String balanceFinal) {
        this.balanceFinal = balanceFinal;
    }

    public void setBalanceInicial(String balanceInicial) {
        this.balanceInicial = balanceInicial;
    }

    public void setDiasExtensionBalance(String diasExtensionBalance) {
        this.diasExtensionBalance = diasExtensionBalance;
    }

    public void setFechaFinal(String fechaFinal) {
        this.fechaFinal = fechaFinal;
    }

    public void setFechaInicial(String fechaInicial) {
        this.fechaInicial = fechaInicial;
    }

    public void setMontoExitoso(String montoExitoso) {
        this.montoExitoso = montoExitoso;
    }

    public void setiDTipoBalance(String iDTipoBalance) {
        this.iDTipoBalance = iDTipoBalance;
    }

    @Override
    public String toString() {
        return "ListaBalanceCuenta{" +
                "iDTipoBalance='" + iDTipoBalance + '\'' +
                ", balanceInicial='" + balanceInicial + '\'' +
                ", montoExitoso='" + montoExitoso + '\'' +
                ", balanceFinal='" + balanceFinal + '\'' +
                ", fechaInicial='" + fechaInicial + '\'' +
                ", fechaFinal='" + fechaFinal + '\'' +
                ", diasExtensionBalance='" + diasExtensionBalance + '\'' +
                '}';
    }
}
