/*
 * Binds one CatalogItem onto a card and reports taps to the listener with the row's position and
 * the item's sku. Each bind hides the old price and the discount badge before deciding what to
 * show, so a recycled card drops what an earlier device left on it.
 */
package adapter

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardViewBinding
import app.detail.CatalogItem
import app.utils.hide
import app.utils.makeInvisible
import app.utils.show
import com.bumptech.glide.Glide
import java.text.DecimalFormat

/**
 * One device of the catalogue list, on the same card as the store's device carousel. Profile 1
 * (renewal) shows the renewal price with the struck-through full price and discount badge; any
 * other profile shows the full price.
 */
class DeviceViewHolder(
    private val binding: CardViewBinding,
    private val profile: Int,
    private val listener: OnDeviceClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Called only when the row still has an adapter position and the item has a sku; other taps
     * are ignored.
     */
    interface OnDeviceClickListener {
        fun onDeviceClick(position: Int, sku: String)
    }

    /**
     * The grouping separator comes from the default locale. Where it is a comma, 1234567 becomes
     * 1.234.567. A null price gives an empty string, so the label reads just $.
     */
    private fun formatPrice(price: Int?): String =
        price?.let { DecimalFormat("###,###").format(it).replace(",", ".") } ?: ""

    fun bind(equipo: CatalogItem) {
        // The position is read when the click happens, not at bind time, so a row that has moved
        // reports where it is now. NO_POSITION is excluded.
        binding.root.setOnClickListener {
            val position = bindingAdapterPosition
            val sku = equipo.sku
            if (position != RecyclerView.NO_POSITION && sku != null) {
                listener.onDeviceClick(position, sku)
            }
        }
        with(binding) {
            equipo.contentful?.imagens?.items?.firstOrNull()?.url?.let { url ->
                if (url.isNotEmpty()) Glide.with(itemView.context).load(url).into(image1)
            }
            // A null frecuencia5g counts as compatible and shows the logo; INVISIBLE keeps the
            // logo's space in the layout.
            if (equipo.frecuencia5g.orEmpty().contains("No Compatible", ignoreCase = true)) {
                logo5g.visibility = View.INVISIBLE
            } else {
                logo5g.show()
            }
            title.text = equipo.marca
            subtitle.text = equipo.name
            precioAnterior.hide()
            cvDeviceDiscount.hide()
            if (profile == 1) {
                // Missing renewal data counts as a discount of 0. For example, a discount of 5
                // shows the struck-through full price but leaves the badge's space empty, while 25
                // shows 25% DCTO.
                val discount = equipo.pricesArray?.renewal?.discount ?: 0
                text1.text = "$" + formatPrice(equipo.pricesArray?.renewal?.value)
                if (discount > 0) {
                    precioAnterior.show()
                    precioAnterior.text = Html.fromHtml(
                        "<s>$" + formatPrice(equipo.pricesArray?.fullPrice) + "</s>", 0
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
