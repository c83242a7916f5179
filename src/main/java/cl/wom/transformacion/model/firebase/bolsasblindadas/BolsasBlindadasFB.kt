/*
 * Wraps a promotion text and a list of bag entries, both null when absent.
 */
package cl.wom.transformacion.model.firebase.bolsasblindadas

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BolsasBlindadasFB(
    @SerializedName("textoPromocion") var textoPromocion: String? = null,
    @SerializedName("bolsas") var bolsas: ArrayList<BolsasBFB>? = null
)
