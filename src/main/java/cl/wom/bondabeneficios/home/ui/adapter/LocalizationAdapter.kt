/*
 * Feeds a list of location entries into an ArrayAdapter and shows each entry's nombre as plain
 * text. The closed view and the dropdown rows share one layout and one bind path. That path reuses
 * the given view or inflates a new one, requires it to be a TextView, then sets its text. getItem
 * reads straight from the list passed in, so that list is the only source of rows.
 */
package cl.wom.bondabeneficios.home.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import cl.wom.bondabeneficios.core.domain.models.Localization
import app.resources4.ViewIds

class LocalizationAdapter(
    context: Context,
    private val values: List<Localization>
) : ArrayAdapter<Localization>(context, ViewIds.localizationItem, values) {

    /**
     * A null entry leaves the view with null text.
     */
    private fun bindData(localization: Localization?, view: TextView): TextView {
        view.text = localization?.nombre
        return view
    }

    /**
     * Reuses convertView when the list supplies one, and otherwise inflates without attaching to
     * the parent. A layout whose root is not a TextView fails here with an IllegalStateException
     * that wraps the cast error.
     */
    private fun createViewFromResource(layoutView: View?, parent: ViewGroup, layoutRes: Int): TextView {
        val context = parent.context
        val view: View = layoutView ?: LayoutInflater.from(context).inflate(layoutRes, parent, false)

        return try {
            view as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e)
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, ViewIds.localizationItem)

        return bindData(getItem(position), view)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, ViewIds.localizationItem)

        return bindData(getItem(position), view)
    }

    /**
     * Reads the constructor list directly, so an out-of-range position throws from the list
     * itself.
     */
    override fun getItem(position: Int): Localization {
        return values[position]
    }
}
