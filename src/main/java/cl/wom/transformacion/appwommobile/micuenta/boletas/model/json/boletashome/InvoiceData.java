/*
 * Carries one invoice summary that Jackson maps from JSON keys mixing snake_case, camelCase and a
 * capitalised key, each bound to its field by the @JsonProperty name. Status, dates and types stay
 * as raw strings. The two amounts are boxed Integers, so a missing key leaves null rather than
 * zero. On writing, null fields are dropped and the rest follow the declared key order.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.boletashome;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "invoiceStatus",
        "mes_emision",
        "fecha_vencimiento",
        "VlrPagar",
        "cargo_saldo_anterior",
        "tipoPago",
        "tipoDocumento",
        "ultimo_pago"
})
@Keep
public class InvoiceData {

    @JsonProperty("invoiceStatus")
    private String invoiceStatus;
    // Kept as text; nothing here parses or checks the date format, so that falls to the caller.
    @JsonProperty("mes_emision")
    private String mesEmision;
    @JsonProperty("fecha_vencimiento")
    private String fechaVencimiento;
    // The JSON key starts with an uppercase V. Renaming it to follow the field name would stop
    // Jackson from filling this value.
    @JsonProperty("VlrPagar")
    private Integer vlrPagar;
    @JsonProperty("cargo_saldo_anterior")
    private Integer cargoSaldoAnterior;
    @JsonProperty("tipoPago")
    private String tipoPago;
    @JsonProperty("tipoDocumento")
    private String tipoDocumento;
    @JsonProperty("ultimo_pago")
    private String ultimoPago;


    // Returns null when the key was absent, and unboxing that into an int throws, so check it
    // before doing arithmetic.
    public Integer getCargoSaldoAnterior() {
        return cargoSaldoAnterior;
    }

    public String getFechaVencimiento() {
        return fechaVencimiento;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getMesEmision() {
        return mesEmision;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public String getTipoPago() {
        return tipoPago;
    }

    public String getUltimoPago() {
        return ultimoPago;
    }

    // Same null rule as the other amount: a missing VlrPagar key returns null, not 0.
    public Integer getVlrPagar() {
        return vlrPagar;
    }

    public void setCargoSaldoAnterior(Integer cargoSaldoAnterior) {
        this.cargoSaldoAnterior = cargoSaldoAnterior;
    }

    public void setFechaVencimiento(String fechaVencimiento) {
        this.fechaVencimiento = fechaVencimiento;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setMesEmision(String mesEmision) {
        this.mesEmision = mesEmision;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    public void setTipoPago(String tipoPago) {
        this.tipoPago = tipoPago;
    }

    public void setUltimoPago(String ultimoPago) {
        this.ultimoPago = ultimoPago;
    }

    public void setVlrPagar(Integer vlrPagar) {
        this.vlrPagar = vlrPagar;
    }

    @Override
    public String toString() {
        // Quotes the string fields but not the Integer amounts, so a null amount prints as null
        // and a null string prints as 'null'.
        return "InvoiceData{" +
                "invoiceStatus='" + invoiceStatus + '\'' +
                ", mesEmision='" + mesEmision + '\'' +
                ", fechaVencimiento='" + fechaVencimiento + '\'' +
                ", vlrPagar=" + vlrPagar +
                ", cargoSaldoAnterior=" + cargoSaldoAnterior +
                ", tipoPago='" + tipoPago + '\'' +
                ", tipoDocumento='" + tipoDocumento + '\'' +
                ", ultimoPago='" + ultimoPago + '\'' +
                '}';
    }
}
