/*
 * Tests the number check of PhoneInputBottomSheet in RECHARGE mode against the backend. check
 * shows a new sheet on a bare AppCompatActivity, types the digits and taps the sheet's second row.
 * The listener writes the accepted number, plan type and action into validated, and errorOf polls
 * the phone field for an error message. The tests cover three cases: a number the backend does not
 * know, a postpaid line refused and a prepaid line accepted, and a number too short to send.
 */
package app.lines

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.FormFieldBinding
import app.help.LoggedInLine
import app.lines.validation.PhoneInputBottomSheet
import app.lines.validation.ValidationListener
import cl.wom.transformacion.appwommobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The number check of the sheet that recharges or buys a bag for another line, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OtherLinesRulesTest {
    @Before fun logIn() = LoggedInLine.start()
    @After fun stop() = LoggedInLine.stop()

    /**
     * JUnit creates a new test instance for each test, so this starts at null in every test and
     * stays null unless the listener fires.
     */
    private var validated: String? = null

    private fun check(digits: String): PhoneInputBottomSheet {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = PhoneInputBottomSheet(object : ValidationListener {
            override fun onNumberValidated(phoneNumber: String, planType: String, actionType: PhoneInputBottomSheet.PhoneInputType) {
                // For the digits 922222222 this becomes "56922222222 PREPAID RECHARGE", the
                // prefixed number followed by the plan type and the action.
                validated = "$phoneNumber $planType $actionType"
            }
        }, PhoneInputBottomSheet.PhoneInputType.RECHARGE)
        sheet.show(host.supportFragmentManager, "VALIDATION DIALOG")
        // Waits until the sheet has created its view, because FormFieldBinding.bind on the next
        // line needs that view.
        LoggedInLine.idleUntil { sheet.view != null }
        val form = FormFieldBinding.bind(sheet.requireView())
        form.edtPhoneValue.setText(digits)
        form.secondRow.performClick()
        return sheet
    }

    /**
     * Keeps the last error read while polling, so it returns null if the wait ends before any
     * error appears.
     */
    private fun errorOf(sheet: PhoneInputBottomSheet): String? {
        var error: String? = null
        LoggedInLine.idleUntil {
            error = FormFieldBinding.bind(sheet.requireView()).edtPhoneLogin.error?.toString()
            error != null
        }
        return error
    }

    @Test
    fun anUnknownNumberIsRefused() {
        val sheet = check("987654321")
        assertEquals(sheet.getString(R.string.error_number_not_associated), errorOf(sheet))
        assertNull(validated)
    }

    @Test
    fun onlyAPrepaidLineIsAccepted() {
        val postpaid = check("933333333")
        assertEquals(postpaid.getString(R.string.error_invalid_number), errorOf(postpaid))
        assertNull(validated)

        // A second call builds a new host activity and sheet; validated is still null after the
        // refused postpaid number.
        check("922222222")
        assertTrue(LoggedInLine.idleUntil { validated != null })
        assertEquals("56922222222 PREPAID RECHARGE", validated)
    }

    @Test
    fun aTooShortNumberCannotBeSent() {
        val sheet = check("92222")
        val form = FormFieldBinding.bind(sheet.requireView())
        // A number that is too short leaves the send row disabled but still visible, so it cannot
        // be sent.
        assertTrue(!form.secondRow.isEnabled)
        assertEquals(View.VISIBLE, form.secondRow.visibility)
        assertNull(validated)
    }
}
