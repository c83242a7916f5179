/*
 * Declares payment and bag-purchase screens as singletons; being data objects, each gets a
 * toString equal to its object name, separate from the id string getId returns.
 */
package app.screen

import app.navigation.NamedItem

sealed class PaymentScreen(private val id: String, private val name: String): NamedItem {
    override fun getId() = id
    override fun getName() = name

    data object Invoices: PaymentScreen("invoices_fragment", "Boletas Fragment - Paga tu cuenta")
    data object Bags: PaymentScreen("bags_fragment", "Fragment Bolsas - Compra bolsa")
    data object BagsForm1: PaymentScreen("bags_form_1", "Formulario Bolsas P1")
    data object BagsForm2: PaymentScreen("bags_form_2", "Formulario Bolsas P2")
    data object BagsWOM: PaymentScreen("bags_wom_fragment", "Fragment BolsasAcme - Compra bolsa")
}
