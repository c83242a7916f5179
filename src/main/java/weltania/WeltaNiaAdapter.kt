/*
 * Shows a list given at construction where at most one row is open at a time, tracked by
 * selectedPosition. onCreateViewHolder inflates a binding and maps it to its holder.
 * onBindViewHolder looks that binding up, binds the item, wires the tap toggle, and then styles
 * the divider and button through the shared binding field, so the private helpers must run after
 * that field is reassigned.
 */
package weltania

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFavoriteQuestionBinding
import app.help.ui.FavoriteQuestionViewHolder
import app.resources4.DrawableIds
import cl.wom.transformacion.model.firebase.helpNew.WeltaNiaNew

class WeltaNiaAdapter(private val weltaNia: List<WeltaNiaNew>) :
    RecyclerView.Adapter<FavoriteQuestionViewHolder>() {
    private lateinit var binding: ItemFavoriteQuestionBinding
    private val holderBindings = HashMap<FavoriteQuestionViewHolder, ItemFavoriteQuestionBinding>()
    private var selectedPosition = -1

    override fun getItemCount() = weltaNia.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteQuestionViewHolder {
        binding = ItemFavoriteQuestionBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false,
        )
        val holder = FavoriteQuestionViewHolder(binding)
        holderBindings[holder] = binding
        return holder
    }

    override fun onBindViewHolder(holder: FavoriteQuestionViewHolder, position: Int) {
        // The helpers below read this field rather than the holder, so without this reassignment
        // they would style whichever row was inflated last.
        binding = holderBindings.getValue(holder)
        holder.bind(weltaNia[holder.bindingAdapterPosition])
        binding.contentLayout.setOnClickListener {
            // Tapping the open row closes it; tapping another row refreshes the open one, if any,
            // then opens the tapped one, e.g. open 2, tap 5: rows 2 and 5 rebind.
            if (holder.bindingAdapterPosition == selectedPosition) {
                notifyItemChanged(holder.bindingAdapterPosition)
                selectedPosition = -1
            } else {
                if (selectedPosition != -1) notifyItemChanged(selectedPosition)
                selectedPosition = holder.bindingAdapterPosition
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
        if (holder.bindingAdapterPosition == selectedPosition) {
            showDivider()
            collapseUp()
        } else {
            hideDivider()
            collapseDown()
        }
    }

    private fun showDivider() {
        binding.divider.visibility = View.VISIBLE
    }

    private fun hideDivider() {
        binding.divider.visibility = View.GONE
    }

    private fun collapseUp() {
        binding.expandableButton.setBackgroundResource(DrawableIds.questionExpandedBackground)
    }

    private fun collapseDown() {
        binding.expandableButton.setBackgroundResource(DrawableIds.questionCollapsedBackground)
    }
}
