/*
 * ArrayAdapter for a Spinner of ListaCuenta rows, each shown by its codigoCuenta. The closed view
 * is always bold. Drop-down rows are bold only at the spinner's current selection, and
 * BillingHelper then styles them further. getItem and getCount read only the private items copy.
 */
package app.ui.spinner

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.boletas.service.BillingHelper
import app.resources4.StringIds

import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.ListaCuenta

class AccountSpinnerAdapter(
    private val context: Context,
    accounts: List<ListaCuenta>?,
    private val spinner: Spinner
) :
    ArrayAdapter<ListaCuenta>(context, android.R.layout.simple_spinner_item, accounts!!) {
    /**
     * Both this line and the super call use accounts!!, so a null list throws when the adapter is
     * constructed.
     */
    private val items: MutableList<ListaCuenta> = ArrayList(accounts!!)

    private fun styleItemView(textView: TextView, cuenta: ListaCuenta, selected: Boolean): TextView {
        // The typeface is loaded from assets on every call, choosing the bold or regular file.
        val typeface = Typeface.createFromAsset(
            context.assets,
            if (selected) "fonts/CeraPro-Bold.ttf" else "fonts/CeraPro-Regular.ttf"
        )
        // The tag holds the account code, which is the same value as the shown text.
        textView.setTag(cuenta.codigoCuenta)
        textView.setText(cuenta.codigoCuenta)
        textView.setTextColor(ContextCompat.getColor(context, StringIds.spinnerText))
        textView.setTypeface(typeface)
        textView.setSingleLine(true)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE)
        return textView
    }

    override fun getItem(position: Int): ListaCuenta? = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = items.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView when one is given; the padding below is in raw pixels.
        val listItem = convertView ?: android.view.LayoutInflater.from(context)
            .inflate(android.R.layout.simple_spinner_item, null)
        val text1 = listItem.findViewById<TextView>(android.R.id.text1)
        val styled = styleItemView(text1, items[position], true)
        styled.setPadding(35, 5, 0, 5)
        return styled
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Always inflates a fresh row and ignores the recycled view passed in.
        val convertView = android.view.LayoutInflater.from(context)
            .inflate(android.R.layout.simple_spinner_item, null)
        // The row at the spinner's current selection gets the bold font, for example row 2 when
        // selectedItemPosition is 2.
        val selectedItemPosition = spinner.selectedItemPosition
        val text1 = convertView.findViewById<TextView>(android.R.id.text1)
        val styled = styleItemView(text1, items[position], position == selectedItemPosition)
        BillingHelper.styleSpinnerItem(position, convertView, styled, spinner,context)
        return styled
    }
}
