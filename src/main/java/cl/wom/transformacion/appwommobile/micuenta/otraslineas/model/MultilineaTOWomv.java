/*
 * Pairs a line and a name, both set by the constructor, with two optional detail objects for the
 * child line. One is a ListaNumero and one a ListaNumeroK, and each is filled only by its own
 * setter.
 */
package cl.wom.transformacion.appwommobile.micuenta.otraslineas.model;

import androidx.annotation.Keep;

import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.ListaNumero;
import cl.wom.transformacion.data.remote.model.multilinea.ListaNumeroK;

@Keep
public class MultilineaTOWomv {
    private String linea;
    private String nombre;
    /**
     * Null until setDetalleLineaHija is called, because the constructor sets neither this field
     * nor detalleLineaHijaK.
     */
    private ListaNumero detalleLineaHija;
    private ListaNumeroK detalleLineaHijaK;

    public MultilineaTOWomv(String p_linea, String p_nombre) {
        this.linea = p_linea;
        this.nombre = p_nombre;
    }

    public ListaNumero getDetalleLineaHija() {
        return detalleLineaHija;
    }

    public ListaNumeroK getDetalleLineaHijaK() {
        return detalleLineaHijaK;
    }

    public String getLinea() {
        return linea;
    }

    public String getNombre() {
        return nombre;
    }

    public void setDetalleLineaHija(ListaNumero detalleLineaHija) {
        this.detalleLineaHija = detalleLineaHija;
    }

    public void setDetalleLineaHijaK(ListaNumeroK detalleLineaHijaK) {
        this.detalleLineaHijaK = detalleLineaHijaK;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    @Override
    public String toString() {
        return "MultilineaTO{" +
                "linea='" + linea + '\'' +
                ", nombre='" + nombre + '\'' +
                '}';
    }
}
