/*
 * Converts a SubscriptionEntity into the remote Subscription model by passing its twelve fields
 * positionally, so both constructors must keep the same field order.
 */
package app.subscription

import cl.wom.transformacion.data.remote.model.subscription.Subscription

fun SubscriptionEntity.toSubscription(): Subscription {
    return Subscription(
        id, providerId, subscriptionId, productId, productName, shortcode, createdAt,
        lastChargeAt, nextChargeAt, active, billingCodePrice, billingPeriod

    )
}
