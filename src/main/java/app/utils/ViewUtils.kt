/*
 * View and text helpers used across screens: animated expand and collapse, visibility shortcuts,
 * keyboard hiding, span and link handling, number, date and quota formatting, and form field
 * checks. Most are extension functions; the ViewUtils object at the end forwards to them so
 * callers can use class-style calls. The expand and collapse pair swap visibility with a companion
 * view when they run or finish. The formatters work on raw strings and use Locale.US for dates.
 */
package app.utils

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.provider.OpenableColumns
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.norvavik.services.SolteTiaUtils
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Extension function for animated expand of an expandable view
 */
fun View.expand(layoutExpand: View?) {
    val view = this

    // Measuring at the parent's exact width with unbounded height gives the height the content
    // needs once fully shown; this requires the parent to be a View.
    val matchParentMeasureSpec =
        View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY)
    val wrapContentMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    view.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
    val targetHeight = view.measuredHeight

    // The view starts from 1 px and grows to targetHeight over the animation.
    view.layoutParams.height = 1
    layoutExpand?.visibility = View.GONE
    view.visibility = View.VISIBLE
    val animation = object : Animation() {
        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation?
        ) {
            // At the last frame the height goes back to WRAP_CONTENT so later content changes
            // still resize the view.
            view.layoutParams.height = if (interpolatedTime == 1f)
                ViewGroup.LayoutParams.WRAP_CONTENT
            else
                (targetHeight * interpolatedTime).toInt()
            view.requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // Expansion speed of 1dp/ms
    animation.duration = (targetHeight / view.context.resources.displayMetrics.density).toInt().toLong()
    view.startAnimation(animation)
}

fun View.collapse(viewShow: View?) {
    val view = this
    // Uses the height from the last measure pass, so the view should already be laid out.
    val initialHeight = view.measuredHeight

    val animation = object : Animation() {
        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation
        ) {
            // On the final frame the view is hidden and the companion view shown instead of
            // setting the height to zero.
            if (interpolatedTime == 1f) {
                view.visibility = View.GONE
                viewShow?.visibility = View.VISIBLE
            } else {
                view.layoutParams.height =
                    initialHeight - (initialHeight * interpolatedTime).toInt()
                view.requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // Collapse speed of 1dp/ms
    animation.duration = (initialHeight / view.context.resources.displayMetrics.density).toInt().toLong()
    view.startAnimation(animation)
}

fun String.parseFormattedInt() =
    (this.ifEmpty { "0" }).replace("""[$,.]""".toRegex(), "").toInt()

fun ContentResolver.getFileName(fileUri: Uri): String {
    var name = ""
    val returnCursor: Cursor? = this.query(fileUri, null, null, null, null)
    if (returnCursor != null) {
        // Reads the display name from the first row; when the query returns no cursor the result
        // is an empty string.
        val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        name = returnCursor.getString(nameIndex)
        returnCursor.close()
    }
    return name
}


/**
 * The receiver string is not read; only the pattern argument and the current time shape the
 * result.
 */
fun String.formatNow(format: String): String {
    val date: Date = Date()
   return SimpleDateFormat(format, Locale.US).format(date)
}

val Number.numberToPx
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), Resources.getSystem().displayMetrics)

/*** VISIBILIDAD VIEWS ***/

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean {
    // INVISIBLE and GONE both give false.
    return this.visibility == View.VISIBLE
}

