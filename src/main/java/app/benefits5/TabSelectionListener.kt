package app.benefits5

import app.binding.ItemPhotoBinding
import app.utils.ViewUtils
import com.google.android.material.tabs.TabLayout

internal class TabSelectionListener : TabLayout.OnTabSelectedListener {
  /**
   * a and b do the same thing: header shown, content hidden.
   */
  override fun a(tab: TabLayout.Tab?) {
    val view = tab?.customView
    // Binding needs both a tab and its custom view; otherwise nothing is toggled.
    val binding = if(tab != null && view != null) ItemPhotoBinding.bind(view) else null
    binding?.headerLayout?.let { ViewUtils.show(it) }
    binding?.contentLayout?.let { ViewUtils.hide(it) }
  }

  override fun b(tab: TabLayout.Tab?) {
    val view = tab?.customView
    val binding = if(tab != null && view != null) ItemPhotoBinding.bind(view) else null
    binding?.headerLayout?.let { ViewUtils.show(it) }
    binding?.contentLayout?.let { ViewUtils.hide(it) }
  }

  /**
   * This is the reverse of a and b: content shown, header hidden.
   */
  override fun c(tab: TabLayout.Tab?) {
    val view = tab?.customView
    val binding = if(tab != null && view != null) ItemPhotoBinding.bind(view) else null
    binding?.headerLayout?.let { ViewUtils.hide(it) }
    binding?.contentLayout?.let { ViewUtils.show(it) }
  }
}
