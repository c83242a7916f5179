package app.checkout

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.help.LoggedInLine
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.presentation.ui.CheckoutMethodFragment
import cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.presentation.ui.SelectAddressDialog
import cl.wom.transformacion.appwommobile.tienda.belrotix.newline.presentation.ui.CrossSellingActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A new-line sale of the qualified line 56922222222 (no unpaid bills, credit above Plan Libre
 * 30GB) opened from the cross-selling home (deep link /homecrossselling) and qualified, up to the checkout method screen.
 */
class CheckoutSale {
    val activity: CrossSellingActivity
    val root: View get() = activity.window.decorView
    val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val checkout get() = host.childFragmentManager.fragments.first { it is CheckoutMethodFragment }
    val delivery: View get() = tab(0).requireView()
    val pickup: View get() = tab(1).requireView()
    val continueButton: TextView get() = views(checkout.requireView()).filterIsInstance<TextView>().first { it.text == "Continuar" }

    init {
        LoggedInLine.start("56922222222", "654321")
        val home = LoggedInLine.home().also { it.openDeepLink("https://app.example/homecrossselling") }
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(home.window.decorView).contains("Plan Libre 30GB") })
        val offer = views(home.window.decorView).filterIsInstance<TextView>().first { it.text == "Plan Libre 30GB" }
        generateSequence<View>(offer) { it.parent as? View }.first { it.findViewById<View>(R.id.profileActionButton) != null }
            .findViewById<View>(R.id.profileActionButton).performClick()
        val sale: Intent = shadowOf(home).nextStartedActivity
        activity = Robolectric.buildActivity(CrossSellingActivity::class.java, sale).setup().get()
        assertTrue(LoggedInLine.texts(root).toString(), LoggedInLine.idleUntil { host.childFragmentManager.fragments.any { it is CheckoutMethodFragment } && tab(0).view != null })
    }

    fun tab(index: Int): Fragment = checkout.childFragmentManager.findFragmentByTag("f$index")!!

    /** What the address or store dialog does with the choice: set it on the checkout's entry. */
    fun <T> choose(key: String, value: T) {
        host.navController.currentBackStackEntry!!.savedStateHandle.set(key, value)
        LoggedInLine.settle()
    }

    /** The address dialog the delivery tab's address button opens through the sale's graph, once it lists the regions. */
    fun addressDialog(): SelectAddressDialog {
        // The button's inner row takes the tap.
        delivery.findViewById<ViewGroup>(R.id.addressButton).getChildAt(0).performClick()
        assertTrue(until { host.childFragmentManager.fragments.any { it is SelectAddressDialog } })
        val dialog = host.childFragmentManager.fragments.filterIsInstance<SelectAddressDialog>().single()
        assertTrue(until { dialog.requireView().findViewById<AutoCompleteTextView>(R.id.search_second_dropdown).adapter?.count == 3 })
        return dialog
    }

    fun click(page: View, text: String) {
        views(page).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }.performClick()
        LoggedInLine.settle()
    }

    /** The option row showing message, once the back-end answered the tab's shipping methods. */
    fun option(page: View, message: String): View {
        assertTrue(LoggedInLine.texts(page).toString(), LoggedInLine.idleUntil { LoggedInLine.texts(page).contains(message) })
        return views(page).first { it is TextView && it.text == message }.parent as View
    }

    companion object {
        /** Runs the main looper, its clock moving on (the address search waits 250 ms), until cond holds (about 15 s at most). */
        fun until(cond: () -> Boolean): Boolean {
            for (i in 0 until 300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (cond()) return true
                Thread.sleep(50)
            }
            return cond()
        }

        /** Picks an entry of one of the dialog's dropdowns: a finger's tap on the field opens its list, then the entry is chosen. */
        fun pick(d: SelectAddressDialog, id: Int, label: String) {
            val box = d.requireView().findViewById<AutoCompleteTextView>(id)
            val position = (0 until box.adapter.count).first { box.adapter.getItem(it).toString() == label }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) box.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("a tap opens the list", box.isPopupShowing)
            box.listSelection = position
            box.performCompletion()
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun type(d: SelectAddressDialog, id: Int, text: String) = d.requireView().findViewById<TextView>(id).setText(text)

        fun views(v: View): Sequence<View> =
            sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()
    }
}
