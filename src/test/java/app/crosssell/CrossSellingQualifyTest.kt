/*
 * Drives the start of a new-line sale under Robolectric: a PromoDetailFragment hosted in a bare
 * activity lists the offer, its row's action button starts CrossSellingActivity, and the tests
 * build that activity from the very intent the button started. Each test signs a line in through
 * LoggedInLine, usually also caching a postpaid client record, and @After stops the session.
 * Screens are read through LoggedInLine.texts and awaited with idleUntil, whose Boolean result is
 * asserted, so a screen that never appears fails the test. The views and click helpers walk the
 * view tree to find and press a visible label.
 */
package app.crosssell

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.help.LoggedInLine
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.belrotix.newline.presentation.ui.CrossSellingActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.model.DrawerItem
import cl.wom.transformacion.model.WOMVDatosClienteTO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import promo.PromoDetailFragment

/** New-line sale, qualification (POQFragment) against the stand-in's initiate-and-qualify, and its error screens. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CrossSellingQualifyTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Signs the line in, then caches a client record for it under the key CACHE_WOMV_DATOS_CLIENTE
     * with the segment set to POSTPAID; the first test calls LoggedInLine.start alone to check
     * that the sale opens without that record.
     */
    private fun login(msisdn: String = "56911111111", otp: String = "123456") {
        LoggedInLine.start(msisdn, otp)
        val client = WOMVDatosClienteTO()
        client.linea = msisdn
        client.tipoSegmento = "POSTPAID"
        CacheWomUtil.saveCache(app, client, "CACHE_WOMV_DATOS_CLIENTE")
    }

    @After fun stop() = LoggedInLine.stop()

    /**
     * Lazily lists a view and then each of its descendants, depth first with each parent before
     * its children: a group holding A (which holds C) and then B yields the group, A, C, B.
     */
    private fun views(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    /**
     * Presses the first shown TextView whose whole text equals text; first throws
     * NoSuchElementException when none matches, which fails the test at that point.
     */
    private fun click(root: View, text: String) =
        views(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }.performClick()

    /** The sale opened from the cross-selling home, as its offer button starts it. */
    private fun saleFromHome(): Intent {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val item = DrawerItem(0, "Nueva línea", 0, 0, "CROSS-SELLING", "TIENDA", false, false)
        home.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PromoDetailFragment.newInstance(item)).commitNow()
        val root = home.window.decorView
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(root).contains("Plan Libre 30GB") })
        // Walks up the parents from the offer's label until an ancestor contains a
        // profileActionButton, so the button pressed belongs to that offer's row; the walk ends
        // where a parent is not a View.
        val row = generateSequence<View>(views(root).filterIsInstance<TextView>().first { it.text == "Plan Libre 30GB" }) { it.parent as? View }
            .first { it.findViewById<View>(R.id.profileActionButton) != null }
        row.findViewById<View>(R.id.profileActionButton).performClick()
        // The intent the press started, taken from the host's shadow; callers build the sale
        // activity from it so that it gets the same extras.
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun theCrossSellingHomeOpensBeforeTheClientDataIsCached() {
        LoggedInLine.start("56911111111", "123456")
        // Even without the cached client record, the offer button starts CrossSellingActivity.
        assertEquals(CrossSellingActivity::class.java.name, saleFromHome().component?.className)
    }

    @Test
    fun aLineWithUnpaidBillsIsSentToItsBills() {
        login()
        val sale = Robolectric.buildActivity(CrossSellingActivity::class.java, saleFromHome()).setup().get()
        val root = sale.window.decorView
        // The assertion message is the screen's current texts, so a timeout reports what was shown
        // instead.
        assertTrue(LoggedInLine.texts(root).toString(), LoggedInLine.idleUntil { LoggedInLine.texts(root).contains("Si tienes una deuda, paga tu boleta e inténtalo nuevamente.") })
        click(root, "Reintentar")
        // Reintentar on the debt screen does not retry: it starts HomeActivity with
        // LEGACY_REDIRECT_ITEM set to BOLETAS.
        val next = shadowOf(sale).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertEquals("BOLETAS", next.getStringExtra("LEGACY_REDIRECT_ITEM"))
    }

    @Test
    fun anOfferTheBackEndDoesNotKnowOffersRetryThenTheServerError() {
        login()
        // No campaign: the stand-in finds no plan for an empty sku and answers 404, a retryable error.
        val sale = Robolectric.buildActivity(CrossSellingActivity::class.java, Intent(app, CrossSellingActivity::class.java)).setup().get()
        val root = sale.window.decorView
        assertTrue(LoggedInLine.texts(root).toString(), LoggedInLine.idleUntil { LoggedInLine.texts(root).contains("Reintentar") })
        // The retryable error must not be the debt screen.
        assertTrue(!LoggedInLine.texts(root).contains("Si tienes una deuda, paga tu boleta e inténtalo nuevamente."))
        // Retries are counted: once the attempts run out the retry becomes the server error.
        var retries = 0
        // The loop is capped at five presses, so it ends even if the server error never appears;
        // it stops as soon as that error shows.
        while (retries < 5 && !LoggedInLine.texts(root).contains("Nuestro servicio no está disponible. Inténtalo más tarde.")) {
            click(root, "Reintentar")
            retries++
            LoggedInLine.idleUntil { LoggedInLine.texts(root).let { it.contains("Nuestro servicio no está disponible. Inténtalo más tarde.") || it.contains("Reintentar") } }
        }
        // Two to four presses are accepted: if the server error shows after the third press,
        // retries is 3 and the test passes, while one press or five fail it.
        assertTrue(LoggedInLine.texts(root).toString(), retries in 2..4 && LoggedInLine.texts(root).contains("Nuestro servicio no está disponible. Inténtalo más tarde."))
    }

    @Test
    fun aClientRefusedByCreditAsksToBeCalled() {
        // 56933333333 has a credit of 12000, below the 12990 of Plan Libre 30GB: 422, another channel.
        login("56933333333", "112233")
        val sale = Robolectric.buildActivity(CrossSellingActivity::class.java, saleFromHome()).setup().get()
        val root = sale.window.decorView
        assertTrue(LoggedInLine.texts(root).toString(), LoggedInLine.idleUntil { LoggedInLine.texts(root).contains("Quiero que me llamen") })
        click(root, "Quiero que me llamen")
        // Asking to be called leads to the screen reading Lo sentimos.
        assertTrue(LoggedInLine.texts(root).toString(), LoggedInLine.idleUntil { LoggedInLine.texts(root).contains("Lo sentimos") })
    }
}
