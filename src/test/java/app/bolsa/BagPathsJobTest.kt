/*
 * Checks the bag paths of a signed-in prepaid line beyond the plain purchase. These are a category
 * from the bags page opening its purchase with that category's bags, the flash category's promo
 * bags, the data-bags deep link, and the build-your-own bag card. They also include building a bag
 * from minutes and data and paying for it from the balance, and turning roaming data on. Before
 * each test the line signs in, its client data is cached, and its balance is loaded. Outcomes are
 * read back from the backend's record of the line through line(), whose arrays and amounts the
 * purchases change.
 */
package app.bolsa

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.GridView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.account.view.BalanceService
import app.account.view.ConsumosUtil
import app.billing.ClientDataLoader
import app.dallaza.DallaZaFragment
import app.help.LoggedInLine
import app.observers.RoamingServicesFragment
import ralvivex.RalviVexFragment
import app.resources4.ResourceIds
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.ArmaTuBolsaActivity
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.CompraBolsaNewActivity
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.DetalleBolsaActivity
import cl.wom.transformacion.appwommobile.tienda.roaming.activity.RoamingActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** The other ways to a bag, for the signed-in prepaid line: a category of bags, a bag built by the line, roaming. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BagPathsJobTest {
    /**
     * Read on each use, from the application Robolectric sets up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        LoggedInLine.start(LINE, "654321")
        LoggedInLine.cacheClientData()
        // the line's balance, as the home's account load leaves it in the client data
        BalanceService.loadBalanceDetail(app, LINE, 3, false)
        ClientDataLoader.refreshBalance(app, false)
    }

    @After
    fun stop() = LoggedInLine.stop()

    /** The stand-in's record of the line. */
    private fun line(): JsonObject {
        // Reads the private static data field by reflection and returns the lines entry for LINE.
        // first throws if the data has no such line.
        val f = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }
        return (f.get(null) as JsonObject).getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("msisdn").asString == LINE }
    }

    @Test
    fun aCategoryOfBagsListsItsBagsAndTheChosenOneOpensItsPurchase() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the bags page synchronously, so its loads start before polling begins.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, DallaZaFragment.newInstance()).commitNow()
        var categories: RecyclerView? = null
        assertTrue(LoggedInLine.idleUntil {
            // More than two rows are needed because the third one is clicked below.
            categories = host.findViewById(R.id.rvCategorias); (categories?.childCount ?: 0) > 2
        })
        // the first cards are the line's flash bags (its promo offers) and its recurring plan (Plan Zero), which the app puts first; the next, its data bags
        categories!!.getChildAt(2).findViewById<View>(ResourceIds.card_tipo_bolsa).performClick()
        // Under Robolectric the activity is only recorded as started, so it is then built from the
        // recorded intent.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(CompraBolsaNewActivity::class.java.name, started.component!!.className)
        val purchase = Robolectric.buildActivity(CompraBolsaNewActivity::class.java, started).setup().get()
        var bags: GridView? = null
        assertTrue(LoggedInLine.idleUntil {
            bags = purchase.findViewById(ResourceIds.RES_HG); (bags?.adapter?.count ?: 0) > 0
        })
        // Exactly two bags are listed in this category for the line.
        assertEquals(2, bags!!.adapter.count)
        bags!!.adapter.getView(0, null, bags).performClick()
        // Choosing a bag puts the fragment tagged finalStep on screen, and its view existing marks
        // the step as shown.
        assertTrue(LoggedInLine.idleUntil { purchase.supportFragmentManager.findFragmentByTag("finalStep")?.view != null })
        val step = purchase.supportFragmentManager.findFragmentByTag("finalStep")!!.requireView()
        // The texts are passed as the assertion message, so a failure prints what the step did
        // show.
        assertTrue(LoggedInLine.texts(step).toString(), "Bolsa 1GB 7 dias" in LoggedInLine.texts(step))
    }

    @Test
    fun theFlashCardListsTheLinesPromoBags() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, DallaZaFragment.newInstance()).commitNow()
        var categories: RecyclerView? = null
        assertTrue(LoggedInLine.idleUntil { categories = host.findViewById(R.id.rvCategorias); (categories?.childCount ?: 0) > 0 })
        // Row 0 is the flash category, so its card is clicked.
        categories!!.getChildAt(0).findViewById<View>(ResourceIds.card_tipo_bolsa).performClick()
        val purchase = Robolectric.buildActivity(CompraBolsaNewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(LoggedInLine.idleUntil { "Bolsa Flash 3GB 3 dias" in LoggedInLine.texts(purchase.window.decorView) })
    }

    @Test
    fun theDataBagsLinkOpensThePurchaseOnTheDataBags() {
        // also opens the deep link and still yields the home, so startedBy can find the activity
        // the home started.
        val home = LoggedInLine.home().also { it.openDeepLink("https://app.example/bolsasdatos") }
        val purchase = LoggedInLine.startedBy(home, CompraBolsaNewActivity::class.java)
        // the data bags' category, with its bags
        assertTrue(LoggedInLine.idleUntil { (purchase.findViewById<GridView>(ResourceIds.RES_HG)?.adapter?.count ?: 0) > 0 })
        // The title of the category that opened, checked once the grid holds bags.
        assertTrue("Bolsas de datos" in LoggedInLine.texts(purchase.window.decorView))
    }

    @Test
    fun theBagsPageOffersTheBuildYourOwnBagToAPrepaidLine() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, DallaZaFragment.newInstance()).commitNow()
        // the card shows when the line's categories hold category 8 (ARMATUBOLSA)
        assertTrue(LoggedInLine.idleUntil { host.findViewById<View>(R.id.contenedorArmaTuBolsa)?.visibility == View.VISIBLE })
        // Only the start of the build-your-own screen is checked, not the screen itself.
        host.findViewById<View>(R.id.btnArmaTuBolsa).performClick()
        assertEquals(ArmaTuBolsaActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    /** Opens the build-your-own bag as the /arma deep link does and waits for its offers. */
    private fun openBundleBuilder(): ArmaTuBolsaActivity {
        val arma = Robolectric.buildActivity(ArmaTuBolsaActivity::class.java, Intent(app, ArmaTuBolsaActivity::class.java)).setup().get()
        // The wait also passes when the loading bar is missing, because a null view is not
        // VISIBLE.
        assertTrue(LoggedInLine.idleUntil { arma.findViewById<View>(R.id.loadingBar)?.visibility != View.VISIBLE })
        return arma
    }

    /**
     * Every child of the group is cast to RadioButton, so any other kind of child throws. first
     * throws if no button has exactly that text, and performClick checks the chosen button through
     * the group.
     */
    private fun check(group: RadioGroup, text: String) {
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text.toString() == text }.performClick()
    }

    @Test
    fun aBagBuiltFromMinutesAndDataIsBoughtFromTheBalance() {
        val arma = openBundleBuilder()
        arma.findViewById<View>(R.id.sevenDays).performClick()
        check(arma.findViewById(R.id.minutesRadiosGroup), "100 minutos")
        check(arma.findViewById(R.id.dataRadiosGroup), "5 GB")
        val buy = arma.findViewById<Button>(R.id.buyBundleButton)
        // Seven days, 100 minutes and 5 GB together make a mix the offers hold, so the button is
        // enabled.
        assertTrue(buy.isEnabled)
        buy.performClick()
        val started = shadowOf(arma).nextStartedActivity
        assertEquals(DetalleBolsaActivity::class.java.name, started.component!!.className)
        val detail = Robolectric.buildActivity(DetalleBolsaActivity::class.java, started).setup().get()
        var pay: Button? = null
        // Paying from the balance is offered to this prepaid line, unlike the card-only case for
        // another line.
        assertTrue(LoggedInLine.idleUntil { pay = detail.window.decorView.findViewById(ResourceIds.contraSaldoButton); pay != null })
        pay!!.performClick()
        // The line already held one bag, so a count of 2 means the built bag was added.
        assertTrue(LoggedInLine.idleUntil { line().getAsJsonArray("bags").size() == 2 })
        // The new bag is the second entry, and its code carries the seven days, 100 minutes and 5
        // GB that were chosen.
        assertEquals("VOL_ARMA_DY07_MI100_GB5_RS0_VL0_GN0", line().getAsJsonArray("bags")[1].asJsonObject.get("code").asString)
        // The expected balance is 3500 less the 2990 price, that is 510.
        assertEquals(3500 - 2990, line().getAsJsonObject("balance").get("amount").asInt)
        // the bag holds its minutes as well as its data: the line's bought voice bags, as the home reads them once the purchase has expired its cache
        LoggedInLine.settle()
        // A fresh detail load, turned into traffic by buildTrafico, yields the line's bought voice
        // bags.
        val voice = ConsumosUtil.buildTrafico(BalanceService.loadBalanceDetail(app, LINE, 3, false)).bolsasDeVoz.bolsasCompradas
        // A single bought voice bag of 100, matching the minutes in the built bag.
        assertEquals(listOf(100L), voice.map { it.totalBolsa })
        // and the line's bag history (HISTORIAL_BOLSAS) lists it
        val history = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        history.supportFragmentManager.beginTransaction().add(android.R.id.content, RalviVexFragment.newInstance()).commitNow()
        // Any text starting with this title counts, since the history entry goes on past it.
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(history.window.decorView).any { it.startsWith("Arma tu bolsa 100 min 5GB 7 dias") } })
    }

    @Test
    fun aMixTheOffersDoNotHoldLeavesTheBuyButtonOff() {
        val arma = openBundleBuilder()
        arma.findViewById<View>(R.id.sevenDays).performClick()
        check(arma.findViewById(R.id.minutesRadiosGroup), "100 minutos")
        // Seven days and 100 minutes with no data chosen leaves the buy button disabled.
        assertEquals(false, arma.findViewById<Button>(R.id.buyBundleButton).isEnabled)
    }

    @Test
    fun roamingDataTurnedOnFromTheRoamingScreenIsOnForTheLine() {
        val roaming = Robolectric.buildActivity(RoamingActivity::class.java, Intent(app, RoamingActivity::class.java)).setup().get()
        // The roaming screen is ready once its fragment tagged roaming is a
        // RoamingServicesFragment.
        assertTrue(LoggedInLine.idleUntil { roaming.supportFragmentManager.findFragmentByTag("roaming") is RoamingServicesFragment })
        LoggedInLine.settle()
        // Setting isChecked fires the box's change listener just as a tap would.
        roaming.findViewById<CheckBox>(ResourceIds.resourceIdFirstCheckBox).isChecked = true
        // the activation button takes no tap until the terms are accepted
        assertFalse(roaming.findViewById<View>(ResourceIds.resourceIdFirstButton).isClickable)
        roaming.findViewById<CheckBox>(ResourceIds.resourceIdSecondCheckBox).isChecked = true
        // With both boxes checked, the button takes the tap.
        roaming.findViewById<View>(ResourceIds.resourceIdFirstButton).performClick()
        // A function rather than a value, so each poll reads the line's roaming services again and
        // sees the new state.
        val datos = { line().getAsJsonArray("roaming").map { it.asJsonObject }.first { it.get("codigoServicio").asString == "ROAMING_DATOS" } }
        // The data roaming entry reads Y once the change has reached the backend.
        assertTrue(LoggedInLine.idleUntil { datos().get("estado").asString == "Y" })
    }

    @Test
    fun activatingWithNothingChangedSendsNoRequest() {
        val roaming = Robolectric.buildActivity(RoamingActivity::class.java, Intent(app, RoamingActivity::class.java)).setup().get()
        assertTrue(LoggedInLine.idleUntil { roaming.supportFragmentManager.findFragmentByTag("roaming") is RoamingServicesFragment })
        LoggedInLine.settle()
        // Only the terms box is checked, and the service box is left as it was.
        roaming.findViewById<CheckBox>(ResourceIds.resourceIdSecondCheckBox).isChecked = true
        roaming.findViewById<View>(ResourceIds.resourceIdFirstButton).performClick()
        LoggedInLine.settle()
        // Every roaming service of the line still reads N, so no service was turned on.
        assertTrue(line().getAsJsonArray("roaming").all { it.asJsonObject.get("estado").asString == "N" })
    }

    companion object {
        /**
         * Must match a line in the backend's data, or line() throws.
         */
        const val LINE = "56922222222"
    }
}
