/*
 * ArrayAdapter of strings that renders both the closed spinner and its drop-down rows with the
 * same spinnerItem layout. Each method reuses the recycled view when one is given and writes the
 * item string into it.
 */
package app.ui.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import app.resources4.ViewIds

class TextSpinnerAdapter(context: Context, values: List<String>) :
    ArrayAdapter<String>(context, ViewIds.spinnerItem, values) {

    /**
     * The layout's root must itself be a TextView. Otherwise the ClassCastException is rethrown as
     * an IllegalStateException with a clearer message.
     */
    private fun inflateTextView(view: View?, parent: ViewGroup, resource: Int): TextView {
        val inflated = view ?: LayoutInflater.from(parent.context)
            .inflate(resource, parent, false)
        try {
            return inflated as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e)
        }
    }

    private fun setItemText(item: String?, view: TextView): TextView {
        view.setText(item)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val textView = inflateTextView(convertView, parent, ViewIds.spinnerItem)
        val item = getItem(position)
        return setItemText(item, textView)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val textView = inflateTextView(convertView, parent, ViewIds.spinnerItem)
        val item = getItem(position)
        return setItemText(item, textView)
    }
}
