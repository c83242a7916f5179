/*
 * Per-account summary for recurring payment: a cost-centre account, total, document type, billing
 * cycle, associated payment method, whether recurring payment is active, and a list of
 * DetalleCuentasTO invoice lines. It carries no JSON annotations and implements Serializable. Its
 * element type is Serializable too, but Java serialization also needs the List implementation that
 * is assigned to be serializable.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente;

import java.io.Serializable;
import java.util.List;

public class CuentasTO implements Serializable {

    private String cuentaCentroCosto;
    /**
     * A primitive int, so an unset total reads as 0 and "no amount" cannot be told apart from
     * "zero owed"; a total above 2147483647 cannot be stored.
     */
    private int montoTotal;
    private String tipoDocumento;
    private String cicloCuenta;
    private String metodoPagoAsociado;
    /**
     * Defaults to false when never set, and its getter uses the isX form, which bean tools map to
     * the property pagoRecurrenteActivo.
     */
    private boolean pagoRecurrenteActivo;
    private List<DetalleCuentasTO> detalleDeCuenta;

    public String getCicloCuenta() {
        return cicloCuenta;
    }

    public String getCuentaCentroCosto() {
        return cuentaCentroCosto;
    }

    public List<DetalleCuentasTO> getDetalleDeCuenta() {
        return detalleDeCuenta;
    }

    public String getMetodoPagoAsociado() {
        return metodoPagoAsociado;
    }

    public int getMontoTotal() {
        return montoTotal;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public boolean isPagoRecurrenteActivo() {
        return pagoRecurrenteActivo;
    }

    public void setCicloCuenta(String cicloCuenta) {
        this.cicloCuenta = cicloCuenta;
    }

    public void setCuentaCentroCosto(String cuentaCentroCosto) {
        this.cuentaCentroCosto = cuentaCentroCosto;
    }

    public void setDetalleDeCuenta(List<DetalleCuentasTO> detalleDeCuenta) {
        this.detalleDeCuenta = detalleDeCuenta;
    }

    public void setMetodoPagoAsociado(String metodoPagoAsociado) {
        this.metodoPagoAsociado = metodoPagoAsociado;
    }

    public void setMontoTotal(int montoTotal) {
        this.montoTotal = montoTotal;
    }

    public void setPagoRecurrenteActivo(boolean pagoRecurrenteActivo) {
        this.pagoRecurrenteActivo = pagoRecurrenteActivo;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    @Override
    public String toString() {
        return "CuentasTO{" +
                "cuentaCentroCosto='" + cuentaCentroCosto + '\'' +
                ", montoTotal=" + montoTotal +
                ", tipoDocumento='" + tipoDocumento + '\'' +
                ", cicloCuenta='" + cicloCuenta + '\'' +
                ", metodoPagoAsociado='" + metodoPagoAsociado + '\'' +
                ", pagoRecurrenteActivo=" + pagoRecurrenteActivo +
                ", detalleDeCuenta=" + detalleDeCuenta +
                '}';
    }
}
