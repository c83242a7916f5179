package cl.wom.bondabeneficios

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.help.LoggedInLine
import benefits.ui.BenefitsFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.PreferencesManager
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.AppIds

/** The hub of a logged-in line and what its benefits tab's NavHost shows, with its lists' rows. */
class BenefitsTab(val home: HomeActivity) {
    companion object {
        fun open(msisdn: String = "56911111111", otp: String = "123456"): BenefitsTab {
            LoggedInLine.start(msisdn, otp)
            PreferencesManager(RuntimeEnvironment.getApplication()).setPreference("PRIMER_INICIO", false)
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            LoggedInLine.idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) != null }
            return BenefitsTab(home)
        }

        /** The tab opened from the bottom navigation, once its catalogue is listed and its other loads (the filter sheet's regions among them) have ended. */
        fun openTab(): BenefitsTab = open().apply {
            home.findViewById<View>(R.id.navigation_all_benefits).performClick()
            assertTrue(LoggedInLine.idleUntil { listed(AppIds.detailRecommendList).isNotEmpty() })
            LoggedInLine.settle()
        }
    }

    fun shown(): Fragment? {
        val tab = home.supportFragmentManager.findFragmentById(R.id.main_container) as? BenefitsFragment ?: return null
        val host = tab.childFragmentManager.fragments.firstOrNull { it is NavHostFragment } as? NavHostFragment
        return host?.childFragmentManager?.primaryNavigationFragment
    }

    fun isShown(id: Int) = shown()?.view?.findViewById<View>(id)?.isShown == true

    /** The rows a list of the shown screen (or of root) binds, each bound in a holder of its own. */
    @Suppress("UNCHECKED_CAST")
    fun rows(id: Int, root: View? = shown()?.view): List<View> {
        val list = root?.findViewById<RecyclerView>(id) ?: return emptyList()
        val adapter = list.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return emptyList()
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
    }

    fun listed(id: Int, root: View? = shown()?.view) = rows(id, root).flatMap { LoggedInLine.texts(it) }

    /** Clicks, in the row of the list that shows text, the view nearest to that text with a click listener. */
    fun click(id: Int, text: String, root: View? = shown()?.view) {
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        fun holding(v: View): View? = when {
            v is TextView && v.text.toString().trim() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { holding(v.getChildAt(it)) }
            else -> null
        }
        var v: View? = rows(id, root).firstNotNullOfOrNull { holding(it) } ?: throw AssertionError("no $text")
        while (v != null && clickable(v) == null) v = v.parent as? View
        clickable(v!!)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
