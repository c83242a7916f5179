/*
 * Groups UI helpers. A grid item decoration converts dp spacing to pixels and spreads it across
 * the columns. Other helpers format dates and Chilean peso amounts, apply a typeface span to parts
 * of a string, map PromotionalData to PromotionalItem, and turn a String, Int or Double into
 * display text.
 */
package app.ui3

import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.balance.PromotionalData
import app.model.balance.PromotionalItem
import spans.TypefaceSpan
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object ViewHelpers {

    fun RecyclerView.addGridSpacing(
        spacingDp: Int,
        includeEdgeSpacing: Boolean = false
    ) {
        // The dp value is converted to pixels and truncated. For example, 8 dp at density 2.75
        // gives 22 px.
        val spacingPx = (spacingDp * resources.displayMetrics.density).toInt()
        addItemDecoration(GridSpacingDecoration(includeEdgeSpacing, spacingPx))
    }

    // Spreads the spacing evenly over the columns of a grid
    class GridSpacingDecoration(
        private val includeEdgeSpacing: Boolean,
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Any layout manager that is not a GridLayoutManager is treated as a single column.
            val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
            val column = position % spanCount

            if (includeEdgeSpacing) {
                // With edge spacing, take spacing 12 and 3 columns. Column 0 gets left 12 and
                // right 4, column 1 gets 8 and 8, and column 2 gets 4 and 12. Every gap and both
                // outer edges come to 12.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
            } else {
                // Without edge spacing, the same 12 and 3 give column 0 left 0 and right 8, column
                // 1 left 4 and right 4, and column 2 left 8 and right 0. Inner gaps stay 12 and
                // the outer edges get nothing.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
            }

            // Only the first row gets top spacing, while every item gets bottom spacing, so rows
            // are separated by exactly one spacing.
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        }
    }

    fun formatDateAfterDays(days: Int): String {
        val calendar = Calendar.getInstance()
        // A negative days value moves the date into the past.
        calendar.add(Calendar.DAY_OF_YEAR, days)

        val formatter = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
        return formatter.format(calendar.time)
    }

    fun formatCurrency(amount: Int?): String {
        val formatter = NumberFormat.getCurrencyInstance(Locale("es", "CL"))
        // A null amount gives an empty string instead of a formatted zero.
        return amount?.let { formatter.format(it) } ?: ""
    }

    fun formatCurrencyFromText(amount: String): String {
        // Only surrounding whitespace is removed. " 1500 " formats normally, but "1.000" or "$500"
        // fail to parse and give "".
        val cleanValue = amount.trim().toIntOrNull()
        return formatCurrency(cleanValue)
    }
    fun String.boldParts(
        boldPart1: String,
        boldPart2: String,
        typeface: Typeface
    ): SpannableString {

        // The receiver is a format string that takes the two parts as arguments. Each part is then
        // found by its first occurrence in the formatted text, so a part that also appears earlier
        // in the template gets styled at that earlier spot.
        val fullText = String.format(this, boldPart1, boldPart2)
        val spannable = SpannableString(fullText)

        val start1 = fullText.indexOf(boldPart1)
        if (start1 != -1) {
            spannable.setSpan(
                TypefaceSpan(typeface),
                start1,
                start1 + boldPart1.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val start2 = fullText.indexOf(boldPart2)
        if (start2 != -1) {
            spannable.setSpan(
                TypefaceSpan(typeface),
                start2,
                start2 + boldPart2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    fun String.boldFirstLine(typeface: Typeface): SpannableString {
        // Only text before the first newline gets the typeface. Text with no newline is returned
        // unstyled.
        val index = indexOf('\n')
        if (index == -1) return SpannableString(this)

        val spannable = SpannableString(this)
        spannable.setSpan(
            TypefaceSpan(typeface),
            0,
            index,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun PromotionalData.toDisplayModel(): PromotionalItem {
        return PromotionalItem(
            name = this.name,
            renewalDate = this.renewalDate
        )

    }

    /**
     * A Double is truncated toward zero, so 12.9 gives "12". Any type other than String, Int or
     * Double gives "".
     */
    fun Any.asText(): String =
        when (this) {
            is String -> this
            is Int -> toString()
            is Double -> toLong().toString()
            else -> ""
        }
}
