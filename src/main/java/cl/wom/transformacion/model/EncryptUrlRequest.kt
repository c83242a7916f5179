package cl.wom.transformacion.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Clase que modela el request para encryptacion de un string de url
 * @property text String a encriptar
 */
@Keep
data class EncryptUrlRequest(
    @SerializedName("text") var text: String? = null
) {
    /**
     * Same format as the generated data-class toString; text appears whole.
     */
    override fun toString(): String {
        return "EncryptUrlRequest(text=$text)"
    }
}
