/*
 * Runs the change of plan end to end under Robolectric. A line signs in through LoggedInLine, and
 * signIn repeats by hand what the home does on opening: it stores the BFF session and caches the
 * client data. Then the offers activity and the change activity are built and driven by clicks.
 * After each flow, plan() reads the plan back from the back-end through a newly built
 * TransformationViewModel, so the check covers what the server now holds and not just what the
 * screen shows. The business-line test goes through the hub's deep link instead.
 */
package app.obderen

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.help.LoggedInLine
import app.restricted.RestrictedPlanBusinessFragment
import cl.wom.transformacion.appwommobile.micuenta.obderen.activity.ObdeRenActivity
import cl.wom.transformacion.appwommobile.micuenta.obderen.fragment.vdi.ObdeRenVDIOfferParentActivity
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
import cl.wom.transformacion.appwommobile.R
import app.api2.AuthApi
import app.billing.ClientDataLoader
import app.billing3.WomApiRepository
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import app.viewmodel2.AppViewModelFactory
import cl.wom.transformacion.viewmodel.TransformationViewModel
import kotlinx.coroutines.runBlocking
import app.auth2.TokenStorage
import app.client.mapping.toClientDataEntity
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import data.repository.InboxRepository
import cl.wom.transformacion.helpers.PreferencesManager

