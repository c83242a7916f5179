/*
 * Shows a fixed list of change-of-plan offers in a RecyclerView. onCreateViewHolder inflates one
 * row per holder, onBindViewHolder fills the row from the offer's first line's new plan, and each
 * row's button passes its own offer to the onTake callback given at construction.
 */
package app.obderen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.utils.formatMoney
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.Offer

/**
 * The change of plan's other offers (ObdeRenFragment's list): each row shows the new plan's name
 * and price, and its button takes that plan.
 */
class OfferListAdapter(
    private val offers: List<Offer>,
    private val onTake: (Offer) -> Unit
) : RecyclerView.Adapter<OfferListAdapter.ViewHolder>() {

    /**
     * The three views are looked up once, when the holder is created, and then reused on every
     * bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.offerPlanName)
        val price: TextView = view.findViewById(R.id.offerPlanPrice)
        val take: View = view.findViewById(R.id.offerTakeButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_change_plan_offer, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val offer = offers[position]
        // Only the first line of the offer is read. With null lines, an empty list or no new plan,
        // name and price get null, so the row shows no text.
        val newPlan = offer.lines?.firstOrNull()?.newPlan
        holder.name.text = newPlan?.description
        holder.price.text = newPlan?.price?.formatMoney("$")
        // The listener is set again on every bind, so a recycled row always reports the offer it
        // currently shows.
        holder.take.setOnClickListener { onTake(offer) }
    }

    override fun getItemCount() = offers.size
}
