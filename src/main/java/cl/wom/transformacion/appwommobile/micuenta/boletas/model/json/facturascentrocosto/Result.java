/*
 * Gson fills detalles from the "Detalles" array, with a capital D. When the array is absent the
 * list stays null, so callers must check it before iterating.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Result {

    @SerializedName("Detalles")
    public List<Detalle> detalles;

    public List<Detalle> getDetalles() {
        return detalles;
    }

    public void setDetalles(List<Detalle> detalles) {
        this.detalles = detalles;
    }
}
