/*
 * Holds typed references to the views of the AppLayouts.autofitDetail layout, so callers reach
 * them without repeated id lookups. The inflate overloads build the view tree and hand its root to
 * bind. bind resolves each child by id, stops at the first one not found and throws with that id's
 * resource name. The root must be a LinearLayout, and that same object is stored both as
 * rootLayout and as linearSecond, so the two fields refer to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class AutofitDetailBinding {
  /**
   * Returned by getRoot; after bind this is the same object as linearSecond.
   */
  private final LinearLayout rootLayout;

  public final AppCompatButton actionButton;

  public final ImageView iconImage;

  public final LinearLayout linearFirst;

  public final LinearLayout linearSecond;

  public final LinearLayout linearThird;

  public final RelativeLayout relativeContainer;

  public final AutofitTextView titleText;

  public final AutofitTextView subtitleText;

  public final AutofitTextView priceText;

  public final AutofitTextView detailText;

  public final AutofitTextView footerText;

  public final AutofitTextView extraText;

  /**
   * Only stores references; bind rejects nulls before calling it, so every field of a built
   * instance is non-null.
   */
  private AutofitDetailBinding(LinearLayout rootLayout, AppCompatButton actionButton,
      ImageView iconImage, LinearLayout linearFirst, LinearLayout linearSecond,
      LinearLayout linearThird, RelativeLayout relativeContainer, AutofitTextView titleText,
      AutofitTextView subtitleText, AutofitTextView priceText, AutofitTextView detailText,
      AutofitTextView footerText, AutofitTextView extraText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.linearFirst = linearFirst;
    this.linearSecond = linearSecond;
    this.linearThird = linearThird;
    this.relativeContainer = relativeContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.extraText = extraText;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent and no attachment, so the inflater gives the root no layout params from a
   * container and the caller must add it somewhere.
   */
  public static AutofitDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AutofitDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Handing parent to the inflater while passing false lets it build layout params for the root,
    // with attachment done separately below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(AppLayouts.autofitDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AutofitDetailBinding bind(View rootView) {
    int id;
    // Each step writes the id it is about to search into id first, so a break leaves id naming
    // exactly the first view that was not found.
    missingId: {
      id = AppIds.detailActionButton;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppIds.detailIconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppIds.detailLinearFirst;
      LinearLayout linearFirst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearFirst == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast and used as linearSecond, so a root that is
      // not a LinearLayout fails here with ClassCastException instead of the missing-view message.
      LinearLayout linearSecond = (LinearLayout) rootView;

      id = AppIds.detailLinearThird;
      LinearLayout linearThird = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearThird == null) {
        break missingId;
      }

      id = AppIds.detailRelativeContainer;
      RelativeLayout relativeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = AppIds.detailTitleText;
      AutofitTextView titleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppIds.detailSubtitleText;
      AutofitTextView subtitleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppIds.detailPriceText;
      AutofitTextView priceText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = AppIds.detailDetailText;
      AutofitTextView detailText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = AppIds.detailFooterText;
      AutofitTextView footerText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = AppIds.detailExtraText;
      AutofitTextView extraText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      return new AutofitDetailBinding((LinearLayout) rootView, actionButton, iconImage, linearFirst,
          linearSecond, linearThird, relativeContainer, titleText, subtitleText, priceText,
          detailText, footerText, extraText);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
