package cl.wom.bondabeneficios.core.general.extension

import android.app.Activity
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.resources4.ResourceIds

/**
 * Retrieves the parent back arrow ImageView based on the specified arrow type.
 *
 * This function retrieves the parent back arrow ImageView of the current Fragment based on the
 * specified arrow type. It provides different logic paths depending on the arrow type.
 *
 * @param activity The parent Activity instance.
 * @param arrowType The type of back arrow to retrieve.
 * @return An ImageView instance representing the parent back arrow, or null if not found.
 */
fun Fragment.getParentBackArrow(activity: Activity, arrowType: Int): ImageView? {
    // Types 2 and 4 both map to the primary arrow, and 3 and 5 both map to the secondary one. Any
    // other value, including 0 and 1, returns null. It also returns null when the id is absent
    // from the activity's view hierarchy.
    return when (arrowType) {
        2 -> activity.findViewById(ResourceIds.backArrowPrimary)
        3 -> activity.findViewById(ResourceIds.backArrowSecondary)
        4 -> activity.findViewById(ResourceIds.backArrowPrimary)
        5 -> activity.findViewById(ResourceIds.backArrowSecondary)
        else -> null
    }
}

/**
 * Handles the back button press for a Fragment.
 *
 * Registers a back-press callback bound to this Fragment's lifecycle that navigates back
 * through the Fragment's navigation controller.
 */
fun Fragment.handleBackButton() {
    // Registered with this fragment as lifecycle owner. The callback only fires while the fragment
    // is at least started and is removed when it is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            NavHostFragment.findNavController(this@handleBackButton).popBackStack()
        }
    })
}

/**
 * The helpers above called through the file's name (`FragmentBackUtils.handleBackButton(this)`).
 */
object FragmentBackUtils {
    fun getParentBackArrow(fragment: Fragment, activity: Activity, arrowType: Int): ImageView? =
        fragment.getParentBackArrow(activity, arrowType)
    fun handleBackButton(fragment: Fragment) = fragment.handleBackButton()
}
