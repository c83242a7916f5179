/*
 * Gives the action from the error screen to line offers as an argument-free
 * ActionOnlyNavDirections built on that action's resource id, and the private constructor keeps
 * the class from being instantiated.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.errors

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class ErrorDirections private constructor() {
    companion object {
        private val R_ACTION_ERROR_TO_LINE_OFFERS =
            cl.wom.transformacion.appwommobile.tienda.belrotix.R.id.action_error_to_line_offers

        fun createErrorAction(): NavDirections = ActionOnlyNavDirections(R_ACTION_ERROR_TO_LINE_OFFERS)
    }
}
