/*
 * Robolectric tests that screens rebuilt by the system keep what they were given. restored copies
 * a process restore: a fresh instance made from the class name by FragmentFactory, with its
 * arguments read back from a Parcel. afterARotation shows a sheet in a plain host activity and
 * recreates that activity. Backend tests call LoggedInLine.start, wait through idleUntil or
 * pumpUntil, and read BackendServer's private static data field by reflection to check what the
 * screens sent. LoggedInLine.stop runs after every test.
 */
package app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentFactory
import app.activities.model.SolvalorActivityCategories
import app.binding.FormFieldBinding
import app.binding.FormSummaryBinding
import app.binding.FragmentMigracionFormBinding
import app.binding.LoadingStateBinding
import app.binding.DetailLayoutBinding
import app.binding.DetailScreenBinding
import app.binding.FormBinding
import app.binding.ObdeRenVdiBinding
import app.binding.OptionsSheetBinding
import app.binding.StepperBinding
import app.bottomsheet.BottomSheetConfig.SheetType
import app.dialogs.ActionBottomSheet
import app.dispatch.form.ReleaseClaimOrderFragment
import app.dialogs.RutActionBottomSheet
import app.claim.ClaimFormsTest
import app.help.LoggedInLine
import app.benefits.SubcategoryModel
import app.lines.fragment.OtherLinesFragment
import app.lines.validation.InvoicePaymentSheet
import app.listeners.BagListener
import app.lines.validation.PhoneInputBottomSheet
import app.migracion.ObdeRenVdiFragment
import app.migration2.MigracionAddressFragment
import app.migration2.MigracionStep3Fragment
import app.migration2.MigracionVerificationFragment
import app.obderen.ObdeRenFragment
import app.obderen.ObdeRenResultFragment
import app.obderen.ObdeRenStepThreeFragment
import app.recharge.claim.RechargeClaimFormFragment
import app.recharge.claim.RechargeClaimStepTwoFragment
import app.resources4.ResourceIds
import cl.wom.bondabeneficios.beneficios.ui.components.SubcategoriaBottomSheet
import cl.wom.bondabeneficios.contenidos.ui.components.ContentFilterBottomSheet
import cl.wom.bondabeneficios.home.domain.models.NewCategoria
import cl.wom.bondabeneficios.home.ui.components.CategoriasBottomSheet
import cl.wom.bondabeneficios.home.ui.components.FiltrosBottomSheet
import cl.wom.helpsection.ui.activity.RechargeClaimFormActivity
import cl.wom.helpsection.ui.activity.ReleaseClaimFormActivity
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.BolsaConsumoTO
import cl.wom.transformacion.appwommobile.micuenta.migracion.activity.MigracionActivity
import cl.wom.transformacion.appwommobile.micuenta.obderen.activity.ObdeRenActivity
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.LineDetail
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.Offer
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.PlanDetail
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity
import cl.wom.transformacion.data.remote.model.recargacontrafactura.RechargeInvoiceRequest
import cl.wom.transformacion.model.ClientInformation
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.client.ClientDataModel
import cl.wom.transformacion.model.firebase.bolsasblindadas.BolsasBFB
import cl.wom.transformacion.model.migracion.MigracionPlan
import cl.wom.transformacion.model.migracion.MigracionPlanDetail
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import promo.BolsasFragment
import promo.PromoRatingFragment
import stubs.backend.BackendServer
import java.time.Duration

