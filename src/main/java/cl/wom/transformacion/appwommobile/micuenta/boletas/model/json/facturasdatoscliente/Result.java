/*
 * Gson fills detalles from the lower-case "detalles" array, unlike the cost-centre Result's
 * "Detalles". A missing array leaves the list null.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdatoscliente;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * "RESULT" block of the customer invoice data: the customer's invoices.
 */
@Keep
public class Result {

    @SerializedName("detalles")
    public List<Detalle> detalles;

    public List<Detalle> getDetalles() {
        return detalles;
    }

    public void setDetalles(List<Detalle> detalles) {
        this.detalles = detalles;
    }

    /**
     * Each element prints through Detalle's own toString, and a null list prints as detalles=null.
     */
    @Override
    public String toString() {
        return "Result{" +
                "detalles=" + detalles +
                '}';
    }
}
