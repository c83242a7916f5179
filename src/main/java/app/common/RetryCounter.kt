package app.common

import android.content.Context
import android.content.SharedPreferences

// Use: Store and track retry attempts
class RetryCounter(context: Context) {

    private val prefs = context.getSharedPreferences("retry_attempts", Context.MODE_PRIVATE)
    /**
     * Counts are kept per key under the key plus "_attempt_count". A key never incremented reads
     * as 0.
     */
    private val editor = prefs.edit()

    // Get the current attempt count for the given key
    fun getAttemptCount(key: String): Int {
        return prefs.getInt("${key}_attempt_count", 0)
    }

    // Increment the attempt count for the given key
    fun increment(key: String) {
        // apply updates the in-memory value at once, so the next read already sees the new count.
        val currentCount = getAttemptCount(key)
        saveCount(key, currentCount + 1)
    }

    // Reset the attempt count for the given key
    fun reset(key: String) {
        saveCount(key, 0)
    }

    // Save the retry count to SharedPreferences
    private fun saveCount(key: String, count: Int) {
        editor.putInt("${key}_attempt_count", count)
        editor.apply()
    }
}
