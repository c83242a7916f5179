/*
 * Holds a POSIX time in milliseconds and an optional time in milliseconds since the last NTP sync.
 */
package kronos

data class KronosTime(
    val posixTimeMs: Long,
    val timeSinceLastNtpSyncMs: Long?,
)
