/*
 * Holds typed references to the views of a detail card layout that the caller has already
 * inflated, since this class offers bind but no inflate. bind casts the given root to
 * ConstraintLayout first, then looks up each required child by its ResourceIds id in a fixed order
 * and passes them to the private constructor. The cast root is stored twice, as the private root
 * returned by getRoot and as the public contentLayout field. A missing child stops the scan and
 * raises a NullPointerException naming that resource.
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

public final class DetailCardBinding {
    public final LinearLayout headerRow;

    public final AppCompatTextView titleView;

    public final ImageView iconView;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final ImageView badgeIcon;

    public final AppCompatTextView subtitleView;

    public final LinearLayout bodyRow;

    public final View divider;

    public final AppCompatTextView captionView;

    public final LinearLayout actionRow;

    public final AppCompatTextView priceView;

    /**
     * A separate ConstraintLayout found under ResourceIds.detailLayout; it is a child of the root,
     * not the root itself, which is held by root and contentLayout.
     */
    public final ConstraintLayout detailLayout;

    public final AppCompatTextView noteView;

    public final AppCompatTextView statusView;

    public final AppCompatTextView footerView;

    public final LinearLayout footerRow;

    private final ConstraintLayout root;

    /**
     * Same object as root, because bind passes the cast rootView for both; getRoot, root and this
     * field refer to one view.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Private, so every instance comes from bind after all lookups have succeeded.
     */
    private DetailCardBinding(ConstraintLayout root, ConstraintLayout contentLayout,
            LinearLayout headerRow, AppCompatTextView titleView, ImageView iconView,
            AppCompatButton primaryButton, AppCompatButton secondaryButton, ImageView badgeIcon,
            AppCompatTextView subtitleView, LinearLayout bodyRow, View divider,
            AppCompatTextView captionView, LinearLayout actionRow, AppCompatTextView priceView,
            ConstraintLayout detailLayout, AppCompatTextView noteView,
            AppCompatTextView statusView, AppCompatTextView footerView, LinearLayout footerRow) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.headerRow = headerRow;
        this.titleView = titleView;
        this.iconView = iconView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.badgeIcon = badgeIcon;
        this.subtitleView = subtitleView;
        this.bodyRow = bodyRow;
        this.divider = divider;
        this.captionView = captionView;
        this.actionRow = actionRow;
        this.priceView = priceView;
        this.detailLayout = detailLayout;
        this.noteView = noteView;
        this.statusView = statusView;
        this.footerView = footerView;
        this.footerRow = footerRow;
    }

    /**
     * Returns the view passed to bind, typed as ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Expects a view already built from the detail card layout; with no inflate in this class,
     * creating and attaching the tree is left to the caller.
     */
    public static DetailCardBinding bind(View rootView) {
        // The root view doubles as the content layout.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // Because the cast above runs before this point, a root of another type fails with
        // ClassCastException before any child is looked up.
        int id;
        missingId: {
            // Example: if the header row and title are found but ResourceIds.iconView is not, the
            // block exits with id set to that constant and the message names the icon resource.
            id = ResourceIds.detailHeaderRow;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment; a view of another class under this id throws ClassCastException rather
            // than the missing-view error.
            LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
            if (headerRow == null) {
                break missingId;
            }

            id = ResourceIds.detailTitleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ResourceIds.primaryButton;
            AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.secondaryButton;
            AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.badgeIcon;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = ResourceIds.detailSubtitleView;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ResourceIds.bodyRow;
            LinearLayout bodyRow = ViewBindings.findChildViewById(rootView, id);
            if (bodyRow == null) {
                break missingId;
            }

            id = ResourceIds.detailDivider;
            // Declared as a plain View, so any view class under this id is accepted; only its
            // presence is checked.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.captionView;
            AppCompatTextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = ResourceIds.actionRow;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = ResourceIds.detailPriceView;
            AppCompatTextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = ResourceIds.detailLayout;
            ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = ResourceIds.noteView;
            AppCompatTextView noteView = ViewBindings.findChildViewById(rootView, id);
            if (noteView == null) {
                break missingId;
            }

            id = ResourceIds.statusView;
            AppCompatTextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = ResourceIds.detailFooterView;
            AppCompatTextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = ResourceIds.footerRow;
            LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }

            // The root is cast again here, which cannot fail since the same cast already succeeded
            // at the start of bind.
            return new DetailCardBinding((ConstraintLayout) rootView, contentLayout, headerRow,
                    titleView, iconView, primaryButton, secondaryButton, badgeIcon, subtitleView,
                    bodyRow, divider, captionView, actionRow, priceView, detailLayout, noteView,
                    statusView, footerView, footerRow);
        }
        // getResourceName gives a readable package:type/entry name for the message, and itself
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // No partly filled binding is returned; either all fields are set or this exception ends
        // the call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
