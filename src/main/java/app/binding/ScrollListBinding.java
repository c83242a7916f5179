/*
 * Binds a screen whose root is a ScrollView holding header, body and footer ConstraintLayouts, a
 * summary card, two images, a RecyclerView and a text view named emptyText. The one-argument
 * inflate delegates to the three-argument form with no parent. That form inflates
 * ViewIds.scrollList, optionally attaches it and passes the root to bind. bind performs eight ID
 * lookups in order and takes the root itself as scrollView. It either returns a binding with every
 * field non-null or throws, naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ScrollListBinding {
  @NonNull private final ScrollView rootView;

  @NonNull public final ConstraintLayout headerLayout;

  @NonNull public final ConstraintLayout footerLayout;

  @NonNull public final CardView summaryCard;

  @NonNull public final ImageView leftImage;

  @NonNull public final ImageView rightImage;

  /**
   * Always the same ScrollView as rootView and the one getRoot returns.
   */
  @NonNull public final ScrollView scrollView;

  @NonNull public final ConstraintLayout bodyLayout;

  @NonNull public final RecyclerView itemList;

  @NonNull public final TextView emptyText;

  private ScrollListBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull CardView summaryCard, @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout bodyLayout,
      @NonNull RecyclerView itemList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.summaryCard = summaryCard;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.scrollView = scrollView;
    this.bodyLayout = bodyLayout;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToParent false, the inflated root is never added to a parent.
   * Layout attributes on the XML root that need a parent to be interpreted are not applied, so the
   * caller must place the root itself.
   */
  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root must be a ScrollView, or bind's cast of the root fails.
    View root = inflater.inflate(ViewIds.scrollList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.headerLayout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.listSummaryCard;
      CardView summaryCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = ResourceIds.leftImage;
      ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // Same ID that CardButtonTextBinding.bind uses for its image. Each search is limited to its
      // own root, so the two bindings do not collide.
      id = ResourceIds.rightImage;
      ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // Taken from the root without a lookup or null check. The cast happens only after five
      // lookups have succeeded, so a root that is not a ScrollView is reported then, as
      // ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      id = ResourceIds.bodyLayout;
      ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      // itemList is bound to ResourceIds.listItems, not to the tabsItemList ID that
      // ScreenWithTabsBinding uses.
      id = ResourceIds.listItems;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ResourceIds.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ScrollListBinding((ScrollView) rootView, headerLayout, footerLayout, summaryCard,
          leftImage, rightImage, scrollView, bodyLayout, itemList, emptyText);
    }
    // For example, if leftImage is missing, id still equals ResourceIds.leftImage and the
    // exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
