package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.external.SmartTabLayoutWom;
import cl.wom.transformacion.external.ViewPagerCustomDuration;

import app.resources4.ResourceIds;

public final class TabPagerBinding2 {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final SmartTabLayoutWom tabLayout;

  public final ViewPagerCustomDuration viewPager;

  private TabPagerBinding2(LinearLayout rootView, LinearLayout container,
      SmartTabLayoutWom tabLayout, ViewPagerCustomDuration viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static TabPagerBinding2 bind(View rootView) {
    int id;
    missingId: {
      // The root itself serves as the container. findChildViewById searches only beneath the root,
      // so the root is cast instead of looked up. A root that is not a LinearLayout throws
      // ClassCastException before any lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = ResourceIds.resourceIdTabLayout;
      SmartTabLayoutWom tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdViewPager;
      ViewPagerCustomDuration viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and container are the same object.
      return new TabPagerBinding2(container, container, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
