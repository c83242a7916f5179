/*
 * Declares checkout, line purchase and cross-selling screens as singletons; each id string is
 * distinct within this class.
 */
package app.screen

import app.navigation.NamedItem

sealed class PurchaseScreen(private val id: String, private val name: String): NamedItem {
    override fun getId() = id
    override fun getName() = name

    data object Checkout: PurchaseScreen("checkout_fragment", "Checkout Fragment")
    data object POQ: PurchaseScreen("poq_fragment", "POQ Fragment")
    data object AddLine: PurchaseScreen("add_line_fragment", "Número nuevo o Portabilidad")
    /**
     * The id uses the cross_selling prefix even though the object is named LineOffers.
     */
    data object LineOffers: PurchaseScreen("cross_selling_fragment", "Listado ofertas Cross Selling")
    /**
     * Purchase, CsSuccess and the three Cs dialogs all carry that same prefix in their ids.
     */
    data object Purchase: PurchaseScreen("cross_selling_purchase_fragment", "Cross Selling Resume and Purchase Fragment")
    data object CsSuccess: PurchaseScreen("cross_selling_success_fragment", "Cross Selling Success - Felicitaciones y número de orden")
    /**
     * Ids ending in _dialog mark dialogs rather than fragments, as the names also say.
     */
    data object CsSelectStore: PurchaseScreen("cross_selling_select_store_dialog", "Cross Selling select STORE dialog")
    data object CsSelectAddress: PurchaseScreen("cross_selling_select_address_dialog", "Cross Selling select ADDRESS dialog")
    data object CsEmailModify: PurchaseScreen("cross_selling_modify_email_dialog", "Cross Selling modify email dialog")
    data object C2C: PurchaseScreen("c2c_fragment", "c2c - Quiero que me llamen")
}
