/*
 * Wraps a list of TerminosCondicionesZappingTv entries. The getter returns the stored list
 * reference unchanged, so it stays null until the setter runs.
 */
package cl.wom.transformacion.model.firebase.terminosycondicioneszappingtv;

import java.util.List;

public class ListaTerminosZappingTv {

    private List<TerminosCondicionesZappingTv> listadoTerminos;

    public List<TerminosCondicionesZappingTv> getListadoTerminos() {
        return listadoTerminos;
    }

    public void setListadoTerminos(List<TerminosCondicionesZappingTv> listadoTerminos) {
        this.listadoTerminos = listadoTerminos;
    }

    /**
     * Each element is rendered through its own toString.
     */
    @Override
    public String toString() {
        return "ListaTerminosZappingTv{" +
                "listadoTerminos=" + listadoTerminos +
                '}';
    }
}
