/*
 * Turns each Tooltip into a PopupWindow holding a rounded, coloured TextView and shows it as a
 * drop-down of its anchor. Every close, whether by touch or by dismiss(), goes through the popup's
 * dismiss listener, which drops the entry from shown and reports to the listener. The
 * dismissedByUser flag is false only while dismiss() runs, which is how the report tells the two
 * kinds of close apart. attach picks the anchor that dismiss() targets.
 */
package tooltips

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Shows [Tooltip]s as popups over their anchors and tells the listener when one goes away,
 * whether by a touch (byUser) or by [dismiss].
 */
class TooltipManager(private val listener: Listener?) {

    interface Listener {
        fun onTooltipDismissed(view: View?, anchorViewId: Int, byUser: Boolean)
    }

    private var anchor: View? = null
    /**
     * Open popups by tooltip, in the order they were shown; entries leave only in the dismiss
     * listener.
     */
    private val shown = LinkedHashMap<Tooltip, PopupWindow>()
    /**
     * True except during dismiss(), so a close by touch reports byUser as true.
     */
    private var dismissedByUser = true

    /** The anchor whose tooltips [dismiss] removes; null removes all of this manager's. */
    fun attach(anchor: View?) {
        this.anchor = anchor
    }

    fun show(tooltip: Tooltip) {
        val context = tooltip.context
        val density = context.resources.displayMetrics.density
        val padding = (12 * density).toInt()
        val text = TextView(context)
        text.text = tooltip.message
        text.setTextColor(Color.WHITE)
        text.setPadding(padding, padding, padding, padding)
        tooltip.typeface?.let { text.typeface = it }
        text.background = GradientDrawable().apply {
            setColor(tooltip.backgroundColor)
            cornerRadius = 8 * density
        }
        val popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // When closeOnTouch is false the popup takes no touches, so only dismiss() can close it.
        popup.isOutsideTouchable = tooltip.closeOnTouch
        popup.isTouchable = tooltip.closeOnTouch
        if (tooltip.closeOnTouch) text.setOnClickListener { popup.dismiss() }
        popup.setOnDismissListener {
            shown.remove(tooltip)
            listener?.onTooltipDismissed(tooltip.anchor, tooltip.anchor.id, dismissedByUser)
        }
        // Measured before showing so the offsets below can use the bubble's size.
        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val anchorView = tooltip.anchor
        // With an anchor 200 px wide and a bubble 120 px wide, a start position gives x = 0, an
        // end position gives x = 80, and any other value centres it at x = 40.
        val x = when (tooltip.position) {
            1 -> 0
            2 -> anchorView.width - text.measuredWidth
            else -> (anchorView.width - text.measuredWidth) / 2
        }
        // Drop-down offsets are measured from the anchor's bottom edge.
        val y = if (tooltip.side == 0) -(anchorView.height + text.measuredHeight) else 0
        shown[tooltip] = popup
        popup.showAsDropDown(anchorView, x, y, Gravity.START)
    }

    fun dismiss() {
        dismissedByUser = false
        // Iterates over a copy, because each popup.dismiss() runs the listener, which removes its
        // entry from shown.
        for ((tooltip, popup) in shown.entries.toList()) {
            if (anchor == null || tooltip.anchor === anchor) popup.dismiss()
        }
        // Restored so that later closes by touch report byUser as true again.
        dismissedByUser = true
    }
}
