/*
 * Adapts a coroutine Deferred into a ListenableFuture with a completion handler. Cancellation
 * becomes a cancelled future, any other failure becomes an exceptional future, and success sets
 * the completed value.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

fun Deferred<*>.asListenableFuture(tag: Any? = "Deferred.asListenableFuture"): ListenableFuture<Any?> {
    return CallbackToFutureAdapter.getFuture { completer ->
        this@asListenableFuture.invokeOnCompletion { throwable ->
            when {
                throwable != null -> {
                    if (throwable is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(throwable)
                    }
                }
                else -> completer.set(this@asListenableFuture.getCompleted())
            }
        }
        tag
    }
}
