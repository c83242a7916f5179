package tooltips

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View

/**
 * A text bubble shown next to an anchor view by [TooltipManager]. side: 0 above the anchor,
 * 1 below it; the position set on the builder aligns the bubble with the anchor (0 centred,
 * 1 at its start, 2 at its end).
 */
class Tooltip private constructor(builder: Builder) {
    val context: Context = builder.context
    val anchor: View = builder.anchor
    val root: View = builder.root
    val message: String = builder.message
    val side: Int = builder.side
    val position: Int = builder.position
    val typeface: Typeface? = builder.typeface
    val backgroundColor: Int = builder.backgroundColor
    val arrowVisible: Boolean = builder.arrowVisible
    val closeOnTouch: Boolean = builder.closeOnTouch

    class Builder(
        val context: Context,
        val anchor: View,
        val root: View,
        val message: String,
        val side: Int
    ) {
        var position = 0
        var typeface: Typeface? = null
        var backgroundColor = Color.DKGRAY
        var arrowVisible = true
        var closeOnTouch = true

        fun setPosition(position: Int) = apply { this.position = position }
        fun setTypeface(typeface: Typeface?) = apply { this.typeface = typeface }
        fun setBackgroundColor(color: Int) = apply { this.backgroundColor = color }
        fun setArrowVisible(visible: Boolean) = apply { this.arrowVisible = visible }
        fun setCloseOnTouch(close: Boolean) = apply { this.closeOnTouch = close }
        fun build() = Tooltip(this)
    }
}
