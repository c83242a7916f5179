package auth.refresh

import app.auth3.AuthErrorMapper
import cl.wom.token.domain.model.AuthRefreshRequest
import cl.wom.token.data.dto.RefreshBFFDTO as AuthResponse
import com.datadog.android.rum.RumErrorSource
import app.network2.CachedRetrofitProvider
import validation.verifyBody

/**
 * Refreshes authentication tokens through the auth service.
 */
class TokenRefresher {

    private val retrofitFactory = CachedRetrofitProvider
    private val baseUrl: String = "https://api-digital.example/"

    /**
     * Sends a token refresh request.
     *
     * @param request The [AuthRefreshRequest] to send.
     * @return The body of the successful response.
     */
    suspend fun refreshToken(request: AuthRefreshRequest): AuthResponse {
        // The service is built on every call; reuse depends on what CachedRetrofitProvider keeps
        // between calls.
        val endpoint = retrofitFactory.createService(baseUrl)
        val response = endpoint.refreshBffAuth(request)

        // Any non-2xx status is thrown as an auth exception, so callers only get a body from a
        // successful call.
        if (!response.isSuccessful) {
            throw AuthErrorMapper.toAuthException(response)
        } else {
            // A successful response can still have a null body; verifyBody gets the message and
            // network error source for that case.
            return verifyBody(response.body(), "Body is empty", RumErrorSource.NETWORK)
        }
    }
}
