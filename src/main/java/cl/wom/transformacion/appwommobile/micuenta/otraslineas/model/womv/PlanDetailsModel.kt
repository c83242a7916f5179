/*
 * Holds one description and icon pair as listed in EmptyLinesModel.informacion; both are nullable,
 * default to null, and the class is Serializable like its parent.
 */
package cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv

import serialization.JsonName
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PlanDetailsModel(
    @get:JsonName("descripcion")
    var descripcion: String? = null,
    @get:JsonName("icono")
    var icono: String? = null
) : Serializable
