package mapper

import cl.wom.storesection.fenvoza.common.error.model.ErrorOrigin
import cl.wom.storesection.fenvoza.common.error.model.GenericErrorUIModel
import cl.wom.transformacion.appwommobile.R

/** The texts and icons of the carrier-billing error screen: a first error (retry) and a second one (back home). */
object GenericErrorUiMapper {
    fun map(origin: ErrorOrigin): GenericErrorUIModel = GenericErrorUIModel(
        firstErrorIcon = R.drawable.default_error_icon,
        firstErrorTitle = if (origin == ErrorOrigin.SUBSCRIPTION_HISTORY) R.string.wom_error_view_history_title else R.string.cb_generic_error_first_title,
        firstErrorBody = R.string.cb_generic_error_first_body,
        secondErrorIcon = R.drawable.alert_icon,
        secondErrorTitle = R.string.cb_generic_error_second_title,
        secondErrorBody = R.string.cb_generic_error_second_body,
    )
}
