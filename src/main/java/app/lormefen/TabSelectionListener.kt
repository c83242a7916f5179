/*
 * Toggles two containers in each tab's custom view: selecting or reselecting a tab shows the first
 * container and hides the second, while unselecting does the reverse. Each callback binds the
 * tab's custom view to TwoTextBinding afresh, and does nothing when the tab or its custom view is
 * null.
 */
package app.lormefen

import app.binding.TwoTextBinding
import app.utils.ViewUtils

class TabSelectionListener internal constructor() : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    override fun onTabSelected(
        tabLayout: com.google.android.material.tabs.TabLayout.Tab?,
    ) {
        var tabbleSelectedDataV22: TwoTextBinding? = null

        // A tab without a custom view leaves the binding null, so both toggles below are skipped.
        val tabSelected = tabLayout?.customView
        if (tabSelected != null) {
            tabbleSelectedDataV22 = TwoTextBinding.bind(tabSelected)
        }

        tabbleSelectedDataV22?.firstContainer?.let { ViewUtils.show(it) }
        tabbleSelectedDataV22?.secondContainer?.let { ViewUtils.hide(it) }
    }

    override fun onTabReselected(
        tabLayout: com.google.android.material.tabs.TabLayout.Tab?,
    ) {
        var tabbleSelectedDataV22: TwoTextBinding? = null

        val tabSelected = tabLayout?.customView
        if (tabSelected != null) {
            tabbleSelectedDataV22 = TwoTextBinding.bind(tabSelected)
        }

        // Reselecting repeats the selected-state toggle, so the first container stays visible.
        tabbleSelectedDataV22?.firstContainer?.let { ViewUtils.show(it) }
        tabbleSelectedDataV22?.secondContainer?.let { ViewUtils.hide(it) }
    }

    override fun onTabUnselected(
        tabLayout: com.google.android.material.tabs.TabLayout.Tab?,
    ) {
        var tabbleSelectedDataV22: TwoTextBinding? = null

        val tabSelected = tabLayout?.customView
        if (tabSelected != null) {
            tabbleSelectedDataV22 = TwoTextBinding.bind(tabSelected)
        }

        tabbleSelectedDataV22?.firstContainer?.let { ViewUtils.hide(it) }
        tabbleSelectedDataV22?.secondContainer?.let { ViewUtils.show(it) }
    }
}
