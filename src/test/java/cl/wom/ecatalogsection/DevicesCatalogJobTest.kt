package cl.wom.ecatalogsection

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.help.LoggedInLine
import cl.wom.ecatalogsection.ui.activity.DevicesDetailActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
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
import java.time.Duration
import kotlinx.coroutines.runBlocking

/** A device's detail (opened from the device catalogue), on the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DevicesCatalogJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        LoggedInLine.start()
        val client = WOMVDatosClienteTO()
        client.linea = "56911111111"
        client.tipoSegmento = "POSTPAID"
        CacheWomUtil.saveCache(app, client, "CACHE_WOMV_DATOS_CLIENTE")
        // the home's session refresh, which also keeps the login-manager refresh token the SSO calls use
        runBlocking { auth.TokenRefresher().refreshToken(app).getOrThrow() }
        // with animations removed the shimmer has already ended when the detail arrives
        LoggedInLine.durationScale(0f)
    }

    @After fun stop() = LoggedInLine.stop()

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** Waits for the calls, then lets the detail's 6 s shimmer delay pass. */
    private fun shown(v: View, text: String): Boolean = LoggedInLine.idleUntil {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        texts(v).any { it.contains(text) }
    }

    @Test
    fun detailOfADeviceShowsItsSpecsAndColours() {
        val intent = Intent(app, DevicesDetailActivity::class.java).putExtra("sku", "SAM-A55-256")
        val activity = Robolectric.buildActivity(DevicesDetailActivity::class.java, intent).setup().get()
        assertTrue(texts(activity.window.decorView).toString(), shown(activity.window.decorView, "Exynos 1480"))
        assertTrue(texts(activity.window.decorView).contains("Azul"))
    }
}
