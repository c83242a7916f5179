package app.datastore

import androidx.datastore.core.CorruptionException
import N.a_2

class ProduceDataCorruptionHandler<T>(
    private val produceNewData: (CorruptionException) -> T
) : a_2<T> {
    /**
     * Replacement data comes from produceNewData; any exception that lambda throws reaches the
     * caller unchanged.
     */
    override suspend fun a(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
