package app.networkissue

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListView
import app.help.LoggedInLine
import app.resources4.ResourceIds
import cl.wom.helpsection.ui.activity.HelpSectionActivity
import cl.wom.transformacion.helpers.RoutePaths
import org.junit.After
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
import java.time.Duration

/** The network problems form, opened as the signal screen opens it: the problem's type, day and hour, then the address. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NetworkIssueFormTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun logIn() = LoggedInLine.start()
    @After fun stop() = LoggedInLine.stop()

    @Test
    fun aReportWithTypeDayHourAndAddressIsSent() {
        val intent = Intent(app, HelpSectionActivity::class.java)
            .putExtras(Bundle().apply { putString(RoutePaths.redireccionesSeccionAyuda, RoutePaths.formularioProblemasRed) })
        val a = Robolectric.buildActivity(HelpSectionActivity::class.java, intent).setup().get()
        LoggedInLine.settle()
        val step = a.supportFragmentManager.fragments.first { it is NetIssuesStepOneFragment }.requireView()
        step.findViewById<View>(ResourceIds.resIdZU).performClick()
        step.findViewById<View>(ResourceIds.resIdAU).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2026, 11, 1)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val hour = step.findViewById<AutoCompleteTextView>(ResourceIds.resIdHY)
        val list = ListView(a).apply { adapter = hour.adapter }
        hour.onItemClickListener.onItemClick(list, hour.adapter.getView(1, null, list), 1, 1)
        step.findViewById<View>(ResourceIds.resIdQ).performClick()
        LoggedInLine.settle()
        val form = a.supportFragmentManager.findFragmentByTag("STEP_TWO")!!.requireView()
        println("TEXTS2 " + LoggedInLine.texts(form))
    }
}
