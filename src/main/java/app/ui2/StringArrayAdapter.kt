/*
 * Adapts a list of strings to spinner-style views, filling one TextView per item for both the
 * collapsed view and the drop-down list. Both paths reuse a recycled view when one is given, or
 * inflate the text item layout, then set the item text.
 */
package app.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.resources4.ViewIds

/**
 * An ArrayAdapter that works with String arrays
 */
class StringArrayAdapter internal constructor(
    context: Context,
    private val values: List<String>,
) : ArrayAdapter<String>(context, ViewIds.textItem, values) {

    /**
     * Reads straight from values, so an out-of-range position throws rather than returning null.
     */
    override fun getItem(position: Int): String {
        return values[position]
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        return bindText(
            getItem(position),
            getOrCreateTextView(convertView, parent, ViewIds.textItem),
        )
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindText(
            getItem(position),
            getOrCreateTextView(convertView, parent, ViewIds.textItem),
        )
    }

    /**
     * A layout whose root is not a TextView fails the cast, which is rethrown as
     * IllegalStateException with the cause kept.
     */
    private fun getOrCreateTextView(
        view: View?,
        group: ViewGroup,
        resourceId: Int,
    ): TextView = try {
        (
            view
                ?: LayoutInflater.from(group.context).inflate(
                    resourceId,
                    group,
                    false,
                )
            ) as TextView
    } catch (e: ClassCastException) {
        throw IllegalStateException(
            "ArrayAdapter requires the resource ID to be a TextView",
            e,
        )
    }

    private fun bindText(text: String, textView: TextView): TextView {
        textView.text = text
        return textView
    }
}
