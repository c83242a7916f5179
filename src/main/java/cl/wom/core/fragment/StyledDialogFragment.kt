/*
 * Makes dialog fragments fill the screen, pads their content clear of the system bars, and sets
 * bar icon appearance or bar colors for the theme. setupDialogWindow acts on this fragment's own
 * dialog window. applyDialogBarColors acts on whatever fragment and activity it is passed.
 */
package cl.wom.core.fragment

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import app.resources4.StringIds

open class StyledDialogFragment : DialogFragment() {

    companion object {
        private fun applyInsetPadding(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Keeps the view's left and right padding but replaces top and bottom with the bar
            // insets, so a 24 status bar and 48 navigation bar give top 24 and bottom 48.
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            // Returns the insets unconsumed so child views still receive them.
            return windowInsets
        }
    }

    /**
     * Stretches the dialog window to full size, picks light or dark system bar icons from the
     * night mode and pads the view by the system bar insets.
     */
    fun setupDialogWindow(view: View) {
        // Does nothing while the dialog or its window is null, so call it after the dialog exists.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Light system bar icons unless in night mode
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // Masks uiMode to its night bits; an undefined night mode counts as day and gives
                // light icons.
                val isNightMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                val insetsController = WindowCompat.getInsetsController(window, window.decorView)
                insetsController?.isAppearanceLightStatusBars = !isNightMode
                insetsController?.isAppearanceLightNavigationBars = !isNightMode
            }
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                applyInsetPadding(v, insets)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun applyDialogBarColors(dialogFragment: DialogFragment, activity: Activity) {
        val color = ContextCompat.getColor(activity.applicationContext, StringIds.dialogBarColor)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Mask and value are the same flag, so only light status icons are switched on; this
            // targets the activity window, not the dialog's.
            activity.window.insetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
            dialogFragment.dialog?.window?.statusBarColor = color
        } else {
            // Lets the dialog window draw its own bar backgrounds, which the colors set below
            // need.
            dialogFragment.dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialogFragment.dialog?.window?.statusBarColor = color
            dialogFragment.dialog?.window?.navigationBarColor = color
        }
    }
}
