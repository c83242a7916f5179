/*
 * Exercises the bill claim form, FormActivity, against the BackendServer on a signed-in line. The
 * tests cover the three steps (contact data; period, reason, invoice and amount; a comment and
 * send), the grouping of an amount as it is typed and the refusal of empty or overlarge amounts.
 * They also cover going back before step two's options arrive and, through ClaimFormViewModel
 * alone, a claim with no reason. After each click the test settles the main looper, HTTP calls and
 * tasks before it reads views.
 */
package app.invoice

import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.billing3.WomApiRepository
import app.common.ApiResponse
import app.common.ResultStatus
import app.network2.BackendUrl
import app.remote2.SelfcareApiClient
import app.viewmodel2.AppViewModelFactory
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.micuenta.boletas.activity.FormActivity
import cl.wom.transformacion.model.boleta.ClaimRequest
import cl.wom.transformacion.model.boleta.CrearReclamo
import cl.wom.transformacion.viewmodel.ClaimFormViewModel
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** The claim of an erroneous charge on a bill: the form the /formularioboletas link opens (FormActivity), step by step. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BillClaimTest {

    @Before
    fun start() {
        launcher.AndroidHost.installProviders()
        // The first test starts the server on a free port (0) and keeps it in port; later tests
        // start it on that same port, so a URL held by the app's clients from an earlier test
        // still reaches a listening server.
        port = BackendServer.start(port)
        System.setProperty(BackendUrl.PROPERTY, BackendServer.url())
        LoggedInLine.logIn("56911111111", "123456")
    }

    @After
    fun stop() {
        System.clearProperty(BackendUrl.PROPERTY)
        BackendServer.stop()
    }

    companion object {
        private var port = 0
    }

    @Test
    fun claimGoesThroughTheThreeStepsAndIsRegistered() {
        val form = Robolectric.buildActivity(FormActivity::class.java).setup().get()
        // Step one's fields fill only once the client data is loaded, hence the settle before
        // reading them.
        LoggedInLine.settle()
        // Step one: the contact data comes filled from the line's client data.
        assertEquals("11.111.111-1", form.findViewById<TextView>(R.id.resAmountInput).text.toString())
        form.findViewById<View>(R.id.resActionButton).performClick()
        LoggedInLine.settle()
        // Step two: period, reason (from formulario_reclamo), invoice and amount.
        form.findViewById<AutoCompleteTextView>(R.id.actvPeriod).setText("Junio 2025")
        val reason = form.findViewById<AutoCompleteTextView>(R.id.actvReason)
        // A finger's tap on the reason opens its list; the second entry is chosen.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) reason.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        // A down and an up at the same point make a tap; settle lets the reason list open.
        LoggedInLine.settle()
        assertTrue(reason.isPopupShowing)
        // listSelection is zero-based, so 1 is the second entry; performCompletion writes it into
        // the field as a pick from the list would.
        reason.listSelection = 1
        reason.performCompletion()
        assertEquals("Cobro duplicado", reason.text.toString())
        form.findViewById<TextView>(R.id.tietInvoiceValue).text = "F-2025-06"
        form.findViewById<TextView>(R.id.tietAmount).text = "12990"
        form.findViewById<View>(R.id.btnContinue).performClick()
        LoggedInLine.settle()
        // Step three: a comment, then send.
        form.findViewById<TextView>(R.id.formSearchInput).text = "Me cobraron dos veces"
        // Sends the claim.
        form.findViewById<View>(R.id.formSecondButton).performClick()
        LoggedInLine.settle()
        // Once the send is answered, the result card and its button are shown.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.formCardTwo).visibility)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.formThirdButton).visibility)
    }

    @Test
    fun anAmountTypedDigitByDigitIsGroupedAsItGoes() {
        val form = Robolectric.buildActivity(FormActivity::class.java).setup().get()
        LoggedInLine.settle()
        form.findViewById<View>(R.id.resActionButton).performClick()
        LoggedInLine.settle()
        val amount = form.findViewById<EditText>(R.id.tietAmount)
        // as a keyboard types: each digit goes in at the cursor
        for (digit in "12990") amount.text.insert(amount.selectionStart, digit.toString())
        // Each digit goes in at the cursor, so the grouping has to leave the cursor at the end:
        // 1299 shows as 1.299, the 0 lands after it, and 1.2990 regroups to 12.990.
        assertEquals("12.990", amount.text.toString())
        amount.text.clear()
        for (digit in "1500") amount.text.insert(amount.selectionStart, digit.toString())
        // After the clear, 1500 groups to 1.500, with one dot fewer.
        assertEquals("1.500", amount.text.toString())
    }

    @Test
    fun anEmptyOrOverlargeAmountKeepsTheClaimOnStepTwo() {
        val form = Robolectric.buildActivity(FormActivity::class.java).setup().get()
        LoggedInLine.settle()
        form.findViewById<View>(R.id.resActionButton).performClick()
        LoggedInLine.settle()
        form.findViewById<AutoCompleteTextView>(R.id.actvPeriod).setText("Junio 2025")
        // Period, reason and invoice are filled, so only the amount can hold the claim on step
        // two.
        form.findViewById<AutoCompleteTextView>(R.id.actvReason).setText("Cobro duplicado")
        form.findViewById<TextView>(R.id.tietInvoiceValue).text = "F-2025-06"
        // Tried in turn: an empty amount, then an eleven-digit one.
        for (typed in listOf("", "99999999999")) {
            form.findViewById<TextView>(R.id.tietAmount).text = typed
            form.findViewById<View>(R.id.btnContinue).performClick()
            LoggedInLine.settle()
            // formSearchInput belongs to step three, so its absence shows the form did not
            // advance.
            assertNull(form.findViewById<View>(R.id.formSearchInput))
        }
        // The error checked is the one left by the last, overlarge amount.
        assertEquals(form.getString(R.string.error_amount_max), form.findViewById<TextInputLayout>(R.id.tilAmount).error.toString())
    }

    @Test
    fun goingBackFromStepTwoBeforeItsOptionsArriveLeavesStepOneShown() {
        val form = Robolectric.buildActivity(FormActivity::class.java).setup().get()
        LoggedInLine.settle()
        form.findViewById<View>(R.id.resActionButton).performClick()
        // Step two opens and the user goes back before formulario_reclamo is delivered to it.
        form.supportFragmentManager.executePendingTransactions()
        form.onBackPressed()
        // The late answer arrives after step two is gone.
        LoggedInLine.settle()
        assertEquals("11.111.111-1", form.findViewById<TextView>(R.id.resAmountInput).text.toString())
    }

    @Test
    fun claimWithoutReasonIsRefused() {
        // A bare FragmentActivity serves as lifecycle owner for the view model, apart from the
        // form UI.
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // The factory builds the view model on the real repository over SelfcareApiClient, so
        // submitClaim calls the server.
        val viewModel = ViewModelProvider(activity, AppViewModelFactory(WomApiRepository(SelfcareApiClient.service)))
            .get(ClaimFormViewModel::class.java)
        // Every field is filled except the one after the e-mail, which is empty, and the
        // description ends at "Motivo: " with nothing after it.
        val claim = CrearReclamo(
            "Ana Prueba", "11111111-1", "56911111111", "56911111111", "Email", "56911111111", "Ana Prueba",
            "ana@example.com", "", "El mes Junio en la boleta F-2025-06, cuyo monto es 12990, me ocurrió -. Motivo: ",
            "SMARTPHONE", "Low", "11111111-1", "Ana Prueba", ArrayList()
        )
        var last: ApiResponse<*>? = null
        // last keeps only the latest emission, so any earlier state is overwritten and the check
        // reads the final one.
        viewModel.submitClaim(RuntimeEnvironment.getApplication(), ClaimRequest(claim)).observe(activity) { last = it }
        LoggedInLine.settle()
        // The server's refusal comes back as ERROR.
        assertEquals(ResultStatus.ERROR, last!!.state)
    }
}
