/*
 * Binds bag categories to cards and, when a card is tapped, starts the bag purchase activity from
 * the hosting fragment. The list is typed List<*>, and each element is cast to TipoBolsaTO when
 * its row is bound. An element of any other type fails with ClassCastException at that row.
 */
package adapters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cl.wom.transformacion.appwommobile.R
import resources.LayoutRes
import app.resources4.ResourceIds
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.CompraBolsaNewActivity
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.TipoBolsaTO

/**
 * The bag categories of the store's bag page (a TipoBolsaTO each): a card with the category's
 * icon that opens the purchase of that category, for the multiline number when one is given.
 */
class BagsAdapter(
    private val categories: List<*>,
    private val context: Context,
    private val fragment: Fragment,
    private val multilineNumber: String?,
) : RecyclerView.Adapter<BagsAdapter.CategoryViewHolder>() {

    /**
     * All three ids must exist in item_tipo_bolsa. A missing one gives findViewById's null to a
     * non-null property, and creating the holder fails.
     */
    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(ResourceIds.img_tipo_bolsa)
        val card: CardView = itemView.findViewById(ResourceIds.card_tipo_bolsa)
        val name: TextView = itemView.findViewById(R.id.txt_tipo_bolsa)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(LayoutInflater.from(parent.context).inflate(LayoutRes.item_tipo_bolsa, parent, false))

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position] as TipoBolsaTO
        holder.icon.setImageResource(category.iconoBolsa)
        holder.icon.contentDescription = context.getString(category.nombreBolsa)
        // The label reuses the string just set as the icon's content description, so the two
        // always match.
        holder.name.text = holder.icon.contentDescription
        // A disabled card delivers no clicks even with the listener set below, and it is drawn at
        // half opacity.
        holder.card.isEnabled = !category.isDeshabilitado
        holder.card.alpha = if (category.isDeshabilitado) 0.5f else 1f
        holder.card.setOnClickListener { openPurchase(category) }
    }

    private fun openPurchase(category: TipoBolsaTO) {
        val bundle = Bundle()
        bundle.putString("BOLSA_COMPRA_ACTIVA", category.idCombo)
        // The extra is added only when a number was given; otherwise the activity gets no
        // NRO_MULTILINEA at all.
        multilineNumber?.let { bundle.putString("NRO_MULTILINEA", it) }
        fragment.startActivity(Intent(fragment.activity, CompraBolsaNewActivity::class.java).putExtras(bundle))
    }
}
