/*
 * Holds one title and description pair as untyped values. The setters store them as given, and the
 * getters convert them through the inherited returnStringValue.
 */
package cl.wom.transformacion.model.firebase.terminoscondicionesamazon;

import cl.wom.transformacion.model.firebase.FirebaseTO;

public class TerminosCondicionesAmazon extends FirebaseTO {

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

    /**
     * Prints the raw stored objects, so an unset field appears as null here even though the
     * getters go through returnStringValue.
     */
    @Override
    public String toString() {
        return "TerminosCondicionesAmazon{" +
                "descripcion=" + descripcion +
                ", titulo=" + titulo +
                '}';
    }

}
