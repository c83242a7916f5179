/*
 * Carries a response's status entries, each a code with a description, as Gson fills them from the
 * JSON "estado" array.
 */
package cl.wom.transformacion.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * {
 *   "estado": [ { "codigoRespuesta": "string", "descripcionRespuesta": "string" } ]
 * }
 */

@Keep
public class Estados implements Serializable {
    /**
     * If the JSON has no "estado" key, this stays null, so getEstado can return null.
     */
    @SerializedName("estado")
    public List<Estado> estado;

    public List<Estado> getEstado() {
        return estado;
    }

    public void setEstado(List<Estado> estado) {
        this.estado = estado;
    }

    @Override
    public String toString() {
        return "Estados{" +
                "estado=" + estado +
                '}';
    }
}
