package app.migration2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reported as retryMigration, but invoking it runs reloadFromCacheCallback on the
 * MigracionFragment3 receiver.
 */
internal class RetryMigrationRef(receiver: Any) : FunctionReferenceImpl(0, receiver, MigracionFragment3::class.java, "retryMigration", "retryMigration()V", 0), Function0<Any?> {
    fun retryMigration() {
        (this.receiver as MigracionFragment3).reloadFromCache()
    }

    override fun invoke(): Any? {
        return retryMigration()
    }
}
