package app.spinner

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.TipoBolsaTO

/**
 * The bag categories of the purchase screen's selector, by name; the selected one is drawn bold,
 * like the other spinners of the app.
 */
class TipoBolsaSpinnerAdapter(
    context: Context?,
    private val items: List<TipoBolsaTO>,
    private val spinner: Spinner,
) : ArrayAdapter<TipoBolsaTO>(context!!, android.R.layout.simple_spinner_item, items) {

    /** The position of the category with the same combo id, or 0 when there is none. */
    fun positionOf(tipo: TipoBolsaTO?): Int =
        items.indexOfFirst { it.idCombo == tipo?.idCombo }.coerceAtLeast(0)

    private fun style(view: View, position: Int, bold: Boolean): View {
        val text = view.findViewById<TextView>(android.R.id.text1)
        text.text = context.getString(items[position].nombreBolsa)
        text.typeface = Typeface.createFromAsset(
            context.assets,
            if (bold) "fonts/CeraPro-Bold.ttf" else "fonts/CeraPro-Regular.ttf"
        )
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        style(super.getView(position, convertView, parent), position, true)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        style(super.getDropDownView(position, convertView, parent), position, position == spinner.selectedItemPosition)
}
