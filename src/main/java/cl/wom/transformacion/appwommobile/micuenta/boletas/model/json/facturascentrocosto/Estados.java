/*
 * Gson maps the JSON array under "estado" into a list of Estado entries. @Keep stops code
 * shrinking from removing or renaming the class.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Estados {

    @SerializedName("estado")
    public List<Estado> estado;

    public List<Estado> getEstado() {
        return estado;
    }

    public void setEstado(List<Estado> estado) {
        this.estado = estado;
    }

    /**
     * Prints the list through its own toString; a missing array shows as estado=null.
     */
    @Override
    public String toString() {
        return "Estados{" +
                "estado=" + estado +
                '}';
    }
}
