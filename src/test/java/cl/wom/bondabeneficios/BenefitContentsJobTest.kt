package cl.wom.bondabeneficios

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.help.LoggedInLine
import app.resources4.ResourceIds
import benefits.ui.BenefitsFragment
import cl.wom.bondabeneficios.contenidos.ui.fragment.ListadoContenidosFragment
import cl.wom.bondabeneficios.detallecontenido.ui.fragment.NewContenidoDetailFragment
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

/** The benefits tab's contents: the workshops list from its card, and a content's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BenefitContentsJobTest {
    private lateinit var home: HomeActivity

    @Before fun logIn() {
        LoggedInLine.start()
        PreferencesManager(RuntimeEnvironment.getApplication()).setPreference("PRIMER_INICIO", false)
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        LoggedInLine.idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) != null }
        home.findViewById<View>(R.id.navigation_all_benefits).performClick()
    }

    @After fun stop() = LoggedInLine.stop()

    private fun shown(): Fragment? {
        val tab = home.supportFragmentManager.findFragmentById(R.id.main_container) as? BenefitsFragment ?: return null
        val host = tab.childFragmentManager.fragments.firstOrNull { it is NavHostFragment } as? NavHostFragment
        return host?.childFragmentManager?.primaryNavigationFragment
    }

    private fun shownText(id: Int) = shown()?.view?.findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()

    @Test
    fun aWorkshopIsListedFromItsCardAndItsDetailShown() {
        assertTrue(LoggedInLine.idleUntil { shown()?.view?.findViewById<View>(resources.AppIds.detailPromoCard) != null })
        shown()!!.requireView().findViewById<View>(resources.AppIds.detailPromoCard).performClick()
        var list: RecyclerView? = null
        assertTrue(LoggedInLine.idleUntil {
            list = (shown() as? ListadoContenidosFragment)?.view?.findViewById(R.id.contenidosList)
            (list?.adapter?.itemCount ?: 0) > 0
        })
        list!!.measure(0, 0)
        list!!.layout(0, 0, 1080, 4000)
        val card = list!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(LoggedInLine.texts(card).contains("Pan amasado en casa"))
        card.findViewById<View>(ResourceIds.materialCardView).performClick()

        assertTrue(LoggedInLine.idleUntil { shown() is NewContenidoDetailFragment && shownText(R.id.bodyText) == "Pan amasado en casa" })
        assertTrue(shownText(R.id.priceText) == "Luis Pérez")
    }
}
