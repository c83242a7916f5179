/*
 * Wraps a list of NuevosPlanes in one object. It carries no Jackson annotations, so its
 * listadoPlanes key comes from the getter and setter names, and its null handling follows the
 * mapper's default inclusion rules.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen;

import java.util.List;

public class ListadoPlanes {

    private List<NuevosPlanes> listadoPlanes;

    public List<NuevosPlanes> getListadoPlanes() {
        return listadoPlanes;
    }

    public void setListadoPlanes(List<NuevosPlanes> listadoPlanes) {
        this.listadoPlanes = listadoPlanes;
    }

    @Override
    public String toString() {
        return "ListadoPlanes{" +
                "listadoPlanes=" + listadoPlanes +
                '}';
    }
}
