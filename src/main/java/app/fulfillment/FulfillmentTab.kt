/*
 * Pairs each fulfillment tab with its title string resource and a factory that builds a new
 * fragment on every call.
 */
package app.fulfillment

import androidx.fragment.app.Fragment
import app.flow.DeliveryAddressFragment
import app.flow.PickupEditFragment
import app.resources.StringRes

enum class FulfillmentTab(val labelRes: Int, val fragmentFactory: () -> Fragment) {
    DELIVERY(StringRes.deliveryTabTitle, { DeliveryAddressFragment() }),
    PICKUP(StringRes.pickupTabTitle, { PickupEditFragment() })
}
