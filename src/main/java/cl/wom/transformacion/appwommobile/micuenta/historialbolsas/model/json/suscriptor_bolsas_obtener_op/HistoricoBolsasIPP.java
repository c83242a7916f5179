/*
 * Maps one purchased-bag record of the history JSON response with Jackson: channel, start and end
 * dates, offer code and name, IPP type, amount, payment method and a list of BalanceIPP entries.
 * Most values are kept as received. The exception is monto, which is stored as text and read back
 * as an int through the isInt method inherited from NumericStringHelper.
 */
package cl.wom.transformacion.appwommobile.micuenta.historialbolsas.model.json.suscriptor_bolsas_obtener_op;

import androidx.annotation.Keep;

import cl.wom.transformacion.helpers.NumericStringHelper;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Date;
import java.util.List;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"nombreCanalCompra", "fechaInicial", "fechaFinal", "codigoOferta", "nombreOferta", "tipoIPP", "monto", "metodoPago", "balance"})
public class HistoricoBolsasIPP extends NumericStringHelper {

    // Null when the JSON has no balance key, because no default list is assigned.
    @JsonProperty("balance")
    private List<BalanceIPP> balance;
    // Public as well as having accessors, so other code can assign it directly without going
    // through setCodigoOferta.
    @JsonProperty("codigoOferta")
    public String codigoOferta;
    // These java.util.Date fields have no @JsonFormat, so Jackson uses its default date handling,
    // which accepts epoch milliseconds among other forms.
    @JsonProperty("fechaFinal")
    private Date fechaFinal;
    @JsonProperty("fechaInicial")
    private Date fechaInicial;
    @JsonProperty("metodoPago")
    private String metodoPago;
    @JsonProperty("monto")
    private String monto;
    @JsonProperty("nombreCanalCompra")
    private String nombreCanalCompra;
    @JsonProperty("nombreOferta")
    private String nombreOferta;
    @JsonProperty("tipoIPP")
    private String tipoIPP;

    public List<BalanceIPP> getBalance() {
        return balance;
    }

    public String getCodigoOferta() {
        return codigoOferta;
    }

    public Date getFechaFinal() {
        return fechaFinal;
    }

    public Date getFechaInicial() {
        return fechaInicial;
    }

    public String getMetodoPago() {
        return metodoPago;
    }

    // Returns whatever isInt yields for the stored text. The setter takes a String, so the value
    // written and the value read have different types.
    public int getMonto() {return isInt(monto);}

    public String getNombreCanalCompra() {
        return nombreCanalCompra;
    }

    public String getNombreOferta() {
        return nombreOferta;
    }

    public String getTipoIPP() {
        return tipoIPP;
    }

    public void setBalance(List<BalanceIPP> balance) {
        this.balance = balance;
    }

    public void setCodigoOferta(String codigoOferta) {
        this.codigoOferta = codigoOferta;
    }

    public void setFechaFinal(Date fechaFinal) {
        this.fechaFinal = fechaFinal;
    }

    public void setFechaInicial(Date fechaInicial) {
        this.fechaInicial = fechaInicial;
    }

    public void setMetodoPago(String metodoPago) {
        this.metodoPago = metodoPago;
    }

    public void setMonto(String monto) {
        this.monto = monto;
    }

    public void setNombreCanalCompra(String nombreCanalCompra) {
        this.nombreCanalCompra = nombreCanalCompra;
    }

    public void setNombreOferta(String nombreOferta) {
        this.nombreOferta = nombreOferta;
    }

    public void setTipoIPP(String tipoIPP) {
        this.tipoIPP = tipoIPP;
    }
}
