/*
 * Gson-mapped wrapper for the ofertaDestacada array, kept by @Keep from removal or renaming during
 * code shrinking.
 */
package cl.wom.transformacion.model.bolsas

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Features(

    @SerializedName("ofertaDestacada")
    val ofertaDestacada: ArrayList<FeaturedOffer>? = null
)
