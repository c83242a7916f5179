package subscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.StatusItemBinding
import app.resources4.DrawableIds
import cl.wom.storesection.fenvoza.features.subscription.domain.model.FaqItem

/**
 * Adapter para mostrar las preguntas frecuentes con funcionalidad de expandir/contraer.
 *
 * Cada elemento es una [FaqItem] que puede estar en estado expandido o colapsado.
 * Cuando está expandido, se muestra la descripción y el ícono cambia.
 */
class FaqAdapter : ListAdapter<FaqItem, FaqAdapter.FaqViewHolder>(FaqDiffCallback) {
    // Índice del ítem actualmente expandido
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = StatusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = getItem(position)
        // isExpanded is fixed at bind time, and the click toggles on it. A tap on the open item
        // sets selectedPosition back to -1.
        val isExpanded = position == selectedPosition

        holder.bind(item, isExpanded)

        // Rebinding both the previously expanded item and the tapped one keeps a single FAQ open.
        holder.binding.rootView.setOnClickListener {
            val previousPosition = selectedPosition
            // Si ya está expandido, lo cerramos. Si no, lo expandimos.
            selectedPosition = if (isExpanded) -1 else position
            // Notificamos cambios en el ítem anterior y en el actual
            notifyItemChanged(previousPosition)
            notifyItemChanged(position)
        }
    }

    /**
     * ViewHolder que vincula un elemento de FAQ con la vista.
     */
    inner class FaqViewHolder(val binding: StatusItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        /**
         * subtitleText carries the title and titleText the description. Only the description hides
         * when collapsed.
         */
        fun bind(item: FaqItem, isExpanded: Boolean) {
            binding.subtitleText.text = item.titulo
            binding.titleText.text = item.descripcion

            // Mostrar u ocultar descripción según estado expandido
            binding.titleText.visibility = if (isExpanded) View.VISIBLE else View.GONE

            // Cambiar ícono según si está expandido o no
            binding.iconImage.setImageResource(if (isExpanded) DrawableIds.faqExpandedIcon else DrawableIds.faqCollapsedIcon)
        }
    }
}
