/*
 * Same shape and lower-case "detalles" key as the customer invoice Result. Here the unqualified
 * Detalle resolves to this package's own class, so the two lists hold different element types.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * "RESULT" block of an invoice's detail: its detail lines.
 */
@Keep
public class ResultDetalleFactura {

    @SerializedName("detalles")
    public List<Detalle> detalles;

    public List<Detalle> getDetalles() {
        return detalles;
    }

    public void setDetalles(List<Detalle> detalles) {
        this.detalles = detalles;
    }

    /**
     * A null list prints as detalles=null; elements print through this package's Detalle toString.
     */
    @Override
    public String toString() {
        return "ResultDetalleFactura{" +
                "detalles=" + detalles +
                '}';
    }
}
