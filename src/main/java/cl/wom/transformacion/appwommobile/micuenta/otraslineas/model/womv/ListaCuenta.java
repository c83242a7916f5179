/*
 * Groups an account code and a segment type with the ListaNumero entries under that account.
 * isNumeroInList checks whether a subscriber number belongs to the account.
 */
package cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ListaCuenta {
    public String codigoCuenta;
    public String tipoSegmento;
    public List<ListaNumero> listaNumero;

    public String getCodigoCuenta() {
        return codigoCuenta;
    }

    public List<ListaNumero> getListaNumero() {
        return listaNumero;
    }

    public String getTipoSegmento() {
        return tipoSegmento;
    }

    /**
     * Returns true when any entry's subscriber number equals numeroBuscado by String.equals, and
     * false otherwise. An empty list gives false. A one-entry list is checked directly before the
     * general loop, with the same result the loop would give. For example, with entries for
     * numbers A and B, searching for B returns true on the second pass.
     */
    public boolean isNumeroInList(String numeroBuscado) {
        if(listaNumero.size() == 0) return false;
        if (listaNumero.size() == 1) {
            if (listaNumero.get(0).getNumeroSuscriptor().equals(numeroBuscado)) return true;
            return false;
        } else {
            for (ListaNumero numero : listaNumero) {
                if (numero.getNumeroSuscriptor().equals(numeroBuscado)) return true;
            }
        }
        return false;
    }

    public void setCodigoCuenta(String codigoCuenta) {
        this.codigoCuenta = codigoCuenta;
    }

    public void setListaNumero(List<ListaNumero> listaNumero) {
        this.listaNumero = listaNumero;
    }

    public void setTipoSegmento(String tipoSegmento) {
        this.tipoSegmento = tipoSegmento;
    }

    @Override
    public String toString() {
        return "ListaCuenta{" +
                "codigoCuenta='" + codigoCuenta + '\'' +
                ", tipoSegmento='" + tipoSegmento + '\'' +
                ", listaNumero=" + listaNumero +
                '}';
    }
}
