/*
 * Groups the LineaObdeRenTO entries with two status flags. The flags are write-only and appear
 * only in toString.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.to;

import java.util.List;

public class ObdeRenGrupal {

    private boolean obdeRenEnCurso;
    private boolean obdeRenRealizado;
    /**
     * Raw List typed only by its accessors. It stays null until setListadoObdeRen is called.
     */
    private List listadoObdeRen;

    public List<LineaObdeRenTO> getListadoObdeRen() {
        return listadoObdeRen;
    }

    public void setObdeRenEnCurso(boolean obdeRenEnCurso) {
        this.obdeRenEnCurso = obdeRenEnCurso;
    }

    public void setObdeRenRealizado(boolean obdeRenRealizado) {
        this.obdeRenRealizado = obdeRenRealizado;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through
     * getListadoObdeRen.
     */
    public void setListadoObdeRen(List<LineaObdeRenTO> listadoObdeRen) {
        this.listadoObdeRen = listadoObdeRen;
    }

    @Override
    public String toString() {
        // The printed label is Sesion2TO, so log lines from this class start with that text.
        return "Sesion2TO{" +
                "obdeRenEnCurso=" + obdeRenEnCurso +
                ", obdeRenRealizado=" + obdeRenRealizado +
                ", listadoObdeRen=" + listadoObdeRen +
                '}';
    }
}
