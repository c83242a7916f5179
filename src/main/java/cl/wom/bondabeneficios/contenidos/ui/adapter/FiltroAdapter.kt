/*
 * Shows the filters currently applied, each with a delete icon. setListaFiltros replaces the list,
 * sorts it so text filters come first and redraws every row. Tapping the icon only reports the
 * filter through onDeleteFiltro. The adapter does not remove the filter itself, so the caller must
 * pass an updated list back through setListaFiltros.
 */
package cl.wom.bondabeneficios.contenidos.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activities.model.FilterApplied
import app.binding.ItemFiltroBinding
import app.filters.FilterType
import formatters.formatFiltroContent

class FiltroAdapter (
    private val onDeleteFiltro: (FilterApplied) -> Unit,
): RecyclerView.Adapter<FiltroAdapter.FiltroViewHolder>() {
    private var listaFiltros: List<FilterApplied> = listOf()

    override fun getItemCount(): Int = listaFiltros.size

    override fun onBindViewHolder(holder: FiltroViewHolder, position: Int) {
        holder.bind(listaFiltros[position])
    }

    fun setListaFiltros(
        lista: List<FilterApplied>
    ) {
        // sortedWith is a stable sort, so filters that compare as equal keep the order they were
        // given in.
        listaFiltros = lista.sortedWith(FiltroTipoComparator())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FiltroViewHolder {
        val binding = ItemFiltroBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FiltroViewHolder(binding)
    }


    inner class FiltroViewHolder(
        private val binding: ItemFiltroBinding,
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(filtro: FilterApplied) {
            binding.label
                .formatFiltroContent(filtro)

            binding.leftIcon.setOnClickListener {
                onDeleteFiltro(filtro)
            }
        }
    }

    // Puts text filters before all other filter types
    class FiltroTipoComparator: Comparator<FilterApplied> {
        override fun compare(
            left: FilterApplied,
            right: FilterApplied
        ): Int {
            // The keys are Booleans, where false sorts before true. A TEXTO filter's key is false,
            // so it goes first, and any two non-text filters compare as equal and keep their
            // order. For example, [categoria, texto, tipo] becomes [texto, categoria, tipo].
            return compareValues(
                left.tipo != FilterType.TEXTO,
                right.tipo != FilterType.TEXTO,
            )
        }
    }
}
