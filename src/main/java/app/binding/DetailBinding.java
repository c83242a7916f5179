/*
 * Wraps an already inflated detail layout in typed references to sixteen views. Unlike the other
 * bindings in this package, it has no inflate method: callers inflate the layout themselves and
 * pass its root to bind. bind first casts the root, which becomes contentLayout. It then runs
 * fifteen lookups by id in order, and the first absent one ends the search with an exception
 * naming it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.AppIds;

public final class DetailBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final ConstraintLayout overlayLayout;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final LinearLayout actionsLayout;

    private DetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout headerLayout,
            @NonNull AppCompatTextView titleText, @NonNull ImageView iconImage,
            @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
            @NonNull ImageView badgeImage, @NonNull AppCompatTextView subtitleText,
            @NonNull LinearLayout bodyLayout, @NonNull View divider,
            @NonNull LinearLayout footerLayout, @NonNull AppCompatTextView footerText,
            @NonNull ConstraintLayout overlayLayout, @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView dateText, @NonNull LinearLayout actionsLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.badgeImage = badgeImage;
        this.subtitleText = subtitleText;
        this.bodyLayout = bodyLayout;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.overlayLayout = overlayLayout;
        this.priceText = priceText;
        this.dateText = dateText;
        this.actionsLayout = actionsLayout;
    }

    /**
     * This is the same object that contentLayout refers to, since bind passes the cast root for
     * both.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A break from any step below skips the remaining lookups and the constructor, landing on
        // the exception code after the block.
        missingId: {
            // The cast comes before any lookup. A root that is not a ConstraintLayout fails with
            // ClassCastException even if every child exists, and no missing-id message is
            // produced.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;
            id = AppIds.resHeaderLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = AppIds.resDetailTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppIds.resDetailIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = AppIds.resPrimaryButton;
            // findChildViewById is generic, so the type check happens at this assignment. A view
            // with this id that is not an AppCompatButton passes the null test but throws
            // ClassCastException here.
            AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = AppIds.resSecondaryButton;
            AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = AppIds.resBadgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = AppIds.resSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppIds.resBodyLayout;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            // Typed as plain View, so any view class carrying this id satisfies the lookup. Only
            // its presence is checked.
            id = AppIds.resDetailDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = AppIds.resFooterLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = AppIds.resFooterText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = AppIds.resOverlayLayout;
            // This ConstraintLayout is found by id under the root. It is separate from
            // contentLayout, which is the root cast at the start.
            ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            id = AppIds.resDetailPrice;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = AppIds.resDateText;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = AppIds.resActionsLayout;
            LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order exactly. Several
            // parameters share a type (the three LinearLayouts, the four AppCompatTextViews), so a
            // swap would still compile but bind the wrong views.
            return new DetailBinding((ConstraintLayout) rootView, rootView_, headerLayout, titleText,
                    iconImage, primaryButton, secondaryButton, badgeImage, subtitleText, bodyLayout,
                    divider, footerLayout, footerText, overlayLayout, priceText, dateText,
                    actionsLayout);
        }
        // getResourceName gives the full resource name of whichever id was current when the block
        // broke. If both the badge and the footer text were absent, only the badge would be named,
        // because it is searched first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
