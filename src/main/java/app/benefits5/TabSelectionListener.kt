package app.benefits5

import app.binding.ItemPhotoBinding
import app.utils.ViewUtils
import com.google.android.material.tabs.TabLayout

internal class TabSelectionListener : TabLayout.OnTabSelectedListener {
  /**
   * Selecting and reselecting do the same thing: the selected look shown, the unselected one
   * hidden.
   */
  override fun onTabSelected(tab: TabLayout.Tab?) {
    val view = tab?.customView
    // Binding needs both a tab and its custom view; otherwise nothing is toggled.
    val binding = if(tab != null && view != null) ItemPhotoBinding.bind(view) else null
    binding?.headerLayout?.let { ViewUtils.show(it) }
    binding?.contentLayout?.let { ViewUtils.hide(it) }
  }

  override fun onTabReselected(tab: TabLayout.Tab?) {
    val view = tab?.customView
    val binding = if(tab != null && view != null) ItemPhotoBinding.bind(view) else null
    binding?.headerLayout?.let { ViewUtils.show(it) }
    binding?.contentLayout?.let { ViewUtils.hide(it) }
  }

  /**
   * The reverse of selecting: the unselected look shown, the selected one hidden.
   */
  override fun onTabUnselected(tab: TabLayout.Tab?) {
    val view = tab?.customView
    val binding = if(tab != null && view != null) ItemPhotoBinding.bind(view) else null
    binding?.headerLayout?.let { ViewUtils.hide(it) }
    binding?.contentLayout?.let { ViewUtils.show(it) }
  }
}
