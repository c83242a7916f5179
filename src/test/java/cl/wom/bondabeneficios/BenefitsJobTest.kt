/*
 * Walks one benefit from the benefits tab's catalogue to its claimed coupon. The test builds the
 * home, opens the tab from the bottom navigation, opens the first card's detail, presses claim and
 * waits for the code. shown resolves the fragment the tab's NavHost currently shows. visibleText
 * reads a TextView's text only while it is shown, so each poll compares against null until the
 * screen is up.
 */
package cl.wom.bondabeneficios

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.help.LoggedInLine
import app.resources4.AppIds
import benefits.ui.BenefitsFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.PreferencesManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The benefits tab: the catalogue, a benefit's detail and claiming its coupon. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BenefitsJobTest {
    @Before fun logIn() {
        LoggedInLine.start()
        PreferencesManager(RuntimeEnvironment.getApplication()).setPreference("PRIMER_INICIO", false)
    }

    @After fun stop() = LoggedInLine.stop()

    /** The fragment the benefits tab's NavHost shows. */
    private fun shown(home: HomeActivity): Fragment? {
        val tab = home.supportFragmentManager.findFragmentById(R.id.main_container) as? BenefitsFragment ?: return null
        val host = tab.childFragmentManager.fragments.firstOrNull { it is NavHostFragment } as? NavHostFragment
        return host?.childFragmentManager?.primaryNavigationFragment
    }

    private fun visibleText(f: Fragment?, id: Int): String? =
        f?.view?.findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()

    @Test
    fun aBenefitFromTheTabIsClaimedAndItsCouponShown() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        LoggedInLine.idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) != null }
        home.findViewById<View>(R.id.navigation_all_benefits).performClick()
        // Captured by the polling lambda so the list found there is used after the wait.
        var list: RecyclerView? = null
        assertTrue(LoggedInLine.idleUntil {
            list = shown(home)?.view?.findViewById(R.id.detailRecommendList)
            (list?.adapter?.itemCount ?: 0) > 0
        })
        // Measuring and laying out at 1080 by 4000 makes the RecyclerView create its view holders,
        // which findViewHolderForAdapterPosition needs in order to return a row.
        list!!.measure(0, 0)
        list!!.layout(0, 0, 1080, 4000)
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(AppIds.itemCard6ActionButton).performClick()

        // The detail counts as open once its title matches the benefit of the first card.
        assertTrue(LoggedInLine.idleUntil { visibleText(shown(home), R.id.tvNombreBeneficio) == "20% en Pizzería Roma" })
        shown(home)!!.requireView().findViewById<View>(R.id.claimButton).performClick()
        assertTrue(LoggedInLine.idleUntil { visibleText(shown(home), R.id.couponCodeText) == "ROMA20" })
    }
}
