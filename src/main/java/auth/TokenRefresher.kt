/*
 * Returns a "Bearer"-prefixed access token, reusing the stored one while it has not expired,
 * otherwise exchanging a refresh token for new tokens through the aliased AuthRepository with
 * retries and saving the result. Each token is read first from TokenStorage and falls back to a
 * PreferencesManager key. Every error, including a missing refresh token, comes back as
 * Result.failure instead of being thrown to the caller.
 */
package auth

import android.content.Context
import tokenrefresh.TokenRefresher as AuthRepository
import cl.wom.token.domain.model.AuthErrorType
import cl.wom.token.domain.model.AuthException
import cl.wom.token.domain.model.AuthRefreshRequest
import cl.wom.transformacion.helpers.PreferencesManager
import com.datadog.android.rum.RumErrorSource
import app.navigation.RumTracker
import app.auth3.RetryHelper.Companion.retryWithBackoff
import app.auth2.TokenStorage

class TokenRefresher {

    private val bffApi = AuthRepository()

    suspend fun refreshToken(context: Context): Result<String> {
        return try {
            val storage = TokenStorage(context)
            val prefs = PreferencesManager(context)

            // --- Access token actual ---
            var bffToken = storage.getAccessToken()
            // Only null triggers the preference fallback; an empty string from storage is kept and
            // goes on to the expiry check.
            if (bffToken == null) {
                bffToken = prefs.getStringPreference("BFF_AUTH_TOKEN")
            }

            // Si el token sigue vigente, no refrescar
            if (bffToken != null && !storage.isExpired(bffToken)) {
                return Result.success("Bearer $bffToken")
            }

            // --- Refresh token ---
            var refreshToken = storage.getLmRefreshToken()
            if (refreshToken == null) {
                refreshToken = prefs.getStringPreference("SSO_REFRESH_TOKEN")
            }

            // Si falta el refresh token, sesión inválida
            if (refreshToken.isNullOrEmpty()) {
                val errorMsg = "Refresh nulo o vacío"
                RumTracker.addErrorEvent(errorMsg, RumErrorSource.SOURCE)
                // Thrown inside the try, so the caller receives it as Result.failure with
                // SessionExpired rather than as an exception.
                throw AuthException(AuthErrorType.SessionExpired)
            }

            // --- Datos que acompañan a los reintentos ---
            val headers = mapOf(
                "BT" to (bffToken ?: "N/A"),
                "RT" to refreshToken
            )

            // The BT attribute above carries the literal N/A when no access token was found in
            // either source.
            val request = AuthRefreshRequest(refreshToken)

            // --- Reintentos controlados ---
            val response = retryWithBackoff(
                block = {
                    bffApi.refresh(request)
                },
                attributes = headers
            ).getOrThrow()

            // --- Guardar tokens renovados ---
            storage.saveAccessTokens(response.token, response.lmRefreshToken)
            // The new refresh token is also written to the preference key used as the fallback, so
            // both sources agree on the next call.
            prefs.setPreference("SSO_REFRESH_TOKEN", response.lmRefreshToken)

            RumTracker.addInfoEvent("Token BFF renew")
            Result.success("Bearer ${response.token}")

        } catch (e: Throwable) {
            // Also catches the exception raised by getOrThrow once the retries end in failure.
            Result.failure(e)
        }
    }
}
