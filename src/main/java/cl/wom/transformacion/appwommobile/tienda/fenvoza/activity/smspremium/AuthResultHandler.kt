/*
 * Handles the result of a BFF authentication call made for SubscriptionsActivity. On success it
 * stores the token and an expiry value in preferences. It then resumes whichever flow started the
 * call: the plain token flow, or an unsubscribe for one subscription. On error it retries with one
 * attempt fewer until attempts reaches one, and then shows the auth error. LOADING and any other
 * state are ignored.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.smspremium

import app.common.ApiResponse
import app.common.ResultStatus
import app.dialogs.subscription.UnsubscribeDialog as DialogoRemoveSubscriptionFragment
import app.utils.futureTimeMillis
import cl.wom.multiproducto.data.remote.model.login.response.BffAuthResponse
import cl.wom.transformacion.data.remote.model.subscription.Subscription
import cl.wom.transformacion.helpers.PreferencesManager

internal class AuthResultHandler(
    private val preferences: PreferencesManager,
    private val useSubscription: Boolean,
    private val activity: SubscriptionsActivity,
    private val attempts: Int,
    private val subscription: Subscription?,
    private val position: Int?,
    private val dialog: DialogoRemoveSubscriptionFragment?
) : (ApiResponse<*>) -> Unit {
    override fun invoke(apiResponse: ApiResponse<*>) {
        when (apiResponse.state) {
            ResultStatus.SUCCESS -> {
                var token = BffAuthResponse::class.java.cast(apiResponse.payload)?.token.toString()
                preferences.setPreference(
                    "BFF_AUTH_TOKEN",
                    token
                )
                preferences.setPreference(
                    "BFF_AUTH_TOKEN_TIME_TO_EXPIRE_SECONDS",
                    futureTimeMillis(600)
                )
                // When useSubscription is true, subscription, position and dialog must all be
                // non-null, or the non-null assertions below throw.
                if (!useSubscription) {
                    SubscriptionsActivity.proceedWithToken(activity, "Bearer $token", attempts)
                } else {
                    SubscriptionsActivity.unsubscribeWithToken(
                        activity,
                        subscription!!,
                        position!!,
                        dialog!!,
                        "Bearer $token"
                    )
                }
            }

            ResultStatus.ERROR -> {
                // attempts counts the tries left, including this one: a handler built with 3 hands
                // 2 to retryAuth, a later failure with 2 hands 1, and a failure with 1 shows the
                // error.
                if (attempts > 1) {
                    SubscriptionsActivity.retryAuth(activity, attempts - 1)
                } else {
                    SubscriptionsActivity.showAuthError(activity)
                }
            }

            else -> {}
        }
    }
}
