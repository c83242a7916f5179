/*
 * The open row lives in a single position field. Each bind sets the answer's visibility from that
 * field and installs a click listener that moves it. The listener then rebinds only the previously
 * open row and the newly open row. Answers are rendered from HTML, with the legacy mode on API 24
 * and later and the older call below that.
 */
package faq

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.InformacionControlComunicacion

/**
 * Questions of the communications-control page (control_comunicaciones.faqs): each row shows its
 * question, and a tap opens its answer; at most one answer is open at a time.
 */
class FaqAdapter(
    private val context: Context,
    private val faqs: List<InformacionControlComunicacion>
) : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    /** -1 while every answer is closed. */
    private var expandedPosition = -1

    class FaqViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both ids belong to the platform's two-line list item that onCreateViewHolder inflates.
         */
        val question: TextView = view.findViewById(android.R.id.text1)
        val answer: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder =
        FaqViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun getItemCount(): Int = faqs.size

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val faq = faqs[position]
        holder.question.text = faq.pregunta
        holder.answer.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A null answer is rendered as empty text rather than passed to fromHtml.
            Html.fromHtml(faq.respuesta ?: "", Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION") Html.fromHtml(faq.respuesta ?: "")
        }
        holder.answer.visibility = if (position == expandedPosition) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            val previous = expandedPosition
            // For example, with row 2 open, tapping row 2 closes it (-1). Tapping row 5 instead
            // opens row 5, and rows 2 and 5 are both rebound so that row 2 hides its answer.
            expandedPosition = if (previous == position) -1 else position
            if (previous != -1) notifyItemChanged(previous)
            if (expandedPosition != -1) notifyItemChanged(expandedPosition)
        }
    }
}
