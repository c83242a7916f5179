/*
 * Carries a new-line sale through checkout and order placement under Robolectric, with
 * CheckoutSale holding the sale's activity, host fragment, root view and its delivery and pickup
 * tabs. Tests either pick an address in SelectAddressDialog or let summary() hand one in (or a
 * store) directly. They then choose a delivery option and a recipient, and toSummary presses
 * Continuar and waits for the qualified client's name on ResumePurchaseFragment. placeOrder
 * accepts the terms through CrossSellingTermsDialog, confirms, and reads the order number off the
 * success screen, which the tests check against BackendServer's records for the line. Other tests
 * cover closing the terms unaccepted, editing the e-mail, and a create-order that keeps failing.
 */
package app.crosssell

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CheckoutSale
import app.checkout.model.AddressDelivery
import app.checkout.model.PickupStore
import app.help.LoggedInLine
import app.viewmodels.getCheckoutViewModel
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.presentation.ui.SelectAddressDialog
import cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.presentation.ui.SelectStoreDialog
import cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.presentation.ui.CrossSellingEmailModifyDialog
import cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.presentation.ui.CrossSellingTermsDialog
import cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.presentation.ui.ResumePurchaseFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.LoadState
import stubs.backend.BackendServer
import token.request.TokenRequestViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * New-line sale from the cross-selling offer to the order the stand-in holds: qualification,
 * checkout method with the address dialog, order summary (ResumePurchaseFragment) with its terms
 * and e-mail, the order placed (create-order) and the success screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CrossSellingResumeTest {
    /**
     * Set by summary() or at the start of a test; host and root read through it, so touching
     * either before then throws UninitializedPropertyAccessException.
     */
    private lateinit var sale: CheckoutSale
    /**
     * Dialogs and the summary are looked up among the host fragment's child fragments.
     */
    private val host get() = sale.host.childFragmentManager
    private val root get() = sale.root

    @Before fun providers() = launcher.AndroidHost.installProviders()

    @After fun stop() = LoggedInLine.stop()

    /**
     * Returns the view of the first child fragment of type T, or null both when no such fragment
     * is attached and when it has no view yet; dialogs are awaited by polling this.
     */
    private inline fun <reified T : Fragment> shown(): View? = host.fragments.filterIsInstance<T>().firstOrNull()?.view

    /** Continues from the checkout method to the summary, once it shows the client the stand-in qualified. */
    private fun toSummary() {
        // The footer's Volver lies beside Continuar, not under it.
        val back = CheckoutSale.views(sale.checkout.requireView()).filterIsInstance<TextView>().first { it.text == "Volver" }
        assertTrue(back.right <= sale.continueButton.left)
        sale.continueButton.performClick()
        // Continuar counts as done only once the summary shows the client's name, which comes from
        // the qualification.
        assertTrue(LoggedInLine.texts(root).toString(), LoggedInLine.idleUntil { LoggedInLine.texts(root).contains("Bruno Prepago") })
    }

    /** The sale qualified, a delivery address set as the address dialog sets it (or a store as the store dialog would), up to the summary. */
    private fun summary(pickupStore: String? = null) {
        sale = CheckoutSale()
        // With no store the delivery tab is used: an address is handed in under address_modal_key
        // as the dialog would do, then normal delivery is chosen with Yo as the recipient.
        if (pickupStore == null) {
            sale.choose("address_modal_key", AddressDelivery(13, "Metropolitana", "Ñuñoa", "Irarrázaval 1234", null, null))
            sale.option(sale.delivery, "Despacho normal").performClick()
            sale.click(sale.delivery, "Yo")
        } else {
            (CheckoutSale.views(root).first { it is TextView && it.text == "Retiro en tienda" }.parent as View).performClick()
            assertTrue(LoggedInLine.idleUntil { sale.tab(1).view != null })
            sale.choose("pickup_modal_key", PickupStore("Tienda Costanera", 13, "Metropolitana", "Providencia", "Av. Andres Bello 2425", "Lunes a domingo 10:00 a 21:00"))
            sale.option(sale.pickup, "Retiro normal").performClick()
            sale.click(sale.pickup, "Yo")
            // The store dialog sets the id of a store it lists; here one the stand-in does not know.
            sale.activity.getCheckoutViewModel().setPickupPoint(pickupStore)
        }
        // Both branches end at the summary.
        toSummary()
    }

    private fun acceptTerms() {
        // Ticking the box does not check it directly: it opens the terms dialog, and only the
        // dialog's toolbar action checks the box, which this waits for.
        root.findViewById<View>(R.id.orderDetailOptInCheckBox).performClick()
        assertTrue(LoggedInLine.idleUntil { shown<CrossSellingTermsDialog>() != null })
        shown<CrossSellingTermsDialog>()!!.findViewById<View>(R.id.toolbarActionButton).performClick()
        assertTrue(LoggedInLine.idleUntil { root.findViewById<CheckBox>(R.id.orderDetailOptInCheckBox).isChecked })
    }

    /** An address in Providencia chosen in the address dialog, as a client picks and types it. */
    private fun pickAddress() {
        val d = sale.addressDialog()
        // The region is picked first, then the commune, then the street text is typed; the result
        // list is then expected to hold two entries.
        CheckoutSale.pick(d, R.id.search_second_dropdown, "Región Metropolitana de Santiago")
        CheckoutSale.pick(d, R.id.search_first_dropdown, "Providencia")
        CheckoutSale.type(d, R.id.search_input_text1, "avenida providencia")
        val list = d.requireView().findViewById<RecyclerView>(R.id.search_recycler_view)
        // Polls until the result list is visible with exactly two rows.
        assertTrue(CheckoutSale.until { list.visibility == View.VISIBLE && list.adapter?.itemCount == 2 })
        // Rows as the list binds them; the second of the stand-in's Providencia addresses is tapped.
        val row = list.adapter!!.onCreateViewHolder(list, 0)
        list.adapter!!.onBindViewHolder(row, 1)
        row.itemView.performClick()
        val street = d.requireView().findViewById<TextView>(R.id.search_input_text1)
        // Tapping a result fills the street field with that result's street and number.
        assertTrue(CheckoutSale.until { street.text.toString() == "Avenida Providencia 2010" })
        CheckoutSale.type(d, R.id.search_input_text2, "Depto 5")
        // The extra line is typed before closing, and the dialog's dismissal is awaited.
        d.requireView().findViewById<View>(R.id.closeButton).performClick()
        assertTrue(LoggedInLine.idleUntil { host.fragments.none { it is SelectAddressDialog } })
    }

    /** Places the order from the summary, once its terms are accepted; the number the success screen shows. */
    private fun placeOrder(): String {
        // The terms come first because the confirm button stays disabled until they are accepted.
        acceptTerms()
        root.findViewById<View>(R.id.orderDetailActionButton).performClick()
        assertTrue(LoggedInLine.texts(root).toString(), LoggedInLine.idleUntil { LoggedInLine.texts(root).any { it.startsWith("N° de orden: ") } })
        // For example, a label reading N° de orden: 42 gives 42.
        return LoggedInLine.texts(root).first { it.startsWith("N° de orden: ") }.removePrefix("N° de orden: ")
    }

    @Test
    fun aNewLineIsSoldWithTheAddressPickedAndTheStandInHoldsTheOrder() {
        sale = CheckoutSale()
        pickAddress()

        // The stand-in's express delivery comes the next day.
        val tomorrow = LocalDate.now().plusDays(1)
        val express = sale.option(sale.delivery, "Despacho express")
        assertEquals(tomorrow.dayOfWeek.getDisplayName(TextStyle.FULL, Locale("es", "CL")), LoggedInLine.texts(express)[0].lowercase())
        express.performClick()
        sale.click(sale.delivery, "Yo")
        toSummary()
        val texts = LoggedInLine.texts(root)
        // The summary lists the RUT, the phone, the e-mail and the client line, the address joined
        // as street, extra line, commune, region, and the delivery date as dd/MM/yyyy.
        assertTrue(texts.toString(), texts.containsAll(listOf("22.222.222-2", "+56 9 2222 2222", "bruno@example.com", "Bruno Prepago, RUT 22.222.222-2",
            "Avenida Providencia 2010, Depto 5, Providencia, Región Metropolitana de Santiago", tomorrow.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))))
        val number = placeOrder()
        // BackendServer holds exactly one order for the line, and it is the number shown.
        assertEquals(listOf(number), BackendServer.newLineOrdersOf("56922222222"))
    }

    @Test
    fun aNewLineIsPickedUpAtTheStoreChosenInThePickerAroundTheAddressPicked() {
        sale = CheckoutSale()
        pickAddress()
        (CheckoutSale.views(root).first { it is TextView && it.text == "Retiro en tienda" }.parent as View).performClick()
        assertTrue(LoggedInLine.idleUntil { sale.tab(1).view != null })
        // The store selector's inner row takes the tap; the picker lists the stand-in's one store in Providencia.
        sale.pickup.findViewById<ViewGroup>(R.id.detailAddressButton).getChildAt(0).performClick()
        assertTrue(LoggedInLine.idleUntil { host.fragments.any { it is SelectStoreDialog } })
        // single() requires exactly one store dialog.
        val picker = host.fragments.filterIsInstance<SelectStoreDialog>().single().requireView()
        val list = picker.findViewById<RecyclerView>(R.id.rvStores)
        assertTrue(CheckoutSale.until { list.isShown && list.adapter?.itemCount == 1 })
        val continueButton = picker.findViewById<View>(R.id.btnContinue)
        // Continuar in the picker stays disabled until a store row is tapped.
        assertFalse(continueButton.isEnabled)
        val row = list.adapter!!.onCreateViewHolder(list, 0)
        list.adapter!!.onBindViewHolder(row, 0)
        // A row shows only the store's name and street address.
        assertEquals(listOf("Tienda Costanera", "Av. Andres Bello 2425"), LoggedInLine.texts(row.itemView))
        row.itemView.performClick()
        assertTrue(CheckoutSale.until { continueButton.isEnabled })
        continueButton.performClick()
        assertTrue(LoggedInLine.idleUntil { host.fragments.none { it is SelectStoreDialog } })

        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(sale.pickup).any { it.contains("Tienda Costanera") } })
        sale.option(sale.pickup, "Retiro normal").performClick()
        sale.click(sale.pickup, "Yo")
        toSummary()
        val texts = LoggedInLine.texts(root)
        // The pickup summary's address is street, commune, region, with no extra line.
        assertTrue(texts.toString(), texts.containsAll(listOf("Tienda Costanera", "Av. Andres Bello 2425, Providencia, Metropolitana")))
        val number = placeOrder()
        // The order is recorded with the picked store's id, T001.
        assertEquals("T001", BackendServer.newLineOrderStoreOf("56922222222", number))
    }

    @Test
    fun termsClosedWithoutAcceptingKeepTheConfirmationOff() {
        summary()
        val confirm = root.findViewById<View>(R.id.orderDetailActionButton)
        // The confirmation is off on arriving at the summary, since the terms are unchecked.
        assertFalse(confirm.isEnabled)
        // The terms link reads on the page's white.
        val box = root.findViewById<CheckBox>(R.id.orderDetailOptInCheckBox)
        // single() fails unless the box's text carries exactly one foreground colour span, the
        // link's.
        val link = (box.text as Spanned).getSpans(0, box.length(), ForegroundColorSpan::class.java).single()
        // calculateContrast returns a ratio from 1 to 21; 4.5 is the usual minimum for normal-size
        // text.
        assertTrue(ColorUtils.calculateContrast(link.foregroundColor, Color.WHITE) >= 4.5)
        box.performClick()
        assertTrue(LoggedInLine.idleUntil { shown<CrossSellingTermsDialog>() != null })
        val terms = shown<CrossSellingTermsDialog>()!!
        assertTrue(LoggedInLine.texts(terms).toString(), LoggedInLine.texts(terms).contains("• Contrato"))
        // Backing out of the dialog instead of accepting must leave the box unchecked and the
        // confirmation off.
        terms.findViewById<View>(R.id.toolbarBackButton).performClick()
        assertTrue(LoggedInLine.idleUntil { shown<CrossSellingTermsDialog>() == null })
        assertFalse(root.findViewById<CheckBox>(R.id.orderDetailOptInCheckBox).isChecked)
        assertFalse(confirm.isEnabled)
    }

    @Test
    fun aWrongEmailIsRefusedAndANewOneReplacesTheClients() {
        summary()
        root.findViewById<View>(R.id.orderDetailSecondIconButton).performClick()
        assertTrue(LoggedInLine.idleUntil { shown<CrossSellingEmailModifyDialog>() != null })
        val dialog = shown<CrossSellingEmailModifyDialog>()!!
        // The dialog opens as wide as the screen.
        assertEquals(root.width, dialog.rootView.width)
        // The error appears as soon as the text is set, without pressing Aceptar; here an address
        // with no dot after the @ is refused.
        dialog.findViewById<EditText>(R.id.formInputField).setText("bruno@correo")
        assertEquals("El correo ingresado no es válido", dialog.findViewById<TextInputLayout>(R.id.formInputLayout).error)
        dialog.findViewById<EditText>(R.id.formInputField).setText("Bruno.Nuevo@Example.com")
        // A valid address clears the error.
        assertEquals(null, dialog.findViewById<TextInputLayout>(R.id.formInputLayout).error)
        sale.click(dialog, "Aceptar")
        // The summary shows the new address lowercased, and the old one is gone.
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(root).contains("bruno.nuevo@example.com") })
        assertFalse(LoggedInLine.texts(root).contains("bruno@example.com"))
    }

    @Test
    fun anOrderTheStandInRefusesOffersRetryThenTheServerError() {
        // A store the stand-in does not know: create-order answers 404, a retryable error.
        summary(pickupStore = "T999")
        // summary() set T999 after choosing the listed store, so the screen still shows that
        // store's name while the order carries T999.
        assertTrue(LoggedInLine.texts(root).contains("Tienda Costanera"))
        acceptTerms()
        // Fetched from the summary fragment before confirming, so that its state can be watched
        // after each retry.
        val order = ViewModelProvider(host.fragments.first { it is ResumePurchaseFragment })[TokenRequestViewModel::class.java]
        root.findViewById<View>(R.id.orderDetailActionButton).performClick()
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(root).contains("Reintentar") })
        // While the error is shown, the order details are hidden.
        assertFalse(root.findViewById<View>(R.id.orderDetailScrollView).isShown)
        // Three retries; the fourth failure is final and offers only closing the sale.
        repeat(3) {
            sale.click(root, "Reintentar")
            // Each press must end in ErrorState again.
            assertTrue(LoggedInLine.idleUntil { order.state.value is LoadState.ErrorState })
        }
        assertTrue(LoggedInLine.texts(root).toString(), LoggedInLine.idleUntil { LoggedInLine.texts(root).contains("Nuestro servicio no está disponible. Inténtalo más tarde.") })
        // After the final failure only closing is offered, and it finishes the sale's activity.
        sale.click(root, "Ir al inicio")
        assertTrue(sale.activity.isFinishing)
        // No order was stored for the line.
        assertTrue(BackendServer.newLineOrdersOf("56922222222").isEmpty())
    }
}
