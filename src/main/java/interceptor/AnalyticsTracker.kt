package interceptor

import app.navigation.RumTracker
import com.datadog.android.rum.RumErrorSource
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Reports every failed back-end call (an error status or no answer) to the RUM monitor, then
 * hands the outcome on unchanged.
 */
class AnalyticsTracker : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            RumTracker.addErrorEvent("${request.method} ${request.url.encodedPath} failed", RumErrorSource.NETWORK, e)
            throw e
        }
        if (!response.isSuccessful) {
            RumTracker.addErrorEvent("${request.method} ${request.url.encodedPath} ${response.code}", RumErrorSource.NETWORK)
        }
        return response
    }
}
