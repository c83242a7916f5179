/*
 * Wraps a list of TerminosCondicionesAmazon entries. The getter returns the stored list reference
 * unchanged, so it stays null until the setter runs.
 */
package cl.wom.transformacion.model.firebase.terminoscondicionesamazon;

import java.util.List;

public class ListaTerminosAmazon {

    private List<TerminosCondicionesAmazon> listadoTerminos;

    public List<TerminosCondicionesAmazon> getListadoTerminos() {
        return listadoTerminos;
    }

    public void setListadoTerminos(List<TerminosCondicionesAmazon> listadoTerminos) {
        this.listadoTerminos = listadoTerminos;
    }

    /**
     * Each element is rendered through its own toString.
     */
    @Override
    public String toString() {
        return "ListaTerminosAmazon{" +
                "listadoTerminos=" + listadoTerminos +
                '}';
    }
}
