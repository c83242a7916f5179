/*
 * Calls requestToken with the view model's current tokenTO and stores its result in savedRef.
 */
package cl.wom.core.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

private class TokenLoadLambda(
  private val savedRef: Ref.ObjectRef<Any?>,
  private val state: BaseViewModel,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    savedRef.element = state.requestToken(state.tokenTO)
  }
}
