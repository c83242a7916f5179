/*
 * Shows Places autocomplete predictions as a RecyclerView list, one row per prediction with its
 * primary text, and hands a tapped prediction to onSelected. ListAdapter diffs each submitted list
 * with AutocompleteDiffCallback: rows match by placeId and are rebound only when their primary or
 * secondary text changes.
 */
package places.autocomplete

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHeaderBinding
import com.google.android.libraries.places.api.model.AutocompletePrediction

class AutocompleteAdapter(private val onSelected: (AutocompletePrediction) -> Unit) :
    ListAdapter<AutocompletePrediction, AutocompleteAdapter.PredictionViewHolder>(AutocompleteDiffCallback()) {

    inner class PredictionViewHolder(private val binding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        fun bindSuggestion(suggestion: AutocompletePrediction) {
            // Passing null applies no highlight style to the matched text.
            binding.messageView.text = suggestion.getPrimaryText(null).toString()
            // The listener is reset on every bind, so a recycled holder reports its current
            // prediction.
            binding.rootView.setOnClickListener {
                onSelected(suggestion)
            }
        }
    }

    class AutocompleteDiffCallback : DiffUtil.ItemCallback<AutocompletePrediction>() {

        override fun areItemsTheSame(oldItem: AutocompletePrediction, newItem: AutocompletePrediction): Boolean = oldItem.placeId == newItem.placeId

        override fun areContentsTheSame(oldItem: AutocompletePrediction, newItem: AutocompletePrediction): Boolean {
            // The secondary text is compared even though the row does not show it, so a change
            // there alone still rebinds the row.
            val isTheSame = oldItem.getPrimaryText(null).toString() == newItem.getPrimaryText(null).toString() &&
                oldItem.getSecondaryText(null).toString() == newItem.getSecondaryText(null).toString()

            return isTheSame
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PredictionViewHolder {
        // attachToParent is false because RecyclerView attaches the view itself.
        val viewBinding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PredictionViewHolder(viewBinding)
    }

    override fun onBindViewHolder(
        holder: PredictionViewHolder,
        position: Int
    ) {
        val suggestion = getItem(position)
        holder.bindSuggestion(suggestion)
    }
}
