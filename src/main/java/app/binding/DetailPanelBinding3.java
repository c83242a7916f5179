/*
 * Gathers twenty-two views of one panel into public final fields, so callers reach them without
 * repeated lookups. bind is the only way to get an instance. It walks a fixed list of twenty-one
 * ids and stops at the first one that findChildViewById cannot resolve, throwing a
 * NullPointerException with that id's resource name. cardD is not looked up; it is the root
 * itself. No inflate method or root accessor is defined here, so the caller must already hold an
 * inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding3 {
    /**
     * Holds the root passed to bind; cardD refers to the same object.
     */
    private final ConstraintLayout rootView;
    public final AppCompatButton actionButton;
    public final AppCompatTextView detailA;
    public final ImageView iconA;
    /**
     * The same instance as rootView, because bind assigns the root here instead of searching for
     * an id.
     */
    public final ConstraintLayout cardD;
    public final AppCompatTextView detailB;
    public final ImageView iconD;
    public final ConstraintLayout cardB;
    public final AppCompatTextView labelText;
    public final LinearLayout rowB;
    public final AppCompatTextView detailC;
    public final ConstraintLayout cardC;
    public final ImageView iconB;
    public final AppCompatTextView detailD;
    /**
     * Typed as a plain View, so bind applies no cast and any view class under panelDivider is
     * accepted.
     */
    public final View divider;
    public final AppCompatTextView valueText;
    public final AppCompatTextView detailF;
    public final AppCompatTextView detailE;
    public final ImageView iconC;
    public final AppCompatTextView titleText;
    public final LinearLayout rowA;
    public final AppCompatTextView subtitleText;
    public final ConstraintLayout cardA;
    /**
     * Each parameter is stored in the field of the same name. Only position links each parameter
     * to the value bind passes in.
     */
    private DetailPanelBinding3(ConstraintLayout rootView, AppCompatButton actionButton, AppCompatTextView detailA, ImageView iconA, ConstraintLayout cardD, AppCompatTextView detailB, ImageView iconD, ConstraintLayout cardB, AppCompatTextView labelText, LinearLayout rowB, AppCompatTextView detailC, ConstraintLayout cardC, ImageView iconB, AppCompatTextView detailD, View divider,
        AppCompatTextView valueText, AppCompatTextView detailF, AppCompatTextView detailE,
        ImageView iconC, AppCompatTextView titleText, LinearLayout rowA,
        AppCompatTextView subtitleText, ConstraintLayout cardA) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.cardA = cardA;
      this.cardB = cardB;
      this.cardC = cardC;
      this.cardD = cardD;
      this.iconA = iconA;
      this.iconB = iconB;
      this.iconC = iconC;
      this.iconD = iconD;
      this.rowA = rowA;
      this.rowB = rowB;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.labelText = labelText;
      this.detailA = detailA;
      this.detailB = detailB;
      this.detailC = detailC;
      this.detailD = detailD;
      this.detailE = detailE;
      this.detailF = detailF;
      this.divider = divider;
    }

    /**
     * rootView must be a ConstraintLayout. The order of the lookups below decides which id is
     * reported when several are missing.
     */
    public static DetailPanelBinding3 bind(View rootView) {
      int id;
      // Each failed lookup leaves the block with id naming the missing view.
      missingId: {
        id = ResourceIds.panelActionButton;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
          break missingId;
        }

        id = ResourceIds.panelCardA;
        ConstraintLayout cardA = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (cardA == null) {
          break missingId;
        }

        // The root is cast here, after actionButton and cardA were found. A root of another type
        // therefore throws ClassCastException at this point, not a missing-view error.
        ConstraintLayout cardD = (ConstraintLayout) rootView;
        id = ResourceIds.panelCardB;
        ConstraintLayout cardB = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (cardB == null) {
          break missingId;
        }

        id = ResourceIds.panelCardC;
        ConstraintLayout cardC = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (cardC == null) {
          break missingId;
        }

        id = ResourceIds.panelIconA;
        ImageView iconA = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconA == null) {
          break missingId;
        }

        id = ResourceIds.panelIconB;
        ImageView iconB = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconB == null) {
          break missingId;
        }

        id = ResourceIds.panelIconC;
        ImageView iconC = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconC == null) {
          break missingId;
        }

        id = ResourceIds.panelIconD;
        ImageView iconD = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconD == null) {
          break missingId;
        }

        id = ResourceIds.panelRowA;
        LinearLayout rowA = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (rowA == null) {
          break missingId;
        }

        id = ResourceIds.panelRowB;
        LinearLayout rowB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (rowB == null) {
          break missingId;
        }

        id = ResourceIds.panelTitleText;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = ResourceIds.panelSubtitleText;
        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = ResourceIds.panelValueText;
        AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
          break missingId;
        }

        id = ResourceIds.panelLabelText;
        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
          break missingId;
        }

        id = ResourceIds.panelDetailA;
        AppCompatTextView detailA = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (detailA == null) {
          break missingId;
        }

        id = ResourceIds.panelDetailB;
        AppCompatTextView detailB = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (detailB == null) {
          break missingId;
        }

        id = ResourceIds.panelDetailC;
        AppCompatTextView detailC = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (detailC == null) {
          break missingId;
        }

        id = ResourceIds.panelDetailD;
        AppCompatTextView detailD = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (detailD == null) {
          break missingId;
        }

        id = ResourceIds.panelDetailE;
        AppCompatTextView detailE = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (detailE == null) {
          break missingId;
        }

        id = ResourceIds.panelDetailF;
        AppCompatTextView detailF = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (detailF == null) {
          break missingId;
        }

        // The last lookup. Once it succeeds, every required view is present.
        id = ResourceIds.panelDivider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        // The arguments follow the constructor's parameter order, which differs from the lookup
        // order above. Many arguments share a type, so the compiler would not catch a swap such as
        // detailE with detailF, or rowA with rowB.
        return new DetailPanelBinding3((ConstraintLayout) rootView, actionButton, detailA, iconA,
            cardD, detailB, iconD, cardB, labelText, rowB, detailC, cardC, iconB, detailD, divider,
            valueText, detailF, detailE, iconC, titleText, rowA, subtitleText, cardA);
      }
      // Reached only through a break, with id holding the resource of the failed lookup. For
      // example, if actionButton through iconB were found but panelIconC is absent, the message
      // names panelIconC.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
