/*
 * Gives typed access to the views of a card whose root is a ConstraintLayout. bind resolves
 * thirteen children by id through findChildViewById in a fixed order and passes them, with the
 * root, to the private constructor. The root is also exposed as container, so the holder stores it
 * twice. The first unresolved id ends the labelled block and becomes a NullPointerException
 * carrying its resource name. Neither inflate nor a root accessor is defined here, so callers bind
 * a view they have already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class MediaCardBinding {
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, because bind assigns the root itself instead of looking up an
     * id.
     */
    public final ConstraintLayout container;
    public final LinearLayout bottomRow;
    public final RelativeLayout bottomSection;
    public final TextView captionText;
    /**
     * divider1 to divider3 are plain Views, so bind applies no cast and any view class works under
     * their ids.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final RelativeLayout footerSection;
    public final ImageView leadingIcon;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView trailingIcon;
    public final LinearLayout topRow;
    public final RelativeLayout topSection;
    /**
     * Arguments are matched by position, and several share a type: three TextViews, three Views
     * and three RelativeLayouts. Swapping two of them in the call from bind still compiles but
     * wires the fields to the wrong views.
     */
    private MediaCardBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView leadingIcon, ImageView trailingIcon, LinearLayout topRow, LinearLayout bottomRow, RelativeLayout topSection, RelativeLayout bottomSection, TextView titleText, TextView subtitleText, TextView captionText, View divider1, View divider2, View divider3, RelativeLayout footerSection) {
      this.rootView = rootView;
      this.container = container;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.topRow = topRow;
      this.bottomRow = bottomRow;
      this.topSection = topSection;
      this.bottomSection = bottomSection;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.captionText = captionText;
      this.divider1 = divider1;
      this.divider2 = divider2;
      this.divider3 = divider3;
      this.footerSection = footerSection;
    }

    /**
     * rootView must be a ConstraintLayout. It is cast at the start and again when the instance is
     * built.
     */
    public static MediaCardBinding bind(View rootView) {
      int id;
      // Each failed lookup leaves the block with id naming the missing view.
      missingId: {
        // This cast runs before any lookup, so a root of another type throws ClassCastException
        // even when every child is present.
        ConstraintLayout container = (ConstraintLayout) rootView;
        id = ResourceIds.mediaLeadingIcon;
        ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (leadingIcon == null) {
          break missingId;
        }

        id = ResourceIds.mediaTrailingIcon;
        ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (trailingIcon == null) {
          break missingId;
        }

        id = ResourceIds.mediaTopRow;
        LinearLayout topRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (topRow == null) {
          break missingId;
        }

        id = ResourceIds.mediaBottomRow;
        LinearLayout bottomRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomRow == null) {
          break missingId;
        }

        id = ResourceIds.mediaTopSection;
        RelativeLayout topSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (topSection == null) {
          break missingId;
        }

        id = ResourceIds.mediaBottomSection;
        RelativeLayout bottomSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomSection == null) {
          break missingId;
        }

        id = ResourceIds.mediaTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = ResourceIds.mediaSubtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = ResourceIds.mediaCaptionText;
        TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) {
          break missingId;
        }

        id = ResourceIds.mediaDivider1;
        View divider1 = ViewBindings.findChildViewById(rootView, id);
        if (divider1 == null) {
          break missingId;
        }

        id = ResourceIds.mediaDivider2;
        View divider2 = ViewBindings.findChildViewById(rootView, id);
        if (divider2 == null) {
          break missingId;
        }

        id = ResourceIds.mediaDivider3;
        View divider3 = ViewBindings.findChildViewById(rootView, id);
        if (divider3 == null) {
          break missingId;
        }

        // footerSection is declared with the other RelativeLayouts but checked after the dividers.
        // The order of these lookups, not the field order, decides which missing id is reported.
        id = ResourceIds.mediaFooterSection;
        RelativeLayout footerSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (footerSection == null) {
          break missingId;
        }

        return new MediaCardBinding((ConstraintLayout) rootView, container, leadingIcon,
            trailingIcon, topRow, bottomRow, topSection, bottomSection, titleText, subtitleText,
            captionText, divider1, divider2, divider3, footerSection);
      }
      // id still holds the resource of the lookup that failed. For example, if both icons were
      // found but topRow is absent, the message names mediaTopRow's resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
