/*
 * Refreshes an auth token through the refresh API, maps the raw response with RefreshBffMapper and
 * returns it as a Result. Any Exception from either step becomes Result.failure instead of being
 * thrown.
 */
package tokenrefresh

import auth.refresh.TokenRefresher as RefreshTokenApi
import app.token.mapper.RefreshBffMapper
import cl.wom.token.domain.model.AuthRefreshRequest

class TokenRefresher {


    private val api= RefreshTokenApi()

    suspend fun refresh(body: AuthRefreshRequest) =
        try{
            val rawResponse = api.refreshToken(body)
            val mappedResponse = RefreshBffMapper.toRefreshBFF(rawResponse)
           Result.success(mappedResponse)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
