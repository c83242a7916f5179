/*
 * Shows the help section as swipeable tabs in a ViewPager, building the tab list from the host
 * drawer's "AYUDA" items. onCreateView sets up the toolbar, pager, adapter and tab strip, then
 * opens the page passed through newInstance. A page listener keeps the drawer selection on the
 * visible tab, and onResume configures the bottom navigation and marks the current page. The pager
 * fields stay null when the view is built without an activity and context.
 */
package subsection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.binding.ContainerBinding
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.external.ViewPagerCustomDuration
import app.billing.ActivityConfigurator
import app.drawer.DrawerAdapter
import resources.StringRes
import app.tabs.TabsPagerAdapter

class SubsectionFragment : WomBaseFragment() {

    private var viewPager: ViewPagerCustomDuration? = null
    private var pagerAdapter: TabsPagerAdapter? = null

    lateinit var binding: ContainerBinding

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {}
        // Takes effect only inside HomeActivity. The page index is looked up as an item id within
        // the "AYUDA" drawer section, so tab order must follow drawer order in that section.
        override fun onPageSelected(position: Int) {
            // Keeps the drawer selection in sync with the selected tab
            if (activity is HomeActivity) {
                (activity as HomeActivity).drawerRecyclerView!!.adapter?.let { adapter ->
                    (adapter as DrawerAdapter).selectItem(
                        adapter.getItemIdInSection(
                            "AYUDA", position
                        )
                    )
                }
            }
        }
    }

    companion object Factory {

        @JvmStatic
        fun newInstance(position: Int): SubsectionFragment {
            // The page index is stored under "POSITION_SELECTED", the key onCreateView reads to
            // choose the starting tab.
            val subsectionFragment = SubsectionFragment()
            val bundle = Bundle()
            bundle.putInt("POSITION_SELECTED", position)
            subsectionFragment.arguments = bundle
            return subsectionFragment
        }
    }


    /**
     * Needs the view to have been created with an activity and context; otherwise viewPager is
     * null and this throws.
     */
    fun selectPage(position: Int) {
        viewPager!!.currentItem = position
    }

    private fun initFragments() {
        // Adds one page per "AYUDA" drawer item, in drawer order. Outside HomeActivity no pages
        // are added, and an item id with no fragment in the adapter throws.
        if (activity is HomeActivity) {
            (activity as HomeActivity).drawerRecyclerView!!.adapter?.let { adapter ->
                (adapter as DrawerAdapter).getItemsInSection("AYUDA").forEach { item ->
                    val fragment = pagerAdapter!!.getFragmentForKey(item.id)!!
                    pagerAdapter!!.addFragment(
                        fragment, pagerAdapter!!.getTitleForKey(item.id)
                    )
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {


        binding = ContainerBinding.inflate(inflater, container, false)

        if (activity != null && context != null) {
            ActivityConfigurator.setupToolbar(
                2,
                activity,
                fontBold,
                requireContext().getString(StringRes.help_section_title)
            )
            viewPager = binding.statusSection.vpSubseccion
            pagerAdapter = TabsPagerAdapter(
                childFragmentManager, requireContext()
            )
            // Pages are added before the adapter is attached on the next line, so the pager starts
            // with the full page list.
            initFragments()
            viewPager!!.adapter = pagerAdapter
            viewPager!!.clipToPadding = false
            // With a limit of 9, up to nine pages on each side of the current one stay alive
            // instead of being recreated.
            viewPager!!.offscreenPageLimit = 9
            viewPager!!.setPagingEnabled(true)
            viewPager!!.addOnPageChangeListener(pageChangeListener)
            // The posted call runs only after onCreateView has applied the starting page below, so
            // the drawer is synced to that page even when it is the default 0.
            viewPager!!.post { pageChangeListener.onPageSelected(viewPager!!.currentItem) }
            val tabLayout = binding.statusSection.tlSubseccionLayoutTablayout
            tabLayout.setViewPager(viewPager)
            if (arguments != null) {
                // A missing key also yields 0, the first tab.
                val position = requireArguments().getInt("POSITION_SELECTED")
                viewPager!!.currentItem = position
            } else {
                viewPager!!.currentItem = 0
            }
        }
        return binding.root
    }


    override fun onResume() {
        if (activity is HomeActivity) {
            (activity as HomeActivity).bottomNavigation.visibility = View.VISIBLE
        }
        // viewPager is null when onCreateView skipped setup, and then both the bottom navigation
        // setup and the section marking are skipped.
        if (viewPager != null) {
            if (activity is HomeActivity) {
                if ((activity as HomeActivity).bottomNavigation != null) {
                    ActivityConfigurator.setupBottomNavigation(
                        4,
                        (activity as HomeActivity).bottomNavigation,
                        context
                    )
                }
            }
            ActivityConfigurator.markSection(activity, "AYUDA", viewPager!!.currentItem)
        }
        super.onResume()
    }

}
