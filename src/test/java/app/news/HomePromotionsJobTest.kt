package app.news

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShimmerLoadingBinding
import app.consumo.ConsumoFragment
import app.help.LoggedInLine
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import promo.PromoDetailFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.helpers.PreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home dashboard's promotions: the featured news of the line (News Por Linea). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomePromotionsJobTest {

    @After fun stop() = LoggedInLine.stop()

    /** The prepaid line's home dashboard, once its promotions list holds the stand-in's cards. */
    private fun promotions(): Pair<HomeActivity, RecyclerView> {
        LoggedInLine.start("56922222222", "654321")
        LoggedInLine.cacheClientData()
        val home = LoggedInLine.home()
        val promotions = { (home.supportFragmentManager.findFragmentById(R.id.main_container) as? ConsumoFragment)?.view?.findViewById<RecyclerView>(R.id.rvPromociones) }
        // the stand-in's two featured news of the line with an Android image (its third is a common news only)
        assertTrue(LoggedInLine.idleUntil { promotions()?.adapter?.itemCount == 2 })
        val list = promotions()!!
        assertEquals(View.GONE, (list.parent as View).findViewById<View>(R.id.loaderPromociones).visibility)
        return home to list
    }

    private fun tap(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        list.measure(0, 0); list.layout(0, 0, 1080, 600)
        ShimmerLoadingBinding.bind(list.findViewHolderForAdapterPosition(position)!!.itemView).firstImage.performClick()
    }

    @Test
    fun theDashboardShowsTheLinesPromotionsAndOneOpensItsPageWithTheSession() {
        val (home, list) = promotions()
        // the cards come oldest first: the store's offer started in February, after the January one
        tap(list, 1)
        // a page of the configuration's token-sharing sites gets the session's token
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://shop.example/portabilidad#" + PreferencesManager(home).getStringPreference("SSO_REFRESH_TOKEN"), opened.dataString)
    }

    @Test
    fun aCardRedirectingToASectionShowsItInTheHub() {
        val (home, list) = promotions()
        tap(list, 0)
        // the section takes the home's place, where the hub shows its sections
        assertTrue(LoggedInLine.idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) is PromoDetailFragment })
    }
}
