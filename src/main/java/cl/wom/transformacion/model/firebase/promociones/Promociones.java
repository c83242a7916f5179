/*
 * Holds a list of SegmentoPromocion entries; the list is neither copied nor defaulted, so
 * getPromociones returns null until setPromociones runs.
 */
package cl.wom.transformacion.model.firebase.promociones;

import java.util.List;

public class Promociones {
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
