package app.claim

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import app.binding.CheckoutFormBinding
import app.binding.DetailLayoutBinding
import app.binding.DetailScreenBinding
import app.binding.FormBinding
import app.binding.ItemFormSelectFirstPlanBinding
import app.binding.FormSummaryBinding
import app.binding.OrderFormBinding
import app.binding.ScreenFormBinding
import app.binding.StepperFormBinding
import cl.wom.helpsection.ui.activity.BagsClaimFormActivity
import cl.wom.helpsection.ui.activity.ReleaseClaimFormActivity
import cl.wom.transformacion.appwommobile.R
import app.help.LoggedInLine
import app.network2.ApiClient
import app.network2.BackendUrl
import app.home.BoletasHomeFragment
import app.resources4.ResourceIds
import cl.wom.helpsection.ui.activity.RechargeClaimFormActivity
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import com.google.gson.JsonArray
import resources.StringRes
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
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.time.Duration
import kotlin.concurrent.thread

/** The claim forms (recharges, bags, dispatch) from their deep links to the claim the back-end stand-in holds. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ClaimFormsTest {
    /**
     * Declared as a getter, so each use returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each test needs the logged-in line that LoggedInLine sets up, and stop undoes it after the
     * test.
     */
    @Before fun start() = LoggedInLine.start()
    @After fun stop() = LoggedInLine.stop()

    /**
     * Reads the fragment's private field named binding by reflection. The cast is unchecked, so a
     * wrong T surfaces as a ClassCastException only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(f: Fragment): T = f.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(f) as T

    /**
     * Waits until the fragment with this tag exists and has a view, failing with the tag as the
     * message if idleUntil gives up; only then can its binding's views be used.
     */
    private fun step(a: FragmentActivity, tag: String): Fragment {
        assertTrue(tag, LoggedInLine.idleUntil { a.supportFragmentManager.findFragmentByTag(tag)?.view != null })
        return a.supportFragmentManager.findFragmentByTag(tag)!!
    }

    /** Picks a receipt through the file loader: the chooser's answer reaches the activity under request 111. */
    private fun attach(a: Activity, loader: View) {
        loader.findViewById<View>(ResourceIds.filePickPrompt).performClick()
        // Registers the provider under the authority of the URI answered below, so the activity
        // can query its name and open it.
        Robolectric.setupContentProvider(Documents::class.java, "claims.documents")
        val shadow = shadowOf(a)
        // Answers the chooser intent the activity just started with RESULT_OK and a content URI;
        // its last segment, boleta.pdf, becomes the display name that Documents returns.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://claims.documents/boleta.pdf")))
        // Four seconds of main-looper time let the file's loading run before the caller checks the
        // loader.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    }

    /** The document picker's side: the receipt the user picks, with its display name. */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers every query with one row holding only DISPLAY_NAME, set to the URI's last path
         * segment, whatever projection is asked for.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        /**
         * Each open writes a fresh temp PDF, marked for deletion when the JVM exits, and returns
         * it read-only.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val file = File.createTempFile("boleta", ".pdf").apply { writeText("%PDF-1.4 recibo"); deleteOnExit() }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * Writes are not supported: nothing is inserted, and no rows are deleted or updated.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The line's entries of a list the stand-in keeps on it. */
    private fun held(msisdn: String, list: String): JsonArray? {
        // get(null) works because data is a static field of BackendServer.
        val data = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(null) as JsonObject
        // first throws NoSuchElementException if no line has this msisdn. A line without the named
        // list gives null, which callers meet through the !! operator.
        return data.getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("msisdn").asString == msisdn }.getAsJsonArray(list)
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its first step
     * fragment can attach.
     */
    private fun recharge() = Robolectric.buildActivity(RechargeClaimFormActivity::class.java, Intent(app, RechargeClaimFormActivity::class.java)).setup().get()

    private fun bags() = Robolectric.buildActivity(BagsClaimFormActivity::class.java, Intent(app, BagsClaimFormActivity::class.java)).setup().get()

    private fun dispatch() = Robolectric.buildActivity(ReleaseClaimFormActivity::class.java, Intent(app, ReleaseClaimFormActivity::class.java)).setup().get()

    /** The hub as the user leaves it for a claim form: on its Ayuda tab. */
    private fun hubOnHelp(): HomeActivity {
        val hub = LoggedInLine.home()
        hub.findViewById<View>(R.id.navigation_help_support).performClick()
        // Leaving BoletasHomeFragment in the main container is the sign that the help tab has
        // opened.
        assertTrue(LoggedInLine.idleUntil { hub.supportFragmentManager.findFragmentById(R.id.main_container) !is BoletasHomeFragment })
        return hub
    }

    /** Ir al inicio on a claim form's timeout screen: the form closes and the hub comes forward showing its home. */
    private fun goesHome(hub: HomeActivity, form: Activity, button: View) {
        button.performClick()
        assertTrue(form.isFinishing)
        // Takes the form's started activities one at a time, stopping at the first one aimed at
        // HomeActivity or when none are left.
        assertTrue(generateSequence { shadowOf(form).nextStartedActivity }.any { it.component?.className == HomeActivity::class.java.name })
        // The hub must go back to BoletasHomeFragment, away from the help tab it was left on.
        assertTrue(LoggedInLine.idleUntil { hub.supportFragmentManager.findFragmentById(R.id.main_container) is BoletasHomeFragment })
    }

    /** The service back on a port that was out of reach: the port passes each connection on to the stand-in. */
    private fun relay(port: Int): Closeable {
        // The port BackendServer listens on, taken from its URL; each accepted client is joined to
        // it.
        val target = URI(BackendServer.url()).port
        // Binds the given port on loopback only, with a backlog of 50.
        val socket = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
        thread(isDaemon = true) {
            // The loop ends once the Closeable shuts the socket: accept throws, the catch swallows
            // the exception, and isClosed is checked again.
            while (!socket.isClosed) try {
                val client = socket.accept()
                val server = Socket("127.0.0.1", target)
                // One daemon thread per direction copies bytes. When that direction's stream ends
                // or breaks, the thread closes the receiving socket so the peer sees the end too.
                thread(isDaemon = true) { try { client.getInputStream().copyTo(server.getOutputStream()) } catch (e: IOException) { }; server.close() }
                thread(isDaemon = true) { try { server.getInputStream().copyTo(client.getOutputStream()) } catch (e: IOException) { }; client.close() }
            } catch (e: IOException) { }
        }
        // Closing stops new connections only; pipes already open end when their own sockets close.
        return Closeable { socket.close() }
    }

    /** The service too slow for the app's client: the stand-in's port takes each request and answers nothing until closed. */
    private fun silent(): Closeable {
        // Reads the port before stopping BackendServer so the same port can be bound again below.
        val port = URI(BackendServer.url()).port
        BackendServer.stop()
        val socket = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
        val held = ArrayList<Socket>()
        // Accepted sockets are kept open and never read or written, so each request waits until
        // the app's client gives up.
        val fake = thread(isDaemon = true) {
            while (!socket.isClosed) try { held.add(socket.accept()) } catch (e: IOException) { }
        }
        // Stops accepting, waits up to ten seconds for the accept thread to leave its loop, then
        // closes every held connection.
        return Closeable { socket.close(); fake.join(10_000); held.forEach { it.close() } }
    }

    /** The recharge claim's comment step, reached with the line's own number, an amount and a receipt. */
    private fun rechargeComment(a: FragmentActivity): DetailLayoutBinding {
        val one = binding<ScreenFormBinding>(step(a, "STEP_ONE"))
        // The third input is filled asynchronously with the line's number; going on before that
        // would not test the loaded form.
        assertTrue(LoggedInLine.idleUntil { one.thirdInput.text.toString() == "911111111" })
        // 5000 lies inside the 1000 to 50000 range that the amount check reports.
        one.firstInput.setText("5000")
        one.button.performClick()
        val two = binding<FormSummaryBinding>(step(a, "STEP_TWO"))
        attach(a, two.fileLoader)
        // On step two, the secondary button goes on to the comment step once the receipt is
        // attached.
        two.secondaryButton.performClick()
        return binding(step(a, "STEP_THREE"))
    }

    @Test
    fun aRechargeClaimWithItsReceiptIsHeldForTheLine() {
        // Caches client data first, and the claim is then expected to carry the document number
        // 11.111.111-1.
        LoggedInLine.cacheClientData()
        val three = rechargeComment(recharge())
        // Borrar shows only once there is a comment to erase
        assertFalse(three.flEraseText.isShown)
        three.actvComment.setText("La recarga de ayer no llegó a mi saldo")
        assertTrue(three.flEraseText.isShown)
        three.acbSendForm.performClick()
        assertTrue(LoggedInLine.idleUntil { three.priceInclude.success.visibility == View.VISIBLE })
        // the received claim can't be sent again, and the comment's count goes with its step
        assertFalse(three.acbSendForm.isShown)
        assertFalse(three.subtitleText.isShown)
        // The newest entry in the line's billClaims is the claim just sent.
        val claim = held("56911111111", "billClaims")!!.last().asJsonObject
        assertEquals("RECARGAS", claim.get("tipoReclamo").asString)
        assertEquals("11.111.111-1", claim.get("numeroDocumento").asString)
        // adjuntos counts the attached files, here the one receipt from attach.
        assertEquals(1, claim.get("adjuntos").asInt)
    }

    @Test
    fun aCancelledFilePickLeavesTheReceiptPromptToPickAgain() {
        val a = recharge()
        val one = binding<ScreenFormBinding>(step(a, "STEP_ONE"))
        assertTrue(LoggedInLine.idleUntil { one.thirdInput.text.toString() == "911111111" })
        one.firstInput.setText("5000")
        one.button.performClick()
        val loader = binding<FormSummaryBinding>(step(a, "STEP_TWO")).fileLoader
        loader.findViewById<View>(ResourceIds.filePickPrompt).performClick()
        val shadow = shadowOf(a)
        // A cancelled pick comes back with no data intent.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // idle runs only the tasks due now, which is enough to handle the cancelled result.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loader.findViewById<View>(ResourceIds.filePickPrompt).isShown)
        assertFalse(loader.findViewById<View>(ResourceIds.fileLoadingText).isShown)
        // A second pick after the cancel must still load the file and show its name.
        attach(a, loader)
        assertEquals("boleta.pdf", loader.findViewById<TextView>(ResourceIds.fileNameText).text.toString())
    }

    @Test
    fun anAmountOutsideTheConfiguredRangeOrAnUnknownNumberKeepTheRechargeClaimFromGoingOn() {
        val one = binding<ScreenFormBinding>(step(recharge(), "STEP_ONE"))
        assertTrue(LoggedInLine.idleUntil { one.thirdInput.text.toString() == "911111111" })
        // 500 is below the range, so the error joins the amountRangeError text with the bounds
        // "1000 y 50000".
        one.firstInput.setText("500")
        assertEquals(app.getString(StringRes.amountRangeError) + "1000 y 50000", one.firstLayout.error.toString())
        // An out-of-range amount makes the button unclickable, and that is how the step is kept
        // from going on.
        assertFalse(one.button.isClickable)
        one.firstInput.setText("5000")
        // The number is checked by a lookup, so phoneNotFound appears only after idleUntil lets
        // the answer arrive.
        one.thirdInput.setText("987654321")
        assertTrue(LoggedInLine.idleUntil { one.thirdLayout.error?.toString() == app.getString(StringRes.phoneNotFound) })
    }

    @Test
    fun aClaimTheBackEndCannotTakeIsRetriedThreeTimesThenOnlyClosed() {
        val a = recharge()
        val three = rechargeComment(a)
        three.actvComment.setText("hola")
        // A comment under 15 characters gets the error, which includes a running count: "hola"
        // gives 4/100.
        assertEquals("Debes ingresar al menos 15 caracteres 4/100", three.nameLayout.error.toString())
        assertFalse(three.acbSendForm.isClickable)
        three.actvComment.setText("La recarga de ayer no llegó a mi saldo")
        val step = a.supportFragmentManager.findFragmentByTag("STEP_THREE")!!
        // retryCount is private on the step fragment, so it is read by reflection to follow the
        // retries.
        val retriesLeft = step.javaClass.getDeclaredField("retryCount").apply { isAccessible = true }
        BackendServer.stop()
        three.acbSendForm.performClick()
        // With the server stopped, the first send fails and leaves 2 retries. Each tap on
        // retryButton fails again and leaves one fewer, so 2, 1 and then 0, while firstError shows
        // and secondError stays hidden.
        for (left in 2 downTo 0) {
            assertTrue(LoggedInLine.idleUntil { retriesLeft.getInt(step) == left && three.headerInclude.firstError.visibility == View.VISIBLE })
            assertEquals(View.GONE, three.footerInclude.secondError.visibility)
            three.headerInclude.retryButton.performClick()
        }
        // With no retries left, the last tap shows secondError instead, the state in which the
        // claim can only be closed.
        assertTrue(LoggedInLine.idleUntil { three.footerInclude.secondError.visibility == View.VISIBLE })
    }

    @Test
    fun aRechargeClaimsTimeoutGoesHomeFromItsForm() {
        // The hub is opened on its help tab first, so goesHome can check that it comes back to its
        // home.
        val hub = hubOnHelp()
        val a = recharge()
        val three = rechargeComment(a)
        three.actvComment.setText("La recarga de ayer no llegó a mi saldo")
        // use closes the silent port even if the assertion inside fails.
        silent().use {
            three.acbSendForm.performClick()
            assertTrue(LoggedInLine.idleUntil { three.progressInclude.timeoutError.visibility == View.VISIBLE })
        }
        goesHome(hub, a, three.progressInclude.homeButton)
    }

    @Test
    fun aBagClaimNamesTheBagChosenAmongTheLinesOffers() {
        LoggedInLine.cacheClientData()
        val a = Robolectric.buildActivity(BagsClaimFormActivity::class.java, Intent(app, BagsClaimFormActivity::class.java)).setup().get()
        val one = step(a, "STEP_ONE").requireView()
        assertTrue(LoggedInLine.idleUntil { one.findViewById<TextView>(R.id.bagsContactPhone).text.toString() == "911111111" })
        one.findViewById<View>(R.id.bagsContactContinue).performClick()
        val form = step(a, "STEP_TWO")
        val two = binding<OrderFormBinding>(form)
        // the data category's offers have arrived (each category's offers come in their own call)
        assertTrue(LoggedInLine.idleUntil { offersCame(form, "dataBagsList") && (two.firstDropdown.adapter?.count ?: 0) > 0 })
        // With filter set to false, setText sets the category without filtering the dropdown's
        // list.
        two.firstDropdown.setText("DATOS", false)
        // The bag name is whatever the third dropdown lists first, so the test does not depend on
        // a fixed offer name.
        val bag = two.thirdDropdown.adapter.getItem(0).toString()
        two.thirdDropdown.setText(bag, false)
        two.primaryButton.performClick()
        val three = binding<ItemFormSelectFirstPlanBinding>(step(a, "STEP_THREE"))
        attach(a, three.fileLoader)
        three.secondButton.performClick()
        val four = binding<StepperFormBinding>(step(a, "STEP_FOUR"))
        // No comment has been typed, so the erase control stays hidden.
        assertFalse(four.flEraseText.isShown)
        four.acbSendForm.performClick()
        assertTrue(LoggedInLine.idleUntil { four.footerSection.success.visibility == View.VISIBLE })
        assertFalse(four.acbSendForm.isShown)
        assertFalse(four.subtitleText.isShown)
        val claim = held("56911111111", "billClaims")!!.last().asJsonObject
        assertEquals("BOLSAS", claim.get("tipoReclamo").asString)
        assertEquals("11.111.111-1", claim.get("numeroDocumento").asString)
        // The assertion message is the detail itself, so a failure shows what was actually sent.
        assertTrue(claim.get("detalleAtencion").asString, claim.get("detalleAtencion").asString.contains(bag))
        // a second bag claim within the configured days gets the notice instead of the form
        val again = Robolectric.buildActivity(BagsClaimFormActivity::class.java, Intent(app, BagsClaimFormActivity::class.java)).setup().get()
        // The new activity's first step shows bagsContactBlocked.
        assertEquals(View.VISIBLE, step(again, "STEP_ONE").requireView().findViewById<View>(R.id.bagsContactBlocked).visibility)
    }

    /** The bag claim's first step once it shows the line's contact data. */
    private fun bagContact(a: FragmentActivity): View {
        val one = step(a, "STEP_ONE").requireView()
        assertTrue(LoggedInLine.idleUntil { one.findViewById<TextView>(R.id.bagsContactPhone).text.toString() == "911111111" })
        return one
    }

    /** Whether the bag claim's offers step holds the offers of the category (they come in a call of their own). */
    private fun offersCame(form: Fragment, list: String) =
        (form.javaClass.getDeclaredField(list).apply { isAccessible = true }.get(form) as List<*>?)?.isNotEmpty() == true

    @Test
    fun aBagCategoryPickedBeforeItsOffersCameListsThemOnceTheyCome() {
        LoggedInLine.cacheClientData()
        val a = bags()
        bagContact(a).findViewById<View>(R.id.bagsContactContinue).performClick()
        // the answers are taken one at a time, as a slow network brings them; the categories show with the first
        val looper = shadowOf(Looper.getMainLooper())
        var form: Fragment? = null
        // Runs the main looper one task at a time, up to 1000 times with 10 ms pauses, until step
        // two has a view; runOneTask keeps queued answers from all being handled at once.
        for (i in 0 until 1000) {
            form = a.supportFragmentManager.findFragmentByTag("STEP_TWO")?.takeIf { it.view != null }
            if (form != null) break
            looper.runOneTask()
            Thread.sleep(10)
        }
        val two = binding<OrderFormBinding>(form!!)
        // Waits, up to 400 times 25 ms, for the OkHttp dispatcher to have no running call, so
        // every answer has come back even if not yet handled.
        for (i in 0 until 400) if (ApiClient.instance.client.dispatcher.runningCallsCount() > 0) Thread.sleep(25)
        Thread.sleep(300)
        // Handles queued tasks one at a time only until the category adapter exists, so later
        // offer answers are left waiting.
        for (i in 0 until 500) if (two.firstDropdown.adapter == null) looper.runOneTask()
        val lists = mapOf("DATOS" to "dataBagsList", "VOZ" to "voiceBagsList", "MIXTAS" to "mixedBagsList")
        // Takes the first category whose offers have not been handled yet; first throws if every
        // list has already arrived.
        val pending = lists.entries.first { !offersCame(form, it.value) }
        two.firstDropdown.setText(pending.key, false)
        LoggedInLine.settle()
        // Choosing that category before its offers arrived must still fill its list once settle
        // handles the rest.
        assertTrue(offersCame(form, pending.value))
        assertTrue(two.thirdDropdown.adapter.count > 1)
    }

    @Test
    fun aBagClaimsOffersThatFailThenComeOnRetryLeaveItsFormUsable() {
        LoggedInLine.cacheClientData()
        val a = bags()
        bagContact(a).findViewById<View>(R.id.bagsContactContinue).performClick()
        // The secondary button goes back to step one, so step two opens a second time below.
        binding<OrderFormBinding>(step(a, "STEP_TWO")).secondaryButton.performClick()
        LoggedInLine.settle()
        val one = bagContact(a)
        // the offers' service is out of reach as their step opens again, and back when the user retries
        val port = ServerSocket(0).use { it.localPort }
        // Sets BackendUrl.PROPERTY to that free port, where no server answers.
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:$port/")
        one.findViewById<View>(R.id.bagsContactContinue).performClick()
        val two = binding<OrderFormBinding>(step(a, "STEP_TWO"))
        assertTrue(LoggedInLine.idleUntil { two.linearCard.errorContainer.visibility == View.VISIBLE })
        LoggedInLine.settle()
        // relay binds that same port and forwards each connection to BackendServer, so the retry
        // can reach it.
        relay(port).use {
            two.linearCard.retryButton.performClick()
            assertTrue(LoggedInLine.idleUntil { (two.firstDropdown.adapter?.count ?: 0) > 0 })
            // The form's layout and both buttons show again, and the error card goes away.
            assertTrue(two.formLayout.isShown && two.primaryButton.isShown && two.secondaryButton.isShown)
            assertFalse(two.linearCard.errorContainer.isShown)
        }
    }

    @Test
    fun aBagClaimsTimeoutGoesHomeFromItsForm() {
        val hub = hubOnHelp()
        val a = bags()
        bagContact(a).findViewById<View>(R.id.bagsContactContinue).performClick()
        val form = step(a, "STEP_TWO")
        val two = binding<OrderFormBinding>(form)
        // The category dropdown and the data offers must both be loaded before a bag can be chosen
        // from them.
        assertTrue(LoggedInLine.idleUntil { offersCame(form, "dataBagsList") && (two.firstDropdown.adapter?.count ?: 0) > 0 })
        two.firstDropdown.setText("DATOS", false)
        two.thirdDropdown.setText(two.thirdDropdown.adapter.getItem(0).toString(), false)
        two.primaryButton.performClick()
        val three = binding<ItemFormSelectFirstPlanBinding>(step(a, "STEP_THREE"))
        attach(a, three.fileLoader)
        three.secondButton.performClick()
        val four = binding<StepperFormBinding>(step(a, "STEP_FOUR"))
        // silent holds the send request until the app gives up, so actionSection shows its timeout
        // error.
        silent().use {
            four.acbSendForm.performClick()
            assertTrue(LoggedInLine.idleUntil { four.actionSection.timeoutError.visibility == View.VISIBLE })
        }
        goesHome(hub, a, four.actionSection.homeButton)
    }

    @Test
    fun aDispatchClaimNamesTheOrdersSalesChannel() {
        LoggedInLine.cacheClientData()
        val a = Robolectric.buildActivity(ReleaseClaimFormActivity::class.java, Intent(app, ReleaseClaimFormActivity::class.java)).setup().get()
        val one = binding<CheckoutFormBinding>(step(a, "STEP_ONE"))
        // emailInput is expected to hold the line's number once the step has loaded.
        assertTrue(LoggedInLine.idleUntil { one.emailInput.text.toString() == "911111111" })
        one.payButton.performClick()
        val two = binding<FormBinding>(step(a, "STEP_TWO"))
        // The category list loads asynchronously, and its first item is used.
        assertTrue(LoggedInLine.idleUntil { (two.categoryInput.adapter?.count ?: 0) > 0 })
        two.categoryInput.setText(two.categoryInput.adapter.getItem(0).toString(), false)
        two.amountInput.setText("El pedido no llegó en la fecha prometida")
        // cancelButton is the control that goes on to step three here.
        two.cancelButton.performClick()
        val three = binding<DetailScreenBinding>(step(a, "STEP_THREE"))
        attach(a, three.fileLoaderView)
        three.acbSendForm.performClick()
        assertTrue(LoggedInLine.idleUntil { three.layoutSuccess.success.visibility == View.VISIBLE })
        val claim = held("56911111111", "billClaims")!!.last().asJsonObject
        assertEquals("DESPACHO", claim.get("tipoReclamo").asString)
        // The detail joins the order number 90001 and the typed comment into one string.
        assertEquals("Orden de despacho: 90001, Comentario: El pedido no llegó en la fecha prometida", claim.get("detalleAtencion").asString)
        assertEquals(1, claim.get("adjuntos").asInt)
    }

    @Test
    fun aDispatchClaimsTimeoutGoesHomeFromItsForm() {
        val hub = hubOnHelp()
        val a = dispatch()
        val one = binding<CheckoutFormBinding>(step(a, "STEP_ONE"))
        assertTrue(LoggedInLine.idleUntil { one.emailInput.text.toString() == "911111111" })
        one.payButton.performClick()
        val two = binding<FormBinding>(step(a, "STEP_TWO"))
        assertTrue(LoggedInLine.idleUntil { (two.categoryInput.adapter?.count ?: 0) > 0 })
        two.categoryInput.setText(two.categoryInput.adapter.getItem(0).toString(), false)
        two.amountInput.setText("El pedido no llegó en la fecha prometida")
        two.cancelButton.performClick()
        val three = binding<DetailScreenBinding>(step(a, "STEP_THREE"))
        // serviceDown returns a Closeable, and use ends the outage once the timeout has shown.
        LoggedInLine.serviceDown().use {
            three.acbSendForm.performClick()
            assertTrue(LoggedInLine.idleUntil { three.layoutTimeoutError.timeoutError.visibility == View.VISIBLE })
        }
        goesHome(hub, a, three.layoutTimeoutError.btnGoHome)
    }

    @Test
    fun aDispatchClaimsStepsThatFailThenLoadOnRetryShowTheirForms() {
        LoggedInLine.cacheClientData()
        // down is a var because each step gets its own outage, which is closed before
        // BackendServer starts again.
        var down = LoggedInLine.serviceDown()
        val a = dispatch()
        val one = binding<CheckoutFormBinding>(step(a, "STEP_ONE"))
        assertTrue(LoggedInLine.idleUntil { one.summarySection.errorContainer.visibility == View.VISIBLE })
        down.close()
        // Closes the outage and starts BackendServer again before the retry, so the retry can load
        // the step.
        BackendServer.start(0)
        one.summarySection.retryButton.performClick()
        assertTrue(LoggedInLine.idleUntil { one.emailInput.text.toString() == "911111111" })
        // After the retry, the step's content and pay button show instead of the error.
        assertTrue(one.contentLayout.isShown && one.payButton.isShown)
        down = LoggedInLine.serviceDown()
        one.payButton.performClick()
        val two = binding<FormBinding>(step(a, "STEP_TWO"))
        assertTrue(LoggedInLine.idleUntil { two.footerBinding.errorContainer.visibility == View.VISIBLE })
        down.close()
        BackendServer.start(0)
        two.footerBinding.retryButton.performClick()
        assertTrue(LoggedInLine.idleUntil { (two.categoryInput.adapter?.count ?: 0) > 0 })
        // The second step's retry must likewise bring back its content and both buttons.
        assertTrue(two.contentLayout.isShown && two.cancelButton.isShown && two.confirmButton.isShown)
    }
}
