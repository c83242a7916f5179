package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;
import cl.wom.transformacion.helpers.CustomViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binding for a LinearLayout root with a view pager and a tab strip. content and the root are the
 * same view instance.
 */
public final class PagerTabsBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final LinearLayout content;

   @NonNull
   public final CustomViewPager viewPager;

   @NonNull
   public final SmartTabLayout tabLayout;

   private PagerTabsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
           @NonNull CustomViewPager viewPager, @NonNull SmartTabLayout tabLayout) {
      this.rootView = rootView;
      this.content = content;
      this.viewPager = viewPager;
      this.tabLayout = tabLayout;
   }

   @NonNull
   public static PagerTabsBinding bind(@NonNull View rootView) {
      // Looks up each required child in turn; the first missing one is reported by its resource name.
      int id;
      missingId: {
        // This cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when both children exist.
        LinearLayout content = (LinearLayout) rootView;

        id = ResourceIds.pagerViewPager;
        CustomViewPager viewPager = (CustomViewPager) ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
          break missingId;
        }

        id = ResourceIds.pagerTabLayout;
        SmartTabLayout tabLayout = (SmartTabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
          break missingId;
        }

        return new PagerTabsBinding(content, content, viewPager, tabLayout);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

   /**
    * When attachToParent is true, the view is added before bind runs, so a bind failure leaves it
    * attached to parent. A null parent then throws NullPointerException.
    */
   @NonNull
   public static PagerTabsBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(ViewIds.pagerTabs, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }
}
