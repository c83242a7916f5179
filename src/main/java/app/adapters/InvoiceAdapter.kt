package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cl.wom.transformacion.helpers.WomUtil

/**
 * The recharge amounts that can be charged to the bill, one row each; a tap hands the chosen
 * amount (digits, as a String) to the listener.
 */
class InvoiceAdapter(private val listener: CategoryListener) :
    RecyclerView.Adapter<InvoiceAdapter.AmountViewHolder>() {

    private var amounts: List<Int> = emptyList()

    class AmountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amount: TextView = itemView.findViewById(android.R.id.text1)
    }

    fun setItems(items: List<Int>) {
        amounts = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder =
        AmountViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        )

    override fun getItemCount(): Int = amounts.size

    override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
        val value = amounts[position]
        holder.amount.text = WomUtil.formatCurrency(value)
        holder.itemView.setOnClickListener { listener.onValue(value.toString()) }
    }
}
