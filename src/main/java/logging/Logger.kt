package logging

import android.util.Log

/** One-line debug log of the data layer (Retrofit cache, local database). */
object Logger {
    fun log(message: String) {
        Log.d("Logger", message)
    }
}
