/*
 * Offers a typed factory for the navigation action to the generic error screen.
 */
package genericerror

import androidx.navigation.NavDirections
import app.resources4.FenvoZaDirections
import cl.wom.storesection.fenvoza.common.error.model.ErrorOrigin
import cl.wom.storesection.fenvoza.common.error.model.GenericErrorType

abstract class GenericErrorFragmentDirections {

    companion object {
        fun genericErrorFragment(
            errorType: GenericErrorType,
            origin: ErrorOrigin,
            customTitle: String = "",
            offerCode: String? = null,
            actionType: String? = null,
        ): NavDirections {
            // Forwards every argument unchanged, so the defaults here ("" and nulls) are what the
            // destination receives when a caller omits them.
            return FenvoZaDirections.genericError(errorType, origin, customTitle, offerCode, actionType,)
        }
    }
}
