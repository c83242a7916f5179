/*
 * Gson-mapped wrapper around the seccion array of Section entries, left null when the key is
 * absent.
 */
package cl.wom.transformacion.model.bolsas

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Sections(

    @SerializedName("seccion")
    var seccion: ArrayList<Section>? = null
)
