/*
 * Drives the carrier-billing e-mail flow end to end in Robolectric. Each test signs a line in
 * against the BackendServer and builds FenvoZaEmailActivity, either from the intent the store's
 * home starts or directly. It then types an address, reads the code the server issued for that
 * address and types the code one digit per field. Outcomes are checked on screen (finishing,
 * result extras, the alert card, the store's e-mail block) and on the server through contact(),
 * which reads the registered address over the API. LoggedInLine.start runs before cacheClientData,
 * and every test ends in LoggedInLine.stop.
 */
package app.email

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.binding.ShimmerCardTabBinding
import auth.TokenRefresher
import app.help.LoggedInLine
import app.network2.RetrofitProvider
import cl.wom.storesection.fenvoza.features.email.presentation.ui.activity.FenvoZaEmailActivity
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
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

/** The carrier-billing e-mail: registered from the store's card with the code sent to it, and the flow's error paths. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CarrierBillingEmailTest {

    /**
     * Ids of the six one-digit fields of the code page, in reading order; typeCode puts character
     * i of the code into field i, so a code shorter than six characters throws there.
     */
    private val digits = listOf(R.id.searchFirstInput, R.id.searchSecondInput, R.id.searchThirdInput,
        R.id.searchFourthInput, R.id.searchFifthInput, R.id.searchSixthInput)

    @Before
    fun start() {
        LoggedInLine.start()
        // Signing in comes first: cacheClientData opens the home hub, which needs the server URL
        // and the stored tokens that start sets.
        LoggedInLine.cacheClientData()
    }

    @After
    fun stop() {
        // stop lets running calls and tasks finish before it shuts the server down.
        LoggedInLine.stop()
    }

    /** The line's carrier-billing e-mail as the stand-in holds it (null while it has none). */
    private fun contact(): String? {
        // Blocks while it exchanges the refresh token stored at sign-in for an access token;
        // getOrThrow fails the test if that refresh fails.
        val token = runBlocking { TokenRefresher().refreshToken(RuntimeEnvironment.getApplication()) }.getOrThrow()
        // Reads the contact straight from the API, apart from the UI, so assertions check what the
        // server registered; a missing body and a missing email field both give null.
        return RetrofitProvider.createService("URL_BASE_WOMV_API").getFenvoZaContact(token).execute().body()?.email
    }

    /** The e-mail screens as the store starts them for a line without one, with the address typed and sent. */
    private fun sendCodeTo(email: String): FenvoZaEmailActivity {
        // HAS_EMAIL false makes the screen open on its address page, as for a line without a
        // registered e-mail.
        val screen = Robolectric.buildActivity(FenvoZaEmailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FenvoZaEmailActivity::class.java).putExtra("HAS_EMAIL", false)).setup().get()
        screen.findViewById<EditText>(R.id.formDialogInputEdit).setText(email)
        screen.findViewById<Button>(R.id.formDialogSubmitButton).performClick()
        // Waits for two things: the server has issued a code for this address, and the code page
        // (searchContainer) is shown, so typeCode then finds its fields.
        assertTrue(LoggedInLine.idleUntil { BackendServer.emailCode(email) != null && screen.findViewById<View>(R.id.searchContainer)?.isShown == true })
        return screen
    }

    private fun typeCode(screen: Activity, code: String) {
        digits.forEachIndexed { i, id -> screen.findViewById<EditText>(id).setText(code[i].toString()) }
        // All digits are set before the button is pressed, so the whole code is sent in one
        // confirm.
        screen.findViewById<Button>(R.id.searchButton).performClick()
    }

    /** The store (its deep link) on its services tab. */
    private fun servicesTab(): HomeActivity {
        // The tab row loads only after the deep link opens the store, so tabs re-reads it on each
        // check and may yield null at first.
        val home = LoggedInLine.home().also { it.openDeepLink("https://app.example/tienda") }
        val tabs = { home.findViewById<ViewGroup>(R.id.llCategoryTabs) }
        assertTrue(LoggedInLine.idleUntil { tabs()?.let { LoggedInLine.texts(it).contains("Servicios") } == true })
        // Picks the first tab whose visible texts include Servicios; the card inside it, not the
        // tab view, takes the click.
        val servicios = (0 until tabs().childCount).map { tabs().getChildAt(it) }.first { LoggedInLine.texts(it).contains("Servicios") }
        ShimmerCardTabBinding.bind(servicios).cardView.performClick()
        return home
    }

    @Test
    fun storeCardRegistersTheEmailWithTheCodeSentToIt() {
        // the line has no carrier-billing e-mail: the services tab offers to register one
        val home = servicesTab()
        // Waits until the services tab shows the button that offers to register an e-mail.
        assertTrue(LoggedInLine.idleUntil { home.findViewById<View>(R.id.emailButton)?.isShown == true })
        home.findViewById<Button>(R.id.emailButton).performClick()
        // Robolectric records a started activity instead of launching it; the intent is taken from
        // the queue and built below, so the screen gets exactly the extras home sent.
        val started = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(FenvoZaEmailActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(FenvoZaEmailActivity::class.java, started).setup().get()
        screen.findViewById<EditText>(R.id.formDialogInputEdit).setText("nuevo@example.com")
        screen.findViewById<Button>(R.id.formDialogSubmitButton).performClick()
        // The code is read from the server only once it exists for this address.
        assertTrue(LoggedInLine.idleUntil { BackendServer.emailCode("nuevo@example.com") != null })
        typeCode(screen, BackendServer.emailCode("nuevo@example.com")!!)

        assertTrue(LoggedInLine.idleUntil { screen.isFinishing })
        // The screen reports success with RESULT_OK plus cb_email_updated set to true, and the
        // next line checks that the server now holds the new address.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("cb_email_updated", false))
        assertEquals("nuevo@example.com", contact())
        // back on the tab, the registered e-mail's services without opening it again
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        // Once receiveResult has handed the screen's result to home, the tab shows the e-mail
        // block with the new address.
        assertTrue(LoggedInLine.idleUntil { home.findViewById<View>(R.id.bloqueCorreo)?.isShown == true })
        assertTrue(LoggedInLine.texts(home.findViewById(R.id.bloqueCorreo)).contains("nuevo@example.com"))
    }

    @Test
    fun aRegisteredEmailIsChangedFromTheStoreSheet() {
        // The line signed in by @Before is replaced with one whose data already holds an e-mail;
        // stop comes first so the server and its URL property are reset, and client data is then
        // cached again.
        LoggedInLine.stop()
        LoggedInLine.start("56933333333", "112233")
        LoggedInLine.cacheClientData()
        val home = servicesTab()
        val registered = { home.findViewById<View>(R.id.bloqueCorreo) }
        assertTrue(LoggedInLine.idleUntil { registered()?.isShown == true })
        registered().findViewById<Button>(R.id.actionButton).performClick()
        // The block's action button opens EmailOtpBottomSheet, which shows the registered address.
        assertTrue(LoggedInLine.idleUntil { home.supportFragmentManager.fragments.any { it is EmailOtpBottomSheet } })
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<EmailOtpBottomSheet>().single().requireView()
        assertEquals("ana@example.com", sheet.findViewById<TextView>(R.id.frameItemText6).text.toString())
        sheet.findViewById<Button>(R.id.frameItemButton).performClick()
        // peek leaves the intent in the queue, so nextStartedActivityForResult on the next line
        // still takes it.
        LoggedInLine.idleUntil { shadowOf(home).peekNextStartedActivityForResult() != null }
        val screen = Robolectric.buildActivity(FenvoZaEmailActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()

        // the client's e-mail to confirm, or another one
        assertEquals("ana@example.com", screen.findViewById<TextView>(R.id.dialogSecondText).text.toString())
        // The negative button chooses another address, moving from the confirm page to the address
        // page.
        screen.findViewById<Button>(R.id.dialogNegativeButton).performClick()
        LoggedInLine.idleUntil { screen.findViewById<View>(R.id.formDialogInputEdit) != null }
        // back from the address page returns to the confirm page, the screen stays
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(LoggedInLine.idleUntil { screen.findViewById<View>(R.id.dialogSecondText) != null })
        // Going back between the screen's pages keeps the activity alive.
        assertFalse(screen.isFinishing)
        screen.findViewById<Button>(R.id.dialogNegativeButton).performClick()
        LoggedInLine.idleUntil { screen.findViewById<View>(R.id.formDialogInputEdit) != null }
        screen.findViewById<EditText>(R.id.formDialogInputEdit).setText("otro@example.com")
        screen.findViewById<Button>(R.id.formDialogSubmitButton).performClick()
        assertTrue(LoggedInLine.idleUntil { BackendServer.emailCode("otro@example.com") != null })
        typeCode(screen, BackendServer.emailCode("otro@example.com")!!)
        assertTrue(LoggedInLine.idleUntil { screen.isFinishing })
        // The change reaches the server: contact now returns the second address.
        assertEquals("otro@example.com", contact())
    }

    @Test
    fun anAddressWithoutDomainCannotBeSent() {
        // Built without extras; the screen still opens with the address field.
        val screen = Robolectric.buildActivity(FenvoZaEmailActivity::class.java).setup().get()
        val input = screen.findViewById<EditText>(R.id.formDialogInputEdit)
        input.setText("nuevo@correo")
        // the field left
        input.onFocusChangeListener.onFocusChange(input, false)
        assertFalse(screen.findViewById<Button>(R.id.formDialogSubmitButton).isEnabled)
        assertEquals("Ingresa un correo válido", screen.findViewById<TextInputLayout>(R.id.formDialogInputLayout).error)
        input.setText("nuevo@correo.cl")
        // A valid address enables the button on the text change alone, with no further focus
        // change.
        assertTrue(screen.findViewById<Button>(R.id.formDialogSubmitButton).isEnabled)
    }

    @Test
    fun aWrongCodeShowsTheAlertAndRegistersNothing() {
        val screen = sendCodeTo("nuevo@example.com")
        val code = BackendServer.emailCode("nuevo@example.com")!!
        // Shifts every digit by one modulo 10, so each differs from the code sent: 123456 becomes
        // 234567, and a 9 becomes 0.
        typeCode(screen, code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        // searchCard is the alert a wrong code shows; the screen stays open and the server
        // registers nothing.
        assertTrue(LoggedInLine.idleUntil { screen.findViewById<View>(R.id.searchCard).isShown })
        assertFalse(screen.isFinishing)
        assertEquals(null, contact())
        // the code sent still registers the e-mail
        typeCode(screen, code)
        assertTrue(LoggedInLine.idleUntil { screen.isFinishing })
        assertEquals("nuevo@example.com", contact())
    }

    @Test
    fun aBackEndErrorOnConfirmingKeepsTheCodeScreen() {
        val screen = sendCodeTo("nuevo@example.com")
        val code = BackendServer.emailCode("nuevo@example.com")!!
        // From here every request gets a 503 on the same port; close in finally frees the port
        // before @After stops the server.
        val down = LoggedInLine.serviceDown()
        try {
            typeCode(screen, code)
            // settle lets the failing confirm call finish before the screen is checked.
            LoggedInLine.settle()
            assertTrue(LoggedInLine.idleUntil { screen.findViewById<View>(R.id.searchContainer).isShown })
            assertFalse(screen.isFinishing)
            // Unlike a wrong code, a failed call leaves the alert card hidden and the code page
            // shown.
            assertFalse(screen.findViewById<View>(R.id.searchCard).isShown)
        } finally {
            down.close()
        }
    }
}
