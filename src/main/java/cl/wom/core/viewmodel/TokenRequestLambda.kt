/*
 * Requests a token for a TokenTO given at construction, rather than the view model's own, and
 * stores the result in savedRef.
 */
package cl.wom.core.viewmodel

import cl.wom.transformacion.model.TokenTO
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

private class TokenRequestLambda(
  private val savedRef: Ref.ObjectRef<Any?>,
  private val state: BaseViewModel,
  private val token: TokenTO,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    savedRef.element = state.requestToken(token)
  }
}