/**
 * Screens the system rebuilds with their empty constructor, after a rotation (the activity
 * recreated) or a process restore (the fragment made again from its class name and its kept
 * arguments), come back with what they were given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FragmentRecreationTest {
    /**
     * A getter, so the application of the running test is read on each access.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, also after those that never called LoggedInLine.start.
     */
    @After fun stop() = LoggedInLine.stop()

    /** What a process restore does with a fragment: a new instance of its class, given its arguments as they come back from a parcel. */
    private fun <F : Fragment> restored(f: F): F {
        // The arguments make a round trip through a Parcel, so the new instance gets a bundle read
        // back from bytes instead of the original objects.
        val parcel = Parcel.obtain()
        parcel.writeBundle(f.arguments)
        // Rewinds to the start of the parcel; without it readBundle would begin reading after the
        // written data.
        parcel.setDataPosition(0)
        // FragmentFactory builds the fragment with its empty constructor. Anything a screen holds
        // only in constructor parameters or fields is therefore absent, and the test sees only
        // what the arguments carry.
        return f.javaClass.cast(FragmentFactory().instantiate(f.javaClass.classLoader!!, f.javaClass.name))!!
            .apply { arguments = parcel.readBundle(f.javaClass.classLoader) }
            .also { parcel.recycle() }
    }

    @Test
    fun theOtherLineNumberSheetOutlivesARotationAndStillOpensTheRecharge() {
        // The recharge button is wired only after the fragment's own loading, so the test waits
        // for its click listener before clicking.
        LoggedInLine.start()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Tagged LINES so the test can find the fragment again after the activity is rebuilt.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, OtherLinesFragment.newInstance(), "LINES").commitNow()
        val recharge = host.get().supportFragmentManager.findFragmentByTag("LINES")!!.requireView().findViewById<View>(R.id.btnRechargeInvoice)
        assertTrue(LoggedInLine.idleUntil { recharge.hasOnClickListeners() })
        recharge.performClick()
        // Idles the looper so the sheet is committed before the rotation; otherwise there would be
        // nothing to rebuild.
        shadowOf(Looper.getMainLooper()).idle()
        // Rebuilds the activity and its fragments, including the sheet held by the child manager
        // of LINES.
        host.recreate()
        val lines = host.get().supportFragmentManager.findFragmentByTag("LINES")!!
        var sheet: PhoneInputBottomSheet? = null
        assertTrue(LoggedInLine.idleUntil {
            // The sheet is looked up in the child fragment manager of the rebuilt LINES fragment,
            // not in the activity's manager.
            sheet = lines.childFragmentManager.findFragmentByTag("VALIDATION DIALOG") as PhoneInputBottomSheet?
            sheet?.view != null
        })
        val form = FormFieldBinding.bind(sheet!!.requireView())
        // The recharge title in the rebuilt sheet shows it kept the kind of operation it was
        // opened for.
        assertEquals(app.getString(R.string.recharge_title), form.error.text.toString())
        form.edtPhoneValue.setText("922222222")
        form.secondRow.performClick()
        var started: Intent? = null
        assertTrue(LoggedInLine.idleUntil {
            // nextStartedActivity hands out each started intent once, so other activities are
            // skipped and the first RecargaActivity intent is kept.
            started = started ?: shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == RecargaActivity::class.java.name }
            started != null
        })
    }

    @Test
    fun theIdentityCheckRestoredStartsForTheClientsRutAndSendsThePlanPair() {
        LoggedInLine.start()
        // Builds a plan detail from a code and a price.
        val plan = { code: String, price: String -> PlanDetail(code = code, price = price) }
        // The line carries its current plan and a new one; the check below expects the second,
        // PLAN_LIBRE_60, to be sent as newPlan.
        val offer = Offer(lines = arrayListOf(LineDetail("56911111111", plan("PLAN_LIBRE_30", "12990"), plan("PLAN_LIBRE_60", "15990"))))
        // The arguments pass through the parcel before the fragment is added, so the screen starts
        // only from what it kept.
        val check = restored(ObdeRenVdiFragment.create("11.111.111-1", ClientDataModel(linea = "56911111111"), offer, ""))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, check).commitNow()
        val sms = ObdeRenVdiBinding.bind(check.requireView()).layoutSmsSend
        // Waits until the SMS panel names the client's line and shows its link button.
        assertTrue(LoggedInLine.idleUntil { sms.tvSmsMessage.text.contains("56911111111") && sms.btnOpenLink.isShown })
        // data is a static field, so get takes null as its receiver.
        val data = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(null) as JsonObject
        val line = data.getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("msisdn").asString == "56911111111" }
        assertTrue(LoggedInLine.idleUntil { line.getAsJsonObject("biometric")?.getAsJsonObject("1")?.has("plans") == true })
        // The plan sent as newPlan is the offer's second plan.
        assertEquals("PLAN_LIBRE_60", line.getAsJsonObject("biometric").getAsJsonObject("1").getAsJsonObject("plans").getAsJsonObject("newPlan").get("code").asString)
    }

    @Test
    fun theMigrationsDataStepRestoredShowsTheClient() {
        val client = ClientInformationResponse(informacionCliente = ClientInformation(nombre = "Bruno", apellido = "Prepago", email = "bruno@example.com"))
        val plan = MigracionPlan(detallePlan = MigracionPlanDetail(descripcion = "Plan Libre 30GB", precio = "12990"))
        // Restored with a plan, a client response and a RUT, and shown through the migration
        // activity's own showFragment.
        val step = restored(MigracionStep3Fragment.newInstance(plan, client, "22.222.222-2"))
        val migration = Robolectric.buildActivity(MigracionActivity::class.java).setup().get()
        migration.showFragment(step, R.string.migration_title, "form", true)
        // Idles the looper so the transaction runs and the view exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // First name and surname are joined with one space.
        assertEquals("Bruno Prepago", step.requireView().findViewById<TextView>(R.id.settings_name_text).text.toString())
        // The email appears in the view with id settings_city_text.
        assertEquals("bruno@example.com", step.requireView().findViewById<TextView>(R.id.settings_city_text).text.toString())
    }

    @Test
    fun theMigrationsAddressStepRestoredShowsThePlan() {
        val plan = MigracionPlan(detallePlan = MigracionPlanDetail(descripcion = "Plan Libre 30GB", precio = "12990"))
        val step = restored(MigracionAddressFragment.newInstance(plan, "22.222.222-2"))
        val migration = Robolectric.buildActivity(MigracionActivity::class.java).setup().get()
        migration.showFragment(step, R.string.migration_title, "form", true)
        shadowOf(Looper.getMainLooper()).idle()
        // The plan's description reaches fifthLabel after the parcel round trip.
        assertEquals("Plan Libre 30GB", FragmentMigracionFormBinding.bind(step.requireView()).fifthLabel.text.toString())
    }

    @Test
    fun theMigrationsAddressStepRestoredHiresWithTheCommunePicked() {
        LoggedInLine.start("56922222222", "654321")
        val plan = MigracionPlan(offerPlanName = "PLAN_LIBRE_30", detallePlan = MigracionPlanDetail(descripcion = "Plan Libre 30GB", precio = "12990"))
        val first = MigracionAddressFragment.newInstance(plan, "22.222.222-2")
        val migration = Robolectric.buildActivity(MigracionActivity::class.java).setup().get()
        migration.showFragment(first, R.string.migration_title, "form", true)
        shadowOf(Looper.getMainLooper()).idle()
        // Waits until the drop-down's adapter has items, opens the list and clicks its first item.
        fun pick(d: AutoCompleteTextView) {
            assertTrue(LoggedInLine.idleUntil { (d.adapter?.count ?: 0) > 0 })
            // a tap on the first item of its list
            d.showDropDown()
            shadowOf(Looper.getMainLooper()).idle()
            // mPopup is a private field of AutoCompleteTextView, reached by reflection to get at
            // the shown list.
            val list = ReflectionHelpers.getField<ListPopupWindow>(d, "mPopup").listView!!
            list.performItemClick(list.getChildAt(0), 0, 0)
        }
        // secondDropdown is picked before firstDropdown.
        pick(FragmentMigracionFormBinding.bind(first.requireView()).secondDropdown)
        pick(FragmentMigracionFormBinding.bind(first.requireView()).firstDropdown)
        // The value shown after the pick is kept so it can be compared with what the backend
        // received.
        val commune = FragmentMigracionFormBinding.bind(first.requireView()).firstDropdown.text.toString()
        // the step rebuilt with the state the system kept of it
        val step = restored(first).apply { setInitialSavedState(migration.supportFragmentManager.saveFragmentInstanceState(first)) }
        // The rebuilt step takes the place of the first one under the same tag.
        migration.showFragment(step, R.string.migration_title, "form", true)
        shadowOf(Looper.getMainLooper()).idle()
        with(FragmentMigracionFormBinding.bind(step.requireView())) {
            // Fills the form's inputs, ticks both checkboxes and submits.
            fifthInput.setText("Bruno"); fourthInput.setText("Prepago"); seventhInput.setText("Calle Uno"); sixthInput.setText("123")
            thirdInput.setText("bruno@example.com"); firstInput.setText("bruno@example.com")
            firstCheckBox.performClick(); secondCheckBox.performClick(); secondaryButton.performClick()
        }
        // the confirmation, filled as MigrationJobTest's online form fills it
        assertTrue(LoggedInLine.idleUntil { migration.findViewById<View>(R.id.stepperCheckOne)?.isShown == true })
        // Ticks both confirmations, enters a document number and sends.
        migration.findViewById<View>(R.id.stepperCheckOne).performClick()
        migration.findViewById<View>(R.id.stepperCheckTwo).performClick()
        migration.findViewById<android.widget.EditText>(R.id.stepperInputEdit).setText("A123456789")
        migration.findViewById<View>(R.id.stepperSecondButton).performClick()
        val data = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(null) as JsonObject
        val line = data.getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("msisdn").asString == "56922222222" }
        // Waits until the backend has stored a migration for the line.
        assertTrue(LoggedInLine.idleUntil { line.has("migration") })
        // The commune picked before the rebuild reaches the request unchanged, so the saved
        // instance state carried it across.
        assertEquals(commune, line.getAsJsonObject("migration").getAsJsonObject("address").get("commune").asString)
    }

    @Test
    fun theMigrationsWaitRestoredShowsTheLineConverted() {
        // a line already postpaid: the wait's check finds it converted
        LoggedInLine.start()
        val plan = MigracionPlan(offerPlanName = "PLAN_LIBRE_30", detallePlan = MigracionPlanDetail(descripcion = "Plan Libre 30GB", precio = "12990"))
        val step = restored(MigracionVerificationFragment.create(plan, WOMVDatosClienteTO(), true))
        val migration = Robolectric.buildActivity(MigracionActivity::class.java).setup().get()
        migration.showFragment(step, R.string.migration_title, "verifier", true)
        // pumpUntil waits until the step's view exists and cardTwo is shown.
        assertTrue(LoggedInLine.pumpUntil { step.view?.let { LoadingStateBinding.bind(it).cardTwo.isShown } == true })
    }

    @Test
    fun theOtherPlansRestoredStillListThePlansTheCreditCovers() {
        LoggedInLine.start()
        // Restored with 15990 and the client's line; the test expects the list to come back after
        // the parcel round trip.
        val others = restored(ObdeRenFragment.newInstance(15990, ClientDataModel(linea = "56911111111")))
        val change = Robolectric.buildActivity(ObdeRenActivity::class.java).setup().get()
        change.showFragment(others, "OTROS_PLANES")
        val list = { change.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.homeRecyclerView) }
        assertTrue(LoggedInLine.pumpUntil { (list()?.childCount ?: 0) > 0 })
        // The first row shows the plan name, the price formatted with a dot as the thousands
        // separator (15990 as $15.990) and the action label.
        assertEquals(listOf("Plan Libre 60GB", "\$15.990", "Cambiar plan"), LoggedInLine.texts(list().getChildAt(0)))
    }

    @Test
    fun theChangesFirstStepRestoredShowsTheNumberAndGoesOnToTheIdentityCheck() {
        LoggedInLine.start()
        val offer = Offer(lines = arrayListOf(LineDetail("56911111111", PlanDetail(code = "PLAN_LIBRE_30"), PlanDetail(code = "PLAN_LIBRE_60"))))
        val first = restored(ObdeRenStepThreeFragment.create(offer, false, "", ClientDataModel(numeroPagador = "56911111111", rutCompleto = "11.111.111-1")))
        val change = Robolectric.buildActivity(ObdeRenActivity::class.java).setup().get()
        change.showFragment(first, "CAMBIO_PLAN")
        shadowOf(Looper.getMainLooper()).idle()
        val stepper = StepperBinding.bind(first.requireView())
        // The payer number 56911111111 is shown grouped as +56 9 1111 1111.
        assertTrue(stepper.label3.text.contains("+56 9 1111 1111"))
        stepper.title.performClick()
        // Runs one second of looper time, so work posted for up to that delay also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The identity check is added under its class's simple name as the tag.
        assertTrue(change.supportFragmentManager.findFragmentByTag(ObdeRenVdiFragment::class.java.simpleName) != null)
    }

    @Test
    fun theChangesLastStepRestoredChangesTheLinesPlan() {
        LoggedInLine.start()
        val offer = Offer(lines = arrayListOf(LineDetail("56911111111", PlanDetail(code = "PLAN_LIBRE_30"), PlanDetail(code = "PLAN_LIBRE_60"))))
        val last = restored(ObdeRenResultFragment.newInstance(offer, ClientDataModel(linea = "56911111111")))
        val change = Robolectric.buildActivity(ObdeRenActivity::class.java).setup().get()
        change.showFragment(last, "RESULT")
        // Waits until the view exists and its progress card is shown.
        assertTrue(LoggedInLine.pumpUntil { last.view != null && OptionsSheetBinding.bind(last.requireView()).cvInProgress.isShown })
        val data = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(null) as JsonObject
        val line = data.getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("msisdn").asString == "56911111111" }
        // The line's plan in the backend is now the offer's second plan.
        assertEquals("PLAN_LIBRE_60", line.getAsJsonObject("plan").get("code").asString)
    }

    @Test
    fun theRechargeClaimsReceiptStepRestoredGoesOnWithTheFormsValues() {
        LoggedInLine.start()
        val a = Robolectric.buildActivity(RechargeClaimFormActivity::class.java, Intent(app, RechargeClaimFormActivity::class.java)).setup().get()
        // The restored step is put in place under STEP_TWO, the tag the next line waits for.
        a.replaceFragment(restored(RechargeClaimStepTwoFragment.create("911111111", "ana@example.com", "5000")), "STEP_TWO")
        assertTrue(LoggedInLine.idleUntil { a.supportFragmentManager.findFragmentByTag("STEP_TWO")?.view != null })
        val two = FormSummaryBinding.bind(a.supportFragmentManager.findFragmentByTag("STEP_TWO")!!.requireView())
        // the receipt picked, as ClaimFormsTest picks it
        two.fileLoader.findViewById<View>(ResourceIds.filePickPrompt).performClick()
        // Registers the document provider under the claims.documents authority, so the returned
        // content Uri resolves to a file.
        Robolectric.setupContentProvider(ClaimFormsTest.Documents::class.java, "claims.documents")
        // Answers the picker that the prompt started with RESULT_OK and the file's Uri.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://claims.documents/boleta.pdf")))
        // Four seconds of looper time let the picked file load before the step moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        two.secondaryButton.performClick()
        // Moving on adds the next step under STEP_THREE.
        assertTrue(LoggedInLine.idleUntil { a.supportFragmentManager.findFragmentByTag("STEP_THREE")?.view != null })
    }

    @Test
    fun theRechargeClaimsCommentStepRestoredSendsTheClaimWithTheFormsValues() {
        LoggedInLine.start()
        val a = Robolectric.buildActivity(RechargeClaimFormActivity::class.java, Intent(app, RechargeClaimFormActivity::class.java)).setup().get()
        // Restored with the form's values plus file content and file name, so the step can send
        // without going through the earlier steps.
        a.replaceFragment(restored(RechargeClaimFormFragment.create("911111111", "ana@example.com", "5000", "JVBERi0xLjQ=", "boleta.pdf")), "STEP_THREE")
        assertTrue(LoggedInLine.idleUntil { a.supportFragmentManager.findFragmentByTag("STEP_THREE")?.view != null })
        val three = DetailLayoutBinding.bind(a.supportFragmentManager.findFragmentByTag("STEP_THREE")!!.requireView())
        three.acbSendForm.performClick()
        // Waits for the success panel after sending.
        assertTrue(LoggedInLine.idleUntil { three.priceInclude.success.visibility == View.VISIBLE })
        val data = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(null) as JsonObject
        val line = data.getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("msisdn").asString == "56911111111" }
        // The detail is built from the amount and an empty comment: amount 5000 gives "Monto de la
        // recarga: 5000, Comentario: " with nothing after the label.
        assertEquals("Monto de la recarga: 5000, Comentario: ", line.getAsJsonArray("billClaims").last().asJsonObject.get("detalleAtencion").asString)
    }

    @Test
    fun theDispatchClaimsOrderStepRestoredGoesOnWithTheFormsValues() {
        LoggedInLine.start()
        // Puts client data in the cache before the activity starts.
        LoggedInLine.cacheClientData()
        val a = Robolectric.buildActivity(ReleaseClaimFormActivity::class.java, Intent(app, ReleaseClaimFormActivity::class.java)).setup().get()
        a.replaceFragment(restored(ReleaseClaimOrderFragment.create("Ana Pérez", "11.111.111-1", "ana@example.com", "911111111", "null", "N")), "STEP_TWO")
        assertTrue(LoggedInLine.idleUntil { a.supportFragmentManager.findFragmentByTag("STEP_TWO")?.view != null })
        val two = FormBinding.bind(a.supportFragmentManager.findFragmentByTag("STEP_TWO")!!.requireView())
        // filter false sets the text without filtering the list, so no drop-down opens.
        two.categoryInput.setText("90001", false)
        two.amountInput.setText("El pedido no llegó en la fecha prometida")
        // In this layout the button bound as cancelButton is the one that moves on to STEP_THREE.
        two.cancelButton.performClick()
        assertTrue(LoggedInLine.idleUntil { a.supportFragmentManager.findFragmentByTag("STEP_THREE")?.view != null })
        val three = DetailScreenBinding.bind(a.supportFragmentManager.findFragmentByTag("STEP_THREE")!!.requireView())
        three.acbSendForm.performClick()
        assertTrue(LoggedInLine.idleUntil { three.layoutSuccess.success.visibility == View.VISIBLE })
        val data = BackendServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(null) as JsonObject
        // Takes the newest claim stored for the line.
        val claim = data.getAsJsonArray("lines").map { it.asJsonObject }.first { it.get("msisdn").asString == "56911111111" }.getAsJsonArray("billClaims").last().asJsonObject
        assertEquals("ana@example.com", claim.get("emailContacto").asString)
        // The detail joins the order number and the comment: 90001 gives "Orden de despacho:
        // 90001, Comentario: " followed by the typed text.
        assertEquals("Orden de despacho: 90001, Comentario: El pedido no llegó en la fecha prometida", claim.get("detalleAtencion").asString)
    }

    /**
     * A bag with the given name and fixed subtitle details.
     */
    private fun bag(name: String) = BolsaConsumoTO().apply { nombreBolsa = name; bolsasBFB = BolsasBFB(subtitulo = "Bolsa blindada") }

    @Test
    fun theShieldedBagsListRestoredStillListsItsBags() {
        // Both bags must come back through the parcel, so both names are expected on screen.
        val list = restored(BolsasFragment.newInstance(arrayListOf(bag("Bolsa 5GB"), bag("Bolsa 10GB"))))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(list.requireView()).containsAll(listOf("Bolsa 5GB", "Bolsa 10GB")) })
    }

    @Test
    fun theShieldedBagsRatingRestoredShowsItsBag() {
        val rating = restored(PromoRatingFragment.newInstance(bag("Bolsa 5GB")))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, rating).commitNow()
        // Checked right after commitNow, without waiting for anything else.
        assertTrue(LoggedInLine.texts(rating.requireView()).contains("Bolsa 5GB"))
    }

    /** Shows a sheet, turns the screen (the system rebuilds the host and its fragments), and gives back what stands under tag then. */
    private fun afterARotation(tag: String, settle: Duration = Duration.ZERO, show: (FragmentManager) -> Unit): Fragment? {
        // A plain host activity; the sheet is shown through its fragment manager.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        show(host.get().supportFragmentManager)
        // Idles so the sheet is committed before the recreation.
        shadowOf(Looper.getMainLooper()).idle()
        host.recreate()
        // With the default zero settle this runs only the work already due; a longer settle also
        // lets delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(settle)
        // null means no fragment stands under the tag after the rebuild, meaning the sheet closed.
        return host.get().supportFragmentManager.findFragmentByTag(tag)
    }

    @Test
    fun theContentsFilterSheetClosesWhenRebuiltWithoutItsList() {
        // The sheet gets its list and callbacks only through its constructor. The copy rebuilt
        // with the empty constructor has neither, and the test expects it to be gone.
        assertNull(afterARotation("ModalBottomSheetCategorias") { ContentFilterBottomSheet(listOf(SolvalorActivityCategories(1, "Cocina", 1)), {}, {}).show(it, "ModalBottomSheetCategorias") })
    }

    @Test
    fun theCategorySheetClosesWhenRebuiltWithoutItsList() {
        assertNull(afterARotation(CategoriasBottomSheet.TAG) { CategoriasBottomSheet(listOf(NewCategoria("1", "Gastronomía"))) {}.show(it, CategoriasBottomSheet.TAG) })
    }

    @Test
    fun theFiltersSheetClosesWhenRebuiltWithoutItsCallbacks() {
        // The first constructor argument is null here; only the list and the filter callback are
        // given.
        assertNull(afterARotation(FiltrosBottomSheet.TAG) { FiltrosBottomSheet(null, listOf(NewCategoria("1", "Gastronomía")), aplicarFiltros = { _, _, _ -> }).show(it, FiltrosBottomSheet.TAG) })
    }

    @Test
    fun theMigrationActionSheetClosesWhenRebuiltWithoutItsAction() {
        assertNull(afterARotation("DIALOG_MIGRACION") { ActionBottomSheet(SheetType.NO_CREDIT) {}.show(it, "DIALOG_MIGRACION") })
    }

    @Test
    fun theMigrationRetrySheetClosesWhenRebuiltWithoutItsAction() {
        // Same tag as the action sheet test, with an ERROR type and a RUT in the constructor.
        assertNull(afterARotation("DIALOG_MIGRACION") { RutActionBottomSheet(SheetType.ERROR, "11.111.111-1") {}.show(it, "DIALOG_MIGRACION") })
    }

    @Test
    fun theInvoicePaymentSheetClosesWhenRebuiltWithoutItsRequest() {
        // The request is built through toRequest and handed to the sheet only through its
        // constructor.
        val request = RechargeInvoiceRequest("recarga", 5000, null, "1", "Recarga contra factura", null, "CONTRAFACTURA", "", "", "11.111.111-1", "56911111111", "56911111111").toRequest()
        // The only case with a settle time: two seconds of looper time run before the lookup.
        assertNull(afterARotation("INVOICE", Duration.ofSeconds(2)) { InvoicePaymentSheet(object : BagListener { override fun onSuccess(value: Any?) {} }, request, InvoicePaymentSheet.InvoiceType.RECHARGE).show(it, "INVOICE") })
    }

    @Test
    fun theSubcategorySheetClosesWhenRebuiltWithoutItsList() {
        // The title and list are given only through the constructor, so the rebuilt sheet has
        // neither.
        assertNull(afterARotation(SubcategoriaBottomSheet.TAG) { SubcategoriaBottomSheet("Gastronomía", listOf(SubcategoryModel(1, "Restaurantes"))) {}.show(it, SubcategoriaBottomSheet.TAG) })
    }
}
