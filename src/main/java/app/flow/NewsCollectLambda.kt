/*
 * Calls b on navigatorOf(fragment).newsFlow() with a NewsCollector for that same fragment.
 */
package app.flow

suspend fun NewsCollectLambda(fragment: PickupEditFragment) {
    navigatorOf(fragment).newsFlow().b(NewsCollector(fragment))
}
