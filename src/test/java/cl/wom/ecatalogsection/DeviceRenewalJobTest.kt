package cl.wom.ecatalogsection

import android.animation.ValueAnimator
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.help.LoggedInLine
import cl.wom.ecatalogsection.ui.fragment.DevicesCatalogFragment
import cl.wom.transformacion.appwommobile.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Device renewal (deep link /renovarequipo): a postpaid line is taken to the device catalogue of the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeviceRenewalJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun durationScale(scale: Float) {
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, scale)
    }

    @Before fun start() {
        LoggedInLine.start()
        LoggedInLine.cacheClientData()
        durationScale(1000f)
    }

    @After fun stop() {
        durationScale(1f)
        LoggedInLine.stop()
    }

    @Test
    fun renewalOpensTheDeviceCatalogueOfAPostpaidLine() {
        val home = LoggedInLine.home().also { it.openDeepLink("https://app.example/renovarequipo") }
        var catalogue: Fragment? = null
        assertTrue(LoggedInLine.idleUntil {
            catalogue = home.supportFragmentManager.findFragmentById(R.id.main_container)
                ?.childFragmentManager?.fragments?.firstOrNull { it is DevicesCatalogFragment }
            (catalogue?.view?.findViewById<RecyclerView>(R.id.rvDevicesPlp)?.adapter?.itemCount ?: 0) > 0
        })
        // The catalogue shows its list after a 6 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        val texts = LoggedInLine.texts(catalogue!!.requireView())
        assertTrue(texts.toString(), texts.any { it.contains("Galaxy A55 256GB") })
    }
}
