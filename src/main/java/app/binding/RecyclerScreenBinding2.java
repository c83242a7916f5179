/*
 * Gives typed access to a ConstraintLayout-rooted layout that holds a button, an image, two
 * RecyclerViews, two text views and a divider. inflate creates the tree from a layout resource and
 * delegates to bind. bind looks the children up one at a time in a fixed order, nesting each
 * lookup inside the previous null check, and throws a NullPointerException naming the first absent
 * id. The returned object only holds references; the shown code sets no adapters, text or
 * listeners.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RecyclerScreenBinding2 {
  private final ConstraintLayout rootView;

  public final AppCompatButton actionButton;

  public final ImageView image;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final TextView firstText;

  public final TextView secondText;

  /**
   * Kept as a plain View with no cast, so a view of any class under RES_EW_0 binds.
   */
  public final View divider;

  private RecyclerScreenBinding2(final ConstraintLayout rootView,
      final AppCompatButton actionButton, final ImageView image,
      final RecyclerView firstList, final RecyclerView secondList,
      final TextView firstText, final TextView secondText,
      final View divider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.image = image;
    this.firstList = firstList;
    this.secondList = secondList;
    this.firstText = firstText;
    this.secondText = secondText;
    this.divider = divider;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerScreenBinding2 inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root and not parent; the optional
    // addView then attaches it, and it needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(ViewIds.VIEW_ID_E_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerScreenBinding2 bind(final View rootView) {
    int i;
    // The lookup order decides which id is reported when several are absent: if both image and
    // divider are missing, binding stops at image and i is RES_ID_SV.
    i = ResourceIds.RES_PH;
    final var actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, i);
    if (actionButton != null) {
      i = ResourceIds.RES_ID_SV;
      final var image = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (image != null) {
        i = ResourceIds.RES_AT;
        final var firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
        if (firstList != null) {
          i = ResourceIds.RES_ID_NT;
          final var secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
          if (secondList != null) {
            i = ResourceIds.RES_K_10;
            final var firstText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (firstText != null) {
              i = ResourceIds.RESOURCE_ID_Y_60;
              final var secondText = (TextView) ViewBindings.findChildViewById(rootView, i);
              if (secondText != null) {
                i = ResourceIds.RES_EW_0;
                final var divider = ViewBindings.findChildViewById(rootView, i);
                if (divider != null) {
                  // rootView is cast to ConstraintLayout only here, after all seven children are
                  // found, so a wrongly typed root throws ClassCastException only once every
                  // lookup has succeeded.
                  return new RecyclerScreenBinding2((ConstraintLayout) rootView, actionButton, image, firstList, secondList, firstText, secondText, divider);
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(i)));
  }
}
