/*
 * Gathers what a recurring-payment listing needs for one rut: whether the rut has ever had
 * recurring payment and whether it is active now, the accounts with debt as CuentasTO, the
 * enrolled accounts as Account, a maximum amount, a card id, an email, and a flag for a failed
 * service call. Every setter is independent and no field is derived from another, so keeping the
 * flags consistent with the lists is left to the caller.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente;

import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.pagorecurrenteactivo.Account;

import java.io.Serializable;
import java.util.List;

public class ListadoPagoRecurrenteTO implements Serializable {

    private boolean rutHaTenidoPagoRecurrente;
    private boolean pagoRecurrenteActivo;
    private List<CuentasTO> listadoDeCuentasConDeuda;
    private List<Account> listadoCuentasPagoRecurrente;
    /**
     * A double, unlike the int totals in CuentasTO, so comparing it with a CuentasTO total mixes
     * int and double; an unset value reads as 0.0.
     */
    private double montoMaximo;
    private String cardId;
    private String email;
    /**
     * Defaults to false and reads true only when a caller sets it; the lists stay null until they
     * are set, and nothing ties a null list to this flag.
     */
    private boolean errorServicio;

    public String getCardId() {
        return cardId;
    }

    public String getEmail() {
        return email;
    }

    public List<Account> getListadoCuentasPagoRecurrente() {
        return listadoCuentasPagoRecurrente;
    }

    public List<CuentasTO> getListadoDeCuentasConDeuda() {
        return listadoDeCuentasConDeuda;
    }

    public double getMontoMaximo() {
        return montoMaximo;
    }

    public boolean isErrorServicio() {
        return errorServicio;
    }

    public boolean isPagoRecurrenteActivo() {
        return pagoRecurrenteActivo;
    }

    public boolean isRutHaTenidoPagoRecurrente() {
        return rutHaTenidoPagoRecurrente;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrorServicio(boolean errorServicio) {
        this.errorServicio = errorServicio;
    }

    public void setListadoCuentasPagoRecurrente(List<Account> listadoCuentasPagoRecurrente) {
        this.listadoCuentasPagoRecurrente = listadoCuentasPagoRecurrente;
    }

    public void setListadoDeCuentasConDeuda(List<CuentasTO> listadoDeCuentasConDeuda) {
        this.listadoDeCuentasConDeuda = listadoDeCuentasConDeuda;
    }

    public void setMontoMaximo(double montoMaximo) {
        this.montoMaximo = montoMaximo;
    }

    public void setPagoRecurrenteActivo(boolean pagoRecurrenteActivo) {
        this.pagoRecurrenteActivo = pagoRecurrenteActivo;
    }

    public void setRutHaTenidoPagoRecurrente(boolean rutHaTenidoPagoRecurrente) {
        this.rutHaTenidoPagoRecurrente = rutHaTenidoPagoRecurrente;
    }

    @Override
    public String toString() {
        // montoMaximo prints through Double.toString, so 50000 shows as 50000.0, and the lists
        // print through their elements' own toString.
        return "ListadoPagoRecurrenteTO{" +
                "rutHaTenidoPagoRecurrente=" + rutHaTenidoPagoRecurrente +
                ", pagoRecurrenteActivo=" + pagoRecurrenteActivo +
                ", listadoDeCuentasConDeuda=" + listadoDeCuentasConDeuda +
                ", listadoCuentasPagoRecurrente=" + listadoCuentasPagoRecurrente +
                ", montoMaximo=" + montoMaximo +
                ", cardId='" + cardId + '\'' +
                ", email='" + email + '\'' +
                ", errorServicio=" + errorServicio +
                '}';
    }
}
