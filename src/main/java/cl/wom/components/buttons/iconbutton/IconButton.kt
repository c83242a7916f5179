/*
 * A text view that shows a label with optional start and end icons, all tinted with the one colour
 * taken from ActionButtonState. bindState resolves that colour once, passes it to
 * loadTintedDrawable for each icon, and then sets the drawables, the click action and the
 * visibility.
 */
package cl.wom.components.buttons.iconbutton

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.buttons.state.ActionButtonState
import app.resources4.StringRes

class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {


    private fun loadTintedDrawable(iconRes: Int?, colorInt: Int): Drawable? {
        // Null or 0 means no icon for that side.
        if (iconRes == null || iconRes == 0) return null
        // mutate gives this view its own drawable state, so the tint does not reach other users of
        // the same resource; a drawable that cannot be loaded also yields no icon.
        val drawable = ContextCompat.getDrawable(context, iconRes)?.mutate() ?: return null
        DrawableCompat.setTint(drawable, colorInt)
        return drawable
    }

    fun bindState(state: ActionButtonState) {
        text = state.text ?: context.getString(StringRes.iconButtonText)

        val colorInt = ContextCompat.getColor(context, state.colorRes)
        setTextColor(colorInt)

        val startDrawable = loadTintedDrawable(state.startIconRes, colorInt)
        val endDrawable = loadTintedDrawable(state.endIconRes, colorInt)

        setCompoundDrawablesWithIntrinsicBounds(
            startDrawable,
            null,
            endDrawable,
            null
        )
        setOnClickListener { state.action() }

        visibility = if (state.visible) VISIBLE else GONE
    }
}
