package cl.wom.bondabeneficios

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import app.help.LoggedInLine
import cl.wom.bondabeneficios.contenidos.ui.fragment.ListadoContenidosFragment
import cl.wom.bondabeneficios.contenidos.ui.fragment.ListadoContenidosFragmentDirections
import cl.wom.bondabeneficios.detallecontenido.ui.fragment.NewContenidoDetailFragment
import cl.wom.bondabeneficios.home.ui.components.FiltrosBottomSheet
import cl.wom.bondabeneficios.home.ui.fragment.NewBeneficiosResultadosFiltros
import androidx.navigation.fragment.findNavController
import cl.wom.transformacion.appwommobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.AppIds
import stubs.backend.BackendServer
import java.time.Duration

/** What the contents and filter screens show for no results and for a back end that fails. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BenefitsTabRulesTest {
    private lateinit var tab: BenefitsTab

    @Before fun openTab() {
        tab = BenefitsTab.openTab()
    }

    @After fun stop() = LoggedInLine.stop()

    private fun openWorkshops(): ListadoContenidosFragment {
        tab.shown()!!.requireView().findViewById<View>(AppIds.detailPromoCard).performClick()
        assertTrue(LoggedInLine.idleUntil { tab.listed(R.id.contenidosList).isNotEmpty() })
        // The page loads its list twice (onViewCreated, onResume): both end before the test goes on,
        // or the later answer may land after the one the test asks for.
        LoggedInLine.settle()
        return tab.shown() as ListadoContenidosFragment
    }

    /** Picks a region and commune (by position), and a category if given, in the tab's filter sheet and applies them. */
    private fun filterBy(region: Int, commune: Int, category: String? = null) {
        tab.shown()!!.requireView().findViewById<View>(AppIds.detailPhotoCard).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = tab.shown()!!.childFragmentManager.findFragmentByTag(FiltrosBottomSheet.TAG)!!.requireView()
        sheet.findViewById<AutoCompleteTextView>(R.id.secondInput).onItemClickListener.onItemClick(null, null, region, 0)
        sheet.findViewById<AutoCompleteTextView>(R.id.firstInput).onItemClickListener.onItemClick(null, null, commune, 0)
        if (category != null) tab.click(R.id.resultList, category, sheet)
        sheet.findViewById<View>(R.id.actionButton).performClick()
    }

    @Test
    fun aContentSearchWithNoMatchShowsNoResults() {
        val list = openWorkshops()
        val search = list.requireView().findViewById<EditText>(R.id.etBuscar)
        search.setText("paracaidismo")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // the search waits a second after the last key
        assertTrue(LoggedInLine.idleUntil { tab.isShown(R.id.layoutNoResults) })
        assertFalse(tab.isShown(R.id.layoutContenidos))
        // A category applied in the filter sheet, then the sheet's "Limpiar": search and filters go, every content is listed again.
        fun sheet(): View {
            list.requireView().findViewById<View>(R.id.btnOpenModal).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return list.childFragmentManager.findFragmentByTag("ModalBottomSheetCategorias")!!.requireView()
        }
        sheet().let { tab.click(R.id.firstList, "Cocina", it); it.findViewById<View>(R.id.actionButton).performClick() }
        LoggedInLine.settle()
        sheet().findViewById<TextView>(R.id.actionButton).apply { assertEquals("Limpiar", text.toString()) }.performClick()
        assertTrue(LoggedInLine.idleUntil { tab.isShown(R.id.layoutContenidos) })
        assertFalse(tab.isShown(R.id.layoutNoResults))
        assertEquals("", search.text.toString())
        assertEquals("1 contenidos", list.binding.tvContenidos.text.toString())
        assertTrue("Pan amasado en casa" in tab.listed(R.id.contenidosList))
    }

    @Test
    fun aContentTheBackEndNoLongerHoldsShowsTheRetryView() {
        val list = openWorkshops()
        list.findNavController().navigate(ListadoContenidosFragmentDirections.actionListadoContenidosFragmentToContenidoDetailFragment(9999, 2, "video"))
        assertTrue(LoggedInLine.idleUntil { tab.shown() is NewContenidoDetailFragment && tab.isShown(R.id.sixthSection) })
        assertFalse(tab.isShown(R.id.thirdSection))
    }

    @Test
    fun aFilterWithNoBenefitsShowsTheEmptyView() {
        filterBy(1, 0, "Entretención") // Valparaíso, Viña del Mar: no cinema there
        assertTrue(LoggedInLine.idleUntil { tab.shown() is NewBeneficiosResultadosFiltros && tab.isShown(R.id.headerPanel) })
        assertFalse(tab.isShown(R.id.infoPanel))
    }

    @Test
    fun aFilterTheBackEndCannotAnswerShowsTheRetryView() {
        BackendServer.stop()
        filterBy(0, 1)
        assertTrue(LoggedInLine.idleUntil { tab.shown() is NewBeneficiosResultadosFiltros && tab.isShown(R.id.priceRow) })
        assertFalse(tab.isShown(R.id.infoPanel))
    }
}
