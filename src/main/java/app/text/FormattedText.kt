/*
 * Builds a spannable copy of a string resource, bolds each match of each segment, and sets the
 * result on the TextView.
 */
package app.text

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Shows the string resource with each of boldSegments in bold (every occurrence, matched exactly).
 */
fun TextView.setFormattedText(@StringRes stringResId: Int, boldSegments: List<String> = emptyList()) {
    val text = context.getString(stringResId)
    val spannable = SpannableString(text)
    for (segment in boldSegments) {
        // An empty segment is skipped because indexOf("") keeps returning the same start, so the
        // loop would never end.
        if (segment.isEmpty()) continue
        var start = text.indexOf(segment)
        while (start >= 0) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + segment.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search resumes after the match, so overlapping matches are not marked: "aa" in
            // "aaa" is bold only over the first two characters.
            start = text.indexOf(segment, start + segment.length)
        }
    }
    this.text = spannable
}
