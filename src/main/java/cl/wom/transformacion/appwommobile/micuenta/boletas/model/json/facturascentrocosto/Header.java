/*
 * Gson reads the integer under the capitalised key "Estado"; when that key is absent the field
 * stays 0.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Header {

    @SerializedName("Estado")
    public int estado;

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }
}
