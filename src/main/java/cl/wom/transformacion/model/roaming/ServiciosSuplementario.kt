/*
 * Holds supplementary services as raw insertion-ordered string maps rather than typed objects.
 */
package cl.wom.transformacion.model.roaming

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

import java.util.ArrayList

/**
 * The list stays null when that key is absent.
 */
@Keep
data class ServiciosSuplementario(
                @SerializedName("servicioSuplementarioTradicionales") var servicioSuplementarioTradicionales:ArrayList<LinkedTreeMap<String, String>>? = null

)
