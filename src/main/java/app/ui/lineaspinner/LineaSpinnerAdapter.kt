/*
 * Backs a Spinner with a private copy of the lines. getItem, getCount, getView and getDropDownView
 * all read that copy, so later changes to the list passed in do not reach the spinner. Both views
 * are styled by one helper, which sets the text, color, size and font and tags the row with the
 * line number. In the dropdown, only the row at the spinner's current selection is bold.
 */
package app.ui.lineaspinner

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources4.StringIds
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.MultilineaTOWomv
import cl.wom.transformacion.helpers.WomUtil

/**
 * Spinner of the other lines of the account: each row shows the line's alias, or its formatted
 * number when it has none; the selected line is drawn bold.
 */
class LineaSpinnerAdapter(
    private val context: Context,
    lines: List<MultilineaTOWomv>,
    private val spinner: Spinner
) : ArrayAdapter<MultilineaTOWomv>(context, android.R.layout.simple_spinner_item, lines) {
    /**
     * This is a separate copy: add or remove calls on the ArrayAdapter change its own list, not
     * this one, and the overrides below read only this one.
     */
    private val items: List<MultilineaTOWomv> = ArrayList(lines)

    /**
     * A null or blank alias falls back to the formatted number.
     */
    private fun label(line: MultilineaTOWomv): String =
        if (line.nombre.isNullOrBlank()) WomUtil.formatPhoneNumber(line.linea) else line.nombre

    private fun styleItemView(textView: TextView, line: MultilineaTOWomv, selected: Boolean): TextView {
        val typeface = Typeface.createFromAsset(
            context.assets,
            if (selected) "fonts/CeraPro-Bold.ttf" else "fonts/CeraPro-Regular.ttf"
        )
        // The tag holds the raw line number, so a view can be mapped back to its line without
        // parsing the label.
        textView.tag = line.linea
        textView.text = label(line)
        textView.setTextColor(ContextCompat.getColor(context, StringIds.spinnerText))
        textView.typeface = typeface
        textView.setSingleLine(true)
        // The size is in dp, not sp, so the system font scale does not change it.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        textView.ellipsize = TextUtils.TruncateAt.MARQUEE
        return textView
    }

    override fun getItem(position: Int): MultilineaTOWomv = items[position]

    /**
     * Ids are plain positions, so they are not stable when the list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = items.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The closed spinner reuses convertView and always draws bold, because the item it shows
        // is the selection.
        val row = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false)
        return styleItemView(row.findViewById(android.R.id.text1), items[position], true)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored here, so a fresh row is inflated on every call.
        val row = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false)
        val styled = styleItemView(row.findViewById(android.R.id.text1), items[position], position == spinner.selectedItemPosition)
        // Padding is given in raw pixels, so its size varies with screen density.
        styled.setPadding(35, 20, 0, 20)
        return styled
    }

    /**
     * Position of the line with the same number, or 0 (the first line) when it is not listed.
     */
    fun findLinePosition(line: MultilineaTOWomv): Int {
        // Lines are matched by number alone. With duplicate numbers the first one wins, and a
        // number not in the list selects row 0.
        val index = items.indexOfFirst { it.linea == line.linea }
        return if (index >= 0) index else 0
    }
}
