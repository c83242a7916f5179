/*
 * Declares card screens as singletons whose two strings back the NamedItem getters.
 */
package app.screen

import app.navigation.NamedItem

sealed class CardsScreen(private val id: String, private val name: String): NamedItem {
    override fun getId() = id
    override fun getName() = name

    data object MisTarjetas: CardsScreen("mis_tarjetas_fragment", "Mis tarjetas")
    data object MisTarjetasPrepaid: CardsScreen("prepaid_cards_fragment", "Mis tarjetas Prepaid")
    /**
     * getId returns this string, not anything derived from the object name.
     */
    data object WomPayEmailOtpFragment: CardsScreen("wom_pay_otp", "OTP Acmepay")
}
