package cl.wom.core.viewmodel

import cl.wom.multiproducto.data.remote.model.login.request.RefreshLoginRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

private class RefreshLoginLambda(
  private val savedRef: Ref.ObjectRef<Any?>,
  private val state: BaseViewModel,
  private val request: RefreshLoginRequest,
  private val token: String,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // If refreshLogin throws, the assignment is skipped and savedRef keeps its previous value.
    savedRef.element = state.loginRepository.refreshLogin(request, token)
  }
}
