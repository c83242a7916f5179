/*
 * Tests the extra balance store page through the whole app for a logged-in line. login starts
 * LoggedInLine with a number and code, caches the client data and returns the HomeActivity, and
 * these steps must run in that order. page polls the fragment tree until the QuaviLiaHost view
 * shows the given container. takeFirstMoneyOffer taps the first money offer, confirms in the
 * QUAVILIA_DIALOG and waits until the dialog closes or shows its error. The tests compare what the
 * page shows with BackendServer's balance, and LoggedInLine.stop runs after each test.
 */
package quavilia

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.account.view.BalanceService
import app.billing.ClientDataLoader
import app.help.LoggedInLine
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.DeepLinkRouter
import extrasaldofragment.QuaviLiaHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** Extra balance (store page EXTRA_SALDO): the offers of a line, a loan taken, and the lines it is refused to. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ExtraBalanceJobTest {
    /**
     * The prepaid line always logs in with "654321"; the postpaid test uses "56911111111" with
     * "123456".
     */
    private val prepaid = "56922222222"

    private fun login(msisdn: String, otp: String): HomeActivity {
        LoggedInLine.start(msisdn, otp)
        LoggedInLine.cacheClientData()
        return LoggedInLine.home()
    }

    @After fun stop() = LoggedInLine.stop()

    /** The extra balance page once it shows the given container. */
    private fun page(home: HomeActivity, container: Int): View {
        var host: View? = null
        // host is looked up again on each poll, because the fragment in main_container can be
        // replaced while idling. assertTrue fails the test if idleUntil gives up.
        assertTrue(LoggedInLine.idleUntil {
            host = home.supportFragmentManager.findFragmentById(R.id.main_container)?.childFragmentManager
                ?.fragments?.firstOrNull { it is QuaviLiaHost }?.view
            host?.findViewById<View>(container)?.visibility == View.VISIBLE
        })
        // host cannot be null here, since the visible check that ended the wait needed it.
        return host!!
    }

    /** Opens the first money offer and confirms its loan; returns the dialog once it has answered. */
    private fun takeFirstMoneyOffer(page: View, home: HomeActivity): DialogFragment {
        (page.findViewById<ViewGroup>(R.id.resourceIdMoneyOffers)).getChildAt(0).findViewById<View>(R.id.resourceIdOfferItem).performClick()
        // The dialog is a child of the fragment in main_container, not of the activity's own
        // fragment manager.
        val fm = home.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager
        var dialog: DialogFragment? = null
        // The wait ends once the tagged dialog exists and has created its view.
        assertTrue(LoggedInLine.idleUntil { dialog = fm.findFragmentByTag("QUAVILIA_DIALOG") as DialogFragment?; dialog?.view != null })
        dialog!!.requireView().findViewById<View>(R.id.quaviLiaDialogConfirm).performClick()
        // The result of this wait is not asserted. Either the dialog closed (its view is null) or
        // it shows its error, and the caller checks which.
        LoggedInLine.idleUntil { dialog!!.view == null || dialog!!.requireView().findViewById<View>(R.id.quaviLiaDialogError).visibility == View.VISIBLE }
        return dialog!!
    }

    @Test fun deepLinkShowsThePrepaidLineItsOffers() {
        val home = login(prepaid, "654321")
        DeepLinkRouter.routeIntent(home, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/extra")), home.bottomNavigation)
        val page = page(home, R.id.resourceIdOffersContainer)
        // The second text of each of the first two money offers is its amount, so "1.000" and
        // "2.000" are expected.
        assertEquals(listOf("1.000", "2.000"), (0 until 2).map { LoggedInLine.texts(page.findViewById<ViewGroup>(R.id.resourceIdMoneyOffers).getChildAt(it))[1] })
        assertEquals(1, page.findViewById<ViewGroup>(R.id.resourceIdDataOffers).childCount)
        assertEquals(1, page.findViewById<ViewGroup>(R.id.resourceIdVoiceOffers).childCount)
    }

    @Test fun aLoanTakenFromTheDrawerRaisesTheBalanceAndASecondIsRefused() {
        val home = login(prepaid, "654321")
        val before = BackendServer.balanceOf(prepaid)
        // The page is opened here through openHome with the EXTRA_SALDO and TIENDA keys, not
        // through a deep link.
        home.openHome("EXTRA_SALDO", "TIENDA")
        val page = page(home, R.id.resourceIdOffersContainer)
        takeFirstMoneyOffer(page, home)
        assertTrue(LoggedInLine.idleUntil { page.findViewById<View>(R.id.resourceIdReceivedRequestContainer).visibility == View.VISIBLE })
        // The first money offer lends 1000; for example, a balance of 5000 before must read 6000
        // on the server.
        assertEquals(before + 1000, BackendServer.balanceOf(prepaid))
        // the balance the app shows counts what was lent, not what is owed for it
        BalanceService.loadBalanceDetail(home, prepaid, 3, false)
        assertEquals(before + 1000, ClientDataLoader.refreshBalance(home, false).toLong())
        assertTrue(LoggedInLine.texts(page).contains("\$1.000"))
        // The loan is now owed: the same offer again is refused and the balance stays.
        val again = takeFirstMoneyOffer(page, home)
        // The second attempt must show the dialog's error, and the server balance must not move.
        assertEquals(View.VISIBLE, again.requireView().findViewById<View>(R.id.quaviLiaDialogError).visibility)
        assertEquals(before + 1000, BackendServer.balanceOf(prepaid))
        // Opened again, the page shows the unpaid extra balance instead of offers.
        home.openHome("EXTRA_SALDO", "TIENDA")
        // Reopened, the page waits for the active-request container, which replaces the offers.
        assertTrue(LoggedInLine.texts(page(home, R.id.resourceIdActiveRequestContainer)).any { it.startsWith("Tienes un extra saldo activo desde el") })
    }

    @Test fun aPostpaidLineIsOfferedNothing() {
        val home = login("56911111111", "123456")
        home.openHome("EXTRA_SALDO", "TIENDA")
        // The postpaid line is only expected to get the error container, with the offers container
        // GONE.
        val page = page(home, R.id.resourceIdErrorContainer)
        assertEquals(View.GONE, page.findViewById<View>(R.id.resourceIdOffersContainer).visibility)
    }
}
