/*
 * Wires up a clock that syncs over NTP. An SNTP client timed against the local clock sends
 * requests, and a cache writer stores sync responses in the given store. A sync engine combines
 * both with the hosts and timing limits. The engine and local clock are then wrapped in a
 * SyncingClock.
 */
package kronos

import clock.SyncingClock
import ntp.NtpSyncEngine
import ntp.SntpClient
import ntp.SntpRequestFactory
import ntp.SntpResponseParser
import ntp.SyncResponseCacheWriter

internal object KronosClockAssembler {

    @JvmStatic
    fun createClock(
        localClock: Clock,
        syncResponseCache: StatsStore,
        syncListener: SyncListener?,
        ntpHosts: List<String>,
        minWaitMs: Long,
        cacheValidityMs: Long,
        maxWaitMs: Long,
        syncIntervalMs: Long,
    ): SyncEngine {
        // Rejects a synced clock as the reference, so that request timing and cached responses are
        // measured against a plain local clock.
        require(localClock !is SyncEngine) {
            "Local clock should implement Clock instead of KronosClock"
        }

        val ntpClient = SntpClient(
            referenceClock = localClock,
            requestFactory = SntpRequestFactory(),
            responseParser = SntpResponseParser(),
        )
        val responseCache = SyncResponseCacheWriter(syncResponseCache, localClock)
        val syncEngine = NtpSyncEngine(
            ntpClient = ntpClient,
            referenceClock = localClock,
            responseCache = responseCache,
            syncListener = syncListener,
            ntpHosts = ntpHosts,
            minWaitMs = minWaitMs,
            cacheValidityMs = cacheValidityMs,
            maxWaitMs = maxWaitMs,
            syncIntervalMs = syncIntervalMs,
        )
        return SyncingClock(syncEngine, localClock)
    }
}
