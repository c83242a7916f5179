/*
 * A text view that shows a back link from BackButtonState: hidden when not visible, otherwise
 * titled, underlined only when enabled, and wired to the state's click handler.
 */
package cl.wom.components.buttons.backbutton

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.menu.BackButtonState
import app.resources4.StringRes

class BackButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun bindState(state: BackButtonState) {
        if (!state.visible) {
            visibility = GONE
            // This returns before the text and listener are set, so a hidden button keeps whatever
            // an earlier bind gave it.
            return
        }

        visibility = VISIBLE
        text = state.title ?: context.getString(StringRes.back)
        paintFlags = if (state.enabled) {
            paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }

        setOnClickListener { state.onClick() }
    }
}
