package cl.wom.ecatalogsection

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.help.LoggedInLine
import cl.wom.ecatalogsection.ui.fragment.DevicesCatalogFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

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
        val home = LoggedInLine.home(Intent(app, HomeActivity::class.java).setData(Uri.parse("https://app.example/renovarequipo")))
        var catalogue: Fragment? = null
        assertTrue(LoggedInLine.idleUntil {
            catalogue = home.supportFragmentManager.findFragmentById(R.id.main_container)
                ?.childFragmentManager?.fragments?.firstOrNull { it is DevicesCatalogFragment }
            (catalogue?.view?.findViewById<RecyclerView>(R.id.rvDevicesPlp)?.adapter?.itemCount ?: 0) > 0
        })
        val list = catalogue!!.requireView().findViewById<RecyclerView>(R.id.rvDevicesPlp)
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(list).any { it.contains("Galaxy A55 256GB") } })
    }
}
