/*
 * Shows purchase history items (ItemShopping) in a RecyclerView. Each row is an InfoRowBinding
 * with an icon and title, the formatted beneficiary number, the amount, the channel and the
 * converted transaction date.
 */
package app.shopping

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.InfoRowBinding
import app.resources4.DrawableIds
import app.utils.convertDate
import app.utils.formatMoney
import cl.wom.transformacion.data.remote.model.compras.ItemShopping
import cl.wom.transformacion.helpers.WomUtil
import java.util.Locale

internal class ShoppingAdapter(private val shoppingList: List<ItemShopping>) : RecyclerView.Adapter<ShoppingAdapter.ShoppingViewHolder>() {
    class ShoppingViewHolder(private val binding: InfoRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ItemShopping) {
            // Any action other than "BOLSA", null included, shows the recharge icon and the action
            // in capital-first form. "RECARGA" becomes "recarga" and then "Recarga". A null action
            // falls back to "Recarga".
            if (item.accion != "BOLSA") {
                binding.imageView.setImageResource(DrawableIds.ic_recharge)
                val action = item.accion?.lowercase(Locale.ROOT) ?: "Recarga"
                binding.text7.text = action[0].uppercase(Locale.ROOT) + action.substring(1)
            } else {
                binding.imageView.setImageResource(DrawableIds.ic_bag)
                binding.text7.text = item.productName
            }
            binding.text5.text = WomUtil.formatPhoneNumber(item.beneficiaryNumber)
            // The amount is turned into a string, formatted by formatMoney, and given a literal
            // "$" prefix.
            binding.text6.text = "$${java.lang.String.valueOf(item.amount).formatMoney()}"
            binding.text4.text = item.channel
            // A null date leaves the text null, so the field shows empty.
            binding.text8.text = item.fechaTransaccion?.let { it.convertDate() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingViewHolder {
        val binding = InfoRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShoppingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ShoppingViewHolder, position: Int) {
        holder.bind(shoppingList[position])
    }

    override fun getItemCount(): Int = shoppingList.size
}
