/*
 * Binds the layout of a subscription-in-process screen. inflate creates the layout and hands its
 * root to bind, and bind can also be called directly on a root inflated elsewhere. bind looks up
 * nineteen child views by resource id and packs them, with the root, into one immutable holder.
 * The lookups run in a fixed order and stop at the first null result, where bind throws a
 * NullPointerException naming that id, so a partly built holder is never returned. Callers read
 * the public fields for the children and getRoot for the top view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class FragmentSubscriptionInProcessBinding {
  /**
   * Top view of the layout: the same object bind received, cast to ConstraintLayout, and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id rather than taken from a cast of the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameA;

  @NonNull
  public final FrameLayout frameB;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View viewA;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View viewB;

  @NonNull
  public final View viewC;

  @NonNull
  public final View viewD;

  @NonNull
  public final View viewE;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View viewF;

  @NonNull
  public final View viewG;

  @NonNull
  public final AppCompatTextView textA;

  @NonNull
  public final AppCompatTextView textB;

  @NonNull
  public final AppCompatTextView textC;

  @NonNull
  public final AppCompatTextView textD;

  @NonNull
  public final AppCompatTextView textE;

  @NonNull
  public final View viewH;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private FragmentSubscriptionInProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frameA,
      @NonNull FrameLayout frameB, @NonNull ImageView imageView, @NonNull View viewA,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View viewB, @NonNull View viewC,
      @NonNull View viewD, @NonNull View viewE, @NonNull LinearLayout linearLayout,
      @NonNull View viewF, @NonNull View viewG, @NonNull AppCompatTextView textA,
      @NonNull AppCompatTextView textB, @NonNull AppCompatTextView textC,
      @NonNull AppCompatTextView textD, @NonNull AppCompatTextView textE, @NonNull View viewH) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameA = frameA;
    this.frameB = frameB;
    this.imageView = imageView;
    this.viewA = viewA;
    this.shimmerLayout = shimmerLayout;
    this.viewB = viewB;
    this.viewC = viewC;
    this.viewD = viewD;
    this.viewE = viewE;
    this.linearLayout = linearLayout;
    this.viewF = viewF;
    this.viewG = viewG;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.textE = textE;
    this.viewH = viewH;
  }

  /**
   * Returns the root that bind received, which is the view inflate created when that path was
   * used.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false even when the caller asks to attach, so the inflater
   * returns the new root itself while still using parent for layout params; the root is then added
   * by hand. parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentSubscriptionInProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.viewIdB2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout that lacks any required id fails here.
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so id still names the failing view when the block is
   * left. For example, if the lookups up to imageView succeed and the one for viewA returns null,
   * the message carries the resource name of ResourceIds.resIdNV. Results are assigned to their
   * declared types, so a view with the right id but another class fails with ClassCastException.
   */
  @NonNull
  public static FragmentSubscriptionInProcessBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = ResourceIds.resourceIdJe;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdCg;
      FrameLayout frameA = ViewBindings.findChildViewById(rootView, id);
      if (frameA == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdDg;
      FrameLayout frameB = ViewBindings.findChildViewById(rootView, id);
      if (frameB == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdLw;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.resIdNV;
      View viewA = ViewBindings.findChildViewById(rootView, id);
      if (viewA == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdAV;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdMV;
      View viewB = ViewBindings.findChildViewById(rootView, id);
      if (viewB == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdNV2;
      View viewC = ViewBindings.findChildViewById(rootView, id);
      if (viewC == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdSV;
      View viewD = ViewBindings.findChildViewById(rootView, id);
      if (viewD == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdCX;
      View viewE = ViewBindings.findChildViewById(rootView, id);
      if (viewE == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdFX;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.resGX;
      View viewF = ViewBindings.findChildViewById(rootView, id);
      if (viewF == null) {
        break missingId;
      }

      id = ResourceIds.resMX;
      View viewG = ViewBindings.findChildViewById(rootView, id);
      if (viewG == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdXl0;
      AppCompatTextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdBm0;
      AppCompatTextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = ResourceIds.resIdRm0;
      AppCompatTextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = ResourceIds.resourceId2131368209;
      AppCompatTextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      id = ResourceIds.resourceId2131368210;
      AppCompatTextView textE = ViewBindings.findChildViewById(rootView, id);
      if (textE == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdRw0;
      View viewH = ViewBindings.findChildViewById(rootView, id);
      if (viewH == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has succeeded, so a root that is not a
      // ConstraintLayout surfaces as a ClassCastException rather than the missing-view message.
      return new FragmentSubscriptionInProcessBinding((ConstraintLayout) rootView, contentLayout, frameA, frameB,
          imageView, viewA, shimmerLayout, viewB, viewC, viewD, viewE, linearLayout, viewF, viewG,
          textA, textB, textC, textD, textE, viewH);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
