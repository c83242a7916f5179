/*
 * When invoked, calls checkBothBoxes on the held MigracionConfirmationFragment.
 */
package app.migration2

internal class InitialStateAction(private val fragment: MigracionConfirmationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.checkBothBoxes()
    }
}
