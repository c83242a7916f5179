/*
 * Shows the applied filters as removable chips in a RecyclerView. setListaFiltros sorts the
 * incoming list so that text filters come first, then redraws every row. Each bound row wires its
 * clear icon to onDeleteFiltro with that row's filter. Removing the filter and pushing the updated
 * list back in are left to the caller.
 */
package cl.wom.bondabeneficios.beneficios.ui.adapter

import app.activities.model.FilterApplied
import app.filters.FilterType
import formatters.formatFiltroContent
import app.binding.ItemFiltroBinding
import app.resources4.DrawableIds

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import java.util.Comparator

class FiltrosAdapter(
    private val onDeleteFiltro : (FilterApplied) -> Unit,
) : RecyclerView.Adapter<FiltrosAdapter.FiltroViewHolder>() {
    private var listaFiltros = emptyList<FilterApplied>()

    fun setListaFiltros(lista: List<FilterApplied>) {
        // The whole list is replaced, so every row is rebound rather than only the changed ones.
        listaFiltros = lista.sortedWith(FiltroOrderComparator())
        notifyDataSetChanged()
    }
    inner class FiltroViewHolder(private val binding: ItemFiltroBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(filtro: FilterApplied) {
            with(binding) {
                rightIcon.isVisible = filtro.tipo == FilterType.REGION || filtro.tipo == FilterType.COMUNA
            }

            binding.label.formatFiltroContent(filtro)

            binding.leftIcon.setImageResource(DrawableIds.clearSearchIcon)
            binding.leftIcon.setOnClickListener { onDeleteFiltro.invoke(filtro) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltroViewHolder {
        return FiltroViewHolder(ItemFiltroBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: FiltroViewHolder, position: Int) {
        holder.bind(listaFiltros[position])
    }

    override fun getItemCount() = listaFiltros.size

    class FiltroOrderComparator : Comparator<FilterApplied> {
        override fun compare(o1: FilterApplied, o2: FilterApplied): Int {
            // Sorts on a boolean key, and false orders before true, so TEXTO filters (key false)
            // come before all others. The sort is stable, so for example [REGION, TEXTO, COMUNA]
            // becomes [TEXTO, REGION, COMUNA].
            return compareBy<FilterApplied> {it.tipo != FilterType.TEXTO}
                .compare(o1, o2)
        }
    }
}