/** Change of plan as the /cplanvdi deep link starts it, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChangePlanJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After fun stop() = LoggedInLine.stop()

    /**
     * Collects the text of every TextView in the tree, depth-first and in child order. A view that
     * is not VISIBLE cuts off its whole subtree, so text under a hidden parent never appears.
     * Blank texts are skipped, which is why an offer row yields only its name, price and button
     * label.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** Signs the line in, then does what the home does on opening: the BFF session and the client data cached. */
    private fun signIn(msisdn: String, otp: String) {
        LoggedInLine.start(msisdn, otp)
        // runBlocking keeps the suspend calls on the test thread, so all of this is stored before
        // the test builds any activity.
        runBlocking {
            // the refresh token the login keeps, under the name the view models read it
            PreferencesManager(app).setPreference("SSO_REFRESH_TOKEN", TokenStorage(app).getLmRefreshToken())
            val vm = viewModel()
            // The token from fetchTokenBFF is what getCustomerInformation takes, so the refresh
            // token has to be stored first, as on the line above.
            val info = vm.repository.getCustomerInformation(vm.fetchTokenBFF(app))
            // The same customer information is stored twice: as the transfer object and as a
            // client-data row in the notification database.
            ClientDataLoader.toClientTransferObject(app, false, info, "no")
            InboxRepository(NotificationDataBase.getDatabase(app).getNotificationDao())
                .insertClientData(ClientDataLoader.toClientDataModel(app, false, info, "no").toClientDataEntity())
        }
    }

    /**
     * Builds a new view model on every call, so plan() never reuses one from an earlier call.
     */
    private fun viewModel() = AppViewModelFactory(WomApiRepository(SelfcareApiClient.service), session = AuthApi(RetrofitProvider.instance))
        .create(TransformationViewModel::class.java)

    /** The line's plan as the back-end now tells it. */
    private fun plan(): String? = runBlocking {
        val vm = viewModel()
        // Null when the answer carries no subscriber information or plan code.
        vm.repository.getCustomerInformation(vm.fetchTokenBFF(app)).informacionSuscriptor?.codigoPlanSuscripcion
    }

    @Test
    fun cplanvdiDeepLinkShowsTheLinesDearerPlansAndOpensTheChange() {
        signIn("56911111111", "123456")
        val offers = Robolectric.buildActivity(ObdeRenVDIOfferParentActivity::class.java).setup().get()
        // The offers screen loads asynchronously, and assertTrue fails the test if the action
        // button never shows.
        assertTrue(LoggedInLine.idleUntil { offers.findViewById<View>(R.id.detailActionButton)?.isShown == true })
        // the line is on Plan Libre 30GB ($12.990): the first offer is the next dearer plan
        assertTrue(texts(offers.window.decorView).containsAll(listOf("Plan Libre 60GB", "\$15.990")))
        offers.findViewById<View>(R.id.detailActionButton).performClick()
        assertEquals(ObdeRenActivity::class.java.name, shadowOf(offers).nextStartedActivity.component!!.className)
        // The plan is unchanged because only the offer has been taken, and the change itself has
        // not run yet.
        assertEquals("PLAN_LIBRE_30", plan())
    }

    /** From /cplanvdi's first offer through "continue" and the identity check to the last step's answer shown (cardId). */
    private fun changeToFirstOffer(cardId: Int): ObdeRenActivity {
        val offers = Robolectric.buildActivity(ObdeRenVDIOfferParentActivity::class.java).setup().get()
        assertTrue(LoggedInLine.idleUntil { offers.findViewById<View>(R.id.detailActionButton)?.isShown == true })
        offers.findViewById<View>(R.id.detailActionButton).performClick()
        // Robolectric does not launch the started intent by itself, so it is handed to a new
        // ObdeRenActivity that carries the chosen offer.
        val change = Robolectric.buildActivity(ObdeRenActivity::class.java, shadowOf(offers).nextStartedActivity).setup().get()
        // Idling runs the activity's posted work before stepperTitle is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        change.findViewById<View>(R.id.stepperTitle).performClick()
        // cardId is the answer card the caller expects: card_one when the change succeeds,
        // card_four when credit refuses it.
        assertTrue(LoggedInLine.pumpUntil { change.findViewById<View>(cardId)?.isShown == true })
        return change
    }

    @Test
    fun continuingThroughTheIdentityCheckChangesTheLinesPlan() {
        signIn("56911111111", "123456")
        val change = changeToFirstOffer(R.id.card_one)
        assertTrue(texts(change.window.decorView).contains("Tu cambio de plan está en proceso"))
        // The back-end now reports the first offer shown, Plan Libre 60GB.
        assertEquals("PLAN_LIBRE_60", plan())
    }

    @Test
    fun aPlanDearerThanTheLinesCreditIsRefusedAndTheCreditErrorShown() {
        // the line's credit ($15.000) is below its first offer, Plan Libre Ilimitado ($19.990)
        signIn("56944444444", "445566")
        val change = changeToFirstOffer(R.id.card_four)
        assertTrue(texts(change.window.decorView).contains("No tienes crédito disponible para este plan"))
        assertTrue(!change.findViewById<View>(R.id.card_one).isShown)
        // The refused change leaves the back-end plan at PLAN_LIBRE_60.
        assertEquals("PLAN_LIBRE_60", plan())
        // the other plans list the one the credit covers, Plan Libre 30GB ($12.990), and its button takes it
        change.findViewById<View>(R.id.option_four).performClick()
        var list: RecyclerView? = null
        // list is assigned inside the lambda so the row can be read after the wait. Exactly one
        // child means a single plan is offered.
        assertTrue(LoggedInLine.pumpUntil { list = change.findViewById(R.id.homeRecyclerView); list?.childCount == 1 })
        val row = list!!.getChildAt(0)
        assertEquals(listOf("Plan Libre 30GB", "\$12.990", "Cambiar plan"), texts(row))
        row.findViewById<View>(R.id.offerTakeButton).performClick()
        // Taking the row starts ObdeRenActivity again, and the offer it keeps carries
        // PLAN_LIBRE_30 as the new plan of its first line.
        assertEquals(ObdeRenActivity::class.java.name, shadowOf(change).nextStartedActivity.component!!.className)
        assertEquals("PLAN_LIBRE_30", ObdeRenActivity.getSelectedOffer()?.lines?.get(0)?.newPlan?.code)
    }

    @Test
    fun aBusinessLinesCplanLinkShowsTheRestrictedChangeOfPlan() {
        // the line's subscriber is a business client (tipoCliente C)
        LoggedInLine.start("56944444444", "445566")
        // Only LoggedInLine.start runs here, with no signIn, so the hub itself handles the /cplan
        // link for this business client.
        val home = LoggedInLine.home()
        home.openDeepLink("https://app.example/cplan")
        assertTrue(LoggedInLine.idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) is RestrictedPlanBusinessFragment })
        // A second wait is needed, because the fragment being in place does not mean its
        // restricted-access text is drawn yet.
        assertTrue(LoggedInLine.idleUntil { texts(home.window.decorView).contains(app.getString(R.string.tab_restricted_access)) })
    }
}
