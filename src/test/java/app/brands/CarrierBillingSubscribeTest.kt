/*
 * Drives the carrier-billing subscription flow of FenvoZaSubscriptionActivity under Robolectric.
 * The activity is started either from an intent with an offer code and title, or by tapping a row
 * of the store's services list through subscriptionFromStore. There is no @Before here, so each
 * test calls LoggedInLine.start with its own line and code, and only LoggedInLine.stop runs after
 * it. The flow is walked by waiting for a given fragment type to become the primary navigation
 * fragment. Afterwards BackendServer's static data is read by reflection to see what the line
 * holds. choose must come before enter: choose ends on the OTP fragment once its bearer token is
 * set, and enter fills the six boxes and submits.
 */
package app.brands

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.SubscriptionOtpBinding
import app.binding.ShimmerListLayoutBinding
import app.help.LoggedInLine
import cl.wom.storesection.fenvoza.common.error.presentation.ui.fragment.GenericErrorFragment
import cl.wom.storesection.fenvoza.features.subscription.presentation.ui.activity.FenvoZaSubscriptionActivity
import cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment.AlreadyHaveOrderInProgressFragment
import cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment.NewSubscriptionFragment
import cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment.NotEligibleFragment
import cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment.SubscriptionInProcessFragment
import cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment.SubscriptionOtpFragment
import cl.wom.transformacion.appwommobile.R
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** A digital service billed to the line, subscribed from the store's services list (AdapterServices) or as it opens it: offer, plan, OTP, request in process; and its refusals. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CarrierBillingSubscribeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        LoggedInLine.stop()
    }

    /**
     * Reads BackendServer's private static field data by reflection (the null receiver of get
     * marks it static) and returns the entry of its lines array whose msisdn matches. first throws
     * NoSuchElementException when no line matches, so an unknown number fails the test at once.
     */
    private fun line(msisdn: String): JsonObject {
        val f = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }
        return (f.get(null) as JsonObject).getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("msisdn").asString == msisdn }
    }

    /**
     * Lists the productKey of each carrierBilling entry of the line. A line without a
     * carrierBilling array gives null from getAsJsonArray, and orEmpty turns that into an empty
     * list, which is what the refusal tests compare against.
     */
    private fun held(msisdn: String): List<String> =
        line(msisdn).getAsJsonArray("carrierBilling")?.map { it.asJsonObject.get("productKey").asString }.orEmpty()

    /** The flow's screen on top of the subscription activity's graph. */
    private fun shown(screen: FenvoZaSubscriptionActivity): Fragment? =
        (screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * Polls until the primary navigation fragment is of type T and has a view. Because T is
     * reified, the as? T cast checks the real class at run time and gives null for any other
     * destination, so the wait goes on past screens of other types.
     */
    private inline fun <reified T : Fragment> waitFor(screen: FenvoZaSubscriptionActivity): T {
        assertTrue(LoggedInLine.idleUntil { (shown(screen) as? T)?.view != null })
        return shown(screen) as T
    }

    /**
     * getDeclaredField looks only at the screen's own class, not its superclasses. The cast to B
     * is unchecked and only fails where the caller first uses the result as its binding type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <B> bindingOf(screen: Any): B = screen.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(screen) as B

    /**
     * Collects root and all its descendants depth first into out, each parent before its children.
     * The default list is created once per top-level call and the same list is passed down the
     * recursion.
     */
    private fun views(root: View, out: MutableList<View> = ArrayList()): List<View> {
        out.add(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) views(root.getChildAt(i), out)
        return out
    }

    /** The subscription screen for a service, started as the store's services list starts it. */
    private fun subscription(offerCode: String, title: String) = Robolectric.buildActivity(
        FenvoZaSubscriptionActivity::class.java,
        Intent(app, FenvoZaSubscriptionActivity::class.java).putExtra("EXTRA_OFFER_CODE", offerCode).putExtra("EXTRA_SERVICE_TITLE", title)
    ).setup().get()

    /** Chooses the plan named [plan] on the offers screen and asks for it: the OTP step, once it holds its session token. */
    private fun choose(screen: FenvoZaSubscriptionActivity, plan: String): SubscriptionOtpBinding {
        val offers = waitFor<NewSubscriptionFragment>(screen)
        // Set inside the polling lambda through also, to the parent of the first title view whose
        // text equals the plan; it is read only after that wait succeeds.
        lateinit var card: View
        assertTrue(LoggedInLine.idleUntil {
            views(offers.requireView()).firstOrNull { it.id == R.id.cardListTitleText && (it as TextView).text == plan }?.also { card = it.parent as View } != null
        })
        // Climbs from the title's parent through its ancestors to the first one that contains
        // cardListSubmitButton, so the offer card is found however deep the title sits in it.
        // first throws if no ancestor has that button.
        val offer = generateSequence(card) { it.parent as? View }.first { it.findViewById<View>(R.id.cardListSubmitButton) != null }
        // the offer's button says what it does, and its price row (which opens the features) takes a finger
        assertTrue(offer.findViewById<TextView>(R.id.cardListSubmitButton).text.isNotBlank())
        // A footer panel with zero height could not take a tap, so its laid-out height is checked
        // before performClick.
        assertTrue(offer.findViewById<View>(R.id.cardListFooterPanel).height > 0)
        offer.findViewById<View>(R.id.cardListFooterPanel).performClick()
        // The footer click opens the offer's feature list. The wait needs a cardListItemList that
        // isShown (visible along with all its ancestors) and has at least one child.
        assertTrue(LoggedInLine.idleUntil { views(offers.requireView()).any { it.id == R.id.cardListItemList && it.isShown && (it as RecyclerView).childCount > 0 } })
        offer.findViewById<View>(R.id.cardListSubmitButton).performClick()
        // Submitting the offer leads to a screen with subscriptionInfoButton, whose fragment type
        // is not checked; tapping that button opens the OTP step.
        assertTrue(LoggedInLine.idleUntil { shown(screen)?.view?.findViewById<View>(R.id.subscriptionInfoButton) != null })
        shown(screen)!!.requireView().findViewById<View>(R.id.subscriptionInfoButton).performClick()
        val otp = waitFor<SubscriptionOtpFragment>(screen)
        // bearerToken is a private field of the OTP fragment. Waiting until it is non-empty keeps
        // the code from being entered before the fragment holds a token. The cast throws if the
        // field is null, so the field must start non-null.
        val token = otp.javaClass.getDeclaredField("bearerToken").apply { isAccessible = true }
        assertTrue(LoggedInLine.idleUntil { (token.get(otp) as String).isNotEmpty() })
        return bindingOf(otp)
    }

    /**
     * Puts one character of code into each of the six listed boxes, in order: 112233 gives 1, 1,
     * 2, 2, 3, 3. code needs at least six characters, or code[i] throws.
     */
    private fun enter(otp: SubscriptionOtpBinding, code: String) {
        listOf(otp.firstNameInput, otp.lastNameInput, otp.emailInput, otp.phoneInput, otp.addressInput, otp.cityInput)
            .forEachIndexed { i, box -> box.setText(code[i].toString()) }
        otp.submitButton.performClick()
    }

    @Test
    fun serviceIsSubscribedWithTheOtpAndHeldByTheLine() {
        LoggedInLine.start("56933333333", "112233")
        // This test reaches the screen through a tap on the store's services list, unlike the
        // others, which use the intent built by subscription.
        val screen = subscriptionFromStore("Fox+")
        // the service's Preguntas frecuentes lists its questions
        bindingOf<ShimmerListLayoutBinding>(waitFor<NewSubscriptionFragment>(screen)).leftFrame.performClick()
        // A lambda, so every poll looks the dialog up again by its tag in the fragment manager of
        // the screen shown at that moment.
        val faq = { shown(screen)!!.parentFragmentManager.findFragmentByTag("FaqDialog") as? DialogFragment }
        assertTrue(LoggedInLine.idleUntil { faq()?.view?.let { LoggedInLine.texts(it).contains("¿Cómo se cobra Fox+?") } == true })
        faq()!!.dismiss()
        enter(choose(screen, "Fox+"), "112233")
        val done = waitFor<SubscriptionInProcessFragment>(screen)
        // The held key is the product key in capitals, not the plan title shown on the cards.
        assertTrue(LoggedInLine.idleUntil { "FOX+" in held("56933333333") })
        // the screen shows the service once the session is checked, its shimmer until then
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(done.requireView()).contains("Fox+") })
        // last() throws on an empty array, so this also requires that an order was recorded; the
        // newest one must still be IN_PROGRESS.
        assertEquals("IN_PROGRESS", line("56933333333").getAsJsonArray("carrierBillingOrders").last().asJsonObject.get("status").asString)
    }

    @Test
    fun aBusinessLineIsNotEligible() {
        LoggedInLine.start("56944444444", "445566")
        // The flow goes straight to NotEligibleFragment from the offer code, with no plan chosen,
        // and the line's carrierBilling stays empty.
        val screen = subscription("FOX_PLUS", "Fox+")
        waitFor<NotEligibleFragment>(screen)
        assertEquals(emptyList<String>(), held("56944444444"))
    }

    @Test
    fun aWrongCodeIsRefusedAndTheServiceIsNotTaken() {
        LoggedInLine.start("56933333333", "112233")
        val otp = choose(subscription("FOX_PLUS", "Fox+"), "Fox+")
        // 999999 differs from the OTP code the line was started with.
        enter(otp, "999999")
        // The secondary label becoming visible is the refusal. The backend data is read only after
        // LoggedInLine.settle, not while the flow may still be running.
        assertTrue(LoggedInLine.idleUntil { otp.secondaryLabel.visibility == View.VISIBLE })
        LoggedInLine.settle()
        assertEquals(emptyList<String>(), held("56933333333"))
    }

    @Test
    fun anOrderOfTheServiceStillInProcessIsShownAndNothingIsTaken() {
        // the line's earlier Spotify order has not been completed yet
        LoggedInLine.start("56911111111", "123456")
        // This line already holds one product key (AMAZON). Entering its correct code ends on
        // AlreadyHaveOrderInProgressFragment, and the held list must still be exactly that one
        // key.
        val screen = subscription("SPOTIFY_PREMIUM", "Spotify")
        enter(choose(screen, "Spotify Premium"), "123456")
        waitFor<AlreadyHaveOrderInProgressFragment>(screen)
        assertEquals(listOf("AMAZON"), held("56911111111"))
    }

    @Test
    fun aServiceTheBackEndDoesNotKnowShowsTheErrorScreen() {
        LoggedInLine.start("56933333333", "112233")
        // NOPE has no offer in the backend data. The error screen is told apart by the text of
        // cb_generic_error_first_title.
        val error = waitFor<GenericErrorFragment>(subscription("NOPE", "Nope"))
        assertTrue(LoggedInLine.texts(error.requireView()).contains(app.getString(R.string.cb_generic_error_first_title)))
    }
}

/** The store's services tab opened by its deep link, with the row of the service titled [title] tapped: the screen the row starts. */
internal fun subscriptionFromStore(title: String): FenvoZaSubscriptionActivity {
    // Client data is cached before the home screen opens the services link.
    LoggedInLine.cacheClientData()
    val home = LoggedInLine.home().also { it.openDeepLink("https://app.example/serviciosadicionales") }
    // A lambda, so each poll re-reads the RecyclerView's current children; only laid-out rows are
    // children, so the row must be on screen to be found.
    val rows = { home.findViewById<View>(R.id.panelBlock)?.findViewById<RecyclerView>(R.id.recyclerView)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.orEmpty() }
    assertTrue(LoggedInLine.idleUntil { rows().any { it.findViewById<TextView>(R.id.serviceTitle).text == title } })
    // Taps the first row with that title; the poll above has already shown that one exists.
    rows().first { it.findViewById<TextView>(R.id.serviceTitle).text == title }.performClick()
    // Returns the activity of that type that the tap started from home, as LoggedInLine.startedBy
    // finds it.
    return LoggedInLine.startedBy(home, FenvoZaSubscriptionActivity::class.java)
}
