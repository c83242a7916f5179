package app.billing

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.drawer.DrawerAdapter
import cl.wom.transformacion.appwommobile.customview.WomBottomNavigationView
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import resources.R

/**
 * Sets up the frame of a screen: the status bar of an activity, and on the home hub the header,
 * the marked bottom tab and the selected drawer item of the section a fragment shows.
 */
class ActivityConfigurator {
    companion object {

        /** Paints the status bar (and, before API 35, the navigation bar) in the primary colour. */
        @JvmStatic
        fun configure(activity: Activity) {
            val primaryColor = ContextCompat.getColor(activity.applicationContext, R.color.primary)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                activity.window.insetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                activity.window.statusBarColor = primaryColor
            } else {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                activity.window.statusBarColor = primaryColor
                activity.window.navigationBarColor = primaryColor
            }
        }

        /**
         * The home header shows only on the home dashboard (position 0); the sections at other
         * positions carry their own title (defTitle) in their layouts.
         */
        @JvmStatic
        fun setupHeader(position: Int, activity: Activity?, typeface: Typeface?, defTitle: String?) {
            if (activity is HomeActivity) {
                activity.setHeaderVisible(position == 0)
            }
        }

        /** The same header set-up, under the name the sub-section pagers call. */
        @JvmStatic
        fun setupToolbar(position: Int, activity: Activity?, typeface: Typeface?, defTitle: String?) =
            setupHeader(position, activity, typeface, defTitle)

        /** Marks the bottom tab at index (0 INICIO … 4 AYUDA). */
        @JvmStatic
        fun setupBottomNavigation(index: Int, bottomNavigation: WomBottomNavigationView?, context: Context?) {
            val menu = bottomNavigation?.menu ?: return
            if (index in 0 until menu.size()) {
                menu.getItem(index).isChecked = true
            }
        }

        /** Marks the bottom tab of a section on the home hub. */
        @JvmStatic
        fun setCurrentSection(activity: Activity?, section: String?) {
            if (activity is HomeActivity) {
                activity.selectSection(section)
            }
        }

        /** Selects, in the drawer, the item at position among the pager items of section. */
        @JvmStatic
        fun markSection(activity: Activity?, section: String, position: Int) {
            if (activity is HomeActivity) {
                val adapter = activity.drawerRecyclerView.adapter as DrawerAdapter? ?: return
                val items = adapter.getItemsInSection(section)
                if (position in items.indices) {
                    adapter.selectItem(items[position].id)
                }
            }
        }
    }
}
