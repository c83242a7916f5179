/*
 * Shows a list of BolsaTO bags as rows of an AdapterView. Each row inflates ViewIds.item_bag, is
 * filled by CompraBolsasUtil.bindBolsaCard, and on click hands its bag to the BagListener.
 */
package app.bags

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.resources4.ViewIds
import app.bolsas.CompraBolsasUtil
import app.listeners.BagListener
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO

internal class BagListAdapter(private val listener: BagListener, private val bags: List<BolsaTO>, private val context: Context) : BaseAdapter() {
    override fun getCount(): Int = bags.size
    override fun getItem(position: Int): Any = bags[position]
    /**
     * The row id is the bag's idProducto widened to Long, so two bags with the same product id
     * report the same id.
     */
    override fun getItemId(position: Int): Long = bags[position].idProducto.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var view = convertView
        if (view?.tag == null) {
            val tag = View(context)
            val bag = bags[position]
            tag.tag = bag
            view = inflater.inflate(ViewIds.item_bag, null)
            CompraBolsasUtil.bindBolsaCard(view, context, bag)
            view.setOnClickListener { listener.onSuccess(bag) }
        }
        return view
    }
}
