/*
 * Binds a payment history list to the platform's two-line list item. The title shows the charged
 * amount formatted by WomUtil.formatCurrency, and the detail shows the creation date and the
 * payment channel. The list is typed Any?, so each item is checked when it is bound.
 */
package app.payments.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cl.wom.transformacion.appwommobile.micuenta.historialpagos.model.HistoryResponse
import cl.wom.transformacion.helpers.WomUtil

/** The payment history: one row a payment, with its date, channel and amount. */
class PaymentListAdapter(private val payments: List<Any?>) :
    RecyclerView.Adapter<PaymentListAdapter.PaymentViewHolder>() {

    class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(android.R.id.text1)
        val detail: TextView = itemView.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder =
        PaymentViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

    override fun getItemCount(): Int = payments.size

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        // A null item or one that is not a HistoryResponse returns early, and the row keeps
        // whatever text it was last bound with.
        val payment = payments[position] as? HistoryResponse ?: return
        holder.title.text = WomUtil.formatCurrency(payment.montoCargo)
        // String templates print a null date or channel as the word "null".
        holder.detail.text = "${payment.fechaCreacion} · ${payment.canalPago}"
    }
}
