/*
 * Keeps a list of benefit models for a RecyclerView and builds each row from the platform's
 * simple_list_item_1 layout. actualizarLista replaces the list and calls notifyDataSetChanged, so
 * the row count follows the new list's size. onBindViewHolder passes no item or position to the
 * holder.
 */
package cl.wom.bondabeneficios.core.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.domain.model.NewBeneficioDomainModel

class ItemListAdapter : RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>() {

    private var listaItems: List<NewBeneficioDomainModel> = listOf()

    fun actualizarLista(nuevaLista: List<NewBeneficioDomainModel>) {
        this.listaItems = nuevaLista
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return listaItems.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
           //aqui ocupar binding
        }
    }
}
