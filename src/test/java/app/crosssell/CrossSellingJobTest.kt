package app.crosssell

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.help.LoggedInLine
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.belrotix.newline.presentation.ui.CrossSellingActivity
import cl.wom.transformacion.helpers.CacheWomUtil2
import cl.wom.transformacion.model.DrawerItem
import cl.wom.transformacion.model.WOMVDatosClienteTO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import promo.PromoDetailFragment

/** Cross-selling home (drawer CROSS-SELLING, deep link /homecrossselling): the new-line offers of the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CrossSellingJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        LoggedInLine.start()
        val client = WOMVDatosClienteTO()
        client.linea = "56911111111"
        client.tipoSegmento = "POSTPAID"
        CacheWomUtil2.saveCache(app, client, "CACHE_WOMV_DATOS_CLIENTE")
    }

    @After fun stop() = LoggedInLine.stop()

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun views(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    @Test
    fun crossSellingHomeListsTheNewLineOffersAndOpensTheSale() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val item = DrawerItem(0, "Nueva línea", 0, 0, "CROSS-SELLING", "TIENDA", false, false)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PromoDetailFragment.newInstance(item)).commitNow()
        val root = activity.window.decorView
        assertTrue(texts(root).toString(), LoggedInLine.idleUntil { texts(root).contains("Plan Libre 30GB") })
        val row = generateSequence<View>(views(root).filterIsInstance<TextView>().first { it.text == "Plan Libre 30GB" }) { it.parent as? View }
            .first { it.findViewById<View>(R.id.profileActionButton) != null }
        row.findViewById<View>(R.id.profileActionButton).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CrossSellingActivity::class.java.name, next.component?.className)
    }
}
