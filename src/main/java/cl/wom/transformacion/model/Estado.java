/*
 * Carries a response code and description as strings, which Gson maps to the JSON keys shown in
 * the class comment. The class is Serializable, and @Keep marks it so that code shrinking does not
 * remove it.
 */
package cl.wom.transformacion.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * {
 *   "codigoRespuesta": "string",
 *   "descripcionRespuesta": "string"
 * }
 */

@Keep
public class Estado implements Serializable {
    /**
     * Each SerializedName value equals its field name, so renaming a field in Java leaves its JSON
     * key unchanged.
     */
    @SerializedName("codigoRespuesta")
    public String codigoRespuesta;
    @SerializedName("descripcionRespuesta")
    public String descripcionRespuesta;

    public String getCodigoRespuesta() {
        return codigoRespuesta;
    }

    public String getDescripcionRespuesta() {
        return descripcionRespuesta;
    }

    public void setCodigoRespuesta(String codigoRespuesta) {
        this.codigoRespuesta = codigoRespuesta;
    }

    public void setDescripcionRespuesta(String descripcionRespuesta) {
        this.descripcionRespuesta = descripcionRespuesta;
    }

    @Override
    public String toString() {
        return "Estado{" +
                "codigoRespuesta='" + codigoRespuesta + '\'' +
                ", descripcionRespuesta='" + descripcionRespuesta + '\'' +
                '}';
    }
}
