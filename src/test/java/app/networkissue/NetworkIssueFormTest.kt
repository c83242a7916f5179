package app.networkissue

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import app.resources4.StringRes
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.helpers.PreferencesManager
import com.google.android.material.textfield.TextInputLayout
import app.help.LoggedInLine
import app.resources4.ResourceIds
import cl.wom.helpsection.ui.activity.HelpSectionActivity
import cl.wom.transformacion.helpers.RoutePaths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The network problems form, opened as the signal screen opens it: the problem's type, day and hour, then the address. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NetworkIssueFormTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun logIn() = LoggedInLine.start()
    @After fun stop() = LoggedInLine.stop()

    /** Opens the form as the signal screen does and goes through step one (a day, an hour, then no signal). */
    private fun stepTwo(): View {
        val intent = Intent(app, HelpSectionActivity::class.java)
            .putExtras(Bundle().apply { putString(RoutePaths.redireccionesSeccionAyuda, RoutePaths.formularioProblemasRed) })
        val a = Robolectric.buildActivity(HelpSectionActivity::class.java, intent).setup().get()
        LoggedInLine.settle()
        val step = a.supportFragmentManager.fragments.first { it is NetIssuesStepOneFragment }.requireView()
        step.findViewById<View>(ResourceIds.resIdAU).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2026, 11, 1)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        pick(step.findViewById(ResourceIds.resIdHY), 1)
        step.findViewById<View>(ResourceIds.resIdZU).performClick()
        // Continue takes a finger's tap once all three are chosen
        assertTrue(step.findViewById<View>(ResourceIds.resIdQ).isClickable)
        step.findViewById<View>(ResourceIds.resIdQ).performClick()
        LoggedInLine.settle()
        return a.supportFragmentManager.findFragmentByTag("STEP_TWO")!!.requireView()
    }

    /** Chooses the item at position from the dropdown, as a tap on its list does (writing it without filtering the list again). */
    private fun pick(field: AutoCompleteTextView, position: Int) {
        val list = ListView(app).apply { adapter = field.adapter }
        field.setText(field.adapter.getItem(position).toString(), false)
        field.onItemClickListener?.onItemClick(list, field.adapter.getView(position, null, list), position, position.toLong())
        LoggedInLine.settle()
    }

    private fun fill(form: View, depto: String) {
        pick(form.findViewById(R.id.netIssueRegion), 1)
        // Part of a commune typed lists the communes it begins; a tap on the list's row writes that one
        val commune = form.findViewById<AutoCompleteTextView>(R.id.netIssueCommune)
        commune.setText("Prov")
        assertTrue(LoggedInLine.idleUntil { commune.adapter.count == 1 })
        pick(commune, 0)
        form.findViewById<EditText>(R.id.netIssueAddress).setText("Av. Providencia 1234")
        form.findViewById<EditText>(R.id.netIssueDepto).setText(depto)
        form.findViewById<EditText>(R.id.netIssueEmail).setText("ana@example.com")
    }

    @Test
    fun aReportWithTypeDayHourAndAddressIsSent() {
        val form = stepTwo()
        fill(form, "45")
        val send = form.findViewById<View>(R.id.netIssueSendButton)
        assertTrue(send.isClickable)
        send.performClick()
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.netIssueSuccess).visibility)
        assertEquals("Providencia", form.findViewById<AutoCompleteTextView>(R.id.netIssueCommune).text.toString())
        assertTrue(PreferencesManager(app).getLongPreference("FECHA_ENVIO_FORMULARIO_PROBLEMAS_RED") > 0L)
    }

    @Test
    fun anApartmentWithSymbolsKeepsTheReportFromBeingSent() {
        val form = stepTwo()
        fill(form, "4-B")
        assertFalse(form.findViewById<View>(R.id.netIssueSendButton).isClickable)
        assertEquals(app.getString(StringRes.errorDeptoInvalid), (form.findViewById<View>(R.id.netIssueDeptoLayout) as TextInputLayout).error.toString())
    }
}
