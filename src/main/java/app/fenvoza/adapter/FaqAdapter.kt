/*
 * Shows FAQ entries in a RecyclerView with at most one entry expanded at a time. Tapping a card
 * calls toggleItem, which updates expandedPosition and asks RecyclerView to rebind the affected
 * rows. bindItem then shows or hides the answer and turns the arrow according to expandedPosition.
 * The first and last cards get their own backgrounds, and the last one also hides its filler view.
 */
package app.fenvoza.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SubscriptionFaqItemBinding
import app.resources4.DrawableIds
import app.subscription.faq.SubscriptionFaqViewHolder
import app.utils.ViewUtils
import cl.wom.transformacion.model.firebase.smspremium.SubscripcionesPremiumfaq

class FaqAdapter(
    private val faqList : List<SubscripcionesPremiumfaq>
    ): RecyclerView.Adapter<SubscriptionFaqViewHolder>() {
    /**
     * -1 means nothing is expanded; otherwise it holds the adapter position of the single open
     * entry.
     */
    private var expandedPosition = -1

    /**
     * Tapping the open entry closes it; tapping another rebinds the old one closed and opens the
     * new one. Example: with 2 open, tapping 5 rebinds rows 2 and 5 and leaves expandedPosition at
     * 5.
     */
    private fun toggleItem(position: Int, itemView: View) {
        if (position == expandedPosition) {
            notifyItemChanged(position)
            expandedPosition = -1
        } else {
            if (expandedPosition != -1)
                notifyItemChanged(expandedPosition)
            expandedPosition = position
            notifyItemChanged(position)
        }
    }

    fun bindItem(holder: SubscriptionFaqViewHolder, position: Int) {
        holder.bindFaq(faqList[position])
        // With a single item, position 0 is also the last, but only the top background is applied
        // because the else-if is skipped.
        if (position == 0) {
            holder.getBinding().card.setBackgroundResource(DrawableIds.faqTopBackground)
        } else if (position == itemCount - 1) {
            holder.getBinding().card.setBackgroundResource(DrawableIds.faqBottomBackground)
            ViewUtils.hide(holder.getBinding().filler)
        }
        holder.getBinding().card.setOnClickListener {
            toggleItem(position = position, itemView = it)
        }
        // Expanded shows the answer with the arrow at 0 degrees and hides the collapsed view;
        // collapsed reverses this with the arrow at 180 degrees.
        if (position == expandedPosition) {
            holder.getBinding().answer.visibility = View.VISIBLE

            holder.getBinding().arrow.rotation = 0f

            holder.getBinding().arrow.setColorFilter(Color.parseColor("#4D008C"))
            holder.getBinding().collapsed.visibility = View.GONE
        } else {
            holder.getBinding().answer.visibility = View.GONE
            holder.getBinding().arrow.rotation = 180f
            holder.getBinding().arrow.setColorFilter(Color.parseColor("#4D008C"))
            holder.getBinding().collapsed.visibility = View.VISIBLE
        }
    }

    /**
     * Overwritten by every onCreateViewHolder, so it refers only to the last inflated row; each
     * holder is given its own binding when it is created.
     */
    private lateinit var binding: SubscriptionFaqItemBinding

    override fun getItemCount(): Int {
        return faqList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionFaqViewHolder {
        binding = SubscriptionFaqItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubscriptionFaqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubscriptionFaqViewHolder, position: Int) {
        bindItem(
            holder = holder, position = position
        )
    }
}
