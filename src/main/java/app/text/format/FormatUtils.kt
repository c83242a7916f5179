/*
 * Holds string and view helpers for Chilean RUTs, e-mails, street numbers, phones, dates, currency
 * and addresses, plus span and label styling for TextViews. formatRut and SolteTiaUtils.isValidRut
 * work together inside addRutWatcher: each edit is reformatted in place, the cursor is shifted by
 * the change in length, and validity is reported. bindValidation builds on that watcher to show or
 * clear a TextInputLayout error. setLabelValue, setLabelValueItem and setLabelValueWithAlert all
 * share applyLabelValue, which ties the value's color and underline to a single highlight flag.
 */
package app.text.format

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.LinearTwoTextBinding
import app.binding.TextPairBinding
import app.checkout.model.AddressDelivery
import app.resources4.StringIds
import app.resources4.StringRes
import com.google.android.material.textfield.TextInputLayout
import app.norvavik.services.SolteTiaUtils
import java.text.NumberFormat
import java.util.Locale

/**
 * Keeps only digits and k/K, upper-cased, and treats the last character as the check digit. The
 * body is grouped in threes from the right by reversing, chunking and reversing back. For example,
 * "123456785" becomes body "87654321" reversed, then "876.543.21", then "12.345.678", giving
 * "12.345.678-5". Input shorter than two kept characters is returned as it was cleaned.
 */
fun String.formatRut(): String {

    val clean = replace("[^0-9kK]".toRegex(), "")
        .uppercase()

    if (clean.length < 2) return clean

    val body = clean.dropLast(1)
    val dv = clean.takeLast(1)

    return body
        .reversed()
        .chunked(3)
        .joinToString(".")
        .reversed() + "-" + dv
}

fun String.isValidEmail(): Boolean {

    if (isEmpty()) return false

    val regex =
        Regex(
            "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"
        )

    return regex.matches(this)
}

fun String.isValidStreetNumber(): Boolean {

    val value =
        trim()

    val invalidTokens = listOf(
        "s/n",
        "s-n",
        "sin numero",
        "sin número",
        "sn",
        "s n",
        " 0$"
    )

    // A token counts only as a whole word, so "Los Nogales" holds no "s n".
    if (invalidTokens.any {
            // Each token is escaped, so it is matched as literal text. The lookarounds require
            // that no letter or digit touches it on either side.
            Regex("(?<![\\p{L}\\d])" + Regex.escape(it) + "(?![\\p{L}\\d])", RegexOption.IGNORE_CASE).containsMatchIn(value)
        }
    ) return false

    // Only the first run of digits counts. "Calle 12 depto 0" uses 12. A string with no digit
    // returns false, and "Calle 0" fails the positive check.
    val number =
        Regex("\\d+")
            .find(value)
            ?.value
            ?.toLong()
            ?: return false

    return number > 0
}

fun String.formatPhone(): String {

    // Only 11-character strings are split, as 2/1/4/4. For example, "56912345678" becomes "+56 9
    // 1234 5678". Any other length is returned unchanged.
    if (length != 11) return this

    val country = substring(0, 2)
    val area = substring(2, 3)
    val part1 = substring(3, 7)
    val part2 = substring(7, 11)

    return "+$country $area $part1 $part2"
}

fun String.formatDateDisplay(): String {

    // Three dash-separated parts keep their order, so the shipping date "21-12-2026" (dd-MM-yyyy,
    // as toShippingDetail reads it) becomes "21/12/2026". Any other count returns the input.
    val parts = split("-")

    if (parts.size != 3) return this

    return "${parts[0]}/${parts[1]}/${parts[2]}"
}

fun formatCurrency(amount: Int): String {

    // Zero and negative amounts skip the formatter and always give the literal "$0".
    if (amount <= 0) return "$0"

    val locale = Locale("es", "CL")

    val format = NumberFormat.getCurrencyInstance(locale)

    // Whole currency units only, so no decimal part is printed.
    format.maximumFractionDigits = 0

    return format.format(amount)
}

fun withBullet(text: String?): String =
    if (text.isNullOrBlank()) "" else "• $text"

fun String.formatAddress(): String {

    val clean = trim()

    // A string that already holds a comma is taken as formatted and returned trimmed.
    if (clean.contains(",")) return clean

    val index =
        clean.indexOfFirst {
            it.isDigit()
        }

    // No digit (-1) or a leading digit (0) leaves nothing to split off, so the trimmed input is
    // returned. For example, "Av Matta 123" becomes "Av Matta, 123".
    if (index <= 0) return clean

    val street =
        clean.substring(0, index)
            .trim()

    val number =
        clean.substring(index)
            .trim()

    return "$street, $number"
}

