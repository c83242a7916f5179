/*
 * Binds an inflated layout to typed references for its header, content panel, two icons, footer
 * panel and two autofit text views. inflate builds the view tree from a layout resource and passes
 * the new root to bind. bind looks up each child by id in a fixed order, with each lookup nested
 * inside the previous null check, and throws a NullPointerException naming the first id it cannot
 * find. Only when every lookup succeeds does the private constructor store the views in final
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

public final class CardItemBinding14 {
  /**
   * Holds the same object as actionPanel, because bind passes the root view for both parameters.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout header;

  public final LinearLayout contentPanel;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final LinearLayout actionPanel;

  public final LinearLayout footerPanel;

  public final AutofitTextView titleText;

  public final AutofitTextView subtitleText;

  private CardItemBinding14(final LinearLayout rootView,
      final ConstraintLayout header, final LinearLayout contentPanel,
      final ImageView firstIcon, final ImageView secondIcon,
      final LinearLayout actionPanel, final LinearLayout footerPanel,
      final AutofitTextView titleText, final AutofitTextView subtitleText) {
    this.rootView = rootView;
    this.header = header;
    this.contentPanel = contentPanel;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.actionPanel = actionPanel;
    this.footerPanel = footerPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CardItemBinding14 inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new view rather than parent, which is what
    // bind needs, while parent still supplies layout params; when attachToParent is true, parent
    // must be non-null or addView throws.
    final View root = inflater.inflate(ViewIds.VIEW_ID_LD_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardItemBinding14 bind(final View rootView) {
    // i always holds the id of the latest lookup, so a null result falls through the nested ifs to
    // the throw with that id; for example, if header is found but contentPanel is not, i is still
    // RES_CM and the message names that resource.
    int i;
    i = ResourceIds.RESOURCE_ID_2131362894;
    final var header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
    if (header != null) {
      i = ResourceIds.RES_CM;
      final var contentPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (contentPanel != null) {
        i = ResourceIds.RES_ID_PU_2;
        final var firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (firstIcon != null) {
          i = ResourceIds.RES_IW;
          final var secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
          if (secondIcon != null) {
            // The root itself serves as actionPanel, with no lookup; this cast runs only after the
            // first four lookups succeed, so a root that is not a LinearLayout throws
            // ClassCastException here rather than earlier.
            final var actionPanel = (LinearLayout) rootView;
            i = ResourceIds.RESOURCE_ID_XU_2;
            final var footerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (footerPanel != null) {
              i = ResourceIds.RES_IG_0;
              final var titleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, i);
              if (titleText != null) {
                i = ResourceIds.RESOURCE_ID_2131368265;
                final var subtitleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, i);
                if (subtitleText != null) {
                  return new CardItemBinding14(actionPanel, header, contentPanel, firstIcon, secondIcon, actionPanel, footerPanel, titleText, subtitleText);
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns i into the resource's name
    // for the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(i)));
  }
}
