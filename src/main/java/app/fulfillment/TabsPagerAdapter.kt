package app.fulfillment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabsPagerAdapter(
    fragment: Fragment,
    private val tabs: Array<FulfillmentTab>
) : FragmentStateAdapter(fragment) {
    
    override fun getItemCount(): Int = tabs.size
    
    override fun createFragment(position: Int): Fragment = tabs[position].fragmentFactory()
    
    // Whether an item id still belongs to one of the tabs
    override fun containsItem(itemId: Long): Boolean {
        return tabs.any { it.ordinal.toLong() == itemId }
    }

    /**
     * Ids are enum ordinals, matching what containsItem looks for; reordering the enum changes every id.
     */
    override fun getItemId(position: Int): Long {
        return tabs[position].ordinal.toLong()
    }
}
