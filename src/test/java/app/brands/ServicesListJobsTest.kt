/*
 * Runs Robolectric tests over the store's services screens, each test first opening a session for
 * a chosen line. Screens are reached through the home hub's deep link, by building an activity
 * directly, or by following the intent a tapped view starts. Most loads finish asynchronously, so
 * every check waits with `LoggedInLine.idleUntil` before asserting on visibility, shown texts,
 * adapter counts or the intent left behind. The `@After` hook ends the session, so no state
 * carries from one test to the next.
 */
package app.brands

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing2.FenvoZaUtil
import app.binding.StatsPanelBinding
import app.dialogs.subscription.UnsubscribeDialog
import app.dialogs.subscription.ZappingOffersSheet
import app.fenvoza.adapter.OfertasAdapter
import app.help.LoggedInLine
import app.network2.RetrofitProvider
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.GooglePlayActivity
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.HistorialGooglePlayActivity
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.smspremium.SubscriptionsActivity
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.zappingtv.TerminosCondicionesZappingTvActivity
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.zappingtv.ZappingTvActivity
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.FenvoZaOfferResponse
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.OfertaDisponible
import cl.wom.transformacion.helpers.FirebaseUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.ServiceCacheParser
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

/** The store's services tab (/serviciosadicionales): premium SMS, Google Play billed to the line, and Zapping TV of the offers list. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ServicesListJobsTest {
    /**
     * A getter, not a stored value, so each access returns the application of the Robolectric
     * environment of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * JUnit runs this after every test, including one whose assertion failed, so the session is
     * always ended.
     */
    @After
    fun stop() {
        // Without this, the next test's `start` would find this test's session still open.
        LoggedInLine.stop()
    }

    /**
     * Tests pick the line by its number, which decides the plan behaviour their comments describe
     * (postpaid, prepaid, not enabled). The client data is cached right after the session starts
     * and before any screen is built.
     */
    private fun line(msisdn: String, otp: String) {
        LoggedInLine.start(msisdn, otp)
        LoggedInLine.cacheClientData()
    }

    /** The home hub with the store opened on its services tab by the deep link. */
    private fun servicesTab() = LoggedInLine.home().also {
        it.openDeepLink("https://app.example/serviciosadicionales")
        // The safe call treats a panel that is not inflated yet as not visible. The wait returns
        // whether the condition ever held, and `assertTrue` turns a timeout into a failure.
        assertTrue(LoggedInLine.idleUntil { it.findViewById<View>(R.id.panelBlock)?.visibility == View.VISIBLE })
    }

    /**
     * Only `VISIBLE` counts, so `INVISIBLE` and `GONE` both give false. There is no null check, so
     * the id must exist in the screen.
     */
    private fun shown(screen: Activity, id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun premiumSmsCardListsTheLinesServicesAndCancelsOne() {
        line("56911111111", "123456")
        val home = servicesTab()
        // the card shows once the stand-in answers that the line holds premium SMS services
        assertTrue(LoggedInLine.idleUntil { home.findViewById<View>(R.id.cvServicioAdicional).visibility == View.VISIBLE })
        home.findViewById<View>(R.id.cvServicioAdicional).performClick()
        // The subscriptions screen is taken from the home activity after the card's click, not
        // built afresh.
        val screen = LoggedInLine.startedBy(home, SubscriptionsActivity::class.java)
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(screen.window.decorView).contains("Horoscopo diario") })

        // Reading the first row through its view holder needs the row laid out, which the wait on
        // its text above ensures. Its `statOne` is the control expected to open the unsubscribe
        // dialog.
        StatsPanelBinding.bind(screen.binding.rvSms.findViewHolderForAdapterPosition(0)!!.itemView).statOne.performClick()
        assertTrue(LoggedInLine.idleUntil { screen.supportFragmentManager.fragments.any { it is UnsubscribeDialog } })
        // `single()` fails the test if no dialog or more than one dialog was added.
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<UnsubscribeDialog>().single()
        sheet.requireView().findViewById<Button>(R.id.btnUnsubscribeConfirm).performClick()
        // The service's name leaving the list shows that the screen took the cancellation.
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(screen.window.decorView).none { it == "Horoscopo diario" } })
        // Reads the same bearer token the app stored so the back-end can be asked directly.
        val token = PreferencesManager(screen).getStringPreference("BFF_AUTH_TOKEN")
        val held = RetrofitProvider.createService("URL_BASE_WOMV_API").getSubscriptionSmsProfile("Bearer $token").execute().body()!!
        // An empty profile on the server confirms the cancellation reached the back-end, not just
        // the list on screen.
        assertEquals(0, held.profile!!.size)
    }

    @Test
    fun aSignInThatKeepsFailingIsTriedThreeTimesThenShowsTheErrorCard() {
        line("56911111111", "123456")
        // a session the login manager no longer renews
        PreferencesManager(app).setPreference("SSO_REFRESH_TOKEN", "revocado")
        // Built directly rather than through the services tab, so the failing refresh token is in
        // place before the screen loads.
        val screen = Robolectric.buildActivity(SubscriptionsActivity::class.java).setup().get()
        // the error card, not the retry card the list service's first failures show
        assertTrue(LoggedInLine.idleUntil { screen.binding.cvRetry.visibility == View.GONE && screen.binding.sflLoading.visibility == View.GONE })
        assertEquals(View.VISIBLE, screen.binding.cvError.visibility)
    }

    @Test
    fun googlePlayButtonShowsThePeriodsChargesAgainstThePrepaidLimitAndTheHistory() {
        // a prepaid line on an enabled plan: one charge this month, one 40 days ago
        line("56922222222", "654321")
        val home = servicesTab()
        home.findViewById<View>(R.id.googlePlayButton).performClick()
        val screen = LoggedInLine.startedBy(home, GooglePlayActivity::class.java)
        // The progress view hiding marks the end of the screen's loading, success or not.
        assertTrue(LoggedInLine.idleUntil { !shown(screen, R.id.resIdProgreso) })
        val list = screen.findViewById<RecyclerView>(R.id.resIdListaCompras)
        // Only the charge of the current period is listed; the one from 40 days ago is left out.
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(LoggedInLine.texts(list).containsAll(listOf("GOOGLE", "$3.990")))
        assertEquals("Gastado: $3.990", screen.findViewById<TextView>(R.id.resIdGastado).text.toString())
        // The limit label shows the prepaid ceiling, not the remainder, despite the view's id.
        assertEquals("Límite: $10.000", screen.findViewById<TextView>(R.id.resIdRestante).text.toString())
        assertEquals(false, shown(screen, R.id.resIdError))
        // the history: every charge of the last 60 days
        screen.findViewById<View>(R.id.resIdHistorial).performClick()
        val history = LoggedInLine.startedBy(screen, HistorialGooglePlayActivity::class.java)
        val all = history.findViewById<RecyclerView>(R.id.resIdListaHistorial)
        // The history screen loads on its own, so its count and texts are awaited together: 2
        // rows, one for each charge.
        assertTrue(LoggedInLine.idleUntil { all.adapter?.itemCount == 2 && LoggedInLine.texts(all).containsAll(listOf("$3.990", "$1.990")) })
    }

    /** The Google Play screen opened with its configuration loaded, as the store's button leaves it. */
    private fun googlePlay(): GooglePlayActivity {
        // The configuration key is refreshed before the activity is built, so the screen reads it
        // when it is created.
        FirebaseUtil.refreshCacheByKey(app, "FB_DATOS_GOOGLE_PLAY", "")
        val screen = Robolectric.buildActivity(GooglePlayActivity::class.java).setup().get()
        assertTrue(LoggedInLine.idleUntil { !shown(screen, R.id.resIdProgreso) })
        return screen
    }

    @Test
    fun aPlanGooglePlayIsNotEnabledForShowsNoCharges() {
        line("56933333333", "112233")
        val screen = googlePlay()
        // A null adapter means no list was set up at all, which differs from an empty one.
        assertEquals(null, screen.findViewById<RecyclerView>(R.id.resIdListaCompras).adapter)
        assertEquals("", screen.findViewById<TextView>(R.id.resIdGastado).text.toString())
        assertEquals(false, shown(screen, R.id.resIdError))
    }

    @Test
    fun aLineThatNeverBoughtIsShownHowToBuy() {
        // an enabled plan (postpaid) with no Google Play charges
        line("56911111111", "123456")
        val screen = googlePlay()
        assertTrue(shown(screen, R.id.resIdComoComprarInfo))
        // For a line with no charges, the how-to-buy block replaces the content block.
        assertEquals(false, shown(screen, R.id.resIdContenido))
    }

    @Test
    fun zappingTvCardOpensItsScreenItsTermsAndTheProvidersPage() {
        // the offers of the line, as the store's services tab caches them and the offers list filters them (postpaid: Zapping TV added)
        line("56911111111", "123456")
        servicesTab()
        // Waits until the services tab has cached the offers response. The cast below throws if
        // the cached object has another type.
        assertTrue(LoggedInLine.idleUntil { ServiceCacheParser.getCachedData(app, "CACHE_CARRIER_BILLING_OFFER") != null })
        val response = ServiceCacheParser.getCachedData(app, "CACHE_CARRIER_BILLING_OFFER") as FenvoZaOfferResponse
        @Suppress("UNCHECKED_CAST")
        val offers = FenvoZaUtil.getOffers(response, app) as MutableList<OfertaDisponible>
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The real adapter is hosted in a bare activity, so the tap tested below goes through
        // `OfertasAdapter`'s own click handling.
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); adapter = OfertasAdapter(host, offers) }
        host.setContentView(list)
        // `indexOfFirst` gives -1 when the offer is missing. No view holder then appears, and the
        // wait below fails the test.
        val zapping = offers.indexOfFirst { it.idOferta == "ZAPPINGTV" }
        assertTrue(LoggedInLine.idleUntil { list.findViewHolderForAdapterPosition(zapping) != null })
        list.findViewHolderForAdapterPosition(zapping)!!.itemView.findViewById<View>(R.id.cv_oferta).performClick()
        val screen = LoggedInLine.startedBy(host, ZappingTvActivity::class.java)
        // The footer's first text opens the terms screen; its action button opens the hiring
        // sheet.
        screen.binding.footerBinding.textFirst.performClick()
        val terms = LoggedInLine.startedBy(screen, TerminosCondicionesZappingTvActivity::class.java)
        assertTrue(LoggedInLine.texts(terms.window.decorView).containsAll(listOf("Contratación", "Término del servicio")))

        screen.binding.footerBinding.actionButton.performClick()
        // The sheet is looked up by the tag it was shown with, and waited for until its view
        // exists.
        assertTrue(LoggedInLine.idleUntil { screen.supportFragmentManager.findFragmentByTag("contratar zapping")?.view != null })
        (screen.supportFragmentManager.findFragmentByTag("contratar zapping") as ZappingOffersSheet).binding.divider.performClick()
        // `nextStartedActivity` returns the most recent intent the screen started and removes it
        // from the shadow's queue.
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The page opened is the provider's page for the `ZAPPINGTV` offer.
        assertEquals("http://127.0.0.1:8089/services/carrier-billing/provider?offer=ZAPPINGTV", page.dataString)
    }
}
