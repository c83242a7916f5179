/*
 * Holds migration settings with defaults for absent fields, including the plan list, terms and a
 * wait time kept in seconds.
 */
package cl.wom.transformacion.model.firebase.migracion

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

@Keep
data class MigracionFB(
    var isCall: Boolean? = null,
    var isOnline: Boolean? = null,
    var planesMigra: List<MigracionPlanesFB>? = ArrayList(),
    var terms: List<MigracionTerm>? = null,
    var billCycleDay: String? = "01",
    var billCycleId: String? = "01",
    var waitTime: Long = TimeUnit.MINUTES.toSeconds(5),
    var terminos: String? = "",
    var urlContrato: String = ""
) {
    /**
     * Converts seconds to milliseconds, so the default of 300 seconds gives 300000.
     */
    fun getWaitTimeInMillis() = waitTime * 1000
}
