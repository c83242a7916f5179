/*
 * Checks the /seguros page for a line that already holds a cover, and the phone-based use and
 * cancellation it offers. The test finds InsuranceFragment in the home screen's fragment tree,
 * reads its private binding and checks the contract's price and dates. It then opens the cancel
 * dialog and checks the dial intent that dialog's button starts, dismisses it, and opens the use
 * dialog. Both dialogs are looked up by tag in the page's parent fragment manager.
 */
package app.lifecycle

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.ListItemBinding
import app.help.LoggedInLine
import cl.wom.transformacion.helpers.PreferencesManager
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import ui.dialog.CancelInsuranceDialog
import ui.dialog.UseInsuranceDialog

/** Device insurance from /seguros for a line that holds a cover: its contract, and its use and cancellation by phone. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InsuranceContractedTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun logIn() {
        // Logs in as 56933333333 rather than the default line, because this test needs a line that
        // holds a cover.
        LoggedInLine.start("56933333333", "112233")
        PreferencesManager(app).setPreference("PRIMER_INICIO", false)
    }

    @After fun stop() = LoggedInLine.stop()

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun aContractedCoverShowsItsTermsAndOffersUseAndCancellationByPhone() {
        val home = LoggedInLine.home()
        home.openDeepLink("https://app.example/seguros")
        LoggedInLine.settle()
        val page = all(home.supportFragmentManager).first { it is InsuranceFragment }
        val binding = InsuranceFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(page) as ListItemBinding
        assertEquals(View.VISIBLE, binding.extraItem.contractedLayout.visibility)
        // the stand-in's cover: monthly price and period
        val day = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        // The expected dates go through the same BackendServer.recent call and dd/MM/yyyy pattern,
        // so the assertion holds whatever dates the server reports.
        assertEquals(listOf("$3.990", BackendServer.recent("2025-06-01").format(day), BackendServer.recent("2025-07-01").format(day)), listOf(binding.extraItem.recurringPriceText.text.toString(),
            binding.extraItem.startDateText.text.toString(), binding.extraItem.expirationDateText.text.toString()))
        binding.extraItem.cancelInsuranceButton.performClick()
        LoggedInLine.settle()
        val cancel = page.parentFragmentManager.findFragmentByTag("dar baja seguro") as CancelInsuranceDialog
        cancel.binding.dialogCancelButton.performClick()
        // Reads the queue of the home activity itself, which receives the dial intent started from
        // the dialog's button.
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:5550100", dial.dataString)
        // The cancel dialog is dismissed before the use button is tapped, so the use dialog is the
        // one shown by the next step.
        cancel.dismiss()
        binding.extraItem.useInsuranceButton.performClick()
        LoggedInLine.settle()
        assertTrue(page.parentFragmentManager.findFragmentByTag("usar seguro") is UseInsuranceDialog)
    }
}