fun String.boldFrom(index: Int): SpannableString {
    val spannable = SpannableString(this)
    // An index outside the string, including one equal to its length, yields the text with no
    // span.
    if (index in indices) {
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            index,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannable
}

fun TextInputLayout.bindValidation(onValid: (rut: String) -> Unit) {
    // onValid runs on every change the watcher reports, valid or not, with the field's current
    // text. The error shows only for non-empty, invalid input.
    addRutWatcher { isValid, isEmpty ->
        val showError = !isEmpty && !isValid
        error = if (showError) this.context.getString(StringRes.rut_invalid_error) else null
        isErrorEnabled = showError
        onValid(editText?.text.toString())
    }
}

fun AddressDelivery.buildAddressText(context: Context): String =
    if (!regionCode.toString().isNullOrBlank()) {
        context.getString(
            StringRes.address_with_code_format,
            street,
            regionCode,
            comuneLabel,
            regionLabel
        )
    } else {
        context.getString(
            StringRes.address_format,
            street,
            comuneLabel,
            regionLabel
        )
    }

/**
 * Extensión genérica para resaltar una palabra/frase dentro de un texto completo.
 *
 * Se puede usar con diferentes estilos: color, subrayado, negrita.
 *
 * @param fullText Texto completo que contiene la subcadena a resaltar.
 * @param subText Subcadena que se desea resaltar dentro del texto completo.
 * @param colorRes Recurso de color con el que se pintará la subcadena.
 * @param underline Si es true, subraya la subcadena.
 * @param bold Si es true, aplica negrita a la subcadena.
 */
fun TextView.highlightSubstring(
    fullText: String,
    subText: String,
    colorRes: Int,
    underline: Boolean = true,
    bold: Boolean = true
) {
    // Only the first case-insensitive match is styled. When the substring is absent, the plain
    // text is set and no span is added.
    val startIndex = fullText.indexOf(subText, ignoreCase = true)
    if (startIndex == -1) {
        text = fullText
        return
    }

    val endIndex = startIndex + subText.length
    val spannable = SpannableString(fullText)

    spannable.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
        startIndex,
        endIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    if (underline) {
        spannable.setSpan(
            UnderlineSpan(),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    if (bold) {
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    text = spannable
}

/**
 * Cleans like formatRut but adds only the dash, with no dots. For example, "12.345.678-5" becomes
 * "12345678-5".
 */
fun String.formatRutWithDash(): String {
    val cleaned = this.replace("[^0-9kK]".toRegex(), "").uppercase()
    if (cleaned.length < 2) return cleaned
    return cleaned.dropLast(1) + "-" + cleaned.takeLast(1)
}

/**
 * Función auxiliar genérica que asigna label, valor y color.
 */
private fun applyLabelValue(
    labelView: TextView,
    valueView: TextView,
    labelText: String,
    valueText: String,
    highlight: Boolean
) {
    labelView.text = labelText
    valueView.text = valueText
    valueView.setTextColor(
        ContextCompat.getColor(
            labelView.context,
            if (highlight) StringIds.highlight_text else StringIds.body_text
        )
    )

    // The flag is cleared explicitly in the else branch, so a view that was set earlier with
    // highlight loses its underline when set again without it.
    if (highlight) {
        valueView.paintFlags = valueView.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
    } else {
        valueView.paintFlags = valueView.paintFlags and android.graphics.Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}

fun LinearTwoTextBinding.setLabelValue(label: String, value: String, highlight: Boolean = false) {
    applyLabelValue(firstText, secondText, label, value, highlight)
}

fun TextPairBinding.setLabelValueItem(label: String, value: String, highlight: Boolean = false) {
    applyLabelValue(firstText, secondText, label, value, highlight)
}

fun TextInputLayout.addRutWatcher(
    onStateChanged: (isValid: Boolean, isEmpty: Boolean) -> Unit
) {

    // A layout with no EditText gets no watcher and never calls onStateChanged.
    val edit = editText ?: return

    edit.addTextChangedListener(object : TextWatcher {

        private var isUpdating = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: android.text.Editable?) {

            // s.replace below fires afterTextChanged again. This flag makes that nested call
            // return at once instead of formatting twice.
            if (isUpdating) return

            val raw = s?.toString().orEmpty()

            // Empty input is reported as valid and empty and is not formatted, so bindValidation
            // shows no error for a cleared field.
            if (raw.isEmpty()) {
                onStateChanged(true, true)
                return
            }

            isUpdating = true

            val formatted = raw.formatRut()

            if (formatted != raw) {

                val cursor = edit.selectionStart
                // The cursor moves by the length change. For example, raw "1234" with the cursor
                // at 4 becomes "123-4", diff 1, so the cursor lands at 5. The result is clamped to
                // the new length.
                val diff = formatted.length - raw.length

                s?.replace(0, s.length, formatted)

                val newPos =
                    (cursor + diff).coerceIn(0, formatted.length)

                edit.setSelection(newPos)

            }

            val valid = SolteTiaUtils.isValidRut(formatted)

            onStateChanged(valid, false)

            isUpdating = false
        }
    })
}

/** A row whose value is flagged (e.g. a missing e-mail): the value shows highlighted when alert is set. */
fun LinearTwoTextBinding.setLabelValueWithAlert(label: String, value: String, alert: Boolean) {
    applyLabelValue(firstText, secondText, label, value, alert)
}
