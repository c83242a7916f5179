package prepaid

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat

/** Gives a clickable row the theme's touch ripple as its foreground. */
object RippleHelper {
    @JvmStatic
    fun applyRipple(view: View) {
        val outValue = TypedValue()
        view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        view.foreground = ContextCompat.getDrawable(view.context, outValue.resourceId)
    }
}
