/*
 * Calls b on viewModelOf(fragment).visibilityFlow() with a VisibilityCollector for that same
 * fragment.
 */
package app.flow

suspend fun VisibilityCollectLambda(fragment: PickupEditFragment) {
    viewModelOf(fragment).visibilityFlow().b(VisibilityCollector(fragment))
}
