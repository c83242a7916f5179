/*
 * Mutable nullable switches plus a URL; the description defaults to empty and everything else to
 * null.
 */
package cl.wom.transformacion.model.firebase.vdi

import androidx.annotation.Keep

@Keep
data class VdiFB (
    var swithVdiCallMeMigra:Boolean? = null,
    var switchVdiCallMeObdeRen:Boolean? = null,
    var switchVdiCallMeConvertia:Boolean? = null,
    var switchRRSS:Boolean? = null,
    var urlRRSS:String? = null,
    var desciptionContact: String? = ""
)
