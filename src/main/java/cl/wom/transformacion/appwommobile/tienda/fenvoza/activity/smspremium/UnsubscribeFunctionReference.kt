/*
 * Binds a SubscriptionsActivity so that its performUnsubscribe can be passed around as a
 * three-argument function taking a subscription, a list position and an optional dialog.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.smspremium

import cl.wom.transformacion.data.remote.model.subscription.Subscription
import app.dialogs.subscription.UnsubscribeDialog as DialogoRemoveSubscriptionFragment

// Bound reference to SubscriptionsActivity.performUnsubscribe, leaving its last argument at its default.
internal class UnsubscribeFunctionReference(
    private val receiver: SubscriptionsActivity
) : Function3<Subscription, Int, DialogoRemoveSubscriptionFragment?, Unit> {
    /**
     * The dialog may be null here; it is passed on unchanged.
     */
    override fun invoke(subscription: Subscription, position: Int, dialog: DialogoRemoveSubscriptionFragment?) {
        return receiver.performUnsubscribe(subscription, position, dialog)
    }
}
