package cl.wom.transformacion.helpers

import android.content.Context
import app.remote2.SelfcareApiClient
import app.rest.RestClient
import cl.wom.transformacion.model.TokenTO
import kotlinx.coroutines.runBlocking
import java.net.URLEncoder

/**
 * The 3scale client token of each service key (TokenTO.id, e.g. "TOKEN_WOMVOLUTION"): asked of the
 * selfcare gateway's token endpoint with the credentials ServiceTokenProvider put in the TokenTO,
 * kept per key until it expires or SessionHelper marks the session stale, and handed to the legacy
 * clients (HttpServices adds "Bearer ", RestClient sends it itself).
 */
object AuthHeaders {
    private const val STORE = "client_tokens"
    private const val EXPIRY = "_expira"

    private fun prefs(context: Context?) =
        context?.applicationContext?.getSharedPreferences(STORE, Context.MODE_PRIVATE)

    /** The token kept under the key, or null when there is none or it has expired. */
    @JvmStatic
    fun getToken(context: Context?, key: String?): String? {
        val prefs = prefs(context) ?: return null
        if (key == null) return null
        val token = prefs.getString(key, null) ?: return null
        return if (System.currentTimeMillis() < prefs.getLong(key + EXPIRY, 0L)) token else null
    }

    /** The key's kept token, else a new one asked with the TokenTO's credentials and kept. */
    @JvmStatic
    fun getToken(context: Context?, tokenTO: TokenTO?): String? {
        if (tokenTO == null) return null
        getToken(context, tokenTO.id)?.let { return it }
        val form = listOf(
            "grant_type" to (tokenTO.grantType ?: "password"),
            "client_id" to tokenTO.clientId,
            "client_secret" to tokenTO.clientSecret,
            "username" to tokenTO.username,
            "password" to tokenTO.password,
        ).filter { it.second != null }
            .joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
        val body = try {
            runBlocking { SelfcareApiClient.service.fetchToken(form) }.takeIf { it.isSuccessful }?.body()
        } catch (e: Exception) {
            AppLogger.error("AuthHeaders", "[AuthHeaders] token de cliente: " + e.message, e)
            null
        }
        val token = body?.accessToken ?: return null
        if (tokenTO.id != null) {
            prefs(context)?.edit()
                ?.putString(tokenTO.id, token)
                ?.putLong(tokenTO.id + EXPIRY, System.currentTimeMillis() + (body.expiresIn ?: 0) * 1000L)
                ?.apply()
        }
        return token
    }

    @JvmStatic
    fun getTokenByKey(context: Context?, key: String?): String? = getToken(context, key)

    @JvmStatic
    fun getAuthToken(context: Context?, key: String?): String? = getToken(context, key)

    /** HttpServices takes the bare token and writes the Authorization header from it. */
    @JvmStatic
    fun getHeaders(context: Context?, key: String?): String? = getToken(context, key)

    @JvmStatic
    fun buildAuthHeader(context: Context?, tokenTO: TokenTO?): String? = getToken(context, tokenTO)

    @JvmStatic
    fun buildHeaders(context: Context?, tokenTO: TokenTO?): String? = getToken(context, tokenTO)

    @JvmStatic
    fun buildAuthorization(context: Context?, tokenTO: TokenTO?): String? = getToken(context, tokenTO)

    @JvmStatic
    fun bearerToken(context: Context?, tokenTO: TokenTO?): String? = getToken(context, tokenTO)

    /** A service URL that names the client in a {clientId} placeholder gets the TokenTO's. */
    @JvmStatic
    fun applyTokenToUrl(url: String, tokenTO: TokenTO?): String =
        url.replace("{clientId}", tokenTO?.clientId ?: "")

    /** A client that sends the app's headers and the TokenTO's client token. */
    @JvmStatic
    fun createRestClient(context: Context?, tokenTO: TokenTO?): RestClient =
        RestClient(context, getToken(context, tokenTO))

    @JvmStatic
    fun createClient(context: Context?, tokenTO: TokenTO?): RestClient = createRestClient(context, tokenTO)

    @JvmStatic
    fun createAuthenticatedClient(context: Context?, tokenTO: TokenTO?): RestClient =
        createRestClient(context, tokenTO)

    /** Drops every kept client token, so the next call asks for new ones. */
    @JvmStatic
    fun clear(context: Context?) {
        prefs(context)?.edit()?.clear()?.apply()
    }
}
