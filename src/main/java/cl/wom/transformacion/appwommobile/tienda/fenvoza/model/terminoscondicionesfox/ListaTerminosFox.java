/*
 * Holds the list of TerminosCondicionesFox entries, each a title and a description, behind a plain
 * getter and setter for data binding.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model.terminoscondicionesfox;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ListaTerminosFox {
    /**
     * Null until the setter or binding fills it; the getter returns the stored list itself.
     */
    private List<TerminosCondicionesFox> listadoTerminos;

    public List<TerminosCondicionesFox> getListadoTerminos() {
        return listadoTerminos;
    }

    public void setListadoTerminos(List<TerminosCondicionesFox> listadoTerminos) {
        this.listadoTerminos = listadoTerminos;
    }

    @Override
    public String toString() {
        return "ListaTerminosNetflix{" +
                "listadoTerminos=" + listadoTerminos +
                '}';
    }
}
