/*
 * Shows insurance offers in a RecyclerView, one row per item, with a duration, a monthly cost, a
 * total cost and a select button. onCreateViewHolder inflates a row, and the holder looks up its
 * four views once. onBindViewHolder then fills those views from the item at that position. Button
 * taps go to the listener passed to setListener, which must be called before any row is tapped.
 */
package app.insurance.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cl.wom.transformacion.appwommobile.tienda.seguros_wom.model.InsuranceModel
import cl.wom.transformacion.helpers.WomUtil
import app.resources4.ResourceIds
import app.resources4.ViewIds

class InsuranceAdapter(
    private val itemInsurance: List<InsuranceModel>,
) : RecyclerView.Adapter<InsuranceAdapter.InsuranceViewHolder>() {

    /**
     * Receives the chosen offer; being lateinit, it has no value until setListener runs.
     */
    private lateinit var listener: InsuranceListener

    override fun getItemCount(): Int {
        return itemInsurance.size
    }

    fun setListener(listenerInsurance: InsuranceListener) {
        this.listener = listenerInsurance
    }

    override fun onBindViewHolder(holder: InsuranceViewHolder, position: Int) {
        val holderItem = holder
        // The modulo maps the position into the list's range, so for a list of 3, position 2 gives
        // 2. An empty list reports 0 items, so bind is never reached with a zero size.
        val insurance = itemInsurance[position % itemInsurance.size]

        // Items whose coverage is "theft" take this branch and all others take the else branch;
        // both apply the same rules for each amount.
        if (insurance.coverage == "theft") {
            // Only the amounts "6", "12" and "18" set text. The monthly figure is the price as an
            // Int divided by the month count, using integer division, so a price of 100 over 6
            // months shows 16. Any other amount sets no text here.
            when (insurance.amount) {
                "6" -> {
                    holderItem.durationText.text = insurance.amount + " MESES"
                    holderItem.monthlyCostText.text =
                        "Costo mensual: ${WomUtil.formatCurrency(insurance.price!!.toInt() / 6)}"
                    holderItem.totalCostText.text =
                        "Costo total: ${WomUtil.formatCurrency(insurance.price!!.toInt())}"
                }

                "12" -> {
                    holderItem.durationText.text = insurance.amount + " MESES"
                    holderItem.monthlyCostText.text =
                        "Costo mensual: ${WomUtil.formatCurrency(insurance.price!!.toInt() / 12)}"
                    holderItem.totalCostText.text =
                        "Costo total: ${WomUtil.formatCurrency(insurance.price!!.toInt())}"
                }

                "18" -> {
                    holderItem.durationText.text = insurance.amount + " MESES"
                    holderItem.monthlyCostText.text =
                        "Costo mensual: ${WomUtil.formatCurrency(insurance.price!!.toInt() / 18)}"
                    holderItem.totalCostText.text =
                        "Costo total: ${WomUtil.formatCurrency(insurance.price!!.toInt())}"
                }
            }

        } else {
            when (insurance.amount) {
                "6" -> {
                    holderItem.durationText.text = insurance.amount + " MESES"
                    holderItem.monthlyCostText.text =
                        "Costo mensual: ${WomUtil.formatCurrency(insurance.price!!.toInt() / 6)}"
                    holderItem.totalCostText.text =
                        "Costo total: ${WomUtil.formatCurrency(insurance.price!!.toInt())}"
                }

                "12" -> {
                    holderItem.durationText.text = insurance.amount + " MESES"
                    holderItem.monthlyCostText.text =
                        "Costo mensual: ${WomUtil.formatCurrency(insurance.price!!.toInt() / 12)}"
                    holderItem.totalCostText.text =
                        "Costo total: ${WomUtil.formatCurrency(insurance.price!!.toInt())}"
                }

                "18" -> {
                    holderItem.durationText.text = insurance.amount + " MESES"
                    holderItem.monthlyCostText.text =
                        "Costo mensual: ${WomUtil.formatCurrency(insurance.price!!.toInt() / 18)}"
                    holderItem.totalCostText.text =
                        "Costo total: ${WomUtil.formatCurrency(insurance.price!!.toInt())}"
                }
            }
        }

        // A new click handler is set on each bind so that it captures this row's offer.
        holderItem.actionButton.setOnClickListener {
            listener.onInsuranceSelected(insurance)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsuranceViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val view: View =
            LayoutInflater.from(parent.context).inflate(ResourceIds.insuranceItemLayout, parent, false)
        return InsuranceViewHolder(view)
    }

    inner class InsuranceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val durationText: TextView = itemView.findViewById(ViewIds.insuranceDuration)
        val monthlyCostText: TextView = itemView.findViewById(ViewIds.insuranceMonthlyCost)
        val totalCostText: TextView = itemView.findViewById(ViewIds.insuranceTotalCost)
        val actionButton: Button = itemView.findViewById(ViewIds.insuranceButton)
    }
}
