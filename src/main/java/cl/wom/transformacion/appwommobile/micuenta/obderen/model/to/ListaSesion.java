/*
 * Wraps a list of SesionTO objects behind typed accessors.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.to;

import java.util.List;

public class ListaSesion {
    /**
     * Kept as a raw List. The getter hands it out as List<SesionTO> through an unchecked
     * conversion, and it stays null until the setter stores the caller's reference.
     */
    private List listadoSesiones;

    public List<SesionTO> getListadoSesiones() {
        return listadoSesiones;
    }

    public void setListadoSesiones(List<SesionTO> listadoSesiones) {
        this.listadoSesiones = listadoSesiones;
    }

    @Override
    public String toString() {
        return "ListaSesion{" +
                "listadoSesiones=" + listadoSesiones +
                '}';
    }
}
