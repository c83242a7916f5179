package subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFeatureBinding

/**
 * Adapter para mostrar una lista de beneficios dentro de cada oferta expandida.
 *
 * Cada ítem representa un beneficio incluido en la oferta.
 *
 * @property layoutInflater Inflador de layout para construir las vistas dinámicamente.
 */
class FeaturesAdapter(
    private val layoutInflater: LayoutInflater,
) : ListAdapter<CharSequence, FeaturesAdapter.FeaturesViewHolder>(FeaturesDiffCallback) {
    /**
     * ViewHolder para cada ítem individual dentro de la lista de beneficios.
     *
     * @property binding Binding de la vista de un ítem.
     */
    inner class FeaturesViewHolder(val binding: ItemFeatureBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates with the LayoutInflater given to the constructor rather than one built from
     * parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturesViewHolder {
        val binding = ItemFeatureBinding.inflate(layoutInflater, parent, false)
        return FeaturesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeaturesViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // Each feature is shown as given, with no formatting applied here.
            label.text = item
        }
    }
}
