/*
 * Binds a layout with a ConstraintLayout root containing a MaterialCardView, a shimmer container,
 * a constraint Group, an image, a button and two texts. inflate builds it from the shimmer card
 * layout and hands the root to bind. bind looks up the eight children by id in order and throws,
 * naming the first one it cannot find. The binding only exposes the views; it does not show, hide
 * or animate them itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import resources4.AppIds;
import resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

public final class ShimmerCardBinding2 {

    /**
     * The view given to bind, cast to ConstraintLayout once every child has been found; getRoot
     * returns it unchanged.
     */
    private final ConstraintLayout rootView;

    public final Button actionButton;

    public final MaterialCardView cardView;

    public final ConstraintLayout contentLayout;

    /**
     * A Group is a ConstraintLayout helper that refers to other views by id. Here it is only
     * looked up and checked like any child.
     */
    public final Group group;

    public final ImageView imageView;

    /**
     * Shimmer container from the shimmer library. It is held as a reference only, with no effect
     * started or stopped in this class.
     */
    public final ShimmerFrameLayout shimmerLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    private ShimmerCardBinding2(ConstraintLayout rootView, Button actionButton,
            MaterialCardView cardView, ConstraintLayout contentLayout, Group group,
            ImageView imageView, ShimmerFrameLayout shimmerLayout, AppCompatTextView titleText,
            AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.group = group;
        this.imageView = imageView;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ShimmerCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the card's own root for bind, while the parent still provides
        // layout params. The view joins the parent only when attachToParent is true, and then
        // parent must not be null.
        View view = inflater.inflate(AppLayouts.shimmerCard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ShimmerCardBinding2 bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Because cardView is looked up before imageView, a layout missing both reports the card's
        // id and never tries the image.
        missingId: {
            id = AppIds.shimmerCardActionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = AppIds.shimmerCardCard;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = AppIds.shimmerCardContentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppIds.shimmerCardGroup;
            Group group = (Group) ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            // Same unprefixed id that FormBinding7 looks up, so one resource id serves both
            // layouts.
            id = AppIds.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = AppIds.shimmerCardShimmer;
            // The view under this id must be a ShimmerFrameLayout. Another class throws
            // ClassCastException rather than the missing-view message.
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = AppIds.shimmerCardTitleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppIds.shimmerCardSubtitleText;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root cast happens only after all eight lookups succeed, so a root of another
            // type fails here with ClassCastException.
            return new ShimmerCardBinding2((ConstraintLayout) rootView, actionButton, cardView,
                    contentLayout, group, imageView, shimmerLayout, titleText, subtitleText);
        }
        // id holds the failed lookup; getResourceName turns it into its package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
