package app.refresh

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import auth.TokenRefresher
import kotlinx.coroutines.launch

/**
 * Renews the session token when a screen comes back to the foreground: an unexpired token is kept,
 * an expired one is renewed with the stored refresh token. Runs in the fragment's lifecycle, so a
 * screen that goes away cancels the renewal.
 */
object RefreshHelper {
    @JvmStatic
    fun refresh(context: Context?, fragment: Fragment) {
        val appContext = context?.applicationContext ?: return
        fragment.lifecycleScope.launch {
            TokenRefresher().refreshToken(appContext)
        }
    }
}
