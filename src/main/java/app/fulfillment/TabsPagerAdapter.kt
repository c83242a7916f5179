package app.fulfillment

import androidx.fragment.app.Fragment
import D0.a_2

class TabsPagerAdapter(
    fragment: Fragment,
    private val tabs: Array<FulfillmentTab>
) : a_2(fragment) {
    
    override fun getItemCount(): Int = tabs.size
    
    override fun h(position: Int): Fragment = tabs[position].fragmentFactory()
    
    // Whether an item id still belongs to one of the tabs
    override fun g(itemId: Long): Boolean {
        return tabs.any { it.ordinal.toLong() == itemId }
    }

    /**
     * Ids are enum ordinals, matching what g looks for; reordering the enum changes every id.
     */
    override fun getItemId(position: Int): Long {
        return tabs[position].ordinal.toLong()
    }
}
