package app.common

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned

import spans.TypefaceSpan

import java.util.StringTokenizer

fun formatBold(text: String, context: Context): SpannableString {
    // The visible text is the input with the tags stripped. Spans index into this string.
    val dataTransformed = text.replace("<b>", "").replace("</b>", "")
    val spn = SpannableString(dataTransformed)

    // Each bold part becomes a token shaped "bold>rest". The bold length is the index of '>'.
    val wListTxt = StringTokenizer(text.replace("<b>", "<").replace("</b>", ">"), "<")
    val strb = StringBuilder()

    var pos = if (text.startsWith("<b>")) -1 else 0
    val s42nd = Typeface.createFromAsset(context.assets, "fonts/CeraPro-Bold.ttf")

    while (wListTxt.hasMoreTokens()) {
        val w = wListTxt.nextToken()
        if (w.contains(">")) {
            pos++
            val txt = w.replace(">", "")
            val start = strb.length
            // Bold part ends where the closing marker was
            val end = start + w.indexOf(">")
            strb.append(" ").append(txt)
            // Every token is appended after a space, so offsets are shifted back by the count of
            // tokens before this one. "a <b>bc</b> d" gives span 2..4, "bc".
            spn.setSpan(TypefaceSpan(s42nd), start - pos, end - pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            strb.append(" ").append(w)
        }
    }

    return spn
}

fun String.fromHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}
