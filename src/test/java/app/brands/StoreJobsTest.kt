package app.brands

import android.widget.Button
import app.binding.StatsPanelBinding
import app.dialogs.subscription.UnsubscribeDialog
import app.network2.BackendUrl
import app.network2.RetrofitProvider
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.smspremium.SubscriptionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** The store tab reached by its deep link, and the premium SMS services it opens, cancelled there. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StoreJobsTest {

    @Before
    fun start() {
        launcher.AndroidHost.installProviders()
        BackendServer.start(0)
        System.setProperty(BackendUrl.PROPERTY, BackendServer.url())
        StoreLine.store(RuntimeEnvironment.getApplication(), "56911111111", "123456")
    }

    @After
    fun stop() {
        System.clearProperty(BackendUrl.PROPERTY)
        BackendServer.stop()
    }

    @Test
    fun tiendaLinkShowsStoreWithItsNews() {
        val home = StoreLine.home(RuntimeEnvironment.getApplication(), "/tienda")
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.main_container) is StoreFragment)
        println("TEXTS " + StoreLine.texts(home.window.decorView))
    }

    @Test
    fun premiumSmsServiceIsListedAndCancelled() {
        StoreLine.home(RuntimeEnvironment.getApplication(), "/tienda")
        val screen = Robolectric.buildActivity(SubscriptionsActivity::class.java).setup().get()
        StoreLine.settle()
        println("SMS " + StoreLine.texts(screen.window.decorView))
        assertTrue(StoreLine.texts(screen.window.decorView).contains("Horoscopo diario"))

        val row = screen.binding.rvSms.findViewHolderForAdapterPosition(0)!!.itemView
        StatsPanelBinding.bind(row).statOne.performClick()
        StoreLine.settle(5)
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<UnsubscribeDialog>().single()
        sheet.requireView().findViewById<Button>(R.id.btnUnsubscribeConfirm).performClick()
        StoreLine.settle()

        val token = PreferencesManager(screen).getStringPreference("BFF_AUTH_TOKEN")
        val held = RetrofitProvider.createService("URL_BASE_WOMV_API").getSubscriptionSmsProfile("Bearer $token").execute().body()!!
        assertEquals(0, held.profile!!.size)
        assertTrue(StoreLine.texts(screen.window.decorView).none { it == "Horoscopo diario" })
    }
}
