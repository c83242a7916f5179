package faq

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cl.wom.helpsection.ui.fragment.networkproblemshome.model.FaqItem

/**
 * Rows for the network-problems questions (seccion_ayuda faq): each row shows its question, and a
 * tap opens or closes its answer. Entries that are not FaqItem are skipped. The views are built
 * against the parent for their layout params but not added to it.
 */
class RecordSource(private val items: List<*>, private val context: Context) {

    fun buildViews(parent: ViewGroup): List<View> =
        items.filterIsInstance<FaqItem>().map { item ->
            val row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)
            val question = row.findViewById<TextView>(android.R.id.text1)
            val answer = row.findViewById<TextView>(android.R.id.text2)
            question.text = item.titulo
            answer.text = Html.fromHtml(item.texto ?: "", Html.FROM_HTML_MODE_LEGACY)
            answer.visibility = if (item.isExpanded == true) View.VISIBLE else View.GONE
            row.setOnClickListener {
                item.isExpanded = item.isExpanded != true
                answer.visibility = if (item.isExpanded == true) View.VISIBLE else View.GONE
            }
            row
        }
}
