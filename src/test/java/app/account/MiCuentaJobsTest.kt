/*
 * Robolectric tests that log in one of two lines through LoggedInLine, open an account page by
 * deep link, drawer section or button, and assert on the text that page renders. Pager pages are
 * found through the newest AccountTabsFragment's child fragments, and only a resumed one counts,
 * so the check is on the page actually on screen. Jobs that leave the hub are followed by draining
 * the intents the shadow application recorded and building the started activity by hand. Every
 * wait goes through LoggedInLine.idleUntil, and each test's login is undone in stop.
 */
package app.account

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.binding.FormFieldBinding
import app.client.notification.RecordsFragment
import app.help.LoggedInLine
import app.lines.fragment.OtherLinesFragment
import app.lines.validation.PhoneInputBottomSheet
import app.prepaid.PrepaidAccountFragment
import app.recharge.RechargeHistoryFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.historialcompras.activity.ShoppingHistoryActivity
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity
import com.google.android.material.tabs.TabLayout
import home.plan.MiCuentaFragment
import notifications.CallHistoryFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pririnor.PririNorDialog
import ralvivex.RalviVexFragment
import stubs.backend.BackendServer
import java.time.Duration
import java.time.format.DateTimeFormatter

/** Mi Cuenta jobs from their deep link or drawer item in the hub, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MiCuentaJobsTest {

    /**
     * Read on each access rather than stored, so it is always the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, pairing with the start call in prepaidHome and postpaidHome so no
     * test sees another's login.
     */
    @After fun stop() = LoggedInLine.stop()

    /** Whether the pager's current page is of type page and shows text (the clock moves on for the pages' delayed renders). */
    private fun showsPage(home: HomeActivity, page: Class<out Fragment>, text: String): Boolean =
        LoggedInLine.idleUntil {
            // Each poll moves the main looper clock on by 100 ms, so handlers posted with a delay
            // run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Taken last because earlier AccountTabsFragment instances can still sit in the
            // fragment manager; the newest one is the one showing.
            val tabs = home.supportFragmentManager.fragments.filterIsInstance<AccountTabsFragment>().lastOrNull()
            // Pager pages next to the current one are created but not resumed, so isResumed keeps
            // a neighbour's text from satisfying the check.
            val shown = tabs?.childFragmentManager?.fragments?.firstOrNull { page.isInstance(it) && it.isResumed }
            // A null anywhere on the chain gives null, which compares false and makes idleUntil
            // try again.
            shown?.view?.let { v -> LoggedInLine.texts(v).any { it.contains(text) } } == true
        }

    /**
     * Logs in the prepaid line; the second argument is the credential LoggedInLine.start expects.
     */
    private fun prepaidHome(): HomeActivity {
        LoggedInLine.start("56922222222", "654321")
        return LoggedInLine.home()
    }

    /**
     * Same as prepaidHome but for the postpaid line, which the plan and consumption tests need.
     */
    private fun postpaidHome(): HomeActivity {
        LoggedInLine.start("56911111111", "123456")
        return LoggedInLine.home()
    }

    @Test
    fun rechargeLinkOpensTheRechargePageOfThePrepaidLine() {
        prepaidHome().openDeepLink("https://app.example/recargar")
        // nextStartedActivity pops one recorded intent per call and returns null when none remain,
        // which ends the sequence; first throws if no intent targets RecargaActivity.
        val started = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == RecargaActivity::class.java.name }
        // The shadow only records the intent, so the activity is built from it here to run its
        // real startup.
        val page = Robolectric.buildActivity(RecargaActivity::class.java, started).setup().get()
        val web = page.findViewById<WebView>(R.id.resWebView)
        // The loaded URL carries the line as nine digits, the login number without its first two
        // digits.
        assertTrue(LoggedInLine.idleUntil { shadowOf(web).lastLoadedUrl?.contains("linea=922222222") == true })
    }

    @Test
    fun theRechargePageKeepsTheWalletsSchemeOutOfItsWebView() {
        prepaidHome().openDeepLink("https://app.example/recargar")
        val started = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == RecargaActivity::class.java.name }
        val web = Robolectric.buildActivity(RecargaActivity::class.java, started).setup().get().findViewById<WebView>(R.id.resWebView)
        // Waiting for a first load makes sure the activity has set up its page and client before
        // the client is queried.
        assertTrue(LoggedInLine.idleUntil { shadowOf(web).lastLoadedUrl != null })
        // the page's pay-with-wallet link is the app's to open; the WebView would show an unknown-scheme error
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "machapp://pay-biz/payment/1"))
    }

    @Test
    fun prepaidAccountLinkShowsTheLineBalanceAndItsBag() {
        val home = prepaidHome()
        home.openDeepLink("https://app.example/miprepago")
        // The balance appears with a dollar sign and a dot as the thousands separator.
        assertTrue(showsPage(home, PrepaidAccountFragment::class.java, "$3.500"))
        assertTrue(showsPage(home, PrepaidAccountFragment::class.java, "Bolsa 1GB 7 dias"))
    }

    @Test
    fun planLinkShowsThePlanOfThePostpaidLine() {
        val home = postpaidHome()
        home.openDeepLink("https://app.example/mplan")
        assertTrue(showsPage(home, MiCuentaFragment::class.java, "Plan Libre 30GB"))
        // Inicio, then back, restores the page with its views' saved state.
        home.findViewById<View>(R.id.navigation_home).performClick()
        // Waiting here matters: pressing back before the switch to Inicio has committed would not
        // restore the account tabs.
        assertTrue(LoggedInLine.idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) !is AccountTabsFragment })
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(showsPage(home, MiCuentaFragment::class.java, "Plan Libre 30GB"))
    }

    @Test
    fun consumptionItemShowsTheConsumptionOfTheBillingCycle() {
        val home = postpaidHome()
        // A drawer item opens its section's page as DrawerAdapter does.
        home.openHome("CONSUMO", "MI_CUENTA")
        // The expected end date starts from the back end's cycle date and adds whole months until
        // the date is today or later, then formats it as dd/MM/yyyy; for example day 14 with today
        // on the 20th gives day 14 of the next month.
        assertTrue(showsPage(home, account.AccountFragment::class.java, "Tu ciclo termina el " + generateSequence(BackendServer.recent("2025-07-14")) { it.plusMonths(1) }.first { !it.isBefore(java.time.LocalDate.now()) }.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))))
        // The header's "Ver mi plan" opens the line's plan.
        val tabs = home.supportFragmentManager.fragments.filterIsInstance<AccountTabsFragment>().last()
        // Clicking inside the consumption page must switch the same tabs fragment to the plan
        // page, which the next check then requires to be resumed.
        tabs.childFragmentManager.fragments.first { it is account.AccountFragment }.requireView().findViewById<View>(R.id.headerActionButton).performClick()
        assertTrue(showsPage(home, MiCuentaFragment::class.java, "Plan Libre 30GB"))
    }

    @Test
    fun dataHistoryLinkShowsTheDataUsedYesterday() {
        val home = prepaidHome()
        home.openDeepLink("https://app.example/historialdatos")
        // The amount uses a comma as the decimal separator and two decimals.
        assertTrue(showsPage(home, RecordsFragment::class.java, "300,00 MB"))
    }

    @Test
    fun callHistoryLinkShowsTheLineCalls() {
        val home = prepaidHome()
        home.openDeepLink("https://app.example/historialllamados")
        // 240 s to 56911111111, three days ago.
        assertTrue(showsPage(home, CallHistoryFragment::class.java, "00:04:00"))
        // The number shows without its first two digits, as in the recharge URL.
        assertTrue(showsPage(home, CallHistoryFragment::class.java, "911111111"))
    }

    @Test
    fun smsTabOfTheCallHistoryShowsTheAfternoonHour() {
        val home = prepaidHome()
        home.openDeepLink("https://app.example/historialllamados")
        assertTrue(showsPage(home, CallHistoryFragment::class.java, "00:04:00"))
        val page = home.supportFragmentManager.fragments.filterIsInstance<AccountTabsFragment>().last()
            .childFragmentManager.fragments.filterIsInstance<CallHistoryFragment>().first { it.isResumed }
        // Index 1 is the second tab; the double bang throws if the layout has fewer than two tabs.
        page.requireView().findViewById<TabLayout>(R.id.callHistoryTabs).getTabAt(1)!!.select()
        // The SMS to 56955555555 was sent at 21:14, six days ago.
        assertTrue(showsPage(home, CallHistoryFragment::class.java, "21:14"))
    }

    @Test
    fun bagHistoryLinkShowsTheBagsBought() {
        val home = prepaidHome()
        home.openDeepLink("https://app.example/historialbolsas")
        assertTrue(showsPage(home, RalviVexFragment::class.java, "Bolsa 1GB 7 dias"))
    }

    @Test
    fun rechargeHistoryLinkShowsTheRecentRecharges() {
        val home = prepaidHome()
        home.openDeepLink("https://app.example/historialrecargas")
        // The dot is a thousands separator, so this matches a recharge of three thousand.
        assertTrue(showsPage(home, RechargeHistoryFragment::class.java, "3.000"))
    }

    @Test
    fun purchaseHistoryFromOtherLinesShowsTheRecharges() {
        val home = prepaidHome()
        home.openSection("MIS_OTRAS_LINEAS", "MI_CUENTA", null)
        assertTrue(showsPage(home, OtherLinesFragment::class.java, "Historial de compras"))
        val tabs = home.supportFragmentManager.fragments.filterIsInstance<AccountTabsFragment>().last()
        val lines = tabs.childFragmentManager.fragments.first { it is OtherLinesFragment }
        lines.requireView().findViewById<View>(R.id.btnShoppingHistoryRechargeInvoice).performClick()
        // Read once, with no wait, so the click must have started the activity synchronously.
        val started = shadowOf(app).nextStartedActivity
        val history = Robolectric.buildActivity(ShoppingHistoryActivity::class.java, started).setup().get()
        // the list puts the oldest first: the recharge of 40 days ago
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(history.window.decorView).contains("$2.000") })
    }

    @Test
    fun planZeroCardOfThePrepaidPageOpensTheRecurringPlanInformation() {
        val home = prepaidHome()
        home.openDeepLink("https://app.example/miprepago")
        assertTrue(showsPage(home, PrepaidAccountFragment::class.java, "Plan Zero"))
        val tabs = home.supportFragmentManager.fragments.filterIsInstance<AccountTabsFragment>().last()
        val page = tabs.childFragmentManager.fragments.first { it is PrepaidAccountFragment }
        page.requireView().findViewById<View>(R.id.pririNorCard).findViewById<View>(R.id.cardTitleText).performClick()
        assertTrue(LoggedInLine.idleUntil {
            // The dialog is looked up by tag in the tabs fragment's child manager, not in the
            // page's own.
            val dialog = tabs.childFragmentManager.findFragmentByTag("plan_zero_modal") as PririNorDialog?
            dialog?.view?.let { LoggedInLine.texts(it).contains("Gestiona tu Plan Zero") } == true
        })
    }

    @Test
    fun rechargeOfAnotherLineFromOtherLinesOpensTheRechargePageOfThatLine() {
        val home = prepaidHome()
        home.openHome("MIS_OTRAS_LINEAS", "MI_CUENTA")
        assertTrue(showsPage(home, OtherLinesFragment::class.java, "Recargar"))
        val tabs = home.supportFragmentManager.fragments.filterIsInstance<AccountTabsFragment>().last()
        val lines = tabs.childFragmentManager.fragments.first { it is OtherLinesFragment }
        lines.requireView().findViewById<View>(R.id.btnRechargeInvoice).performClick()
        // Held outside the lambda because idleUntil returns only a Boolean, and the sheet is
        // needed after the wait.
        var sheet: PhoneInputBottomSheet? = null
        assertTrue(LoggedInLine.idleUntil {
            sheet = lines.childFragmentManager.findFragmentByTag("VALIDATION DIALOG") as PhoneInputBottomSheet?
            sheet?.view != null
        })
        // The sheet's view is bound through FormFieldBinding to reach the phone field and the row
        // that sends it on.
        val form = FormFieldBinding.bind(sheet!!.requireView())
        form.edtPhoneValue.setText("922222222")
        form.secondRow.performClick()
        var started: android.content.Intent? = null
        assertTrue(LoggedInLine.idleUntil {
            // The elvis keeps the first match, since each poll pops an intent; takeIf drops
            // intents for other activities instead of stopping on them.
            started = started ?: shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == RecargaActivity::class.java.name }
            started != null
        })
        val page = Robolectric.buildActivity(RecargaActivity::class.java, started).setup().get()
        val web = page.findViewById<WebView>(R.id.resWebView)
        // The URL must carry the number typed into the sheet, showing the recharge is for the line
        // entered there.
        assertTrue(LoggedInLine.idleUntil { shadowOf(web).lastLoadedUrl?.contains("922222222") == true })
    }
}
