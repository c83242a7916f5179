/*
 * Shows inbox messages in a RecyclerView, setting each row's message, date, icon and action link
 * from the item's type string. setItems replaces the whole list and redraws every row, and
 * onBindViewHolder passes each row to bindItem. The action link sends the row's item to the
 * listener given through setListener. That field is lateinit, so setListener must be called before
 * any link is tapped.
 */
package app.news.listeners

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources4.DrawableIds
import app.resources4.LayoutRes
import app.resources4.ResourceIds
import app.resources4.StringRes
import app.utils.ViewUtils
import cl.wom.transformacion.appwommobile.tienda.news.model.InboxItemModel
import java.util.Calendar

class InboxAdapter(private val context: Context) : RecyclerView.Adapter<InboxAdapter.InboxViewHolder>() {

    private var items: List<InboxItemModel> = emptyList()
    private lateinit var listener: InboxItemListener

    /**
     * Builds today's date as day/month with no zero padding. Calendar months start at zero, so the
     * 5th of March gives "5/3".
     */
    private fun formatDate(): String {
        val calendario = Calendar.getInstance()
        val month = calendario.get(Calendar.MONTH)
        val day = calendario.get(Calendar.DAY_OF_MONTH)
        return (day.toString() + "/" + (month + 1))
    }

    fun setListener(listenerInbox: InboxItemListener) {
        this.listener = listenerInbox
    }

    inner class InboxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val messageView: TextView = view.findViewById(ResourceIds.tvInboxMessage)
        val dateView: TextView = view.findViewById(ResourceIds.tvInboxDate)
        val linkView: TextView = view.findViewById(ResourceIds.tvInboxAction)
        val iconView: ImageView = view.findViewById(ResourceIds.ivInboxItemIcon)
        /**
         * Read when the holder is created, so it holds the icon from the inflated layout before
         * any binding replaces it. The "boleta" case restores it on recycled rows.
         */
        val defaultIcon = iconView.drawable
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(holder: InboxViewHolder, position: Int) {
        // getItemCount equals the list size, so the modulo leaves the position unchanged.
        // RecyclerView binds nothing for an empty list, so the division is never by zero.
        val pos = position % items.size
        val item = items[pos]

        // A type that matches none of the four cases changes no views, so a recycled row keeps the
        // text, icon and link visibility of its earlier item.
        when (item.typeInbox) {
            "consumo_razonable_link" -> {
                holder.messageView.text = item.messageInbox
                holder.dateView.text = item.dateheader
                holder.iconView.setImageResource(DrawableIds.ic_consumo_razonable)
                holder.linkView.text = Html.fromHtml(context.getString(StringRes.ver_detalle_inbox))
                ViewUtils.show(holder.linkView)
            }
            "renovacion_equipo_link" -> {
                holder.messageView.text = item.messageInbox
                holder.dateView.text = item.dateheader
                holder.iconView.setImageResource(DrawableIds.ic_renovacion_equipo)
                holder.linkView.text =  Html.fromHtml(context.getString(StringRes.text_renovacion))
                ViewUtils.show(holder.linkView)
            }
            "boleta" -> {
                holder.messageView.text = item.messageInbox
                holder.dateView.text = formatDate()
                holder.iconView.setImageDrawable(holder.defaultIcon)
                ViewUtils.hide(holder.linkView)
            }
            "consumo_razonable_simple" -> {
                holder.iconView.setImageResource(DrawableIds.ic_consumo_razonable)
                holder.messageView.text = item.messageInbox
                holder.dateView.text = item.dateheader
                ViewUtils.hide(holder.linkView)
            }
        }

        // Set for every type, including types whose link is hidden. The lambda captures this row's
        // item, so each rebind replaces it.
        holder.linkView.setOnClickListener {
            listener.onInboxItemSelected(item)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_inbox, parent, false)
        return InboxViewHolder(view)
    }

    fun setItems(itemList: List<InboxItemModel>) {
        items = itemList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
