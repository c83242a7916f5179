/*
 * Supplies ViewPager2 with one CategoryBenefitsFragment per category, in list order, created on
 * demand by position.
 */
package app.benefits4

import androidx.fragment.app.Fragment
import app.benefits5.CategoryBenefitsFragment
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.model.firebase.beneficios.CategoryItem

class CategoryPagerAdapter(
    fragment: BaseFragment,
    private val categories: List<CategoryItem?>
) : androidx.viewpager2.adapter.FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * Null entries in categories are passed to newInstance as they are.
     */
    override fun createFragment(position: Int): Fragment {
        return CategoryBenefitsFragment.newInstance(categories[position])
    }
}
