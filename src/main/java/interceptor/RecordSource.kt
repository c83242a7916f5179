package interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Records which back-end call each response came from, with its status and time, in the log. */
class RecordSource : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        Log.d("RecordSource", "${request.method} ${request.url} -> ${response.code} in ${(System.nanoTime() - start) / 1_000_000} ms")
        return response
    }
}
