/*
 * Serves cached data for a key or fetches it afresh, emitting loading and then a result to a
 * live-data collector. A per-key attempt counter from the view model limits how often the cache is
 * reused, and fetched data is stored with a time to live.
 */
package cl.wom.core.viewmodel

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.common.ApiResponse
import app.common.PrefsJsonCache
import cl.wom.transformacion.helpers.AppLogger
import java.lang.reflect.Type

internal class FetchDataWithRetryLambda (
    val context: Context,
    val viewModel: BaseViewModel,
    val cacheKey: String,
    val dataSource: Type,
    val maxAttempts: Int,
    val fallbackFetcher:  suspend (String) -> Any?,
    val cacheTtl: Long
): suspend (LiveDataScope<ApiResponse<Any?>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<ApiResponse<Any?>>) {

            val bdStore = PrefsJsonCache(context)
            val retryCounter = viewModel.getRetryCounter(context)

            val currentAttempt = retryCounter.getAttemptCount(cacheKey)



            // 1. Emitir loading
            collector.emit(ApiResponse.loading(null))

            val cachedData = bdStore.get<Any?>(cacheKey, dataSource)

        // Example with maxAttempts 3 and a valid cache: counts 0, 1 and 2 serve the cache and
        // increment, so the fourth call refetches.
        if (cachedData == null || bdStore.isExpired(cacheKey) || currentAttempt >= maxAttempts) {

                // Reset comes before fetching, so the count restarts at zero even when the fetch
                // fails.
                retryCounter.reset(cacheKey)
                // Any exception from the token, fetch or cache write reaches the error emitter
                // with the cached data read above, possibly null.
                runCatching {
                    val token = viewModel.getTokenBFFRefresh(context)
                    AppLogger.e(
                        "lmrefresh",
                        "fetchdata $cacheKey"
                    )
                    val freshData = fallbackFetcher(token).also {
                        bdStore.put(cacheKey, it, cacheTtl)
                    }
                    ApiResponse.success(freshData)
                }.fold(
                    onSuccess = { collector.emit(it) },
                    onFailure = { ex ->
                        viewModel.emitError(collector,cachedData,ex.message?: "Error Occurred!")
                    }
                )
            } else {
                retryCounter.increment(cacheKey)
                collector.emit(ApiResponse.success(cachedData))
            }

    }
}
