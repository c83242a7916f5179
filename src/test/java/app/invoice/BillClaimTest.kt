package app.invoice

import android.view.View
import app.network2.BackendUrl
import cl.wom.transformacion.appwommobile.micuenta.boletas.activity.FormActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** The claim of an erroneous charge on a bill (/formularioboletas), its last step sending it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BillClaimTest {

    @Before
    fun start() {
        launcher.AndroidHost.installProviders()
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

    /** Opens the form, steps to the comment as step two does, and sends the claim. */
    private fun sendClaim(reason: String): FormActivity {
        val activity = Robolectric.buildActivity(FormActivity::class.java).setup().get()
        val step = ErroneousChargeFragment.Factory(
            "Ana Prueba", "11111111-1", "ana@example.com", "56911111111", "Junio 2025", "F-2025-06", reason, "12990"
        )
        activity.showFragment(step, "STEP_THREE")
        LoggedInLine.settle()
        val root = step.requireView()
        root.findViewById<android.widget.TextView>(app.resources4.AppIds.formSearchInput).setText("Me cobraron dos veces el plan")
        root.findViewById<View>(app.resources4.AppIds.formSecondButton).performClick()
        LoggedInLine.settle()
        return activity
    }

    @Test
    fun claimIsSentAndConfirmed() {
        val root = sendClaim("COBRO_ERRONEO").supportFragmentManager.findFragmentByTag("STEP_THREE")!!.requireView()
        assertEquals(View.VISIBLE, root.findViewById<View>(app.resources4.AppIds.formCardTwo).visibility)
        assertEquals(View.GONE, root.findViewById<View>(app.resources4.AppIds.formCard).visibility)
    }

    @Test
    fun claimWithoutReasonIsRefusedAndShowsTheError() {
        val root = sendClaim("").supportFragmentManager.findFragmentByTag("STEP_THREE")!!.requireView()
        assertEquals(View.GONE, root.findViewById<View>(app.resources4.AppIds.formCard).visibility)
        assertEquals(View.GONE, root.findViewById<View>(app.resources4.AppIds.formCardTwo).visibility)
    }
}
