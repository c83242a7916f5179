/*
 * Builds a tabbed screen inside HomeActivity: a pager with four tabs (the restricted-access card,
 * contracts and two account screens), then the same header that RestrictedAccessFragment sets. The
 * tab fragments live in the child fragment manager, so they belong to this fragment rather than to
 * the activity. Resuming shows the bottom navigation again.
 */
package app.restricted

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.billing.ActivityConfigurator
import app.binding.PagerTabsBinding
import resources.StringRes
import account.AccountFragment
import app.tabs.TabsPagerAdapter as TabPagerAdapter
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import home.plan.MiCuentaFragment
import contracts.ContractTabs

class RestrictedPlanBusinessFragment : BaseFragment() {

    private lateinit var binding: PagerTabsBinding
    private lateinit var pagerAdapter: TabPagerAdapter

    companion object {
        @JvmStatic
        fun newInstance(): RestrictedPlanBusinessFragment {
            return RestrictedPlanBusinessFragment()
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PagerTabsBinding.inflate(inflater, container, false)
        Log.d("SampleApp", "AccesoRestringidoPlanBusinessFragment: onCreateView iniciado.")

        // The pager is set up before the header, and the nested RestrictedAccessFragment tab sets
        // the same header, with the same position and title, when its own view is created.
        setupViewPager()
        setHeader()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // As in RestrictedAccessFragment, the bottom navigation is shown only for a HomeActivity
        // host, and the change is logged.
        if (activity is HomeActivity) {
            val homeActivity = activity as HomeActivity
            homeActivity.bottomNavigation.visibility = View.VISIBLE
            Log.d("SampleApp", "AccesoRestringidoPlanBusinessFragment: onResume. BottomNavigationView configurado a VISIBLE.")
        }
    }

    private fun setupViewPager() {
        // Tab order follows the addFragment calls, so index 0 is RestrictedAccessFragment, and
        // each title comes from a string resource.
        pagerAdapter = TabPagerAdapter(childFragmentManager, requireContext())

        pagerAdapter.addFragment(
            RestrictedAccessFragment.newInstance(),
            getString(StringRes.tab_restricted_access)
        )

        pagerAdapter.addFragment(
            ContractTabs.newInstance(),
            getString(StringRes.tab_contract)
        )

        pagerAdapter.addFragment(
            MiCuentaFragment.newInstance(),
            getString(StringRes.tab_my_account)
        )

        pagerAdapter.addFragment(
            AccountFragment.newInstance(),
            getString(StringRes.tab_account)
        )

        Log.d("SampleApp", "AccesoRestringidoPlanBusinessFragment: Pestañas añadidas al adaptador: ${pagerAdapter.count}.")

        binding.viewPager.adapter = pagerAdapter
        // The tab strip builds its tabs from the pager's adapter, so the adapter is assigned
        // first.
        binding.tabLayout.setViewPager(binding.viewPager)

        // Opens on the first tab, the restricted-access card.
        binding.viewPager.currentItem = 0

        Log.d("SampleApp", "AccesoRestringidoPlanBusinessFragment: ViewPager y SmartTabLayout configurados.")
    }

    private fun setHeader() {
        // The type check guarantees that the cast to HomeActivity below succeeds; otherwise only
        // an error is logged.
        if (activity is HomeActivity && context != null) {
            val customFont = Typeface.createFromAsset(requireContext().assets, "fonts/CeraPro-Bold.ttf")
            val changePlanText = getString(StringRes.change_plan)

            ActivityConfigurator.setupHeader(
                position = 2,
                activity = activity as HomeActivity,
                typeface = customFont,
                defTitle = changePlanText
            )
            Log.d("SampleApp", "AccesoRestringidoPlanBusinessFragment: Header establecido a: '$changePlanText'.")
        } else {
            Log.e("SampleApp", "AccesoRestringidoPlanBusinessFragment: Activity o Context es nulo, no se pudo establecer el header.")
        }
    }
}
