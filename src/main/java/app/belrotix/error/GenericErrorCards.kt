/*
 * Extension functions fill a GenericErrorCard by building an ErrorCardModel from drawable and
 * string resources, with the caller's callbacks as click handlers, and passing it to bindState.
 * The variants differ only in which resources they pick and how many buttons they wire.
 * showBackError and showRetryError add a message line and a secondary button. showServiceError and
 * showGenericError add no card of their own: they forward to showServer and showRetry.
 */
package app.belrotix.error

import app.errorcard.ErrorCardModel
import app.resources4.DrawableIds
import app.resources4.StringRes
import cl.wom.components.errors.GenericErrorCard

/**
 * hasButtonSecondary is not passed here, so the ErrorCardModel default applies. This card matches
 * showServer except for its description resource.
 */
fun GenericErrorCard.showDefaultError(onButtonClick: () -> Unit) {
    this.bindState(
        ErrorCardModel(
             icon = DrawableIds.defaultErrorIcon,
            title = this.context.getString(StringRes.defaultErrorTitle),
            description = this.context.getString(StringRes.defaultErrorDescription),
            buttonText = this.context.getString(StringRes.defaultErrorButton),
            onButtonClick = onButtonClick,
        )
    )
}

/**
 * Unlike showDefaultError, this turns the secondary button off explicitly, so the redirect
 * callback is the only action on the card.
 */
fun GenericErrorCard.showRedirectError(onRedirect: () -> Unit) {
    this.bindState(
        ErrorCardModel(
            icon = DrawableIds.redirectErrorIcon,
            title = this.context.getString(StringRes.redirectErrorTitle),
            description = this.context.getString(StringRes.redirectErrorDescription),
            buttonText = this.context.getString(StringRes.redirectErrorButton),
            hasButtonSecondary = false,
            onButtonClick = { onRedirect() },
        )
    )
}

/**
 * onBackClick goes to the secondary button and onButtonClick to the main one. Both are plain
 * lambdas of the same type, so passing them in the wrong order swaps the buttons with no compile
 * error.
 */
fun GenericErrorCard.showBackError(onButtonClick: () -> Unit, onBackClick: () -> Unit) {
    this.bindState(
        ErrorCardModel(
            icon = DrawableIds.genericErrorIcon,
            title = this.context.getString(StringRes.backErrorTitle),
            description = this.context.getString(StringRes.backErrorDescription),
            buttonMessage = this.context.getString(StringRes.backErrorMessage),
            buttonText = this.context.getString(StringRes.backErrorButton),
            hasButtonSecondary = true,
            onButtonSecondaryClick = onBackClick,
            onButtonClick = onButtonClick,
        )
    )
}

/**
 * This has the same two-button wiring as showBackError, but uses the retry strings, including
 * retryErrorMessage.
 */
fun GenericErrorCard.showRetryError(onButtonClick: () -> Unit, onBackClick: () -> Unit) {
    this.bindState(
        ErrorCardModel(
            icon = DrawableIds.genericErrorIcon,
            title = this.context.getString(StringRes.retryErrorTitle),
            description = this.context.getString(StringRes.retryErrorDescription),
            buttonMessage = this.context.getString(StringRes.retryErrorMessage),
            buttonText = this.context.getString(StringRes.retryErrorButton),
            hasButtonSecondary = true,
            onButtonSecondaryClick = onBackClick,
            onButtonClick = onButtonClick,
        )
    )
}

/**
 * Single button that leaves the error screen so the screen before tries again.
 */
fun GenericErrorCard.showRetry(onBackClicked: () -> Unit) {
    // This shares its title, description and button text with showRetryError but leaves out the
    // message and the secondary button.
    this.bindState(
        ErrorCardModel(
            icon = DrawableIds.genericErrorIcon,
            title = this.context.getString(StringRes.retryErrorTitle),
            description = this.context.getString(StringRes.retryErrorDescription),
            buttonText = this.context.getString(StringRes.retryErrorButton),
            onButtonClick = onBackClicked,
        )
    )
}

/**
 * Server failure: a single button, with no way back to the flow.
 */
fun GenericErrorCard.showServer(onClick: () -> Unit) {
    // Only the description differs from showDefaultError: it comes from serverErrorMessage.
    this.bindState(
        ErrorCardModel(
            icon = DrawableIds.defaultErrorIcon,
            title = this.context.getString(StringRes.defaultErrorTitle),
            description = this.context.getString(StringRes.serverErrorMessage),
            buttonText = this.context.getString(StringRes.defaultErrorButton),
            onButtonClick = onClick,
        )
    )
}

/**
 * A service that failed for good: the same card as showServer, a single button with no retry.
 */
fun GenericErrorCard.showServiceError(onClick: () -> Unit) = showServer(onClick)

/**
 * A failure worth trying again: the same card as showRetry, its button repeats the request.
 */
fun GenericErrorCard.showGenericError(tryAgainClick: () -> Unit) = showRetry(tryAgainClick)
