/*
 * Builds clocks. One option is a plain SystemClock for local time. The other is an NTP-synced
 * clock whose sync results persist in a private SharedPreferences file. By default it takes its
 * hosts and timing limits from DeviceCatalogAdapter, and KronosClockAssembler does the wiring.
 */
package kronos

import android.content.Context
import clock.SharedPrefsStatsStore
import clock.SystemClock

object KronosClockFactory {

    @JvmStatic
    fun createLocalClock(): Clock {
        return SystemClock()
    }

    @JvmStatic
    fun createKronosClock(
        context: Context,
        syncListener: SyncListener? = null,
        ntpHosts: List<String> = DeviceCatalogAdapter.ntpHosts,
        minWaitMs: Long = DeviceCatalogAdapter.minWaitMs,
        cacheValidityMs: Long = DeviceCatalogAdapter.cacheValidityMs,
        maxWaitMs: Long = DeviceCatalogAdapter.maxWaitMs,
        syncIntervalMs: Long = DeviceCatalogAdapter.syncIntervalMs,
    ): SyncEngine {
        val localClock = createLocalClock()
        // The preference file name is fixed, so every synced clock built by this app reads and
        // writes the same stored sync state, whatever Context is passed.
        val syncResponseCache = context.getSharedPreferences(
            "com.lyft.kronos.shared_preferences",
            Context.MODE_PRIVATE,
        ).let { sharedPrefsCache ->
            SharedPrefsStatsStore(sharedPrefsCache)
        }

        return KronosClockAssembler.createClock(
            localClock = localClock,
            syncResponseCache = syncResponseCache,
            syncListener = syncListener,
            ntpHosts = ntpHosts,
            minWaitMs = minWaitMs,
            cacheValidityMs = cacheValidityMs,
            maxWaitMs = maxWaitMs,
            syncIntervalMs = syncIntervalMs,
        )
    }
}
