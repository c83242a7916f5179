/*
 * Reduced invoice line holding only the invoice number and its debt as a primitive int, so an
 * unset debt reads as 0 rather than null.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente;

import java.io.Serializable;

public class DetalleCuentasTO implements Serializable {

    private String nroFactura;
    private int deuda;

    public int getDeuda() {
        return deuda;
    }

    public String getNroFactura() {
        return nroFactura;
    }

    /**
     * Because the parameter is int, passing a null Integer here throws NullPointerException
     * through auto-unboxing.
     */
    public void setDeuda(int deuda) {
        this.deuda = deuda;
    }

    public void setNroFactura(String nroFactura) {
        this.nroFactura = nroFactura;
    }

    @Override
    public String toString() {
        return "DetalleCuentasTO{" +
                "nroFactura='" + nroFactura + '\'' +
                ", deuda=" + deuda +
                '}';
    }
}
