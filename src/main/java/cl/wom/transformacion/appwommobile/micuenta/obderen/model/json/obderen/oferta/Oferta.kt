/*
 * Top-level offer holding tipoOferta, a group flag and the LineaDetalle entries, kept by @Keep
 * from shrinker renaming.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Gson reads the flag from "grupal" or "isGrupal" and writes "grupal"; a missing key leaves false.
 */
@Keep
data class Oferta (
    var tipoOferta: String? = null,
    @SerializedName(value = "grupal", alternate = ["isGrupal"])
    var isGrupal: Boolean = false,
    var lineas: ArrayList<LineaDetalle>? = null
)
