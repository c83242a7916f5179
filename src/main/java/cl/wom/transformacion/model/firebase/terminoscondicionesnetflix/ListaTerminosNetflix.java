/*
 * Wraps a list of TerminosCondicionesNetflix entries. The getter returns the stored list reference
 * unchanged, so it stays null until the setter runs.
 */
package cl.wom.transformacion.model.firebase.terminoscondicionesnetflix;

import java.util.List;

public class ListaTerminosNetflix {

    private List<TerminosCondicionesNetflix> listadoTerminos;

    public List<TerminosCondicionesNetflix> getListadoTerminos() {
        return listadoTerminos;
    }

    public void setListadoTerminos(List<TerminosCondicionesNetflix> listadoTerminos) {
        this.listadoTerminos = listadoTerminos;
    }

    /**
     * Each element is rendered through its own toString.
     */
    @Override
    public String toString() {
        return "ListaTerminosNetflix{" +
                "listadoTerminos=" + listadoTerminos +
                '}';
    }
}
