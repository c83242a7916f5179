/*
 * Binds a LinearLayout root that holds a tab strip and a view pager, both custom view classes from
 * an external package. bind casts the root first, then looks up the two children by id. It throws
 * a NullPointerException naming whichever one is absent first, or passes both to the private
 * constructor.
 */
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

  public final SmartTabLayoutWom tlSubseccionLayoutTablayout;

  public final ViewPagerCustomDuration vpSubseccion;

  private TabPagerBinding2(LinearLayout rootView, LinearLayout container,
      SmartTabLayoutWom tlSubseccionLayoutTablayout, ViewPagerCustomDuration vpSubseccion) {
    this.rootView = rootView;
    this.container = container;
    this.tlSubseccionLayoutTablayout = tlSubseccionLayoutTablayout;
    this.vpSubseccion = vpSubseccion;
  }

  public static TabPagerBinding2 bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any id is checked. The same object then fills both rootView and container.
      LinearLayout container = (LinearLayout) rootView;

      id = ResourceIds.resourceIdTabLayout;
      SmartTabLayoutWom tlSubseccionLayoutTablayout = ViewBindings.findChildViewById(rootView, id);
      if (tlSubseccionLayoutTablayout == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdViewPager;
      ViewPagerCustomDuration vpSubseccion = ViewBindings.findChildViewById(rootView, id);
      if (vpSubseccion == null) {
        break missingId;
      }

      return new TabPagerBinding2(container, container, tlSubseccionLayoutTablayout, vpSubseccion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
