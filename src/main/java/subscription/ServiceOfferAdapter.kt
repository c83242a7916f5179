package subscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardListBinding
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ServiceOfferDetail
import cl.wom.transformacion.helpers.WomUtil

/**
 * Adaptador para mostrar una lista de ofertas de servicios con posibilidad de expandir los detalles.
 *
 * Cada ítem representa una oferta (plan) con sus beneficios incluidos, un precio y un botón.
 * Al expandir un ítem se rota el ícono y se muestra el contenido.
 *
 * @property layoutInflater Inflador de layout para la vista.
 */
class ServiceOfferAdapter(
    private val layoutInflater: LayoutInflater,
    private val listener: ServiceOfferDetailListener,
) : ListAdapter<ServiceOfferDetail, ServiceOfferAdapter.ServiceOfferViewHolder>(ServiceOfferDiffCallback) {
    // ViewHolder para cada ítem del RecyclerView
    inner class ServiceOfferViewHolder(val binding: CardListBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder owns one FeaturesAdapter, attached once in init and reused across binds.
         * Only its submitted list changes.
         */
        val itemListAdapter = FeaturesAdapter(layoutInflater)

        init {
            binding.itemList.adapter = itemListAdapter
        }
    }

    /**
     * -1 means no offer is expanded. At most one offer is open at a time.
     */
    private var expandedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceOfferViewHolder {
        val binding = CardListBinding.inflate(layoutInflater, parent, false)
        return ServiceOfferViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ServiceOfferViewHolder, position: Int) {
        val item = getItem(position)
        val isExpanded = position == expandedPosition
        with(holder.binding) {
            titleText.text = item.planName
            footerText.text = WomUtil.formatCurrency(item.price.toInt())
            holder.itemListAdapter.submitList(item.includedFeatures.features)
            // Muestra u oculta la lista y rota el ícono
            itemList.visibility = if (isExpanded) View.VISIBLE else View.GONE
            iconImage.apply {
                rotation = if (isExpanded) 180f else 0f
            }

            // Configura clics para expandir/colapsar y seleccionar oferta
            footerPanel.setOnClickListener {
                val previousPosition = expandedPosition
                // Tapping the open offer closes it. Otherwise the previous offer closes and this
                // one opens. The "toggle" payload is not read, so every notified row goes through
                // this full bind.
                expandedPosition = if (position == previousPosition) -1 else position
                if (previousPosition != -1) {
                    notifyItemChanged(previousPosition, "toggle")
                }
                if (position != previousPosition) {
                    notifyItemChanged(position, "toggle")
                }
            }
            // Selection passes the bound item regardless of whether its details are expanded.
            submitButton.setOnClickListener {
                listener.onDetailSelected(item)
            }
        }
    }

    /**
     * Actualiza la lista completa con una nueva lista de ofertas.
     */
    fun updateList(newList: List<ServiceOfferDetail>) {
        // Equivalent to submitList. Diffing runs through ServiceOfferDiffCallback.
        submitList(newList)
    }

    /**
     * Interfaz para escuchar cuando se selecciona una oferta.
     */
    interface ServiceOfferDetailListener {
        /**
         * Se llama cuando el usuario elige una oferta específica.
         * @param detail Oferta seleccionada.
         */
        fun onDetailSelected(detail: ServiceOfferDetail)
    }
}
