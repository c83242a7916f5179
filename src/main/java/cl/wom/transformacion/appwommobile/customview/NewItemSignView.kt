/*
 * Inflates a "new item" sign layout into this ConstraintLayout and makes its container visible
 * during construction. Any exception thrown while setting the visibility is caught and logged with
 * its message instead of being rethrown, so the view is still created.
 */
package cl.wom.transformacion.appwommobile.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources4.ResourceIds
import app.resources4.ViewIds
import cl.wom.transformacion.helpers.AppLogger

class NewItemSignView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val contentView = View.inflate(context, ViewIds.newItemSignView, this)
    private val signContainer: LinearLayout = contentView.findViewById(ResourceIds.newItemSignContainer)

    init {
        try {
            signContainer.visibility = View.VISIBLE

        } catch (e: Exception) {
            AppLogger.e("AppWomMobile", "Error: ${e.message}")
        }
    }
}
