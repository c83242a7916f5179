/*
 * One terms-and-conditions entry whose title and description are stored as raw Object and turned
 * into String by the inherited FirebaseTO.returnStringValue when read.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model.terminoscondicionesfox;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.firebase.FirebaseTO;

@Keep
public class TerminosCondicionesFox extends FirebaseTO {
    /**
     * Typed as Object so the source value may be any type; the getters, not the setters, do the
     * conversion to text.
     */
    private Object descripcion;
    private Object titulo;

    public String getDescripcion() {
        return returnStringValue(descripcion);
    }

    public String getTitulo() {
        return returnStringValue(titulo);
    }

    public void setDescripcion(Object descripcion) {
        this.descripcion = descripcion;
    }

    public void setTitulo(Object titulo) {
        this.titulo = titulo;
    }

    @Override
    public String toString() {
        return "TerminosCondicionesNetflix{" +
                "descripcion=" + descripcion +
                ", titulo=" + titulo +
                '}';
    }
}
