/*
 * Drives the benefits tab of a home activity built after login and checks what a refused claim or
 * an empty search shows. shown walks from main_container's BenefitsFragment to its NavHostFragment
 * and returns that host's primary navigation fragment. isShown asks that fragment's view about one
 * id, and every assertion goes through the pair. claim opens a benefit's detail by id through
 * HomeActivity.openHome and presses its claim button once the button is shown.
 */
package cl.wom.bondabeneficios

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.help.LoggedInLine
import benefits.ui.BenefitsFragment
import cl.wom.bondabeneficios.detallebeneficio.ui.fragment.NewBeneficioDetailFragment
import cl.wom.bondabeneficios.home.ui.viewmodel.BeneficiosViewModel
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.PreferencesManager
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

/** What the benefit screens show when the back end refuses a claim or finds nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BenefitClaimRulesTest {
    private lateinit var home: HomeActivity

    @Before fun logIn() {
        LoggedInLine.start()
        PreferencesManager(RuntimeEnvironment.getApplication()).setPreference("PRIMER_INICIO", false)
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The wait's result is not asserted; tests go on whether or not main_container is filled.
        LoggedInLine.idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) != null }
    }

    @After fun stop() = LoggedInLine.stop()

    private fun shown(): Fragment? {
        // Null whenever the container holds another fragment, which makes isShown false rather
        // than throwing.
        val tab = home.supportFragmentManager.findFragmentById(R.id.main_container) as? BenefitsFragment ?: return null
        val host = tab.childFragmentManager.fragments.firstOrNull { it is NavHostFragment } as? NavHostFragment
        return host?.childFragmentManager?.primaryNavigationFragment
    }

    /**
     * True only when the view exists and View.isShown holds, which requires it and every ancestor
     * to be visible.
     */
    private fun isShown(id: Int) = shown()?.view?.findViewById<View>(id)?.isShown == true

    /** Opens a benefit's detail as the home's carousel does and presses its claim button. */
    private fun claim(benefit: Int) {
        HomeActivity.openHome(home, "BENEFICIOS_DETALLE_BENEFICIO", "BENEFICIOS", Bundle().apply { putInt("IdBeneficioArgs", benefit) })
        assertTrue(LoggedInLine.idleUntil { shown() is NewBeneficioDetailFragment && isShown(R.id.claimButton) })
        shown()!!.requireView().findViewById<View>(R.id.claimButton).performClick()
    }

    @Test
    fun aCouponClaimedTwiceTheSameDayShowsTheLimitNotice() {
        claim(101)
        assertTrue(LoggedInLine.idleUntil { isShown(R.id.couponCodeText) })
        // The same benefit claimed a second time in one test must swap the coupon for the limit
        // notice.
        claim(101)
        assertTrue(LoggedInLine.idleUntil { isShown(R.id.maxClaimsView) })
        assertTrue(!isShown(R.id.couponCodeText))
    }

    @Test
    fun anExpiredBenefitShowsSoldOut() {
        claim(202)
        assertTrue(LoggedInLine.idleUntil { isShown(R.id.soldOutView) })
    }

    @Test
    fun aSearchWithNoMatchShowsTheEmptyView() {
        home.findViewById<View>(R.id.navigation_all_benefits).performClick()
        assertTrue(LoggedInLine.idleUntil {
            (shown()?.view?.findViewById<RecyclerView>(R.id.detailRecommendList)?.adapter?.itemCount ?: 0) > 0
        })
        // Calls the BeneficiosViewModel held in the activity's store directly with the query,
        // bypassing the search box.
        ViewModelProvider(home)[BeneficiosViewModel::class.java].getBenefitsByQuery(1, "paracaidismo")
        assertTrue(LoggedInLine.idleUntil { isShown(R.id.detailMediaLayout) })
        // The empty message is read as the layout's first child.
        val empty = shown()!!.requireView().findViewById<ViewGroup>(R.id.detailMediaLayout).getChildAt(0) as TextView
        assertEquals(home.getString(R.string.beneficios_sin_resultados), empty.text.toString())
        assertTrue(!isShown(R.id.detailFooterLayout))
    }
}
