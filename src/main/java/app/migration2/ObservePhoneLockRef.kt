/*
 * Zero-argument callback that calls the fragment's checkBlockedPhone on each invocation.
 */
package app.migration2

internal class ObservePhoneLockRef(private val receiver: MigracionFragment) : () -> Unit {
    fun observePhoneLock() = receiver.checkBlockedPhone()
    override operator fun invoke() { this.observePhoneLock() }
}
