/*
 * An ArrayAdapter for string spinners. Both the closed view and the drop-down rows use
 * ViewIds.spinner_item and show values[position].
 */
package app.shopping

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.resources4.ViewIds

internal class StringArrayAdapter(context: Context, private val values: List<String>) :
    ArrayAdapter<String>(context, ViewIds.spinner_item, values) {
    /**
     * This reads from the constructor's list directly. It does not use ArrayAdapter's own copy.
     */
    override fun getItem(position: Int): String {
        return values[position]
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = getOrCreateTextView(convertView, parent, ViewIds.spinner_item)
        return setItemText(getItem(position), view)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = getOrCreateTextView(convertView, parent, ViewIds.spinner_item)
        return setItemText(getItem(position), view)
    }

    /**
     * A recycled view is reused as it is. Otherwise the layout is inflated against the parent
     * without being attached to it. If the layout root is not a TextView, the ClassCastException
     * is rethrown as an IllegalStateException.
     */
    private fun getOrCreateTextView(convertView: View?, parent: ViewGroup, resource: Int): TextView {
        val view = convertView ?: run {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            inflater.inflate(resource, parent, false)
        }
        try {
            return view as TextView
        } catch (ex: ClassCastException) {
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", ex)
        }
    }

    private fun setItemText(text: String, view: TextView): TextView = view.apply {
        this.text = text
    }
}
