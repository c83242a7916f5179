/*
 * Extension functions that fill TextViews with content-type labels, filter titles, counts and
 * HTML-derived styled text. formatHTMLTags is the shared step: it strips paragraph tags, prepends
 * optional prefix text, converts the HTML and trims trailing newlines.
 * formatHtmlTextWithRedirection and setupDisclaimerSection build on it, make links clickable and
 * colour them with the theme's link colour. The object at the end forwards to the extensions so
 * callers can pass the view as the first argument.
 */
package formatters

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import cl.wom.bondabeneficios.beneficios.domain.models.SolvalorSubcategoriaFiltro
import app.filters.FilterType
import app.activities.model.SolvalorActivityCategories
import app.activities.model.FilterApplied
import res.ColorIds
import res.FontIds
import app.resources4.StringIds
import spans.TypefaceSpan as CustomTypefaceSpan

fun TextView.formatContentType(type: String) {
    // Matching is exact and case-sensitive: only "video" gives "Video", while "Video" or "" gives
    // "Nota".
    text = if(type == "video")"Video"else "Nota"
}

fun TextView.formatContentTypeAndDuration(type: String, duration: Int) {
    // For example, type "video" and duration 5 give "Video de 5 min"; the duration is shown as
    // given, so 0 or a negative value is printed too.
    text = (if(type == "video")"Video"else "Nota") + " de $duration min"
}

fun TextView.formatFiltroContent(filtro: FilterApplied) {
    // Only the two category types supply a name; any other content gives null and so leaves the
    // view with empty text.
    val title = when (val contenido = filtro.contenido) {
        is SolvalorActivityCategories -> contenido.name
        is SolvalorSubcategoriaFiltro -> contenido.name
        else -> null
    }

    val updatedTitle = if (title != null) {
        // Text-search filters get the "Buscaste: " prefix, so the title "Salud" becomes "Buscaste:
        // Salud"; other filter types show the bare name.
        if (filtro.tipo == FilterType.TEXTO) "Buscaste: $title" else title
    } else {
        ""
    }

    this.text = updatedTitle
}

fun formatHTMLTags(html: String, prefixText: String? = null): Spannable {
    var fixedText = html
    // Paragraph tags are removed before conversion so they don't turn into block breaks in legacy
    // mode.
    fixedText = fixedText.replace("<p>", "")
    fixedText = fixedText.replace("</p>", "")
    // A space always follows the prefix: prefix "Aviso:" with html "<p>Hola</p>" gives "Aviso:
    // Hola", and a null prefix leaves the text starting with one space.
    fixedText = "${prefixText ?: ""} $fixedText"
    // The cast relies on fromHtml returning a SpannableStringBuilder, which the loop below edits
    // in place; any other type would throw ClassCastException.
    val builder = HtmlCompat.fromHtml(fixedText, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null) as SpannableStringBuilder
    // Drop trailing line breaks left by the HTML conversion
    while (builder.endsWith("\n")) {
        builder.delete(builder.length - 1, builder.length)
    }
    return builder
}

fun TextView.formatHtmlText(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
}

fun TextView.formatHtmlTextWithRedirection(html: String) {
    // No prefix is passed, so the displayed text begins with the single separating space.
    setText(formatHTMLTags(html))
    // LinkMovementMethod makes the URL spans from the HTML respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
    setLinkTextColor(
        resources.getColor(
            ColorIds.link,
            context.getTheme()
        )
    )
}

fun TextView.setupDisclaimerSection(title: String, html: String) {
    val medium = ResourcesCompat.getFont(
        context,
        FontIds.font_medium
    )
    val fontBold = ResourcesCompat.getFont(
        context,
        FontIds.font_bold
    )

    // The title is passed as the prefix, so the result begins with the title, then a space, then
    // the converted HTML.
    val stringValue = formatHTMLTags(html, title)

    stringValue.setSpan(
        CustomTypefaceSpan(medium!!),
        0,
        title.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Everything after the title, including the separating space, is bold. With the title "Nota"
    // (4 chars), indexes 0 to 4 are medium and 4 to the end are bold.
    stringValue.setSpan(
        CustomTypefaceSpan(fontBold!!),
        title.length,
        stringValue.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    text = stringValue
    movementMethod = LinkMovementMethod.getInstance()
    setLinkTextColor(
        resources.getColor(
            ColorIds.link,
            context.getTheme()
        )
    )
}

fun TextView.setBoldCountItems(text: String, itemCount: Int) {
    val spannableString = SpannableString(text)
    // Only the first occurrence of the count's digits is bolded: "Tienes 3 items" with count 3
    // bolds index 7 to 8. The text must contain those digits, because an index of -1 makes setSpan
    // throw.
    val startIndex = text.indexOf(itemCount.toString())
    val endIndex = startIndex + itemCount.toString().length
    spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(spannableString)
}

fun TextView.setTitleCarruselDestacados(id: Int) {
    // An id of 2 selects "Educación" and any other id selects "Bienestar"; the word is inserted
    // into the format string.
    val category = if (id == 2) "Educación" else "Bienestar"
    text = context.getString(StringIds.title_carrusel_destacados, category)
}

fun TextView.setUnderlinedTextRes(idRes: Int) {
    val content = SpannableString(context.getString(idRes))
    // The underline spans the whole resolved string.
    content.setSpan(UnderlineSpan(), 0, content.length, 0)
    text = content
}

/**
 * The helpers above called through the file's name, as the benefit screens do
 * (`ContentTextFormatter.setUnderlinedTextRes(view, id)` rather than `view.setUnderlinedTextRes(id)`).
 */
object ContentTextFormatter {
    fun formatHtmlTextWithRedirection(textView: TextView, html: String) =
        textView.formatHtmlTextWithRedirection(html)
    fun setupDisclaimerSection(textView: TextView, title: String, html: String) =
        textView.setupDisclaimerSection(title, html)
    fun setUnderlinedTextRes(textView: TextView, idRes: Int) = textView.setUnderlinedTextRes(idRes)
    fun formatHtmlText(textView: TextView, html: String) = textView.formatHtmlText(html)
}
