/*
 * Requests a token using the view model's own tokenTO and leaves the result in savedRef.
 */
package cl.wom.core.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

private class TokenFetchLambda(
  private val savedRef: Ref.ObjectRef<Any?>,
  private val state: BaseViewModel,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    savedRef.element = state.requestToken(state.tokenTO)
  }
}
