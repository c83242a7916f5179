/*
 * Models one bag entry with five nullable string fields that default to null, so absent keys stay
 * null.
 */
package cl.wom.transformacion.model.firebase.bolsasblindadas

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class BolsasBFB(
    @SerializedName("bajada") var bajada:String? =null,
    @SerializedName("codigo") var codigo:String? =null,
    @SerializedName("imagenAndroid") var imagenAndroid:String? =null,
    @SerializedName("subtitulo") var subtitulo:String? =null,
    @SerializedName("urlTerminos") var urlTerminos:String? =null
    ) : Serializable
