/*
 * Suspends five seconds, then has the home activity's update manager check for an app update.
 */
package cl.wom.transformacion.appwommobile.home.activity

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class InAppUpdateCheck(private val activity: HomeActivity) {


    suspend fun check() {
        delay(5.seconds)
        activity.appUpdateManager.checkForUpdate()
    }
}
