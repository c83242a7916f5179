/*
 * Obtains a BFF token for a username, stores it in preferences and returns it with a bearer
 * prefix.
 */
package cl.wom.core.viewmodel

import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.PreferencesManager
import kotlinx.coroutines.CoroutineScope

internal class RequestBffTokenLambda(
    val username: String,
    val viewModel: BaseViewModel,
    val  preferencesManager: PreferencesManager
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope):String {
        val request = AuthBffRequest(username, "APP")
        // The call depends on whether a fixed base address contains the dev- marker: authenticate
        // when it does not, validateAuth when it does.
        val auth = if (!"https://api.example/".contains("dev-")) {
            viewModel.loginRepository.authenticate(request).token
        } else {
            viewModel.loginRepository.validateAuth(request).token
        }
        preferencesManager.setPreference(
            "BFF_AUTH_TOKEN",
            auth
        )
        AppLogger.e(
            "lala",
            "getTokenBFF: token generando"
        )
        // Preferences keep the bare token; only the returned value carries the prefix.
        return "Bearer $auth"
    }

}
