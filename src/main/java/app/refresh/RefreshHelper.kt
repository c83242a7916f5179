package app.refresh

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.fragment.timeout.MantencionUtil
import auth.TokenRefresher
import kotlinx.coroutines.launch

/**
 * Renews the session token when a screen comes back to the foreground: an unexpired token is kept,
 * an expired one is renewed with the stored refresh token. Runs in the fragment's lifecycle, so a
 * screen that goes away cancels the renewal. It also reads the maintenance configuration again
 * (as DallaZaFragment does), which opens maintenance when it blocks the screen and otherwise lets
 * the enrolment's phone number screen go on (MantencionUtil's "otro" origin).
 */
object RefreshHelper {
    @JvmStatic
    fun refresh(context: Context?, fragment: Fragment) {
        val appContext = context?.applicationContext ?: return
        MantencionUtil.checkMaintenanceFrom(appContext, fragment, null, "otro")
        fragment.lifecycleScope.launch {
            TokenRefresher().refreshToken(appContext)
        }
    }
}
