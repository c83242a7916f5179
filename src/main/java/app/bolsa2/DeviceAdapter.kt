/*
 * Fills a RecyclerView with catalog cards, each showing an image, brand, name, a 5G logo and a
 * price, and reports taps to the listener by SKU. setItems replaces the whole list and refreshes
 * every row, and onBindViewHolder passes each item to its holder's bind. With variant 1 a card
 * shows the renewal price, the full price struck through and a discount badge; any other variant
 * shows only the full price.
 */
package app.bolsa2

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardViewBinding
import app.detail.CatalogItem
import app.utils.hide
import app.utils.makeInvisible
import app.utils.show
import com.bumptech.glide.Glide
import java.text.DecimalFormat

class DeviceAdapter(
    private val listener: OnDeviceClickListener,
    private val variant: Int
) : RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder>() {

    private var items = listOf<CatalogItem>()

    interface OnDeviceClickListener {
        fun onDeviceClick(sku: String, context: Context)
    }
    inner class DeviceViewHolder(
        private val binding: CardViewBinding,
        private val variant: Int,
        private val listener: OnDeviceClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The item is looked up when the tap happens, so the handler follows whatever row this
            // holder is bound to at that moment.
            binding.root.setOnClickListener { onItemClick(this@DeviceAdapter) }
        }

        private fun DeviceViewHolder.onItemClick(adapter: DeviceAdapter) {
            val bindingAdapterPosition = bindingAdapterPosition
            // Taps on a row with no adapter position are dropped. An item without a SKU also
            // produces no callback.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                val sku: String? = adapter.items[bindingAdapterPosition].sku
                sku?.let { listener.onDeviceClick(sku, itemView.context) }
            }
        }

        // Groups thousands with dots; empty when there is no price.
        private fun formatPrice(price: Int?): String {
            // For 1234567 in a locale that groups with commas, "1,234,567" becomes "1.234.567".
            return price?.let { DecimalFormat("###,###").format(it).replace(",", ".") } ?: ""
        }

        fun bind(equipo: CatalogItem) {
            with(binding) {
                val url = equipo.contentful?.imagens?.items?.firstOrNull()?.url
                if (!url.isNullOrEmpty()) {
                    Glide.with(itemView.context).load(url).into(image1)
                } else {
                    // Holders are recycled, so the earlier request and drawable are cleared to
                    // keep the previous card's image from staying or loading into this one.
                    Glide.with(itemView.context).clear(image1)
                    image1.setImageDrawable(null)
                }
                // A null frequency counts as compatible, so the logo shows.
                if (equipo.frecuencia5g.orEmpty().contains("No Compatible", ignoreCase = true)) {
                    logo5g.visibility = View.INVISIBLE
                } else {
                    logo5g.show()
                }
                title.text = equipo.marca
                subtitle.text = equipo.name
                // Both are reset on every bind because a recycled holder may still show them for
                // an earlier item.
                precioAnterior.hide()
                cvDeviceDiscount.hide()
                if (variant == 1) {
                    val discount = equipo.pricesArray?.renewal?.discount ?: 0
                    // A missing price leaves just "$".
                    text1.text = "$" + formatPrice(equipo.pricesArray?.renewal?.value)
                    // A missing discount counts as 0, which shows only the renewal price. A
                    // discount from 1 to 9 adds the old price without a badge; from 10 up, e.g.
                    // 15, the badge reads "15% DCTO".
                    if (discount > 0) {
                        precioAnterior.show()
                        precioAnterior.text = Html.fromHtml(
                            "<s>$" + formatPrice(equipo.pricesArray?.fullPrice) + "</s>",
                            0
                        )
                        if (discount >= 10) {
                            cvDeviceDiscount.show()
                            text3.text = "$discount% DCTO"
                        } else {
                            cvDeviceDiscount.makeInvisible()
                        }
                    }
                } else {
                    text1.text = "$" + formatPrice(equipo.pricesArray?.fullPrice)
                }
            }
        }
    }
    override fun getItemCount(): Int = this.items.size
    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind(this.items[position])
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return DeviceViewHolder(
            CardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            variant,
            listener
        )
    }

    fun setItems(newEquipos: List<CatalogItem>) {
        items = newEquipos
        notifyDataSetChanged()
    }
}
