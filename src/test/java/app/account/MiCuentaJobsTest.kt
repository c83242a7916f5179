package app.account

import android.webkit.WebView
import app.help.LoggedInLine
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Mi Cuenta jobs from their deep link in the hub, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MiCuentaJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After fun stop() = LoggedInLine.stop()

    @Test
    fun rechargeLinkOpensTheRechargePageOfThePrepaidLine() {
        LoggedInLine.start("56922222222", "654321")
        LoggedInLine.home().openDeepLink("https://app.example/recargar")
        val started = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == RecargaActivity::class.java.name }
        val page = Robolectric.buildActivity(RecargaActivity::class.java, started).setup().get()
        val web = page.findViewById<WebView>(cl.wom.transformacion.appwommobile.R.id.resWebView)
        assertTrue(LoggedInLine.idleUntil { shadowOf(web).lastLoadedUrl?.contains("linea=922222222") == true })
    }
}
