/*
 * Pairs a product type with a product id, set by the two-argument constructor or by the setters
 * after the empty constructor.
 */
package cl.wom.transformacion.appwommobile.marcas.model;

import androidx.annotation.NonNull;

public class MarcasQuaviLiaTO {

    private String tipoProducto;
    private String idProducto;

    public MarcasQuaviLiaTO() {
    }

    public String getIdProducto() {
        return idProducto;
    }

    public String getTipoProducto() {
        return tipoProducto;
    }

    public void setIdProducto(String idProducto) {
        this.idProducto = idProducto;
    }

    public void setTipoProducto(String tipoProducto) {
        this.tipoProducto = tipoProducto;
    }

    @NonNull
    @Override
    public String toString() {
        return "MarcasQuaviLiaTO{" +
                "tipoProducto='" + tipoProducto + '\'' +
                ", idProducto='" + idProducto + '\'' +
                '}';
    }

    /**
     * Arguments are taken in tipoProducto, idProducto order, the same order in which toString
     * prints them.
     */
    public MarcasQuaviLiaTO(String tipoProducto, String idProducto) {
        this.tipoProducto = tipoProducto;
        this.idProducto = idProducto;
    }
}
