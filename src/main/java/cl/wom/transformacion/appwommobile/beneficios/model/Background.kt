/*
 * Gson model pairing an image address with the platform it targets; Benefit uses the android
 * entry.
 */
package cl.wom.transformacion.appwommobile.beneficios.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Background(
        @SerializedName("target") var target               : String? = null,
        @SerializedName("image")  var image                : String? = null
)
