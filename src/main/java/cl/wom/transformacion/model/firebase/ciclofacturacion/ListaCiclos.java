/*
 * Wraps a list of CicloFacturacion records in a single object with a plain getter and setter. The
 * list is stored and returned as given, and it stays null until it is set.
 */
package cl.wom.transformacion.model.firebase.ciclofacturacion;

import java.util.List;

public class ListaCiclos {

    private List<CicloFacturacion> cicloFacturacionList;

    public List<CicloFacturacion> getCicloFacturacionList() {
        return cicloFacturacionList;
    }

    public void setCicloFacturacionList(List<CicloFacturacion> cicloFacturacionList) {
        this.cicloFacturacionList = cicloFacturacionList;
    }

    @Override
    public String toString() {
        return "ListaCiclos{" +
                "cicloFacturacionList=" + cicloFacturacionList +
                '}';
    }
}
