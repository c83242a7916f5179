package app.migration2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reported as retryMigration, but invoking it runs reloadFromCacheCallback on the
 * MigracionConfirmationFragment receiver.
 */
internal class RetryMigrationRef(receiver: Any) : FunctionReferenceImpl(0, receiver, MigracionConfirmationFragment::class.java, "retryMigration", "retryMigration()V", 0), Function0<Any?> {
    fun retryMigration() {
        (this.receiver as MigracionConfirmationFragment).reloadFromCache()
    }

    override fun invoke(): Any? {
        return retryMigration()
    }
}
