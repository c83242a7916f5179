/*
 * Follows three service screens opened from home-screen deep links, plus the hiring chain started
 * from NetflixActivity, down to its OTP step. The tests check the screens' views, the intents they
 * start, and the products a line holds in BackendServer's data. line must run before follow, since
 * each test signs in its own line and only stop runs after it. The private fields binding and
 * otpReal are read by reflection, to reach view bindings and to wait until the OTP step holds its
 * token before a code is entered. services takes the name of any array of a line, so it checks
 * both carrierBilling and carrierBillingPurchases.
 */
package app.brands

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.binding.ActionsBinding
import app.binding.FormScreenBinding2
import app.binding.RecyclerScreenBinding
import app.binding.RootBinding
import app.help.LoggedInLine
import cl.wom.fenvoza.netflix.NetflixActivity
import cl.wom.fenvoza.netflix.TipoCuentaNetfixActivity
import cl.wom.fenvoza.netflix.contratacion.ContratacionNetflixActivity
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.YoutubeActivity
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.spotify.SpotifyActivity
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.spotify.SpotifyHistoryActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** Spotify, Netflix and YouTube Premium followed from their deep links (/spotify, /netflix, /youtube). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DigitalServicesSubscribeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = LoggedInLine.stop()

    /** A line signed in with its client data cached. */
    private fun line(msisdn: String, otp: String) {
        LoggedInLine.start(msisdn, otp)
        LoggedInLine.cacheClientData()
    }

    /** The screen the home opens for a deep link. */
    private fun <T : Activity> follow(link: String, type: Class<T>): T {
        val home = LoggedInLine.home()
        home.openDeepLink("https://app.example$link")
        return LoggedInLine.startedBy(home, type)
    }

    /** The screen of /spotify, opened from the link before the store has loaded the line's digital service offers the screen reads. */
    private fun spotify(): SpotifyActivity = follow("/spotify", SpotifyActivity::class.java)

    /** The view binding a screen keeps in its field "binding". */
    @Suppress("UNCHECKED_CAST")
    private fun <B> bindingOf(screen: Any): B = screen.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(screen) as B

    /** The OTP step's views (the fragment the hiring screen hosts). */
    private fun otpStep(hiring: ContratacionNetflixActivity): FormScreenBinding2 {
        // The OTP step is the fragment tagged NETFLIX_OTP inside the hiring activity, and it must
        // have a view before its fields are read.
        assertTrue(LoggedInLine.idleUntil { hiring.supportFragmentManager.findFragmentByTag("NETFLIX_OTP")?.view != null })
        val step = hiring.supportFragmentManager.findFragmentByTag("NETFLIX_OTP")!!
        // the step signs in to the BFF when it opens; the hiring request carries that token
        val token = step.javaClass.getDeclaredField("otpReal").apply { isAccessible = true }
        // The cast throws if otpReal is null, so it must start as a string; an empty value means
        // the sign-in has not answered yet.
        assertTrue(LoggedInLine.idleUntil { (token.get(step) as String).isNotEmpty() })
        return bindingOf(step)
    }

    private fun enter(otp: FormScreenBinding2, code: String) {
        // Puts one character of code into each of the six digit boxes, in order; code needs at
        // least six characters, or code[i] throws.
        listOf(otp.etDigit1, otp.etDigit2, otp.etDigit3, otp.etDigit4, otp.etDigit5, otp.etDigit6).forEachIndexed { i, box -> box.setText(code[i].toString()) }
        otp.confirmButton.performClick()
    }

    /**
     * key names the line's array to read; a missing array gives an empty list, and an unknown
     * msisdn throws in first.
     */
    private fun services(msisdn: String, key: String): List<String> {
        val f = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }
        val line = (f.get(null) as JsonObject).getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("msisdn").asString == msisdn }
        return line.getAsJsonArray(key)?.map { it.asJsonObject.get("productKey").asString }.orEmpty()
    }

    @Test
    fun spotifyToContractOpensItsSubscribePage() {
        line("56933333333", "112233")
        val screen = spotify()
        // A line without the service sees the contract layout and the contract title.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.postpaidContractLayout).visibility)
        assertEquals("Contratar servicio", screen.findViewById<TextView>(R.id.titleText).text.toString())
        screen.findViewById<View>(R.id.postpaidContractButton).performClick()
        lateinit var sheet: app.ui.fenvoza.FenvoZaSheet
        assertTrue(LoggedInLine.idleUntil {
            (screen.supportFragmentManager.findFragmentByTag("CONTRATACION POSTPAID DIALOG") as? app.ui.fenvoza.FenvoZaSheet)?.also { sheet = it }?.view != null
        })
        // The sheet is found by its tag once it has a view. Its first button starts an intent
        // whose data must be the service's public premium page.
        bindingOf<RecyclerScreenBinding>(sheet).firstButton.performClick()
        assertEquals("https://www.spotify.com/cl/premium/", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun spotifyContractSheetOpensExpanded() {
        line("56933333333", "112233")
        val screen = spotify()
        screen.findViewById<View>(R.id.postpaidContractButton).performClick()
        lateinit var sheet: app.ui.fenvoza.FenvoZaSheet
        assertTrue(LoggedInLine.idleUntil {
            (screen.supportFragmentManager.findFragmentByTag("CONTRATACION POSTPAID DIALOG") as? app.ui.fenvoza.FenvoZaSheet)?.also { sheet = it }?.isResumed == true
        })
        // The behavior belongs to the parent of the sheet's view, the container
        // BottomSheetBehavior is attached to.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet.requireView().parent as View).state)
    }

    @Test
    fun spotifyContractSheetStaysWhenTheScreenTurns() {
        line("56933333333", "112233")
        // the link caches the offers the screen reads; the screen is then built again to be turned
        spotify()
        val screen = Robolectric.buildActivity(SpotifyActivity::class.java).setup()
        screen.get().findViewById<View>(R.id.postpaidContractButton).performClick()
        assertTrue(LoggedInLine.idleUntil { screen.get().supportFragmentManager.findFragmentByTag("CONTRATACION POSTPAID DIALOG") != null })
        screen.recreate()
        // Looked up again in the recreated activity's fragment manager; finding it means the
        // dialog fragment was restored, and its emptyText must show postpaidText.
        val sheet = screen.get().supportFragmentManager.findFragmentByTag("CONTRATACION POSTPAID DIALOG")!!
        assertEquals(app.getString(R.string.postpaidText), bindingOf<RecyclerScreenBinding>(sheet).emptyText.text.toString())
    }

    @Test
    fun spotifyHeldIsShownActiveAndItsChargeInTheHistory() {
        // the prepaid line holds Spotify (paid with its balance until a date)
        line("56922222222", "654321")
        val screen = spotify()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.activeOfferLayout).visibility)
        // The expected expiry is one month after BackendServer.recent of the given day, written
        // dd/MM/yyyy as the screen shows it.
        assertEquals(BackendServer.recent("2025-07-01").plusMonths(1).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), screen.findViewById<TextView>(R.id.activeOfferExpirationText).text.toString())
        screen.findViewById<View>(R.id.activeHistoryButton).performClick()
        val history = LoggedInLine.startedBy(screen, SpotifyHistoryActivity::class.java)
        // The history must show the product key and a charge dated twelve days before today, in
        // the same dd/MM/yyyy form.
        val paid = java.time.LocalDate.now().minusDays(12).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(history.window.decorView).containsAll(listOf("SPOTIFY_PREMIUM", paid)) })
    }

    @Test
    fun netflixTakenFromTheLinkIsHeldAndCharged() {
        line("56933333333", "112233")
        val offer = follow("/netflix", NetflixActivity::class.java)
        // Each primary button starts the next screen, NetflixActivity, then
        // TipoCuentaNetfixActivity, then ContratacionNetflixActivity, each taken by startedBy from
        // the screen that opened it.
        bindingOf<RootBinding>(offer).footer.primaryButton.performClick()
        val type = LoggedInLine.startedBy(offer, TipoCuentaNetfixActivity::class.java)
        bindingOf<ActionsBinding>(type).primaryButton.performClick()
        val hiring = LoggedInLine.startedBy(type, ContratacionNetflixActivity::class.java)
        enter(otpStep(hiring), "112233")
        // the stand-in records the service, then its charge: wait for the charge
        assertTrue(LoggedInLine.idleUntil { "NETFLIX" in services("56933333333", "carrierBillingPurchases") })
        // The service record is checked once, with no wait of its own, after the charge has
        // appeared.
        assertTrue("NETFLIX" in services("56933333333", "carrierBilling"))
        var page: Intent? = null
        // Each poll takes the next started intent, so intents without ACTION_VIEW are passed over
        // until a view intent comes.
        assertTrue(LoggedInLine.idleUntil { page = shadowOf(hiring).nextStartedActivity; page?.action == Intent.ACTION_VIEW })
        assertEquals(BackendServer.url() + "services/carrier-billing/provider?offer=NETFLIX", page!!.dataString)
    }

    @Test
    fun youtubeLinkShowsPremiumAndOpensItsVideo() {
        line("56911111111", "123456")
        val screen = follow("/youtube", YoutubeActivity::class.java)
        assertEquals(app.getString(R.string.youtubePremiumTitle), screen.findViewById<TextView>(R.id.titleText).text.toString())
        // On this screen the extra benefit block stays GONE.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.musicExtraBenefitLayout).visibility)
        screen.findViewById<View>(R.id.primaryButton).performClick()
        assertEquals("https://www.youtube.com/premium", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun aWrongCodeIsRefusedAndNetflixIsNotTaken() {
        line("56933333333", "112233")
        // Built straight from its class, without the screens before it, so the OTP step opens for
        // the line signed in above.
        val hiring = Robolectric.buildActivity(ContratacionNetflixActivity::class.java).setup().get()
        val otp = otpStep(hiring)
        enter(otp, "999999")
        // alertaOtpFail becoming visible is the refusal. The line's carrierBilling list is read
        // after LoggedInLine.settle and must still be empty.
        assertTrue(LoggedInLine.idleUntil { otp.alertaOtpFail.visibility == View.VISIBLE })
        LoggedInLine.settle()
        assertEquals(emptyList<String>(), services("56933333333", "carrierBilling"))
    }
}
