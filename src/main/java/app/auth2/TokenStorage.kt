/*
 * Stores two token pairs in the private "tokens" preferences file and decides whether a JWT counts
 * as expired by decoding its payload. Writes go through one editor created with the object and are
 * committed synchronously, while the getters read the preferences directly. clear empties the
 * whole file at once.
 */
package app.auth2

import android.content.Context
import android.os.Build
import cl.wom.multiproducto.domain.model.login.JWT
import com.google.gson.Gson
import java.util.Base64

class TokenStorage(context: Context) {

    private val prefs = context.getSharedPreferences("tokens", Context.MODE_PRIVATE)
    private val editor = prefs.edit()

    private val expiryMarginMillis = 15 * 60 * 1000L // 15 min

    /**
     * Returns null unless there are exactly three dot-separated parts, and also on any decoding or
     * JSON failure; isExpired treats that null as expired.
     */
    private fun parseJwt(jwt: String): JWT? {
        return try {
            val parts = jwt.split(".")
            if (parts.size != 3) return null
            val payload = String(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Base64.getUrlDecoder().decode(parts[1].toByteArray())
                } else {
                    android.util.Base64.decode(parts[1], android.util.Base64.URL_SAFE)
                },
                Charsets.UTF_8
            )
            Gson().fromJson(payload, JWT::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun isExpired(jwt: String?): Boolean {
        if (jwt == null) return true
        val data = parseJwt(jwt) ?: return true
        val now = System.currentTimeMillis()
        // exp is in seconds, and a missing one becomes 0, so the token is always expired. Example:
        // exp 1,000,000 gives 1,000,000,000 ms, and the 900,000 ms margin marks it expired from
        // 999,100,000 ms on.
        val expMillis = (data.exp ?: 0L) * 1000L
        return now >= (expMillis - expiryMarginMillis)
    }

    fun saveAccessTokens(token: String, lmRefreshToken: String) {
        editor.putString("accessToken", token)
        editor.putString("lmRefreshToken", lmRefreshToken)
        // commit writes before returning, so a getter called right after sees the new values.
        editor.commit()
    }

    fun saveWompayTokens(xAuthorization: String, refreshToken: String) {
        editor.putString("wompay_prepaid_x_authorization", xAuthorization)
        editor.putString("wompay_prepaid_refresh_token", refreshToken)
        editor.commit()
    }

    fun clear() {
        editor.clear().commit()
    }

    fun getAccessToken(): String? = prefs.getString("accessToken", null)
    fun getLmRefreshToken(): String? = prefs.getString("lmRefreshToken", null)
    fun getWompayXAuthorization(): String? = prefs.getString("wompay_prepaid_x_authorization", null)
    fun getWompayRefreshToken(): String? = prefs.getString("wompay_prepaid_refresh_token", null)
}
