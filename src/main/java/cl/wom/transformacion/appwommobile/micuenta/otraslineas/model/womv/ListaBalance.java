/*
 * Holds three text fields for one balance entry: its name, its amount and its traffic type, each
 * read and written through plain accessors.
 */
package cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv;

import androidx.annotation.Keep;

@Keep
public class ListaBalance {
    /**
     * These fields are package-private, so classes in this package can also set them directly
     * without the setters.
     */
    String nombreBalance;
    String balance;
    String tipoTrafico;

    public String getBalance() {
        return balance;
    }

    public String getNombreBalance() {
        return nombreBalance;
    }

    public String getTipoTrafico() {
        return tipoTrafico;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setNombreBalance(String nombreBalance) {
        this.nombreBalance = nombreBalance;
    }

    public void setTipoTrafico(String tipoTrafico) {
        this.tipoTrafico = tipoTrafico;
    }

    @Override
    public String toString() {
        return "ListaBalance{" +
                "nombreBalance='" + nombreBalance + '\'' +
                ", balance='" + balance + '\'' +
                ", tipoTrafico='" + tipoTrafico + '\'' +
                '}';
    }
}
