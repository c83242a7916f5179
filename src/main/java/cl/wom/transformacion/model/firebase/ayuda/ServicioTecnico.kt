/*
 * Groups a nullable list of `Manufacturer` entries with one `CentroAyuda` block; either may be
 * absent.
 */
package cl.wom.transformacion.model.firebase.ayuda

import androidx.annotation.Keep

@Keep
class ServicioTecnico {

    var fabricantes: ArrayList<Manufacturer>? = null
    var centroAyuda: CentroAyuda? = null

    override fun toString(): String {
        return "ServicioTecnico(fabricantes=$fabricantes, centroAyuda=$centroAyuda)"
    }
}
