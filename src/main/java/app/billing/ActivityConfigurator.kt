package app.billing

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.analytics.factory.AnalyticsFactory
import app.drawer.DrawerAdapter
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sets up screens: the orientation and status bar of an activity, and for the home hub the header
 * of the fragment shown (title, and a back arrow on the sub-levels), the bottom tab and the drawer
 * item of the section, and the screen name sent to analytics.
 *
 * The header type of the fragments: 0 the home dashboard, 1 to 3 a section or page title, 4 and 5
 * a sub-level whose fragment gives the back arrow its action (setBackAction): 4 the primary arrow,
 * 5 the secondary one (the arrows FragmentBackUtils.getParentBackArrow hands out).
 */
class ActivityConfigurator {

    companion object {
        private const val FIRST_SUB_LEVEL = 4

        /** Portrait only, with the status bar in the app's colour. */
        @JvmStatic
        fun configure(activity: Activity) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimary)
        }

        @JvmStatic
        fun ubicarPantalla(activity: Activity) = configure(activity)

        /**
         * Shows title (when not null) in the header of the hub, in typeface (when not null); outside
         * the hub the title becomes the activity's title. Types 4 and up show the back arrow.
         */
        @JvmStatic
        fun setupToolbar(position: Int, activity: Activity?, typeface: Typeface?, defTitle: String?) {
            if (activity is HomeActivity) {
                setupHeaderView(position, activity.headerView, activity, typeface, defTitle)
            } else if (activity != null && defTitle != null) {
                activity.title = defTitle
            }
        }

        @JvmStatic
        fun configure(position: Int, activity: Activity?, typeface: Typeface?, defTitle: String?) =
            setupToolbar(position, activity, typeface, defTitle)

        @JvmStatic
        fun configureToolbar(position: Int, activity: Activity?, typeface: Typeface?, defTitle: String?) =
            setupToolbar(position, activity, typeface, defTitle)

        @JvmStatic
        fun configureTitle(position: Int, activity: Activity?, typeface: Typeface?, defTitle: String?) =
            setupToolbar(position, activity, typeface, defTitle)

        @JvmStatic
        fun configureActivity(position: Int, activity: Activity?, typeface: Typeface?, defTitle: String?) =
            setupToolbar(position, activity, typeface, defTitle)

        @JvmStatic
        fun setupNavbar(position: Int, activity: Activity?, typeface: Typeface?, defTitle: String?) =
            setupToolbar(position, activity, typeface, defTitle)

        @JvmStatic
        fun setToolbarTitle(position: Int, activity: Activity?, typeface: Typeface?, defTitle: String?) =
            setupToolbar(position, activity, typeface, defTitle)

        @JvmStatic
        fun setupHeader(position: Int, activity: Activity?, typeface: Typeface?, defTitle: String?) =
            setupToolbar(position, activity, typeface, defTitle)

        @JvmStatic
        fun configureHeader(position: Int, activity: Activity?, typeface: Typeface?, defTitle: String?) =
            setupToolbar(position, activity, typeface, defTitle)

        /** Sets up a header view for its type: a back arrow shows on the sub-levels only. */
        @JvmStatic
        @JvmOverloads
        fun setupHeaderView(
            position: Int,
            headerView: View?,
            context: Context?,
            typeface: Typeface? = null,
            defTitle: String? = null
        ) {
            if (headerView == null) return
            headerView.findViewById<View>(R.id.backArrowPrimary)?.visibility =
                if (position == FIRST_SUB_LEVEL) View.VISIBLE else View.GONE
            headerView.findViewById<View>(R.id.backArrowSecondary)?.visibility =
                if (position > FIRST_SUB_LEVEL) View.VISIBLE else View.GONE
            val title = headerView.findViewById<TextView>(R.id.headerTitle) ?: return
            if (defTitle != null) title.text = defTitle
            if (typeface != null) title.typeface = typeface
        }

        /** Marks the bottom tab at position (0 INICIO ... 4 AYUDA) without running its listener. */
        @JvmStatic
        fun setupBottomNavigation(position: Int, navigation: BottomNavigationView?, context: Context?) {
            val menu = navigation?.menu ?: return
            if (position in 0 until menu.size()) menu.getItem(position).isChecked = true
        }

        @JvmStatic
        fun configure(position: Int, navigation: BottomNavigationView?, context: Context?) =
            setupBottomNavigation(position, navigation, context)

        /** Marks the bottom tab of a section (INICIO, MI_CUENTA, TIENDA, BENEFICIOS, AYUDA). */
        @JvmStatic
        fun setCurrentSection(activity: Activity?, section: String?) {
            (activity as? HomeActivity)?.selectSection(section)
        }

        @JvmStatic
        fun setSelectedSection(activity: Activity?, section: String?) = setCurrentSection(activity, section)

        @JvmStatic
        fun selectSection(activity: Activity?, section: String?) = setCurrentSection(activity, section)

        @JvmStatic
        fun showSection(activity: Activity?, section: String?) = setCurrentSection(activity, section)

        /** Highlights in the drawer the item at position among the pages of the section. */
        @JvmStatic
        fun selectDrawerItem(activity: Activity?, section: String, position: Int) {
            val home = activity as? HomeActivity ?: return
            val adapter = home.drawerList.adapter as DrawerAdapter? ?: return
            if (position in adapter.getItemsInSection(section).indices) {
                adapter.selectItem(adapter.getItemIdInSection(section, position))
            }
        }

        @JvmStatic
        fun markSection(activity: Activity?, section: String, position: Int) =
            selectDrawerItem(activity, section, position)

        /** Sends the screen view of screenName to analytics. */
        @JvmStatic
        fun setCurrentScreen(activity: Activity?, screenName: String) {
            if (activity == null) return
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
            AnalyticsFactory.getFirebaseAnalytics(activity)?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        }

        @JvmStatic
        fun setScreenName(activity: Activity?, screenName: String) = setCurrentScreen(activity, screenName)

        @JvmStatic
        fun trackScreen(activity: Activity?, screenName: String) = setCurrentScreen(activity, screenName)

        /** The back arrow of a header runs action. */
        @JvmStatic
        fun setBackAction(backArrow: View, action: () -> Unit) {
            backArrow.setOnClickListener { action() }
        }

        @JvmStatic
        fun setBackNavigation(backArrow: View, action: () -> Unit) = setBackAction(backArrow, action)

        @JvmStatic
        fun setBackArrowListener(backArrow: View, action: () -> Unit) = setBackAction(backArrow, action)

        @JvmStatic
        fun setBackArrowAction(backArrow: View, action: () -> Unit) = setBackAction(backArrow, action)
    }
}
