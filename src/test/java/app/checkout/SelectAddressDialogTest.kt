/*
 * Drives SelectAddressDialog, opened from a CheckoutSale, the way a user would: pick a region and
 * then a commune in the two dropdowns, type the street, and tap continue or a suggestion. The
 * helpers pick, type and until come from CheckoutSale's companion. handedBack reads the
 * AddressDelivery that the dialog leaves in the checkoutMethodFragment back-stack entry's saved
 * state under "address_modal_key", so null means nothing was handed back. One test stops
 * BackendServer halfway so the street search runs with no server answering.
 */
package app.checkout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CheckoutSale.Companion.pick
import app.checkout.CheckoutSale.Companion.type
import app.checkout.CheckoutSale.Companion.until
import app.checkout.model.AddressDelivery
import app.help.LoggedInLine
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.presentation.ui.SelectAddressDialog
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** The checkout's address dialog, opened by the delivery tab's address button, searching the stand-in's addresses. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SelectAddressDialogTest {
    @After fun stop() = LoggedInLine.stop()

    /** What the dialog handed back on the checkout method's entry, which the delivery tab reads. */
    private fun handedBack(sale: CheckoutSale): AddressDelivery? =
        sale.host.navController.getBackStackEntry(R.id.checkoutMethodFragment).savedStateHandle.get<AddressDelivery>("address_modal_key")

    /**
     * The suggestion list: tests read its visibility and its adapter's item count, and tap its
     * first row.
     */
    private fun suggestions(d: SelectAddressDialog) = d.requireView().findViewById<RecyclerView>(R.id.search_recycler_view)

    /**
     * The continue button has the id closeButton; buttonCloseId is the control that dismisses the
     * dialog.
     */
    private fun continueButton(d: SelectAddressDialog) = d.requireView().findViewById<View>(R.id.closeButton)

    @Test
    fun aStreetWithoutNumberIsRefusedAndNothingIsHandedBack() {
        val sale = CheckoutSale()
        val d = sale.addressDialog()
        // With no region, commune or street chosen yet, continue starts out disabled.
        assertFalse(continueButton(d).isEnabled)
        pick(d, R.id.search_second_dropdown, "Región de Valparaíso")
        pick(d, R.id.search_first_dropdown, "Valparaíso")
        type(d, R.id.search_input_text1, "Calle Prat s/n")
        // A region, a commune and some street text are enough to enable continue; the street's
        // form is judged only on the tap.
        assertTrue(continueButton(d).isEnabled)
        continueButton(d).performClick()
        // Lets the click's work run before the field error is read.
        LoggedInLine.settle()
        assertEquals("Ingresa la calle y su número", d.requireView().findViewById<TextInputLayout>(R.id.search_input_layout1).error.toString())
        // A refused street writes nothing under address_modal_key.
        assertEquals(null, handedBack(sale))
        // Another region clears the commune: the address can't be saved until one is chosen again.
        pick(d, R.id.search_second_dropdown, "Región del Biobío")
        assertFalse(continueButton(d).isEnabled)
    }

    @Test
    fun aStreetWhoseWordsEndInSAndStartWithNIsSavedWithItsNumber() {
        val sale = CheckoutSale()
        val d = sale.addressDialog()
        pick(d, R.id.search_second_dropdown, "Región de Valparaíso")
        pick(d, R.id.search_first_dropdown, "Valparaíso")
        // "Los" and "Nogales" put an s next to an n, the letters of the "s/n" refused above, yet
        // the whole street with its number must be handed back.
        type(d, R.id.search_input_text1, "Avenida Los Nogales 123")
        continueButton(d).performClick()
        // The address is handed back asynchronously, so until polls for it.
        assertTrue(until { handedBack(sale) != null })
        assertEquals("Avenida Los Nogales 123", handedBack(sale)!!.street)
    }

    @Test
    fun addressesOutsideTheChosenCommuneAreNotSuggested() {
        val d = CheckoutSale().addressDialog()
        pick(d, R.id.search_second_dropdown, "Región Metropolitana de Santiago")
        pick(d, R.id.search_first_dropdown, "Las Condes")
        type(d, R.id.search_input_text1, "avenida providencia")
        val progress = d.requireView().findViewById<View>(R.id.search_progress_bar)
        // Typing starts a search at once, and the progress bar shows while it runs.
        assertTrue(progress.visibility == View.VISIBLE)
        // The stand-in finds the Providencia addresses; none is in Las Condes.
        assertTrue(until { progress.visibility == View.GONE })
        // When no result lies in the chosen commune, the list stays hidden instead of showing
        // empty.
        assertEquals(View.GONE, suggestions(d).visibility)
        type(d, R.id.search_input_text1, "avenida apoquindo")
        // The same dialog searches again on new text, and the list appears once a match lies in
        // Las Condes.
        assertTrue(until { suggestions(d).visibility == View.VISIBLE && suggestions(d).adapter?.itemCount == 1 })
    }

    @Test
    fun closingTheDialogRightAfterTappingASuggestionLeavesTheCheckoutOpen() {
        val sale = CheckoutSale()
        val d = sale.addressDialog()
        pick(d, R.id.search_second_dropdown, "Región Metropolitana de Santiago")
        pick(d, R.id.search_first_dropdown, "Las Condes")
        type(d, R.id.search_input_text1, "avenida apoquindo")
        assertTrue(until { suggestions(d).visibility == View.VISIBLE && suggestions(d).adapter?.itemCount == 1 })
        // Tapping a suggestion asks for that place's details, and the address is handed back only
        // when they arrive.
        suggestions(d).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // closed before the place's details come back
        d.requireView().findViewById<View>(R.id.buttonCloseId).performClick()
        // Runs the dismissal now so the fragment list read below no longer holds the dialog.
        sale.host.childFragmentManager.executePendingTransactions()
        assertTrue(sale.host.childFragmentManager.fragments.none { it is SelectAddressDialog })
        // the details come back within a second, to a dialog that is gone
        repeat(4) { LoggedInLine.settle() }
        // Details that arrive after the dialog is gone must not write an address to the checkout.
        assertEquals(null, handedBack(sale))
    }

    @Test
    fun withTheSearchServiceDownTheAddressIsTypedByHand() {
        val sale = CheckoutSale()
        val d = sale.addressDialog()
        pick(d, R.id.search_second_dropdown, "Región del Biobío")
        pick(d, R.id.search_first_dropdown, "Concepción")
        // Stopped only after region and commune are picked, so only the street search meets the
        // missing server.
        BackendServer.stop()
        type(d, R.id.search_input_text1, "Calle Barros Arana 123")
        val progress = d.requireView().findViewById<View>(R.id.search_progress_bar)
        // A search with no server still ends with the progress bar hidden.
        assertTrue(until { progress.visibility == View.GONE })
        assertEquals(View.GONE, suggestions(d).visibility)
        continueButton(d).performClick()
        assertTrue(until { handedBack(sale) != null })
        assertEquals("Calle Barros Arana 123", handedBack(sale)!!.street)
        // The region code is still taken from the region that was picked, although no suggestion
        // was chosen.
        assertEquals(8, handedBack(sale)!!.regionCode)
    }
}
