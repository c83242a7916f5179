package app.crosssell

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.checkout.model.AddressDelivery
import app.checkout.model.PickupStore
import app.checkout.model.ShippingDetail
import app.help.LoggedInLine
import app.viewmodels.getCheckoutViewModel
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.belrotix.newline.presentation.ui.CrossSellingActivity
import cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.presentation.ui.CrossSellingEmailModifyDialog
import cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.presentation.ui.CrossSellingTermsDialog
import cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.presentation.ui.ResumePurchaseFragment
import cl.wom.transformacion.helpers.CacheWomUtil2
import cl.wom.transformacion.model.DrawerItem
import cl.wom.transformacion.model.WOMVDatosClienteTO
import com.google.android.material.textfield.TextInputLayout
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
import promo.PromoDetailFragment
import state.LoadState
import stubs.backend.BackendServer
import token.request.TokenRequestViewModel

/**
 * New-line sale, order summary (ResumePurchaseFragment) after the checkout method: terms, e-mail,
 * the order placed with the stand-in (create-order) and the success screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CrossSellingResumeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var sale: AppCompatActivity
    private val nav get() = (sale.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
    private val host get() = sale.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
    private val root get() = sale.window.decorView

    @Before fun providers() = launcher.AndroidHost.installProviders()

    @After fun stop() = LoggedInLine.stop()

    private fun views(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    private fun click(root: View, text: String) =
        views(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }.performClick()

    private inline fun <reified T : Fragment> shown(): View? = host.fragments.filterIsInstance<T>().firstOrNull()?.view

    /**
     * The sale of the home's Plan Libre 30GB offer, qualified by the stand-in, then the checkout
     * method screen's choice and its continue to the summary. The checkout method screen is not on
     * this branch: a plain fragment stands for it, and the test sets what its tabs set.
     */
    private fun summary(pickupStore: String? = null) {
        LoggedInLine.start("56922222222", "654321")
        val client = WOMVDatosClienteTO()
        client.linea = "56922222222"
        client.tipoSegmento = "PREPAID"
        CacheWomUtil2.saveCache(app, client, "CACHE_WOMV_DATOS_CLIENTE")
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val item = DrawerItem(0, "Nueva línea", 0, 0, "CROSS-SELLING", "TIENDA", false, false)
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, PromoDetailFragment.newInstance(item)).commitNow()
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(home.window.decorView).contains("Plan Libre 30GB") })
        generateSequence<View>(views(home.window.decorView).filterIsInstance<TextView>().first { it.text == "Plan Libre 30GB" }) { it.parent as? View }
            .first { it.findViewById<View>(R.id.profileActionButton) != null }.findViewById<View>(R.id.profileActionButton).performClick()
        val controller = Robolectric.buildActivity(CrossSellingActivity::class.java, shadowOf(home).nextStartedActivity)
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".CheckoutMethodFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        sale = controller.setup().get()
        assertTrue("${nav.currentDestination} ${LoggedInLine.texts(root)}", LoggedInLine.idleUntil { nav.currentDestination?.id == R.id.checkoutMethodFragment })
        val vm = sale.getCheckoutViewModel()
        vm.setStepIndex(if (pickupStore == null) 0 else 1)
        vm.updateDetail(pickupStore != null, ShippingDetail("21-12-2026", "21", "lunes", 0, "normal"))
        vm.updateCustomer(pickupStore != null, "", "", false)
        if (pickupStore == null) {
            vm.setAddress(AddressDelivery(13, "Metropolitana", "Ñuñoa", "Irarrázaval 1234", null, null))
        } else {
            vm.setStore(PickupStore("Tienda Costanera", 13, "Metropolitana", "Providencia", "Av. Andres Bello 2425", "Lunes a domingo 10:00 a 21:00"))
            vm.setPickupPoint(pickupStore)
        }
        nav.navigate(R.id.action_checkoutMethodFragment_to_PurchaseConfirmationFragment)
        assertTrue(LoggedInLine.texts(root).toString(), LoggedInLine.idleUntil { LoggedInLine.texts(root).contains("Bruno Prepago") })
    }

    private fun acceptTerms() {
        root.findViewById<View>(R.id.orderDetailOptInCheckBox).performClick()
        assertTrue(LoggedInLine.idleUntil { shown<CrossSellingTermsDialog>() != null })
        shown<CrossSellingTermsDialog>()!!.findViewById<View>(R.id.toolbarActionButton).performClick()
        assertTrue(LoggedInLine.idleUntil { root.findViewById<CheckBox>(R.id.orderDetailOptInCheckBox).isChecked })
    }

    @Test
    fun anOrderConfirmedIsHeldByTheStandInAndTheSuccessShowsItsNumber() {
        summary()
        val texts = LoggedInLine.texts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("22.222.222-2", "+56 9 2222 2222", "bruno@example.com", "Irarrázaval 1234, Ñuñoa, Metropolitana", "Bruno Prepago, RUT 22.222.222-2")))
        acceptTerms()
        assertTrue(root.findViewById<View>(R.id.orderDetailActionButton).isEnabled)
        root.findViewById<View>(R.id.orderDetailActionButton).performClick()
        assertTrue(LoggedInLine.texts(root).toString(), LoggedInLine.idleUntil { LoggedInLine.texts(root).any { it.startsWith("N° de orden: ") } })
        val number = LoggedInLine.texts(root).first { it.startsWith("N° de orden: ") }.removePrefix("N° de orden: ")
        assertEquals(listOf(number), BackendServer.newLineOrdersOf("56922222222"))
    }

    @Test
    fun termsClosedWithoutAcceptingKeepTheConfirmationOff() {
        summary()
        val confirm = root.findViewById<View>(R.id.orderDetailActionButton)
        assertFalse(confirm.isEnabled)
        root.findViewById<View>(R.id.orderDetailOptInCheckBox).performClick()
        assertTrue(LoggedInLine.idleUntil { shown<CrossSellingTermsDialog>() != null })
        val terms = shown<CrossSellingTermsDialog>()!!
        assertTrue(LoggedInLine.texts(terms).toString(), LoggedInLine.texts(terms).contains("• Contrato"))
        terms.findViewById<View>(R.id.toolbarBackButton).performClick()
        assertTrue(LoggedInLine.idleUntil { shown<CrossSellingTermsDialog>() == null })
        assertFalse(root.findViewById<CheckBox>(R.id.orderDetailOptInCheckBox).isChecked)
        assertFalse(confirm.isEnabled)
    }

    @Test
    fun aWrongEmailIsRefusedAndANewOneReplacesTheClients() {
        summary()
        root.findViewById<View>(R.id.orderDetailSecondIconButton).performClick()
        assertTrue(LoggedInLine.idleUntil { shown<CrossSellingEmailModifyDialog>() != null })
        val dialog = shown<CrossSellingEmailModifyDialog>()!!
        dialog.findViewById<EditText>(R.id.formInputField).setText("bruno@correo")
        assertEquals("El correo ingresado no es válido", dialog.findViewById<TextInputLayout>(R.id.formInputLayout).error)
        dialog.findViewById<EditText>(R.id.formInputField).setText("Bruno.Nuevo@Example.com")
        assertEquals(null, dialog.findViewById<TextInputLayout>(R.id.formInputLayout).error)
        click(dialog, "Accept")
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(root).contains("bruno.nuevo@example.com") })
        assertFalse(LoggedInLine.texts(root).contains("bruno@example.com"))
    }

    @Test
    fun anOrderTheStandInRefusesOffersRetryThenTheServerError() {
        // A store the stand-in does not know: create-order answers 404, a retryable error.
        summary(pickupStore = "T999")
        assertTrue(LoggedInLine.texts(root).contains("Tienda Costanera"))
        acceptTerms()
        val order = ViewModelProvider(host.fragments.first { it is ResumePurchaseFragment })[TokenRequestViewModel::class.java]
        root.findViewById<View>(R.id.orderDetailActionButton).performClick()
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(root).contains("Retry error button") })
        assertFalse(root.findViewById<View>(R.id.orderDetailScrollView).isShown)
        // Three retries; the fourth failure is final and offers only closing the sale.
        repeat(3) {
            click(root, "Retry error button")
            assertTrue(LoggedInLine.idleUntil { order.state.value is LoadState.ErrorState })
        }
        assertTrue(LoggedInLine.texts(root).toString(), LoggedInLine.idleUntil { LoggedInLine.texts(root).contains("Server error message") })
        click(root, "Default error button")
        assertTrue(sale.isFinishing)
        assertTrue(BackendServer.newLineOrdersOf("56922222222").isEmpty())
    }
}