fun TextView.setLinkClickListener(listener: ((String) -> Unit)?) {
    val spannable = SpannableStringBuilder.valueOf(text)
    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    // Each URLSpan is swapped for a ClickableSpan over the same range that hands its URL to the
    // listener, so links no longer open on their own; with a null listener a tap does nothing.
    spans.forEach {
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.invoke(it.url)
            }
        }
        spannable.setSpan(
            span,
            spannable.getSpanStart(it),
            spannable.getSpanEnd(it),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.removeSpan(it)
    }
    text = spannable
    // LinkMovementMethod is what sends taps on the text to the clickable spans.
    movementMethod = LinkMovementMethod.getInstance()
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun AppCompatActivity.hideKeyboardFromActivity() {
    var view = currentFocus
    if (view != null) {
        view.clearFocus()
    }
    if (view != null) {
        val inputMethodManager = getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
    // Also sets the window to keep the keyboard hidden when it regains focus, even when nothing
    // had focus.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
}


fun Fragment.hideKeyboardFromFragment() {
    // Does nothing when the fragment is detached or its activity is not an AppCompatActivity.
    var view = this.activity as? AppCompatActivity
    view?.hideKeyboardFromActivity()
}

/**
 * True for text containing "Libre", starting with "Ilimitado" (any case), or parsing as an Int;
 * "1.5" and "" give false.
 */
fun String.isNumericOrUnlimited() = (this.contains("Libre", true) || this.contains("Libres", true) || this.startsWith("Ilimitado", true) || this.startsWith("Ilimitados", true)) || try {
    this.toInt()
    true
} catch (e: Exception) {
    false
}

fun String.makeLink(start: Int, end: Int): SpannableString {
    val link = SpannableString(this)
    // Ends are exclusive and out-of-range indices throw; a click on this span goes through
    // whatever movement method the TextView has.
    link.setSpan(URLSpan(""), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return link
}

fun String.makeBold(start: Int, end: Int): SpannableString {
    val bold = SpannableString(this)
    // EXCLUSIVE_INCLUSIVE lets text inserted right after end take the bold style too.
    bold.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    return bold
}

fun String.convertDate(): String {
    val beforeSdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    // Expects year-month-day and rewrites it as day/month/year; text in another layout makes parse
    // throw instead of reaching the fallback.
    val date = beforeSdf.parse(this)
    val afterSdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    return date?.let { afterSdf.format(it) } ?: this
}

/**
 * "Libre" is matched anywhere and "Ilimitado" only as a prefix, both ignoring case; "0" also maps
 * to "Gigas Libres" and any other value gets " GB" appended, e.g. "5" gives "5 GB".
 */
fun String.formatDataGb() =
    if (this.contains("Libre", true) || this.contains("Libres", true))
        "Gigas Libres"
    else if (this.startsWith("Ilimitado", true) || this.startsWith("Ilimitados", true))
        "Gigas Ilimitados"
    else
        if (this == "0") "Gigas Libres" else "$this GB"

fun String.formatMinutes() = if (this.startsWith("Libre", true) || this.startsWith("Libres", true))
    "Minutos Libres"
else if (this.startsWith("Ilimitado", true) || this.startsWith("Ilimitados", true))
    "Minutos Ilimitados"
else "$this Minutos"

fun String.formatMoney(symbol: String = ""): String {
    var number = this
    try {
        // The pattern has no fraction digits, so decimals are rounded away; the grouping commas
        // are turned into dots, e.g. "1234567" with "$" gives "$1.234.567". Non-numeric text comes
        // back unchanged and without the symbol.
        val moneyFormat = DecimalFormat("###,###,###")
        number = moneyFormat.format(number.toDouble()).replace(",", ".")
    } catch (e: Exception) {
        return number
    }
    return symbol + number
}

fun Int.dpToPx(context: Context): Int {
    val density = context.resources.displayMetrics.density
    // Truncates rather than rounds, e.g. 10 dp at density 2.625 gives 26 px.
    return (this * density).toInt()
}

fun String.formatSms() = if (this.startsWith("Libre", true) || this.startsWith("Libres", true))
    "${"sms".uppercase()} Libres"
else if (this.startsWith("Ilimitado", true) || this.startsWith("Ilimitados", true))
    "${"sms".uppercase()} Ilimitados"
else "$this ${"sms".uppercase()}"

/**
 * Unknown levels give false; "phone" needs exactly 9 characters after trimming, "textLength" at
 * least 2, "serie" at least 1, and "rut" defers to SolteTiaUtils.
 */
fun validateField(editText: EditText, levelValidation: String) = when (levelValidation) {
    "textLength" -> editText.length() > 1
    "email" -> {
        val emailValidator =
            Patterns.EMAIL_ADDRESS.matcher(editText.text.toString()).matches()
        emailValidator
    }
    "phone" -> editText.text.trim().length == 9
    "rut" -> SolteTiaUtils.validateRut(editText.text.toString())
    "serie" -> editText.length() > 0
    else -> false
}

/**
 * The helpers above called through the class name, as most screens do
 * (`ViewUtils.hide(view)` rather than `view.hide()`).
 */
object ViewUtils {
    fun show(view: View) = view.show()
    fun hide(view: View) = view.hide()
    fun visible(view: View) = view.show()
    fun gone(view: View) = view.hide()
    fun makeInvisible(view: View) = view.makeInvisible()
    fun isVisible(view: View) = view.isVisible()
    fun expand(view: View, layoutExpand: View?) = view.expand(layoutExpand)
    fun collapse(view: View, viewShow: View?) = view.collapse(viewShow)
    fun hideKeyboard(view: View) = view.hideKeyboard()
    fun hideKeyboardFromFragment(fragment: Fragment) = fragment.hideKeyboardFromFragment()
    fun setLinkClickListener(textView: TextView, listener: ((String) -> Unit)?) =
        textView.setLinkClickListener(listener)
    fun parseFormattedInt(text: String) = text.parseFormattedInt()
    fun formatNow(text: String, format: String) = text.formatNow(format)
    fun makeLink(text: String, start: Int, end: Int) = text.makeLink(start, end)
    fun formatMoney(text: String, symbol: String = "") = text.formatMoney(symbol)
    fun formatMoneyDefault(text: String) = text.formatMoney("$")
    fun getFileName(resolver: ContentResolver, fileUri: Uri) = resolver.getFileName(fileUri)
    fun validateField(editText: EditText, levelValidation: String) =
        app.utils.validateField(editText, levelValidation)

    /** dp to pixels at the device's density. */
    fun numberToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    /** The node of the configuration whose type is [type], or null when it has none. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getFirebaseConfig(config: Any?, type: kotlin.reflect.KClass<T>): T? {
        // Walks from the object's own class up through its superclasses and returns the first
        // declared field whose declared type equals type exactly; a subclass type does not match.
        // Fields of the subclass are checked before inherited ones.
        if (config == null) return null
        var c: Class<*>? = config.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.type == type.java }?.let {
                // Opening access lets private fields be read; the stored value itself may still be
                // null.
                it.isAccessible = true
                return it.get(config) as T?
            }
            c = c.superclass
        }
        return null
    }
}
