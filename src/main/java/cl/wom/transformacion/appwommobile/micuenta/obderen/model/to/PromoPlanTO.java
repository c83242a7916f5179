package cl.wom.transformacion.appwommobile.micuenta.obderen.model.to;

import java.io.Serializable;

/**
 * Serializable promotion entry with an id, a name and a regalo flag. PlanTO holds a list of these.
 */
public class PromoPlanTO implements Serializable {

    /**
     * A primitive int, so an entry whose id was never set reads back as 0.
     */
    private int    id;
    private String nombre;
    /**
     * regalo can be set but has no getter, so it is visible only in toString.
     */
    private boolean regalo;

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setRegalo(boolean regalo) {
        this.regalo = regalo;
    }

    @Override
    public String toString() {
        return "PromoPlanTO{" +
                "id=" + id +
                ", nombre='" + nombre + '\'' +
                ", regalo=" + regalo +
                '}';
    }
}
