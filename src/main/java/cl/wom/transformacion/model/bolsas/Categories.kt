/*
 * Wraps the JSON array under listaCategoria for Gson; null, not empty, when the key is absent.
 */
package cl.wom.transformacion.model.bolsas

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class Categories(
    @SerializedName("listaCategoria")
    val listaCategoria: ArrayList<Category>? = null
)
