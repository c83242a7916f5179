package app.migration2

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.help.LoggedInLine
import app.home.BoletasHomeFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.migracion.activity.MigracionActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.firebase.database.FirebaseDatabase
import org.json.JSONObject
import java.io.File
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
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer
import java.util.concurrent.TimeUnit

/** Prepaid to postpaid migration from the /cambiateaplan deep link, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MigrationJobTest {

    private var hub: org.robolectric.android.controller.ActivityController<HomeActivity>? = null

    @After fun stop() {
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY)
        // the hub left open would stay HomeActivity.instance, whose context the view models' token calls read
        hub?.destroy()
        LoggedInLine.stop()
    }

    /** The prepaid line signed in, /cambiateaplan opened in the hub, its first offer taken: the migration's first step. */
    private fun firstOffer(): MigracionActivity {
        LoggedInLine.start("56922222222", "654321")
        hub = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = hub!!.get()
        assertTrue(LoggedInLine.idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) != null })
        home.openDeepLink("https://app.example/cambiateaplan")
        assertTrue(LoggedInLine.idleUntil { (home.findViewById<RecyclerView>(R.id.migrationOffersList)?.childCount ?: 0) > 0 })
        home.findViewById<RecyclerView>(R.id.migrationOffersList).getChildAt(0).findViewById<View>(R.id.button).performClick()
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.component?.className == MigracionActivity::class.java.name }
        return Robolectric.buildActivity(MigracionActivity::class.java, started).setup().get()
    }

    /** The line as the stand-in keeps it. */
    private fun line(msisdn: String): JsonObject {
        val data = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(null) as JsonObject
        return data.getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("msisdn").asString == msisdn }
    }

    /** The line's entries of a list the stand-in keeps on it. */
    private fun held(msisdn: String, list: String): JsonArray? = line(msisdn).getAsJsonArray(list)

    /** Runs the main looper, its clock included, until the view is shown. */
    private fun shown(activity: MigracionActivity, id: Int): View {
        assertTrue(LoggedInLine.idleUntil {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            activity.findViewById<View>(id)?.isShown == true
        })
        return activity.findViewById(id)
    }

    @Test
    fun theRemoteConfigurationOffersTheOnlineFormFirst() {
        val migration = firstOffer()
        // migracion.isOnline and isCall: the online form, with the call-back form one tap away
        assertEquals(View.VISIBLE, migration.findViewById<View>(R.id.registrationOnlineLayout).visibility)
        assertEquals(View.GONE, migration.findViewById<View>(R.id.registrationCallLayout).visibility)
    }

    @Test
    fun theOnlineFormHiresThePlanAndShowsTheLineOnIt() {
        val migration = firstOffer()
        migration.findViewById<EditText>(R.id.registrationRutInput).setText("22.222.222-2")
        migration.findViewById<View>(R.id.registrationValidateRutButton).performClick()
        // the holder's account is known: the client's data to confirm, with both consents
        shown(migration, R.id.settings_remember_check_box).performClick()
        migration.findViewById<View>(R.id.settings_notify_check_box).performClick()
        migration.findViewById<View>(R.id.settings_cancel_button).performClick()
        shown(migration, R.id.cardActionButton).performClick()
        // the last form: the consents again and the identity card's serial number
        shown(migration, R.id.stepperCheckOne).performClick()
        migration.findViewById<View>(R.id.stepperCheckTwo).performClick()
        migration.findViewById<EditText>(R.id.stepperInputEdit).setText("A123456789")
        migration.findViewById<View>(R.id.stepperSecondButton).performClick()
        // the wait asks for the line's segment until it reads postpaid
        val result = shown(migration, R.id.contentCard)
        assertTrue(LoggedInLine.texts(result).contains("¡Listo! Tu línea ya es plan"))
        val line = line("56922222222")
        assertEquals("POSTPAGO", line.get("segment").asString)
        assertEquals("PLAN_LIBRE_30", line.getAsJsonObject("plan").get("code").asString)
        val customer = line.getAsJsonObject("migration").getAsJsonObject("customerInformation")
        assertEquals("222222222", customer.get("document").asString)
        assertEquals("A123456789", customer.get("numberSerie").asString)
        // its Continuar starts the hub again, which shows the line's new plan: the postpaid home, not the prepaid one
        val step = migration.supportFragmentManager.fragments.first { it is MigracionVerificationFragment }
        step.requireView().findViewById<View>(R.id.actionButton).performClick()
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.component?.className == HomeActivity::class.java.name }
        hub!!.destroy()
        hub = Robolectric.buildActivity(HomeActivity::class.java, started).setup()
        val home = hub!!.get()
        assertTrue(LoggedInLine.idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) is BoletasHomeFragment })
    }

    @Test
    fun theCallBackClaimSentOnceTheWaitIsOverShowsItsResultWithoutTheLoader() {
        // the remote configuration gives no time to wait for the line's conversion: the last step sends the call-back claim at once
        val database = RuntimeEnvironment.getApplication().assets.open("firebase/database.json").bufferedReader().use { JSONObject(it.readText()) }
        database.getJSONObject("configuracion_app").getJSONObject("migracion").put("waitTime", 0)
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, File.createTempFile("database", ".json").apply { deleteOnExit(); writeText(database.toString()) }.path)
        val migration = firstOffer()
        migration.findViewById<EditText>(R.id.registrationRutInput).setText("22.222.222-2")
        migration.findViewById<View>(R.id.registrationValidateRutButton).performClick()
        shown(migration, R.id.settings_remember_check_box).performClick()
        migration.findViewById<View>(R.id.settings_notify_check_box).performClick()
        migration.findViewById<View>(R.id.settings_cancel_button).performClick()
        shown(migration, R.id.cardActionButton).performClick()
        shown(migration, R.id.stepperCheckOne).performClick()
        migration.findViewById<View>(R.id.stepperCheckTwo).performClick()
        migration.findViewById<EditText>(R.id.stepperInputEdit).setText("A123456789")
        migration.findViewById<View>(R.id.stepperSecondButton).performClick()
        // the claim taken: its card, with the loader gone
        shown(migration, R.id.cardOne)
        assertEquals(View.GONE, migration.findViewById<View>(R.id.profileHeaderInclude).visibility)
    }

    /** Asks the first offer's call-back for the line's holder, with the phone as typed. */
    private fun askCallBack(phone: String): MigracionActivity {
        val migration = firstOffer()
        migration.findViewById<View>(R.id.registrationCallOption).performClick()
        migration.findViewById<EditText>(R.id.registrationCallRutInput).setText("22.222.222-2")
        migration.findViewById<EditText>(R.id.registrationCallPhoneInput).setText(phone)
        migration.findViewById<View>(R.id.registrationCallButton).performClick()
        return migration
    }

    @Test
    fun aCallBackAskedForTheOfferIsHeldForTheLine() {
        val migration = askCallBack("+56922222222")
        assertTrue(LoggedInLine.idleUntil { migration.findViewById<View>(R.id.registrationSuccessView).isShown })
        val request = held("56922222222", "migrationRequests")!!.last().asJsonObject
        assertEquals(922222222L, request.get("phone").asLong)
        assertEquals("22.222.222-2", request.get("firstname").asString)
    }

    @Test
    fun aPhoneTypedWithASpaceSendsNoCallBack() {
        askCallBack("+56 92222222")
        LoggedInLine.settle()
        assertEquals(null, held("56922222222", "migrationRequests"))
    }

    @Test
    fun aRutNotTheLinesHoldersIsRefusedAsAnotherCompanysRut() {
        val migration = firstOffer()
        migration.findViewById<EditText>(R.id.registrationRutInput).setText("11.111.111-1")
        migration.findViewById<View>(R.id.registrationValidateRutButton).performClick()
        assertTrue(LoggedInLine.idleUntil { migration.supportFragmentManager.findFragmentByTag("DIALOG_MIGRACION") != null })
        val sheet = migration.supportFragmentManager.findFragmentByTag("DIALOG_MIGRACION") as DialogFragment
        assertTrue(LoggedInLine.texts(sheet.dialog!!.window!!.decorView).contains("Este RUT es de empresa"))
        assertEquals(null, held("56922222222", "migration"))
    }
}
