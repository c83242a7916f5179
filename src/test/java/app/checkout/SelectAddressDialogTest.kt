package app.checkout

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import app.checkout.model.AddressDelivery
import app.network2.BackendUrl
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.presentation.ui.SelectAddressDialog
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.time.Duration

/** The checkout's address dialog, opened as the delivery tab opens it, searching the stand-in's addresses. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SelectAddressDialogTest {

    /** The delivery tab's part: it reads the dialog's address from its back-stack entry. */
    class DeliveryTab : Fragment() {
        var address: AddressDelivery? = null
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: android.os.Bundle?): View = FrameLayout(inflater.context)
        override fun onViewCreated(view: View, state: android.os.Bundle?) {
            findNavController().currentBackStackEntry?.savedStateHandle
                ?.getLiveData<AddressDelivery>("address_modal_key")?.observe(viewLifecycleOwner) { address = it }
        }
    }

    private lateinit var host: NavHostFragment

    @Before fun setUp() {
        launcher.AndroidHost.installProviders()
        BackendServer.start(0)
        System.setProperty(BackendUrl.PROPERTY, BackendServer.url())
    }

    @After fun tearDown() {
        System.clearProperty(BackendUrl.PROPERTY)
        BackendServer.stop()
    }

    /** The delivery tab shown, then the dialog opened from it by navigation; waits for the region list. */
    private fun open(): SelectAddressDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.createGraph(1, 2) {
            fragment<DeliveryTab>(2)
            dialog<SelectAddressDialog>(3)
        }
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigate(3)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.childFragmentManager.fragments.filterIsInstance<SelectAddressDialog>().single()
        assertTrue(until { dropdown(dialog, R.id.search_second_dropdown).adapter?.count == 3 })
        return dialog
    }

    private fun tab() = host.childFragmentManager.fragments.filterIsInstance<DeliveryTab>().single()

    /** Runs the main looper, its clock moving on (the search waits 250 ms), until cond holds (about 15 s at most). */
    private fun until(cond: () -> Boolean): Boolean {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (cond()) return true
            Thread.sleep(50)
        }
        return cond()
    }

    private fun dropdown(d: SelectAddressDialog, id: Int) = d.requireView().findViewById<AutoCompleteTextView>(id)

    /** Picks an entry of a dropdown as a tap on its popup list does. */
    private fun pick(d: SelectAddressDialog, id: Int, label: String) {
        val box = dropdown(d, id)
        val list = ListView(box.context).apply { adapter = box.adapter }
        val position = (0 until box.adapter.count).first { box.adapter.getItem(it).toString() == label }
        box.onItemClickListener.onItemClick(list, null, position, position.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(d: SelectAddressDialog, id: Int, text: String) =
        d.requireView().findViewById<TextView>(id).setText(text)

    private fun suggestions(d: SelectAddressDialog) = d.requireView().findViewById<RecyclerView>(R.id.search_recycler_view)

    private fun continueButton(d: SelectAddressDialog) = d.requireView().findViewById<View>(R.id.closeButton)

    @Test
    fun aSuggestedAddressInTheChosenCommuneIsHandedBackToTheDeliveryTab() {
        val d = open()
        pick(d, R.id.search_second_dropdown, "Región Metropolitana de Santiago")
        pick(d, R.id.search_first_dropdown, "Providencia")
        type(d, R.id.search_input_text1, "avenida providencia")
        val list = suggestions(d)
        assertTrue(until { list.visibility == View.VISIBLE && list.adapter?.itemCount == 2 })
        // Rows as the list binds them; the second of the stand-in's Providencia addresses is tapped.
        val adapter = list.adapter!!
        val row = adapter.onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(row, 1)
        assertEquals("Avenida Providencia 2010", row.itemView.findViewById<TextView>(R.id.messageView).text.toString())
        row.itemView.performClick()
        val street = d.requireView().findViewById<TextView>(R.id.search_input_text1)
        assertTrue(until { street.text.toString() == "Avenida Providencia 2010" })
        type(d, R.id.search_input_text2, "Depto 5")
        assertTrue(continueButton(d).isEnabled)
        continueButton(d).performClick()
        assertTrue(until { tab().address != null })
        assertEquals(AddressDelivery(13, "Región Metropolitana de Santiago", "Providencia", "Avenida Providencia 2010", "Depto 5", ""), tab().address)
        assertTrue(host.childFragmentManager.fragments.none { it is SelectAddressDialog })
    }

    @Test
    fun aStreetWithoutNumberIsRefusedAndNothingIsHandedBack() {
        val d = open()
        assertTrue(!continueButton(d).isEnabled)
        pick(d, R.id.search_second_dropdown, "Región de Valparaíso")
        pick(d, R.id.search_first_dropdown, "Valparaíso")
        type(d, R.id.search_input_text1, "Calle Prat s/n")
        assertTrue(continueButton(d).isEnabled)
        continueButton(d).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ingresa la calle y su número", d.requireView().findViewById<TextInputLayout>(R.id.search_input_layout1).error.toString())
        assertNull(tab().address)
        // Another region clears the commune: the address can't be saved until one is chosen again.
        pick(d, R.id.search_second_dropdown, "Región del Biobío")
        assertTrue(!continueButton(d).isEnabled)
    }

    @Test
    fun addressesOutsideTheChosenCommuneAreNotSuggested() {
        val d = open()
        pick(d, R.id.search_second_dropdown, "Región Metropolitana de Santiago")
        pick(d, R.id.search_first_dropdown, "Las Condes")
        type(d, R.id.search_input_text1, "avenida providencia")
        val progress = d.requireView().findViewById<View>(R.id.search_progress_bar)
        assertTrue(progress.visibility == View.VISIBLE)
        // The stand-in finds the Providencia addresses; none is in Las Condes.
        assertTrue(until { progress.visibility == View.GONE })
        assertEquals(View.GONE, suggestions(d).visibility)
        type(d, R.id.search_input_text1, "avenida apoquindo")
        assertTrue(until { suggestions(d).visibility == View.VISIBLE && suggestions(d).adapter?.itemCount == 1 })
    }

    @Test
    fun withTheSearchServiceDownTheAddressIsTypedByHand() {
        val d = open()
        pick(d, R.id.search_second_dropdown, "Región del Biobío")
        pick(d, R.id.search_first_dropdown, "Concepción")
        BackendServer.stop()
        type(d, R.id.search_input_text1, "Calle Barros Arana 123")
        val progress = d.requireView().findViewById<View>(R.id.search_progress_bar)
        assertTrue(until { progress.visibility == View.GONE })
        assertEquals(View.GONE, suggestions(d).visibility)
        continueButton(d).performClick()
        assertTrue(until { tab().address != null })
        assertEquals("Calle Barros Arana 123", tab().address!!.street)
        assertEquals(8, tab().address!!.regionCode)
    }
}
