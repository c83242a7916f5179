package cl.wom.transformacion.helpers

import android.content.Context

/**
 * The legacy services' session is the set of 3scale client tokens AuthHeaders keeps. A call that
 * got "401 Unauthorized" marks it stale (false) before retrying, so the retry asks for new tokens.
 */
object SessionHelper {
    @JvmStatic
    fun setSessionActive(context: Context?, active: Boolean) {
        if (!active) AuthHeaders.clear(context)
    }

    @JvmStatic
    fun setSessionValid(context: Context?, valid: Boolean) = setSessionActive(context, valid)

    @JvmStatic
    fun updateSession(context: Context?, active: Boolean) = setSessionActive(context, active)

    @JvmStatic
    fun refreshSession(context: Context?, active: Boolean) = setSessionActive(context, active)

    @JvmStatic
    fun refreshToken(context: Context?, active: Boolean) = setSessionActive(context, active)
}
