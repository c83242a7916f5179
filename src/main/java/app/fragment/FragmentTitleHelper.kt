/*
 * Sets the host activity's toolbar title in the bold CeraPro font through
 * ActivityConfigurator.setToolbarTitle, passing 3 as its first argument.
 */
package app.fragment

import android.graphics.Typeface
import androidx.fragment.app.Fragment
import app.billing.ActivityConfigurator

object FragmentTitleHelper {
    fun Fragment.setBoldTitle(title: String) {
        val typeface = Typeface.createFromAsset(requireContext().assets, "fonts/CeraPro-Bold.ttf")
        ActivityConfigurator.setToolbarTitle(3, activity, typeface, title)
    }
}
