/*
 * Exercises the favourites manager, reached the way a user reaches it: the logged-in hub, its menu
 * button, and the drawer row titled "Favoritos". Each test starts LoggedInLine inside
 * openFavorites, and @After stops it. Helpers read the per-area counters shown on screen, find
 * grid rows by their label and tap them, and read back the list saved in the app data cache under
 * CACHE_FAVORITOS. This lets each assertion set what the screen shows against what was stored. The
 * tests cover the postpaid defaults, marking and unmarking a section, and a cap of five
 * favourites.
 */
package cl.wom.transformacion.appwommobile.miapp

import android.os.Looper
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.help.LoggedInLine
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.miapp.favoritos.activity.AdministradorFavoritos
import cl.wom.transformacion.appwommobile.miapp.favoritos.model.Lineas
import cl.wom.transformacion.helpers.CacheWomUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Favourites (drawer FAVORITOS): the line's favourite sections, marked and unmarked in the manager. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FavoritesJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Pairs with the LoggedInLine.start() in openFavorites.
     */
    @After fun stop() = LoggedInLine.stop()

    /** The favourites manager as the drawer item FAVORITOS of the hub opens it. */
    private fun openFavorites(): AdministradorFavoritos {
        LoggedInLine.start()
        val home: HomeActivity = LoggedInLine.home()
        home.findViewById<android.view.View>(R.id.menu_button).performClick()
        val drawer = home.findViewById<RecyclerView>(R.id.drawer_recycler)
        // RecyclerView binds only the rows near the viewport, so each position is scrolled to and
        // the looper idled before its view holder is asked for. firstNotNullOf returns the first
        // row titled Favoritos and throws if there is none.
        val row = (0 until drawer.adapter!!.itemCount).firstNotNullOf { i ->
            drawer.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            drawer.findViewHolderForAdapterPosition(i)?.itemView?.takeIf {
                // Rows without the subitem title view give null here and are skipped.
                it.findViewById<TextView?>(R.id.tv_drawer_subitem_title)?.text?.toString() == "Favoritos"
            }
        }
        row.performClick()
        // The click only records the start; the manager is built from that intent.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AdministradorFavoritos::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(AdministradorFavoritos::class.java, started).setup().get()
    }

    /**
     * Returns the counter exactly as displayed, so counts are compared as strings such as "3".
     */
    private fun count(screen: AdministradorFavoritos, id: Int) = screen.findViewById<TextView>(id).text.toString()

    private fun row(screen: AdministradorFavoritos, section: String): CheckedTextView {
        val grid = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // measure(0, 0) passes unspecified specs, and the 1080 by 4000 layout is tall enough to
        // bind every row. findViewHolderForAdapterPosition returns null for unbound rows, and the
        // `!!` would then fail.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)
        return (0 until grid.adapter!!.itemCount).map { grid.findViewHolderForAdapterPosition(it)!!.itemView as CheckedTextView }
            .first { it.text.toString() == section }
    }

    private fun tap(screen: AdministradorFavoritos, section: String) = row(screen, section).performClick()

    /**
     * single() requires exactly one line in the cached Lineas; the result is that line's section
     * codes in stored order.
     */
    private fun stored(): List<String> =
        (CacheWomUtil.getCachedAppData(app, "CACHE_FAVORITOS", "favoritosWom") as Lineas).favoritos.single().favoritos

    @Test
    fun aPostpaidLineStartsWithItsDefaultsAndMarksAnotherSection() {
        val screen = openFavorites()
        // a postpaid line holding the account's other lines: CONSUMO, BOLETAS, MIS_OTRAS_LINEAS in Mi cuenta, SERVICIOS_ADICIONALES in the store
        assertEquals(listOf("CONSUMO", "BOLETAS", "SERVICIOS_ADICIONALES", "MIS_OTRAS_LINEAS"), stored())
        assertEquals("3", count(screen, R.id.clickCuentaCount))
        assertEquals("1", count(screen, R.id.clickTiendaCount))
        // Marking a section appends its code at the end of the stored list and raises the Mi
        // cuenta counter from 3 to 4.
        tap(screen, "Historial de pagos")
        assertEquals("4", count(screen, R.id.clickCuentaCount))
        assertEquals(listOf("CONSUMO", "BOLETAS", "SERVICIOS_ADICIONALES", "MIS_OTRAS_LINEAS", "HISTORIAL_DE_PAGOS"), stored())
        // Tapping a default that is already marked removes it: the counter goes back to 3 and the
        // row is unchecked.
        tap(screen, "Boletas")
        assertEquals("3", count(screen, R.id.clickCuentaCount))
        assertEquals(false, row(screen, "Boletas").isChecked)
    }

    @Test
    fun noMoreThanFiveFavourites() {
        val screen = openFavorites()
        // After this tap the line holds five favourites, the four defaults plus
        // HISTORIAL_DE_PAGOS, so the next tap must be refused.
        tap(screen, "Historial de pagos")
        tap(screen, "Cambio de plan")
        // The refused row stays unchecked, the counter stays at 4, and the stored list is
        // unchanged.
        assertEquals(false, row(screen, "Cambio de plan").isChecked)
        assertEquals("4", count(screen, R.id.clickCuentaCount))
        assertEquals(listOf("CONSUMO", "BOLETAS", "SERVICIOS_ADICIONALES", "MIS_OTRAS_LINEAS", "HISTORIAL_DE_PAGOS"), stored())
    }
}
