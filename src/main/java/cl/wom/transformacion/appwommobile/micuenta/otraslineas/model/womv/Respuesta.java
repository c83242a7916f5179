/*
 * Top-level holder for a list of ListaCuenta accounts and an Estados status object, both public
 * fields with matching accessors.
 */
package cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.Estados;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.List;

@Keep
public final class Respuesta {
    /**
     * Marks the empty constructor for Jackson to use when building the object; Jackson then fills
     * listaCuenta and estados.
     */
    @JsonCreator
    public Respuesta(){

    }
    public List<ListaCuenta> listaCuenta;
    public Estados estados;

    public Estados getEstados() {
        return estados;
    }

    public List<ListaCuenta> getListaCuenta() {
        return listaCuenta;
    }

    public void setEstados(Estados estados) {
        this.estados = estados;
    }

    public void setListaCuenta(List<ListaCuenta> listaCuenta) {
        this.listaCuenta = listaCuenta;
    }

    @Override
    public String toString() {
        return "Respuesta{" +
                "listaCuenta=" + listaCuenta +
                ", estados=" + estados +
                '}';
    }
}
