package cl.wom.bondabeneficios

import android.graphics.Color
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerPanelBinding
import app.consumo.ConsumoFragment
import app.help.LoggedInLine
import app.resources4.DrawableIds
import app.resources4.ResourceIds
import cl.wom.bondabeneficios.beneficios.ui.fragment.NewSubcategoriasFragment
import cl.wom.bondabeneficios.contenidos.ui.fragment.ListadoContenidosFragment
import cl.wom.bondabeneficios.detallecontenido.ui.fragment.NewContenidoDetailFragment
import cl.wom.bondabeneficios.home.ui.components.CategoriasBottomSheet
import cl.wom.bondabeneficios.home.ui.components.FiltrosBottomSheet
import cl.wom.bondabeneficios.home.ui.fragment.NewBeneficiosFragment
import cl.wom.bondabeneficios.home.ui.fragment.NewBeneficiosResultadosFiltros
import cl.wom.bondabeneficios.home.ui.webview.SolvalorWebView
import cl.wom.transformacion.appwommobile.R
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import resources.AppIds
import resources.ColorIds
import java.time.Duration

/** The benefits tab's other jobs: contents, filters, categories, the provider's web view, and its entries from the drawer and the prepaid home's carousel. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BenefitsTabJobsTest {
    private lateinit var tab: BenefitsTab
    private val home get() = tab.home
    private fun shown() = tab.shown()
    private fun listed(id: Int, root: View? = shown()?.view) = tab.listed(id, root)
    private fun click(id: Int, text: String, root: View? = shown()?.view) = tab.click(id, text, root)
    private fun x(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[0]

    /** Two letters in a search box, too few to search, and its end icon (the ✕) tapped: the box empties. */
    private fun twoLettersCleared(box: TextInputLayout) {
        box.editText!!.setText("pi")
        box.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        assertEquals("", box.editText!!.text.toString())
    }

    /** 14 copies of each given benefit of the stand-in's data, titled "name 1" to "name 14", none highlighted. */
    private fun moreBenefits(data: JsonObject, vararg copies: Pair<Int, String>) {
        val benefits = data.getAsJsonObject("loyalty").getAsJsonArray("benefits")
        for ((from, name) in copies) repeat(14) { benefits.add(benefits[from].asJsonObject.deepCopy().apply { addProperty("id", 1000 * (from + 1) + it); addProperty("title", "$name ${it + 1}"); addProperty("highlight", false) }) }
    }

    private fun open(msisdn: String = "56911111111", otp: String = "123456") {
        tab = BenefitsTab.open(msisdn, otp)
    }

    private fun openTab() {
        tab = BenefitsTab.openTab()
    }

    @After fun stop() = LoggedInLine.stop()

    @Test
    fun aWorkshopIsListedFromItsCardAndItsDetailShown() {
        // 15 more workshops in Cocina: the list, its category and a search for "pan" take two pages.
        LoggedInLine.withData({ data ->
            val contents = data.getAsJsonObject("loyalty").getAsJsonArray("activities").first { it.asJsonObject["id"].asInt == 2 }.asJsonObject.getAsJsonArray("contents")
            repeat(15) { contents.add(contents[0].asJsonObject.deepCopy().apply { addProperty("id", 7000 + it); addProperty("title", "Pan ${it + 1}") }) }
        }) { openTab() }
        shown()!!.requireView().findViewById<View>(AppIds.detailPromoCard).performClick()
        assertTrue(LoggedInLine.idleUntil { shown() is ListadoContenidosFragment && "Pan amasado en casa" in listed(R.id.contenidosList) })
        // The current page's number reads on its highlight.
        val list = shown() as ListadoContenidosFragment
        val pager = list.binding.paginadoLayout
        val page = pager.row.getChildAt(0) as TextView
        assertTrue(ColorUtils.calculateContrast(page.currentTextColor, (page.background as GradientDrawable).color!!.defaultColor) >= 4.5)
        // The next arrow (iconRight here, right of the previous one) opens page 2, where it is off; two letters cleared, a category applied, the sheet's "Limpiar" and a search list page 1 with it on again.
        assertTrue(x(pager.iconRight) > x(pager.iconLeft))
        val sheet = {
            list.binding.btnOpenModal.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            list.childFragmentManager.findFragmentByTag("ModalBottomSheetCategorias")!!.requireView()
        }
        // The sheet's chips wear the strip's selected colour only when picked: none at first, then only Cocina.
        val stripSelected = (list.resources.getDrawable(DrawableIds.backgroundSelected, null) as GradientDrawable).color!!.defaultColor
        fun marked(root: View) = tab.rows(R.id.firstList, root).filter { (it.findViewById<View>(ResourceIds.resourceIdRightLayout).background as GradientDrawable).color!!.defaultColor == stripSelected }.flatMap { LoggedInLine.texts(it) }
        for (step in listOf<() -> Unit>(
            { twoLettersCleared(list.binding.searchBarLayout) },
            { sheet().let { assertEquals(emptyList<String>(), marked(it)); click(R.id.firstList, "Cocina", it); assertEquals(listOf("Cocina"), marked(it)); it.findViewById<View>(R.id.actionButton).performClick() } },
            { sheet().findViewById<TextView>(R.id.actionButton).apply { assertEquals("Limpiar", text.toString()) }.performClick() },
            { list.binding.etBuscar.setText("pan"); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) },
        )) {
            pager.iconRight.apply { assertTrue(isEnabled) }.performClick()
            LoggedInLine.settle()
            assertEquals("16 -", pager.labelTwo.text.toString())
            assertFalse(pager.iconRight.isEnabled)
            step()
            assertTrue(LoggedInLine.idleUntil { pager.labelTwo.text.toString() == "1 -" && "Pan amasado en casa" in listed(R.id.contenidosList) })
        }
        assertTrue(pager.iconRight.isEnabled)
        click(R.id.contenidosList, "Pan amasado en casa")
        assertTrue(LoggedInLine.idleUntil { shown() is NewContenidoDetailFragment && LoggedInLine.texts(shown()!!.requireView()).contains("Luis Pérez") })
        assertTrue(LoggedInLine.texts(shown()!!.requireView()).contains("Pan amasado en casa"))
    }

    @Test
    fun aCommuneChosenInTheFilterSheetListsItsBenefits() {
        // 14 more benefits in Providencia: the tab's list and the commune's results take two pages.
        LoggedInLine.withData({ moreBenefits(it, 0 to "Pizza") }) { openTab() }
        // Two letters cleared from the tab's box leave its pages as below.
        twoLettersCleared(shown()!!.requireView().findViewById(ResourceIds.resourceIdInputLayout))
        LoggedInLine.settle()
        // The tab's page numbers read on what lies under them: the current page's highlight, the page's white.
        val pages = shown()!!.requireView().findViewById<ViewGroup>(ResourceIds.row)
        assertEquals(listOf("1", "2"), LoggedInLine.texts(pages))
        for (page in (0 until pages.childCount).map { pages.getChildAt(it) as TextView }) {
            val under = (page.background as? GradientDrawable)?.color?.defaultColor ?: (page.background as ColorDrawable).color
            assertTrue(ColorUtils.calculateContrast(page.currentTextColor, ColorUtils.compositeColors(under, Color.WHITE)) >= 4.5)
        }
        // On the last page the next arrow is off, lies right of the previous one, and its colour tells it apart from the previous one, which is on.
        fun lastPage(root: View, next: Int = ResourceIds.iconLeft, previous: Int = ResourceIds.iconRight) = root.findViewById<ImageView>(next).let { !it.isEnabled && x(it) > x(root.findViewById(previous)) &&
            ColorUtils.calculateContrast((it.colorFilter as PorterDuffColorFilter).color, (root.findViewById<ImageView>(previous).colorFilter as PorterDuffColorFilter).color) >= 3 }
        pages.getChildAt(1).performClick()
        LoggedInLine.settle()
        assertTrue(lastPage(shown()!!.requireView()))
        shown()!!.requireView().findViewById<View>(AppIds.detailPhotoCard).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = shown()!!.childFragmentManager.findFragmentByTag(FiltrosBottomSheet.TAG) as FiltrosBottomSheet
        val region = sheet.requireView().findViewById<AutoCompleteTextView>(R.id.secondInput)
        region.onItemClickListener.onItemClick(null, null, 0, 0) // Metropolitana
        val commune = sheet.requireView().findViewById<AutoCompleteTextView>(R.id.firstInput)
        commune.onItemClickListener.onItemClick(null, null, 1, 0) // Providencia
        val apply = sheet.requireView().findViewById<TextView>(R.id.actionButton)
        assertTrue(ColorUtils.calculateContrast(apply.currentTextColor, (apply.background as GradientDrawable).color!!.defaultColor) >= 4.5)
        apply.performClick()
        assertTrue(LoggedInLine.idleUntil { shown() is NewBeneficiosResultadosFiltros && listed(R.id.recycler_primary).isNotEmpty() })
        val titles = listed(R.id.recycler_primary)
        assertTrue(titles.toString(), titles.containsAll(listOf("20% en Pizzería Roma", "Masaje relajante")))
        assertTrue(titles.toString(), "2x1 en café de grano" !in titles)
        // From page 2, two letters cleared, the sheet's "Limpiar", "Limpiar filtros", a category applied and its chip's ✕ list page 1, count from 1 and the next arrow works.
        val results = shown()!!.requireView()
        val label = { results.findViewById<TextView>(ResourceIds.labelTwo).text.toString() }
        val openSheet = {
            results.findViewById<View>(R.id.card_view).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            shown()!!.childFragmentManager.findFragmentByTag(FiltrosBottomSheet.TAG)!!.requireView()
        }
        for (step in listOf<() -> Unit>(
            { twoLettersCleared(results.findViewById(ResourceIds.resourceIdInputLayout)) },
            { openSheet().findViewById<View>(R.id.actionButton).performClick() },
            { results.findViewById<View>(R.id.action_button).performClick() },
            { openSheet().let { click(R.id.resultList, "Gastronomía", it); it.findViewById<View>(R.id.actionButton).performClick() } },
            { results.findViewById<ViewGroup>(R.id.recycler_secondary).findViewById<View>(ResourceIds.iconRowLeftIcon).let { assertTrue(it.height > 0); it.performClick() } },
            { results.findViewById<View>(R.id.bottom_section).findViewById<TextView>(R.id.panelActionButton).let { assertEquals("Reintentar", it.text.toString()); it.performClick() } },
        )) {
            val row = results.findViewById<ViewGroup>(ResourceIds.row)
            (0 until row.childCount).map { row.getChildAt(it) }.first { (it as TextView).text == "2" }.performClick()
            LoggedInLine.settle()
            assertEquals("16 -", label())
            assertTrue(lastPage(results))
            step()
            assertTrue(label(), LoggedInLine.idleUntil { label() == "1 -" && listed(R.id.recycler_primary).first() == "20% en Pizzería Roma" })
            assertTrue(results.findViewById<View>(ResourceIds.iconLeft).isEnabled)
        }
        // Text typed in a category's results lists its matches under its chip, and again after "Limpiar filtros"; that and the chip's ✕ empty the box.
        openSheet().let { click(R.id.resultList, "Gastronomía", it); it.findViewById<View>(R.id.actionButton).performClick() }
        LoggedInLine.settle()
        val box = results.findViewById<EditText>(ResourceIds.resourceIdInputField)
        for ((typed, found, clear) in listOf(Triple("pizza", "20% en Pizzería Roma", { results.findViewById<View>(R.id.action_button) }),
                Triple("sushi", "15% en sushi a domicilio", { results.findViewById<View>(R.id.recycler_secondary).findViewById<View>(ResourceIds.iconRowLeftIcon) }))) {
            box.setText(typed)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // the search waits a second after the last key
            assertTrue(LoggedInLine.idleUntil { "Buscaste: $typed" in listed(R.id.recycler_secondary) && listed(R.id.recycler_primary).firstOrNull() == found && "2x1 en café de grano" !in listed(R.id.recycler_primary) })
            // Each chip's label reads beside its ✕, centred on it.
            val chips = results.findViewById<ViewGroup>(R.id.recycler_secondary)
            val centre = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height / 2 }
            for (chip in (0 until chips.childCount).map { chips.getChildAt(it) }) {
                assertTrue(Math.abs(centre(chip.findViewById(ResourceIds.iconRowLeftIcon)) - centre(chip.findViewById(ResourceIds.iconRowLabel))) <= 1)
            }
            clear().performClick()
            LoggedInLine.settle()
            assertEquals("", box.text.toString())
        }
        // Back from a benefit's detail on page 2, the list, its count and the next arrow are page 1's.
        results.findViewById<View>(ResourceIds.iconLeft).performClick()
        LoggedInLine.settle()
        assertEquals("16 -", label())
        click(R.id.recycler_primary, "Ver beneficio")
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(LoggedInLine.idleUntil { shown() is NewBeneficiosResultadosFiltros && listed(R.id.recycler_primary).isNotEmpty() })
        LoggedInLine.settle()
        val back = shown()!!.requireView()
        assertEquals(listOf("1 -", "20% en Pizzería Roma"), listOf(back.findViewById<TextView>(ResourceIds.labelTwo).text.toString(), listed(R.id.recycler_primary)[0]))
        assertTrue(back.findViewById<View>(ResourceIds.iconLeft).isEnabled)
        // A category's screen (next is iconRight there): the same on its last page, and Limpiar filtros from it lists page 1 with next on.
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(LoggedInLine.idleUntil { shown() is NewBeneficiosFragment && listed(AppIds.detailGalleryList).isNotEmpty() })
        click(AppIds.detailGalleryList, "Gastronomía")
        assertTrue(LoggedInLine.idleUntil { shown() is NewSubcategoriasFragment && listed(R.id.rvBeneficios).isNotEmpty() })
        val category = shown()!!.requireView()
        category.findViewById<ViewGroup>(ResourceIds.row).getChildAt(1).performClick()
        LoggedInLine.settle()
        assertTrue(lastPage(category, ResourceIds.iconRight, ResourceIds.iconLeft))
        category.findViewById<View>(R.id.btnLimpiarFiltros).performClick()
        assertTrue(LoggedInLine.idleUntil { category.findViewById<TextView>(ResourceIds.labelTwo).text.toString() == "1 -" })
        assertTrue(category.findViewById<View>(ResourceIds.iconRight).isEnabled)
        // A search in the tab's box, then Filtrar → Gastronomía lists its matches in the category under both chips; after Inicio and Beneficios the tab opened afresh has no search, and the same lists the category's 17 under its chip alone.
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(LoggedInLine.idleUntil { shown() is NewBeneficiosFragment && listed(AppIds.detailRecommendList).isNotEmpty() })
        val searched = shown()!!
        searched.requireView().findViewById<TextInputLayout>(ResourceIds.resourceIdInputLayout).editText!!.setText("pizza")
        assertTrue(LoggedInLine.idleUntil { searched.requireView().findViewById<TextView>(AppIds.detailOldPriceText).text.toString() == "15 resultados" })
        val gastronomy = {
            shown()!!.requireView().findViewById<View>(AppIds.detailPhotoCard).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            shown()!!.childFragmentManager.findFragmentByTag(FiltrosBottomSheet.TAG)!!.requireView().let { click(R.id.resultList, "Gastronomía", it); it.findViewById<View>(R.id.actionButton).performClick() }
            assertTrue(LoggedInLine.idleUntil { shown() is NewBeneficiosResultadosFiltros && listed(R.id.recycler_primary).isNotEmpty() })
            LoggedInLine.settle()
            listOf(listed(R.id.recycler_secondary).joinToString(), shown()!!.requireView().findViewById<TextView>(R.id.price_text).text.toString())
        }
        assertEquals(listOf("Buscaste: pizza, Gastronomía", "15 beneficios"), gastronomy())
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(LoggedInLine.idleUntil { shown() === searched })
        LoggedInLine.settle()
        home.findViewById<View>(R.id.navigation_home).performClick()
        LoggedInLine.settle()
        home.findViewById<View>(R.id.navigation_all_benefits).performClick()
        assertTrue(LoggedInLine.idleUntil { shown().let { it is NewBeneficiosFragment && it !== searched } && listed(AppIds.detailRecommendList).isNotEmpty() })
        LoggedInLine.settle()
        assertEquals(listOf("Gastronomía", "17 beneficios"), gastronomy())
    }

    @Test
    fun aCategoryOpensItsSubcategoriesAndBenefits() {
        // 14 more Restaurantes and 14 more Cafeterías: the category holds 31 benefits, Restaurantes 16 (two pages), Cafeterías 15.
        LoggedInLine.withData({ moreBenefits(it, 0 to "Restaurante", 1 to "Café") }) { openTab() }
        click(AppIds.detailGalleryList, "Gastronomía")
        assertTrue(LoggedInLine.idleUntil { shown() is NewSubcategoriasFragment && listed(R.id.rvBeneficios).isNotEmpty() })
        assertTrue(listed(R.id.rvSubcategorias).containsAll(listOf("Restaurantes", "Cafeterías")))
        assertTrue(listed(R.id.rvBeneficios).containsAll(listOf("2x1 en café de grano", "15% en sushi a domicilio")))
        // The strip shows each subcategory within its width at a finger's height; tapping one lists its benefits.
        val strip = shown()!!.requireView().findViewById<RecyclerView>(R.id.rvSubcategorias)
        assertEquals(listOf("Restaurantes", "Cafeterías"), LoggedInLine.texts(strip))
        val items = (0 until strip.childCount).map { strip.getChildAt(it) }
        assertTrue(items.all { it.right <= strip.width && it.height >= 48 * strip.resources.displayMetrics.density })
        // Two letters cleared from its box, then a search's chip removed on the search's page 2, list the category's page 1.
        val screen = (shown() as NewSubcategoriasFragment).binding
        val count = { (shown() as NewSubcategoriasFragment).binding.tvSubcategoriesBenefitsCount.text.toString() }
        twoLettersCleared(screen.buscador.searchLayout)
        LoggedInLine.settle()
        screen.buscador.searchInput.setText("ent")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue(LoggedInLine.idleUntil { count() == "30 beneficios" })
        screen.paginador.iconRight.performClick()
        LoggedInLine.settle()
        assertEquals("16 -", screen.paginador.labelTwo.text.toString())
        screen.rvFiltros.findViewById<View>(ResourceIds.iconRowLeftIcon).performClick()
        assertTrue(LoggedInLine.idleUntil { count() == "31 beneficios" && screen.paginador.labelTwo.text.toString() == "1 -" })
        // Restaurantes' next arrow lists its own page 2, and again back from a benefit's detail, with Restaurantes still picked; Cafeterías picked there lists its page 1.
        items[0].performClick()
        assertTrue(LoggedInLine.idleUntil { count() == "16 beneficios" })
        screen.paginador.iconRight.performClick()
        assertTrue(LoggedInLine.idleUntil { "Restaurante 14" in listed(R.id.rvBeneficios) })
        assertEquals("16 beneficios", count())
        assertTrue(listed(R.id.rvBeneficios).none { it.startsWith("Café") })
        click(R.id.rvBeneficios, "Ver beneficio")
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(LoggedInLine.idleUntil { shown() is NewSubcategoriasFragment })
        LoggedInLine.settle()
        assertEquals(listOf("16 beneficios", "Restaurante 14"), listOf(count(), listed(R.id.rvBeneficios)[0]))
        assertEquals(listOf("Restaurantes"), tab.rows(R.id.rvSubcategorias).map { it.findViewById<TextView>(ResourceIds.iconLabelText) }.filter { it.currentTextColor == it.context.getColor(ColorIds.textSelected) }.map { it.text.toString() })
        click(R.id.rvSubcategorias, "Cafeterías")
        assertTrue(LoggedInLine.idleUntil { listed(R.id.rvBeneficios).let { "2x1 en café de grano" in it && "20% en Pizzería Roma" !in it } })
        assertEquals("15 beneficios", count())
    }

    @Test
    fun moreThanFiveCategoriesOpenTheirSheetWhosePickOpensThatCategory() {
        // Three more categories: the strip's sixth place is "Ver más", which opens the sheet of them all.
        LoggedInLine.withData({ data ->
            val categories = data.getAsJsonObject("loyalty").getAsJsonArray("categories")
            for ((id, name) in listOf(5 to "Viajes", 6 to "Hogar", 7 to "Mascotas")) categories.add(categories[0].asJsonObject.deepCopy().apply { addProperty("id", id); addProperty("name", name) })
        }) { openTab() }
        click(AppIds.detailGalleryList, "Ver más")
        val sheet = RecyclerPanelBinding.bind((shown() as NewBeneficiosFragment).childFragmentManager.findFragmentByTag(CategoriasBottomSheet.TAG)!!.requireView())
        click(sheet.recyclerView.id, "Educación", sheet.root)
        sheet.actionButton.performClick()
        assertTrue(LoggedInLine.idleUntil { shown() is NewSubcategoriasFragment && listed(R.id.rvBeneficios).isNotEmpty() })
        assertTrue("30% en curso de inglés" in listed(R.id.rvBeneficios) && "20% en Pizzería Roma" !in listed(R.id.rvBeneficios))
    }

    @Test
    fun aHighlightOfTheProviderOpensItsPageInTheWebView() {
        openTab()
        assertTrue(LoggedInLine.idleUntil { "Club de beneficios" in listed(AppIds.detailReviewList) })
        click(AppIds.detailReviewList, "Club de beneficios")
        // the card's button: the highlight opens the provider's page with the line's subscriber id
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SolvalorWebView::class.java.name, started.component!!.className)
        val url = started.getStringExtra("WEBVIEW_URL")!!
        assertTrue(url, url.startsWith(BackendServer.url() + "/paginas/solvalor/?idSuscriptor=") && !url.contains("=null"))
        val page = Robolectric.buildActivity(SolvalorWebView::class.java, started).setup().get()
        assertEquals(url, shadowOf(page.findViewById<WebView>(app.resources4.AppIds.webContentWebView)).lastLoadedUrl)
    }

    @Test
    fun theDrawersBenefitsItemOpensTheTab() {
        open()
        home.findViewById<View>(R.id.menu_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val drawer = home.findViewById<RecyclerView>(R.id.drawer_recycler)
        var row: View? = null
        for (i in 0 until drawer.adapter!!.itemCount) {
            drawer.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            row = drawer.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { LoggedInLine.texts(it).contains("Beneficios") }
            if (row != null) break
        }
        row!!.performClick()
        assertTrue(LoggedInLine.idleUntil { shown() is NewBeneficiosFragment && listed(AppIds.detailRecommendList).isNotEmpty() })
        assertEquals(R.id.navigation_all_benefits, home.bottomNavigation.selectedItemId)
    }

    @Test
    fun thePrepaidHomesCarouselOpensTheBenefitsTab() {
        open("56922222222", "654321")
        var page: View? = null
        assertTrue(LoggedInLine.idleUntil {
            page = (home.supportFragmentManager.findFragmentById(R.id.main_container) as? ConsumoFragment)?.view
            "Pizzería Roma" in listed(app.resources4.ResourceIds.primaryList, page)
        })
        click(app.resources4.ResourceIds.primaryList, "Pizzería Roma", page)
        assertTrue(LoggedInLine.idleUntil { shown() is NewBeneficiosFragment })
        assertEquals(R.id.navigation_all_benefits, home.bottomNavigation.selectedItemId)
    }
}
