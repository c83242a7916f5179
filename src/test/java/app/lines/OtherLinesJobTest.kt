package app.lines

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.appcompat.app.AppCompatActivity
import android.widget.TextView
import app.account.view.BalanceService
import app.billing.ClientDataLoader
import app.billing.ServiciosHomeUtil
import app.help.LoggedInLine
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.ServiceCacheParser
import app.lines.fragment.OtherLinesFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.activity.ConsumoMultilinea
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.activity.GallaVexMultilinea
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Other lines on the account, opened by the deep link /otraslineas. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OtherLinesJobTest {
    @Before fun host() = launcher.AndroidHost.installProviders()

    /** The line's client data, cached as the hub caches it (HomeActivity.observeClientData). */
    private fun cacheClientData(line: String) {
        val app = RuntimeEnvironment.getApplication()
        FirebaseUtil.loadCacheTtl(app, 0) // as CargaInicialActivity does
        LoggedInLine.idleUntil { FirebaseCacheParser.parseFirebaseCache(app, "CACHE_FB_WHATSAPP_ADMIN") != null }
        ServiciosHomeUtil.fetchClienteInformacion(app, 3, line)
        val info = ServiceCacheParser.getCachedDataWithSuffix(app, "CACHE_WOMVOLUTION_008_INFO_CLIENTE", line)
        CacheWomUtil.saveCacheWithSuffix(app, info, "CACHE_WOMVOLUTION_008_INFO_CLIENTE", line)
        ClientDataLoader.loadClientData(app, false, line)
        val json = com.fasterxml.jackson.databind.ObjectMapper().writeValueAsString(info)
        val bff = com.google.gson.Gson().fromJson(json, cl.wom.transformacion.model.ClientInformationResponse::class.java)
        CacheWomUtil.saveCacheWithSuffix(app, bff, "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW", line)
    }

    @After fun stop() = LoggedInLine.stop()

    @Test
    fun theDeepLinkListsTheOtherLinesOfTheAccount() {
        LoggedInLine.start()
        cacheClientData("56911111111")
        val app = RuntimeEnvironment.getApplication()
        // The deep link /otraslineas opens the Mi Cuenta pager at this page; its other pages
        // (cards, histories) belong to other parts, so the page is shown as the pager makes it.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction().replace(R.id.main_container, OtherLinesFragment.newInstance()).commit()
        assertTrue(LoggedInLine.idleUntil { OtherLinesFragment.current?.linesContainer?.childCount ?: 0 > 0 })
        // The account A-1001 holds the logged-in line and 56933333333; the own line is left out.
        val rows = OtherLinesFragment.current!!.linesContainer
        assertEquals(1, rows.childCount)
        assertEquals("+56 9 3333 3333 - Plan", rows.getChildAt(0).findViewById<TextView>(R.id.lineNumberPlanType).text.toString())
        // its buttons each say a different thing, and its opened details head no balance they do not load
        val row = rows.getChildAt(0)
        val words = buttons(row).map { it.text.toString() }
        assertEquals(words.distinct(), words)
        row.findViewById<View>(R.id.detailsToggle).performClick()
        assertTrue("Ver consumo" in LoggedInLine.texts(row) && "Saldo disponible" !in LoggedInLine.texts(row))
    }

    /** The views shown in a view's tree. */
    private fun shown(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    /** The buttons shown in a view's tree. */
    private fun buttons(view: View) = shown(view).filterIsInstance<android.widget.Button>()

    @Test
    fun aLineWithNoOtherLinesIsOfferedANewOne() {
        LoggedInLine.start("56922222222", "654321")
        cacheClientData("56922222222")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val lines = OtherLinesFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, lines).commitNow()
        val offer = lines.requireView().findViewById<View>(R.id.newLineButton)
        val plan = lines.requireView().findViewById<View>(R.id.fbPlanModeLayout)
        assertTrue(LoggedInLine.idleUntil { offer.visibility == View.VISIBLE || plan.visibility == View.VISIBLE })
        assertEquals(0, lines.linesContainer?.childCount ?: 0)
    }

    /** The other line's row of the Mi cuenta page MIS_OTRAS_LINEAS, tapped where it opens the given screen; returns the intent it started. */
    private fun openFromRow(rowPart: Int, screen: Class<*>, row: Int = 0, line: String = "56933333333"): android.content.Intent {
        LoggedInLine.start()
        cacheClientData("56911111111")
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction().replace(R.id.main_container, OtherLinesFragment.newInstance()).commit()
        assertTrue(LoggedInLine.idleUntil { OtherLinesFragment.current?.linesContainer?.childCount ?: 0 > 0 })
        OtherLinesFragment.current!!.linesContainer.getChildAt(row).findViewById<View>(rowPart).performClick()
        val started = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == screen.name }
        assertEquals(line, started.getStringExtra("ID_LINEA_HIJA"))
        return started
    }

    @Test
    fun theConsumptionOfAnotherLineIsShown() {
        val screen = Robolectric.buildActivity(ConsumoMultilinea::class.java, openFromRow(R.id.lytConsumptionContainer, ConsumoMultilinea::class.java)).setup().get()
        // the other line's plan and its data left (60 GB less 2 GB used), from its balance in the stand-in
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(screen.window.decorView).containsAll(listOf("PLAN LIBRE 60GB", "58 GB", "de 60 GB")) })
    }

    @Test
    fun thePlanOfAnotherLineIsShown() {
        val screen = Robolectric.buildActivity(GallaVexMultilinea::class.java, openFromRow(R.id.lytPlanDetailsContainer, GallaVexMultilinea::class.java)).setup().get()
        // the other line's plan and the gigabytes it includes
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(screen.window.decorView).containsAll(listOf("PLAN LIBRE 60GB", "60")) })
        // its billing cycle's dates show, in a colour that reads on the panel's white
        val cycle = screen.findViewById<TextView>(R.id.resourceIdCicloFecha)
        assertTrue(cycle.isShown && cycle.text.contains(" al "))
        val span = (cycle.text as Spanned).getSpans(0, cycle.text.length, ForegroundColorSpan::class.java)[0]
        assertTrue(ColorUtils.calculateContrast(span.foregroundColor, Color.WHITE) >= 4.5)
        // the postpaid line's recharge button, shown disabled, still reads on its fill
        val recharge = screen.findViewById<TextView>(R.id.rechargeButton)
        assertTrue(ColorUtils.calculateContrast(recharge.currentTextColor, (recharge.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor) >= 4.5)
        // the page offers only this line's actions: the plan view's own-line buttons stay hidden
        assertTrue(listOf(R.id.resourceIdDetalle, R.id.resourceIdCambiarPlan, R.id.resourceIdRecargar).none { screen.findViewById<View>(it).isShown })
    }

    @Test
    fun thePlanOfAnotherPrepaidLineShowsItsBalance() {
        // A prepaid line (a copy of 56922222222's) in the account A-1001, after 56933333333.
        val opened = LoggedInLine.withData({ data ->
            val lines = data.getAsJsonArray("lines")
            lines.add(lines.map { it.asJsonObject }.first { it["msisdn"].asString == "56922222222" }.deepCopy().apply {
                addProperty("msisdn", "56955555555"); addProperty("rut", "11111111-1"); addProperty("accountCode", "A-1001"); addProperty("administrador", false) })
        }) { openFromRow(R.id.lytPlanDetailsContainer, GallaVexMultilinea::class.java, 1, "56955555555") }
        // the last row's content lines up with the row above it
        val listed = OtherLinesFragment.current!!.linesContainer
        val starts = (0 until listed.childCount).map { IntArray(2).apply { listed.getChildAt(it).findViewById<View>(R.id.lineName).getLocationInWindow(this) }[0] }
        assertEquals(listOf(starts[0], starts[0]), starts)
        BalanceService.loadBalanceDetail(RuntimeEnvironment.getApplication(), "56911111111", 3, false) // the own line's, as the hub's LoadAccountTask loads it
        val screen = Robolectric.buildActivity(GallaVexMultilinea::class.java, opened).setup().get()
        // its balance ($3.500) and its balance rows, not "No pudimos cargar tu saldo"
        assertTrue(LoggedInLine.idleUntil { "$3.500" in LoggedInLine.texts(screen.window.decorView) })
        assertTrue(screen.findViewById<View>(R.id.balanceSection).isShown)
        // its main balance row holds that balance
        val rows = screen.findViewById<ViewGroup>(R.id.balanceContainer).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
        val main = rows.first { it.findViewById<TextView>(R.id.balanceTitle).text.toString() == screen.getString(R.string.mainBalanceTitle) }
        assertEquals("$3.500", main.findViewById<TextView>(R.id.balanceAmount).text.toString())
        // its validity reads once, and every button and the tariffs' header say what they are
        assertEquals(1, LoggedInLine.texts(main.findViewById(R.id.fechaHastaContainer)).size)
        assertTrue(buttons(screen.window.decorView).none { it.text.isBlank() })
        assertTrue(screen.findViewById<TextView>(R.id.balanceLabel).text.isNotBlank())
        // no empty line stands between the balance and Recargar but the friend-chip text, which the binder itself shows for every line
        val balance = screen.findViewById<View>(R.id.balanceSection)
        val panel = balance.parent as ViewGroup
        val blank = (panel.indexOfChild(balance) + 1 until panel.childCount).flatMap { shown(panel.getChildAt(it)) }.filter { it is TextView && it !is android.widget.Button && it.text.isBlank() }
        assertEquals(listOf(R.id.solteTiaText), blank.map { it.id })
    }
}
