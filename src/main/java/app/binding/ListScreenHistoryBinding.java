/*
 * Binds a list screen layout rooted at a ConstraintLayout. It holds a toolbar bound as
 * ThumbnailBinding, a bottom bar bound as AutofitCardBinding, body and footer layouts, a frame
 * container, three icons, an empty-state layout, a RecyclerView and four labels. bind looks up the
 * fourteen children in order. Each nested binding is built by its own class right after its root
 * is found, so its checks run before the next lookup here. The one-argument inflate delegates to
 * the three-argument form, which inflates, optionally attaches, and then binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class ListScreenHistoryBinding {
  public final FrameLayout frameContainer;

  public final ConstraintLayout bodyLayout;

  /**
   * A nested binding rather than a View; its views are read through its own fields.
   */
  public final AutofitCardBinding bottomBar;

  public final ImageView iconOne;

  public final ImageView iconThree;

  public final ImageView iconTwo;

  public final ConstraintLayout emptyState;

  public final ConstraintLayout footerLayout;

  public final TextView labelFour;

  public final TextView labelOne;

  public final TextView labelThree;

  public final TextView labelTwo;

  private final ConstraintLayout root;

  /**
   * bind only finds this view; it sets no adapter or layout manager on it.
   */
  public final RecyclerView recyclerList;

  /**
   * Bound by ThumbnailBinding.bind from the view under listToolbar.
   */
  public final ThumbnailBinding toolbar;

  /**
   * The parameter order matches the lookup order in bind, which is different from the order the
   * fields are declared in.
   */
  private ListScreenHistoryBinding(ConstraintLayout root, ThumbnailBinding toolbar,
      ConstraintLayout bodyLayout, ConstraintLayout footerLayout, AutofitCardBinding bottomBar,
      FrameLayout frameContainer, ImageView iconOne, ImageView iconTwo, ImageView iconThree,
      ConstraintLayout emptyState, RecyclerView recyclerList, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour) {
    this.root = root;
    this.toolbar = toolbar;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.bottomBar = bottomBar;
    this.frameContainer = frameContainer;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.emptyState = emptyState;
    this.recyclerList = recyclerList;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @NonNull
  public static ListScreenHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = app.resources4.ResourceIds.listToolbar;
      // Fetched as a plain View, since checking its subtree is left to ThumbnailBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Exceptions from the nested bind pass straight out, so a view missing inside the toolbar is
      // reported by ThumbnailBinding and never reaches the message below.
      ThumbnailBinding binding_toolbar = ThumbnailBinding.bind(toolbar);

      id = app.resources4.ResourceIds.listBodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.listFooterLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.listBottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // Same pattern for the bottom bar; a failure inside AutofitCardBinding.bind stops the
      // lookups that follow.
      AutofitCardBinding binding_bottomBar = AutofitCardBinding.bind(bottomBar);

      id = app.resources4.ResourceIds.listFrameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.listIconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.listIconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.listIconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.listEmptyState;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.listRecycler;
      // The lookup is typed to RecyclerView, so another view class at listRecycler fails with
      // ClassCastException.
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.listLabelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.listLabelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.listLabelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.listLabelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups succeed.
      return new ListScreenHistoryBinding((ConstraintLayout) rootView, binding_toolbar, bodyLayout,
          footerLayout, binding_bottomBar, frameContainer, iconOne, iconTwo, iconThree, emptyState,
          recyclerList, labelOne, labelTwo, labelThree, labelFour);
    }
    // The failed id is resolved to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListScreenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the screen root rather than parent, which bind
    // requires.
    View root = inflater.inflate(app.resources4.ViewIds.listScreenHistory, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a missing view throws after the screen was
    // added to parent.
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
