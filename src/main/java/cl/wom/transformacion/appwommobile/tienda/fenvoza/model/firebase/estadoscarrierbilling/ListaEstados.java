/*
 * Wraps a list of state entries so the whole list can be mapped as one object.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase.estadoscarrierbilling;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ListaEstados {

    /**
     * The accessors are named getListaEstados and setListaEstados, so a mapper that works through
     * accessors sees the property as listaEstados, not as the field's name.
     */
    private List<EstadoFenvoZa> listaEstadosFenvoZa;

    public List<EstadoFenvoZa> getListaEstados() {
        return listaEstadosFenvoZa;
    }

    public void setListaEstados(List<EstadoFenvoZa> listaEstados) {
        this.listaEstadosFenvoZa = listaEstados;
    }

    @Override
    public String toString() {
        return "ListaEstados{" +
                "listaEstadosFenvoZa=" + listaEstadosFenvoZa +
                '}';
    }
}
