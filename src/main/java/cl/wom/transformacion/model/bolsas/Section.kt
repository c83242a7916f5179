/*
 * Gson-mapped section carrying only its name, read from the nombreSeccion key.
 */
package cl.wom.transformacion.model.bolsas

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Section(

    @SerializedName("nombreSeccion")
    var nombreSeccion: String? = null
)
