/*
 * Shows carrier billing offers as rows of icon and title. The offers arrive through ListAdapter's
 * submitList and are diffed by DIFF, and each bound row gets its own click listener that reads
 * that row's offer.
 */
package services

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.offers.CarrierOffer
import cl.wom.storesection.fenvoza.features.subscription.presentation.ui.activity.FenvoZaSubscriptionActivity
import cl.wom.transformacion.appwommobile.R
import com.bumptech.glide.Glide

/**
 * The store's additional services (carrier billing offers). An offer with a direct URL opens it;
 * any other opens the subscription flow for its offer code. Disabled offers are dimmed and do
 * nothing on click.
 */
class AdapterServices(private val activity: Activity) :
    ListAdapter<CarrierOffer, AdapterServices.ServiceViewHolder>(DIFF) {

    /**
     * Looks up the icon and title views once per holder, so binding a recycled row does not search
     * the view tree again.
     */
    class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.serviceIcon)
        val title: TextView = view.findViewById(R.id.serviceTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder =
        ServiceViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_services_item, parent, false)
        )

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val offer = getItem(position)
        holder.title.text = offer.title
        // Glide ties the load to the activity's lifecycle and, on a recycled ImageView, replaces
        // any earlier request made for that view.
        Glide.with(activity).load(offer.iconUrl).into(holder.icon)
        // Alpha is set for both enabled and disabled offers, so a recycled row that last showed a
        // disabled offer does not stay dimmed.
        holder.itemView.alpha = if (offer.isEnabled) 1f else 0.4f
        holder.itemView.setOnClickListener {
            // Disabled rows still get a listener that returns early; this replaces whatever
            // listener the recycled row had from an enabled offer.
            if (!offer.isEnabled) return@setOnClickListener
            val url = offer.urlDirect
            // A null, empty or blank urlDirect, such as one made only of spaces, falls through to
            // the subscription screen with the offer code and title.
            val intent = if (!url.isNullOrBlank()) {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            } else {
                Intent(activity, FenvoZaSubscriptionActivity::class.java)
                    .putExtra("EXTRA_OFFER_CODE", offer.offerCode)
                    .putExtra("EXTRA_SERVICE_TITLE", offer.title)
            }
            activity.startActivity(intent)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<CarrierOffer>() {
            // Two rows count as the same offer when their offerCode matches. areContentsTheSame
            // then uses CarrierOffer's equals to decide whether the row is bound again.
            override fun areItemsTheSame(oldItem: CarrierOffer, newItem: CarrierOffer) =
                oldItem.offerCode == newItem.offerCode

            override fun areContentsTheSame(oldItem: CarrierOffer, newItem: CarrierOffer) =
                oldItem == newItem
        }
    }
}
