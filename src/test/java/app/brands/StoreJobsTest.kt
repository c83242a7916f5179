package app.brands

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.binding.RecyclerListBinding
import app.binding.ShimmerCardBinding
import app.help.LoggedInLine
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.enrolamiento.activity.SplashActivity
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import promo.PromoDetailFragment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import cl.wom.transformacion.appwommobile.micuenta.obderen.activity.ObdeRenActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The store tab reached by its deep links, with its news. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StoreJobsTest {

    @Before
    fun start() {
        LoggedInLine.start()
        LoggedInLine.cacheClientData()
    }

    @After
    fun stop() {
        LoggedInLine.stop()
    }

    /** The home hub, once its initial load shows the dashboard, with a deep link routed through it as a tapped link is. */
    private fun home(link: String): HomeActivity = LoggedInLine.home().also { it.openDeepLink("https://app.example$link") }

    @Test
    fun tiendaLinkShowsStoreWithItsNewsAndACardOpensItsLink() {
        val home = home("/tienda")
        assertTrue(LoggedInLine.idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) is StoreFragment })
        // the store page's news cards of the stand-in's data (images only; the cards show no title)
        val news = { home.findViewById<ViewGroup>(R.id.thirdGroup).getChildAt(0)?.let { RecyclerListBinding.bind(it).recyclerView } }
        assertTrue(LoggedInLine.idleUntil { news()?.adapter?.itemCount == 2 })
        val list = news()!!
        list.measure(0, 0); list.layout(0, 0, 1080, 600)
        ShimmerCardBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).image.performClick()
        // the stand-in's first card links to the store's internet tab: a link the app's own entry takes
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://app.example/fibra", opened.dataString)
        assertEquals(SplashActivity::class.java.name, home.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }

    @Test
    fun fibraLinkShowsStoreOnItsInternetTab() {
        // a prepaid line: the configuration offers it the internet tab
        LoggedInLine.stop()
        LoggedInLine.start("56922222222", "654321")
        LoggedInLine.cacheClientData()
        val home = home("/fibra")
        assertTrue(LoggedInLine.idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) is StoreFragment })
        // the internet tab's section (shown only for the selected tab), with the home plans of the remote configuration
        val internet = { home.findViewById<ViewGroup>(R.id.secondTabSection) }
        assertTrue(LoggedInLine.idleUntil { internet()?.let { LoggedInLine.texts(it).contains("Fibra 600 Mbps") } == true })
    }

    @Test
    fun theExtraBalanceRowOpensItsPageInPlaceOfTheStore() {
        // a prepaid line: the store offers it extra balance
        LoggedInLine.stop()
        LoggedInLine.start("56922222222", "654321")
        LoggedInLine.cacheClientData()
        val home = home("/tienda")
        assertTrue(LoggedInLine.idleUntil { home.findViewById<View>(R.id.cvQuaviLia)?.visibility == View.VISIBLE })
        home.findViewById<View>(R.id.cvQuaviLia).performClick()
        assertTrue(LoggedInLine.idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) is PromoDetailFragment })
        assertTrue(home.supportFragmentManager.fragments.none { it is StoreFragment })
    }

    @Test
    fun thePlanCardOpensTheChangeToItsPlanWithThePayersNumber() {
        val home = home("/tienda")
        // the postpaid line's Telefonía card: its next dearer plan, Plan Libre 60GB
        assertTrue(LoggedInLine.idleUntil { home.findViewById<View>(R.id.topCardId)?.isShown == true })
        assertTrue(LoggedInLine.texts(home.findViewById(R.id.topCardId)).contains("Plan Libre 60GB"))
        home.findViewById<View>(R.id.topCardId).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ObdeRenActivity::class.java.name, started.component!!.className)
        val change = Robolectric.buildActivity(ObdeRenActivity::class.java, started).setup().get()
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(change.window.decorView).any { it.startsWith("Enviaremos un SMS al +56 9 1111 1111") } })
        // continuing through the identity check changes the plan to the card's
        change.findViewById<View>(R.id.stepperTitle).performClick()
        assertTrue(LoggedInLine.pumpUntil { change.findViewById<View>(R.id.card_one)?.isShown == true })
        assertTrue(LoggedInLine.texts(change.window.decorView).contains("Tu cambio de plan está en proceso"))
    }

    @Test
    fun aPrepaidLineWithNoPlanOfferedSeesTheStoreWithoutThePlanCard() {
        // a prepaid line and no postpaid plan in the catalogue: the migration answers no offers
        LoggedInLine.stop()
        LoggedInLine.withData({ it.add("plans", JsonArray()) }) { LoggedInLine.start("56922222222", "654321") }
        LoggedInLine.cacheClientData()
        val home = home("/tienda")
        val shimmer = { home.findViewById<ViewGroup>(R.id.sectionBlock)?.findViewById<View>(R.id.shimmerOneId) }
        assertTrue(LoggedInLine.idleUntil { shimmer()?.visibility == View.GONE })
        assertTrue(home.findViewById<View>(R.id.topCardId)?.isShown != true)
    }
}
