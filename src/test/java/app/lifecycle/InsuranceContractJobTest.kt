/*
 * Drives device-insurance contracting through Robolectric, from the /seguros deep link on the home
 * screen to the contract showing on that page afterwards. formOfTheOffer taps the offer, builds
 * SegurosDrActivity from the intent that tap queued, presses the monthly price's button and
 * returns the activity with the InsuranceFormDialog it shows. The main test then walks the
 * dialog's steps in order: the insured's form, the terms (scrolled, then accepted), the contract
 * with its serial number, and the finish page. Each step fragment is looked up by tag in the
 * dialog's child manager, and private bindings are read through a field named "binding", so both
 * the tags and that field name must match the app's. Clicks that call the backend are followed by
 * settle or idleUntil before the next lookup, because a lookup made too early returns null and the
 * cast fails.
 */
package app.lifecycle

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.ActivityDetailscreenBinding
import app.binding.ItemDetailBinding
import app.binding.ListItemBinding
import app.form.FinishStepFragment
import app.form.FormStep2Fragment
import app.form.InsuranceContractFragment
import app.form.InsuranceFormDialog
import app.form.InsuranceStep1Fragment
import app.help.LoggedInLine
import app.resources4.ResourceIds
import cl.wom.transformacion.appwommobile.tienda.seguros_wom.activity.SegurosDrActivity
import cl.wom.transformacion.helpers.PreferencesManager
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
import java.time.Duration

/** Device insurance contracted from /seguros by a line without a cover: offer, insured's form, terms, contract, finish. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InsuranceContractJobTest {
    /**
     * A getter, so each access returns the Robolectric application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so the login and the preference are in place before any activity is
     * built.
     */
    @Before fun logIn() {
        LoggedInLine.start()
        PreferencesManager(app).setPreference("PRIMER_INICIO", false)
    }

    @After fun stop() = LoggedInLine.stop()

    /**
     * Depth-first, with each fragment followed by its nested ones: a manager holding A (with child
     * B) and then C gives [A, B, C]. This reaches InsuranceFragment wherever the home screen nests
     * it.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses. Because T is
     * reified, the cast is checked and fails at once on a wrong binding type.
     */
    private inline fun <reified T> bindingOf(o: Any): T = o.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(o) as T

    /** The insured's form (first step) of the theft cover, reached from the offer of /seguros. */
    private fun formOfTheOffer(): Pair<SegurosDrActivity, InsuranceFormDialog> {
        val home = LoggedInLine.home()
        home.openDeepLink("https://app.example/seguros")
        LoggedInLine.settle()
        // The offer view's tap starts the cover screen as an intent rather than showing it, so the
        // next line takes that intent from the application's queue.
        home.findViewById<View>(ResourceIds.resIdG9).performClick()
        // Building the activity from the queued intent passes its extras to SegurosDrActivity, as
        // a real launch would.
        val cover = Robolectric.buildActivity(SegurosDrActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Advances the main looper's clock by one second so that delayed posts run before settle
        // waits on background calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        LoggedInLine.settle()
        // "Contratar" of the monthly price: the credit check of the stand-in passes for the line's score
        bindingOf<ActivityDetailscreenBinding>(cover).sectionOne.submitButton.performClick()
        LoggedInLine.settle()
        // The form is a dialog fragment in the activity's manager under the tag "NewLocalAdd"; the
        // cast fails if the submit did not show it.
        return cover to cover.supportFragmentManager.findFragmentByTag("NewLocalAdd") as InsuranceFormDialog
    }

    private fun step1(dialog: InsuranceFormDialog) = dialog.childFragmentManager.findFragmentByTag("FORMULARIO_SEGUROS") as InsuranceStep1Fragment

    /**
     * Writes the same address into both email fields so that the confirmation matches; the
     * mismatch test overwrites only the confirmation afterwards.
     */
    private fun fill(step: InsuranceStep1Fragment, email: String) = with(step.binding) {
        edtDateValue.setText("1990-3-5")
        edtPhoneValue.setText("56911111111")
        edtEmailValue.setText(email)
        edtEmailConfirmValue.setText(email)
        edtRegionValue.setText("Metropolitana")
        edtCityValue.setText("Santiago")
        edtStreetValue.setText("Av. Siempre Viva 742")
    }

    @Test
    fun aLineWithoutCoverContractsTheTheftCoverAndThenHoldsIt() {
        val (cover, dialog) = formOfTheOffer()
        val step1 = step1(dialog)
        fill(step1, "ana@example.com")
        step1.binding.submitButton.performClick()
        // idle() runs only the main-thread work already queued, which is enough to commit the
        // switch to the terms step that needs no backend call.
        shadowOf(Looper.getMainLooper()).idle()
        // the terms: read to the end, then accepted
        val terms = dialog.childFragmentManager.findFragmentByTag("FORMULARIO_SEGUROS_STEP_TWO") as FormStep2Fragment
        terms.binding.titleText.scrollTo(0, 300)
        terms.binding.actionButton.performClick()
        LoggedInLine.settle()
        // the contract: the order and its proposal from the stand-in, the document number, continue
        val contract = dialog.childFragmentManager.findFragmentByTag("FORMULARIO_SEGUROS_STEP_THREE") as InsuranceContractFragment
        val form = bindingOf<ItemDetailBinding>(contract)
        assertEquals("$5.990", form.priceText.text.toString())
        form.edtNSerieValue.setText("A123456789")
        form.btnContinue.performClick()
        // idleUntil is asserted because it returns false if the finish step never appears within
        // its wait.
        assertTrue(LoggedInLine.idleUntil { dialog.childFragmentManager.findFragmentByTag("FORMULARIO_SEGUROS_STEP_FINISH") is FinishStepFragment })
        val finish = dialog.childFragmentManager.findFragmentByTag("FORMULARIO_SEGUROS_STEP_FINISH") as FinishStepFragment
        assertEquals(View.VISIBLE, finish.binding.firstSection.recurringLayout.visibility)
        assertTrue(finish.binding.firstSection.emailText.text.toString().endsWith("ana@example.com"))
        finish.binding.confirmButton.performClick()
        // Confirming on the finish step closes the whole cover activity, not just the dialog.
        assertTrue(cover.isFinishing)
        // the line now holds the cover: /seguros shows the contract
        val home = LoggedInLine.home()
        home.openDeepLink("https://app.example/seguros")
        LoggedInLine.settle()
        // first throws if no InsuranceFragment is in the tree, which fails the test before any
        // binding is read.
        val page = all(home.supportFragmentManager).first { it is InsuranceFragment }
        val contracted = bindingOf<ListItemBinding>(page).extraItem
        assertEquals(View.VISIBLE, contracted.contractedLayout.visibility)
        // The held contract shows the same monthly price that the contract step showed above.
        assertEquals("$5.990", contracted.recurringPriceText.text.toString())
    }

    @Test
    fun aMismatchedEmailConfirmationShowsItsError() {
        val (_, dialog) = formOfTheOffer()
        val step1 = step1(dialog)
        fill(step1, "ana@example.com")
        step1.binding.edtEmailConfirmValue.setText("otra@example.com")
        shadowOf(Looper.getMainLooper()).idle()
        // isNullOrEmpty fails the test both when no error was set and when an empty one was.
        assertFalse(step1.binding.edtEmailConfirm.error.isNullOrEmpty())
    }
}
