/*
 * Lists country names in the platform's single-line row layout. It reuses the row the list passes
 * back when there is one. Otherwise it inflates a new row from the given context, or from the
 * parent's context when that is null.
 */
package adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.Pais

/** The countries where a roaming bag works, one name a row; bold names when asked. */
class CountryAdapter(
    private val context: Context?,
    private val countries: List<Pais>,
    private val bold: Boolean,
) : BaseAdapter() {

    override fun getCount(): Int = countries.size

    override fun getItem(position: Int): Pais = countries[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context ?: parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        val name = view.findViewById<TextView>(android.R.id.text1)
        name.text = countries[position].nombrePais
        // The typeface is set on every call, so a recycled row gets this adapter's weight whatever
        // it showed before.
        name.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
        return view
    }
}
