/*
 * Computes a bearer header from the view model's tokenTO and publishes it through the shared
 * savedRef.
 */
package cl.wom.core.viewmodel

import android.content.Context
import cl.wom.transformacion.helpers.AuthHeaders
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

private class BearerHeaderLambda(
  private val context: Context,
  private val state: BaseViewModel,
  private val savedRef: Ref.ObjectRef<Any?>,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // The literal prefix, with its trailing space, goes before whatever bearerToken returns.
    savedRef.element = "Bearer " + AuthHeaders.bearerToken(context, state.tokenTO)
  }
}
