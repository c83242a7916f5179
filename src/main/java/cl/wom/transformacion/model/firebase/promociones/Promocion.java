/*
 * Wraps a list of SegmentoPromocion entries; the getter returns the stored list itself, so it is
 * null until set and edits through it change this object.
 */
package cl.wom.transformacion.model.firebase.promociones;

import java.util.List;

public class Promocion {
    private List<SegmentoPromocion> promociones;

    public List<SegmentoPromocion> getPromociones() {
        return promociones;
    }

    public void setPromociones(List<SegmentoPromocion> promociones) {
        this.promociones = promociones;
    }

    @Override
    public String toString() {
        return "Promociones{" +
                "promociones=" + promociones +
                '}';
    }
}
