/*
 * Holds typed references to the views of one inflated layout whose root is a NestedScrollView.
 * inflate builds the tree from ViewIds.k5 and hands its root to bind. bind looks up ten views by
 * ID in a fixed order. Four of them are wrapped in nested binding classes by calling their bind
 * methods, and the other six are kept as views. Any view that is not found stops the lookups and
 * throws with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class SettingsBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView firstCardView;

  @NonNull
  public final MaterialCardView secondCardView;

  @NonNull
  public final MaterialCardView thirdCardView;

  @NonNull
  public final MaterialCardView fourthCardView;

  /**
   * Nested binding over the sub-tree found under ResourceIds.Jn. The views inside it are reached
   * through this object's own fields.
   */
  @NonNull
  public final ShimmerRecyclerBinding shimmerRecycler;

  @NonNull
  public final ThreeRowBinding threeRow;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final DashboardLayoutBinding dashboardLayout;

  @NonNull
  public final ScrollFormBinding2 scrollForm;

  /**
   * Private; bind is the only caller and checks every argument for null before calling it.
   */
  private SettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView firstCardView, @NonNull MaterialCardView secondCardView,
      @NonNull MaterialCardView thirdCardView, @NonNull MaterialCardView fourthCardView,
      @NonNull ShimmerRecyclerBinding shimmerRecycler, @NonNull ThreeRowBinding threeRow,
      @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull LinearLayout thirdLinearLayout, @NonNull DashboardLayoutBinding dashboardLayout,
      @NonNull ScrollFormBinding2 scrollForm) {
    this.rootView = rootView;
    this.firstCardView = firstCardView;
    this.secondCardView = secondCardView;
    this.thirdCardView = thirdCardView;
    this.fourthCardView = fourthCardView;
    this.shimmerRecycler = shimmerRecycler;
    this.threeRow = threeRow;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.dashboardLayout = dashboardLayout;
    this.scrollForm = scrollForm;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can report the ID whose lookup returned
    // null.
    int id;
    missingId: {
      // Each MaterialCardView lookup casts the result. A view with this ID but of another class
      // throws ClassCastException instead of the missing-view error.
      id = ResourceIds.ij;
      MaterialCardView firstCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (firstCardView == null) {
        break missingId;
      }

      id = ResourceIds.Zj;
      MaterialCardView secondCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (secondCardView == null) {
        break missingId;
      }

      id = ResourceIds.ek;
      MaterialCardView thirdCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (thirdCardView == null) {
        break missingId;
      }

      id = ResourceIds.fk;
      MaterialCardView fourthCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (fourthCardView == null) {
        break missingId;
      }

      id = ResourceIds.Jn;
      // Looked up as a plain View and checked for null before the nested bind call. An absent view
      // reports this ID; errors inside the sub-tree come from ShimmerRecyclerBinding.bind.
      View shimmerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecyclerView == null) {
        break missingId;
      }
      ShimmerRecyclerBinding shimmerRecycler = ShimmerRecyclerBinding.bind(shimmerRecyclerView);

      id = ResourceIds.ay;
      View threeRowView = ViewBindings.findChildViewById(rootView, id);
      if (threeRowView == null) {
        break missingId;
      }
      ThreeRowBinding threeRow = ThreeRowBinding.bind(threeRowView);

      id = ResourceIds.BI;
      LinearLayout firstLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.MJ;
      LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.NK;
      LinearLayout thirdLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.FU;
      View dashboardLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLayoutView == null) {
        break missingId;
      }
      // Same pattern: find, check for null, then bind the sub-tree with the nested class.
      DashboardLayoutBinding dashboardLayout = DashboardLayoutBinding.bind(dashboardLayoutView);

      id = ResourceIds.f10;
      View scrollFormView = ViewBindings.findChildViewById(rootView, id);
      if (scrollFormView == null) {
        break missingId;
      }
      ScrollFormBinding2 scrollForm = ScrollFormBinding2.bind(scrollFormView);

      // Reached only when all ten lookups and all four nested bind calls have succeeded. The cast
      // requires the root to be a NestedScrollView.
      return new SettingsBinding((NestedScrollView) rootView, firstCardView, secondCardView,
          thirdCardView, fourthCardView, shimmerRecycler, threeRow, firstLinearLayout,
          secondLinearLayout, thirdLinearLayout, dashboardLayout, scrollForm);
    }
    // Maps the numeric ID saved before the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but without attaching, so the inflater uses parent for layout
    // parameters. The root is added below only when attachToParent is true, and bind then runs on
    // it.
    View root = inflater.inflate(ViewIds.k5, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
