/*
 * Gson maps JSON keys categorias and destacadas here; each stays null when absent.
 */
package cl.wom.transformacion.model.bolsas

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BolsasPlan(
    @SerializedName("categorias")
    val categorias: Categories? = null,
    @SerializedName("destacadas")
    val destacadas: Features? = null
)
