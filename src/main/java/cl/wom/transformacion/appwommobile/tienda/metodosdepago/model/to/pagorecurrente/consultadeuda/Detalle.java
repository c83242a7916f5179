/*
 * One invoice line inside a Documento: invoice id, issue and due dates as text, status, operator,
 * and the amounts owed and paid. The amounts are Integer rather than int, so a missing key leaves
 * null instead of 0, and NON_NULL drops it again on output. The dates and the status stay unparsed
 * strings.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.consultadeuda;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "factura",
    "emision",
    "vencimiento",
    "estado",
    "deuda",
    "operador",
    "pagado"
})
public class Detalle {

    // deuda and pagado are boxed, so unboxing either into an int, for example by passing it to
    // DetalleCuentasTO.setDeuda(int), throws NullPointerException when the key was absent.
    @JsonProperty("deuda")
    private Integer deuda;
    @JsonProperty("emision")
    private String emision;
    @JsonProperty("estado")
    private String estado;
    @JsonProperty("factura")
    private String factura;
    @JsonProperty("operador")
    private String operador;
    @JsonProperty("pagado")
    private Integer pagado;
    @JsonProperty("vencimiento")
    private String vencimiento;

    public Integer getDeuda() {
        return deuda;
    }

    public String getEmision() {
        return emision;
    }

    public String getEstado() {
        return estado;
    }

    public String getFactura() {
        return factura;
    }

    public String getOperador() {
        return operador;
    }

    public Integer getPagado() {
        return pagado;
    }

    public String getVencimiento() {
        return vencimiento;
    }

    public void setDeuda(Integer deuda) {
        this.deuda = deuda;
    }

    public void setEmision(String emision) {
        this.emision = emision;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setFactura(String factura) {
        this.factura = factura;
    }

    public void setOperador(String operador) {
        this.operador = operador;
    }

    public void setPagado(Integer pagado) {
        this.pagado = pagado;
    }

    public void setVencimiento(String vencimiento) {
        this.vencimiento = vencimiento;
    }

    @Override
    public String toString() {
        // deuda and pagado print unquoted and the string fields print quoted, so a null amount
        // shows as null and a null string shows as 'null'.
        return "Detalle{" +
                "factura='" + factura + '\'' +
                ", emision='" + emision + '\'' +
                ", vencimiento='" + vencimiento + '\'' +
                ", estado='" + estado + '\'' +
                ", deuda=" + deuda +
                ", operador='" + operador + '\'' +
                ", pagado=" + pagado +
                '}';
    }
}
