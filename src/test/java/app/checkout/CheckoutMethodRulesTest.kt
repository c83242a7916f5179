/*
 * Runs Robolectric tests over the checkout method screen of a new-line sale, each test building a
 * fresh `CheckoutSale` up to that screen. Choices the address and store dialogs would make are
 * written into the navigation entry's saved state. Options and radio labels are then clicked by
 * their text. Each check waits or settles before asserting on the delivery and pickup tabs' texts
 * and on whether Continuar is enabled. The `@After` hook ends the session the sale started.
 */
package app.checkout

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import app.checkout.model.AddressDelivery
import app.checkout.model.PickupStore
import app.checkout3.CheckoutRepository
import app.help.LoggedInLine
import app.viewmodels.getCheckoutViewModel
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.data.dto.CartRequest
import cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.data.dto.ClientInformationRequest
import cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.data.dto.DeliveryInformation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The checkout method's rules: who receives, one tab at a time, and the back-end refusing a closed cart. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CheckoutMethodRulesTest {
    /**
     * Ends the session each `CheckoutSale` opens, even after a failed assertion.
     */
    @After fun stop() = LoggedInLine.stop()

    /**
     * The Providencia delivery address that every test sets through the `address_modal_key` entry.
     */
    private val address = AddressDelivery(13, "Metropolitana", "Providencia", "Av. Providencia 1234", null, null)

    /**
     * Finds an input inside one tab's view, since the delivery and pickup tabs are separate pages.
     */
    private fun input(page: View, id: Int) = page.findViewById<EditText>(id)

    @Test
    fun anotherReceiverNeedsANameAndAValidRut() {
        val sale = CheckoutSale()
        sale.choose("address_modal_key", address)
        sale.option(sale.delivery, "Despacho normal").performClick()
        sale.click(sale.delivery, "Otra persona")
        assertTrue(input(sale.delivery, R.id.addressSecondInputField).isShown)
        // Picking another receiver adds the name and RUT fields, and Continuar stays off until
        // they are filled.
        assertFalse(sale.continueButton.isEnabled)

        input(sale.delivery, R.id.addressFirstInputField).setText("Ana Perez")
        // The RUT check digit is mod 11: weights 2 to 7 from the right over 12345678 sum to 138,
        // and 138 mod 11 = 6, so the digit is 11 − 6 = 5. With -4 the error shows; with -5 it
        // clears.
        input(sale.delivery, R.id.addressSecondInputField).setText("12345678-4")
        // Lets the text watchers and validation run before the screen is read.
        LoggedInLine.settle()
        assertTrue(LoggedInLine.texts(sale.delivery).contains("RUT inválido"))
        assertFalse(sale.continueButton.isEnabled)

        input(sale.delivery, R.id.addressSecondInputField).setText("12345678-5")
        LoggedInLine.settle()
        assertFalse(LoggedInLine.texts(sale.delivery).contains("RUT inválido"))
        assertTrue(sale.continueButton.isEnabled)
    }

    @Test
    fun pickupStartsAfreshAndLeavingItEmptiesTheDelivery() {
        val sale = CheckoutSale()
        sale.choose("address_modal_key", address)
        sale.option(sale.delivery, "Despacho express").performClick()
        sale.click(sale.delivery, "Yo")
        assertTrue(sale.continueButton.isEnabled)

        // The tab's label sits in the tab view that takes the click.
        (CheckoutSale.views(sale.root).first { it is android.widget.TextView && it.text == "Retiro en tienda" }.parent as View).performClick()
        // Tag `f1` is the pickup tab; its prompt shows that the tab starts with no store chosen.
        assertTrue(LoggedInLine.idleUntil { sale.checkout.childFragmentManager.findFragmentByTag("f1")?.view?.let { LoggedInLine.texts(it).contains("Elige una tienda para ver las fechas de retiro.") } == true })
        assertFalse(sale.continueButton.isEnabled)
        sale.choose("pickup_modal_key", PickupStore("Tienda Costanera", 13, "Metropolitana", "Providencia", "Av. Andres Bello 2425", "Lunes a domingo 10:00 a 21:00"))
        sale.option(sale.pickup, "Retiro normal").performClick()
        sale.click(sale.pickup, "Yo")
        assertTrue(LoggedInLine.texts(sale.pickup).any { it.contains("Tienda Costanera") })
        assertTrue(sale.continueButton.isEnabled)

        // The delivery chosen before was cleared when pickup was chosen: its form is empty again.
        val left = LoggedInLine.texts(sale.delivery)
        // The tab's texts are passed as the failure message, so a failing check shows what the
        // delivery form still held.
        assertTrue(left.toString(), "Agrega una dirección para ver las fechas de despacho." in left && "Despacho express" !in left && left.none { it.contains("Av. Providencia") })
        assertFalse(sale.delivery.findViewById<RadioButton>(R.id.addressRadioYes).isChecked)
    }

    @Test
    fun aCartWhoseOrderWasPlacedGetsNoDatesForANewAddress() {
        val sale = CheckoutSale()
        // The order placed from the summary closes the stand-in's cart; the client then comes back to change the address.
        val app = RuntimeEnvironment.getApplication()
        // The cart id comes from the view model's delivery summary, the same cart the screen works
        // on.
        val cart = sale.activity.getCheckoutViewModel().buildOrderSummary("delivery")!!.cartId
        // `getOrThrow` ends the test with the refresh error if no token is obtained.
        val token = runBlocking { auth.TokenRefresher().refreshToken(app) }.getOrThrow()
        val delivery = DeliveryInformation("NORMAL", "01-01-2027", "Av. Providencia 1234", "13", "Metropolitana", "Providencia")
        // Placing the order through the repository, outside the screen, closes the cart. `first()`
        // waits for the first value of the flow.
        runBlocking { CheckoutRepository().createCart(token, CartRequest(cart, 12990, "PLAN_LIBRE_30", "", 0, delivery, ClientInformationRequest("Ana", "Perez", "ana@example.cl"))).first() }

        sale.choose("address_modal_key", address)
        // Choosing an address for a closed cart yields the no-dates message instead of shipping
        // options.
        assertTrue(LoggedInLine.texts(sale.delivery).toString(), LoggedInLine.idleUntil { LoggedInLine.texts(sale.delivery).contains("No hay fechas de despacho para esta dirección. Cambia la dirección") })
        assertFalse(LoggedInLine.texts(sale.delivery).contains("Despacho express"))
        // The change-address button stays reachable, while Continuar stays disabled.
        assertTrue(sale.delivery.findViewById<View>(R.id.addressIconButton).isShown)
        assertFalse(sale.continueButton.isEnabled)
    }
}
