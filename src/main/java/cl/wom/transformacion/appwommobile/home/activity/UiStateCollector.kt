/*
 * Routes UI events to the home activity: session-expired and dark-side events call their matching
 * activity methods, error events hand over their error, and all other events are ignored.
 */
package cl.wom.transformacion.appwommobile.home.activity

import app.auth3.UiEvent
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(private val activity: HomeActivity) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.ShowSessionExpiredDialog -> { activity.showSessionExpiredDialog() }

            is UiEvent.ShowDarkSideEvent -> { activity.showDarkSide() }

            is UiEvent.ShowErrorDialog -> { activity.handleError(value.error) }

            else -> {}
        }
    }
}
