/*
 * Wraps a RelativeLayout-rooted item layout and exposes each required child view as a final field,
 * so callers reach them without repeated lookups. Callers either use inflate, which builds the
 * layout from AppLayouts.itemButton and hands the new root to bind, or call bind directly on a
 * view that already exists. bind resolves every child id in a fixed sequence and constructs the
 * binding only once all of them are found. The first missing id aborts the search with an
 * exception that names it. The fields are final, so a binding stays tied to the one view tree it
 * was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class ItemButtonBinding {
    /**
     * Kept private and exposed through getRoot; it is the same view object that was passed to
     * bind, cast to RelativeLayout.
     */
    private final RelativeLayout rootLayout;
    public final AppCompatButton actionButton;
    public final TextView captionText;
    public final ImageView iconImage;
    public final ImageView badgeImage;
    public final LinearLayout leftRow;
    public final TextView labelText;
    public final LinearLayout middleRow;
    public final TextView subtitleText;
    public final LinearLayout rightRow;
    public final View divider;
    public final AutofitTextView ratingText1;
    public final AutofitTextView ratingText2;
    public final AutofitTextView ratingText3;
    public final AutofitTextView ratingText4;
    public final TextView footerText1;
    public final TextView footerText2;
    public final TextView titleText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameters follow a different order than the field declarations, and many share
     * the type TextView or AutofitTextView. A call that swaps two of them still compiles but wires
     * fields to the wrong views, so keep the argument list in bind aligned with this signature.
     */
    private ItemButtonBinding(RelativeLayout rootLayout, AppCompatButton actionButton,
            ImageView iconImage, ImageView badgeImage,
            LinearLayout leftRow, LinearLayout middleRow,
            LinearLayout rightRow, View divider,
            TextView titleText, TextView subtitleText,
            TextView labelText, TextView captionText,
            AutofitTextView ratingText1, AutofitTextView ratingText2,
            AutofitTextView ratingText3, AutofitTextView ratingText4,
            TextView footerText1, TextView footerText2) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.leftRow = leftRow;
        this.labelText = labelText;
        this.middleRow = middleRow;
        this.subtitleText = subtitleText;
        this.rightRow = rightRow;
        this.divider = divider;
        this.ratingText1 = ratingText1;
        this.ratingText2 = ratingText2;
        this.ratingText3 = ratingText3;
        this.ratingText4 = ratingText4;
        this.footerText1 = footerText1;
        this.footerText2 = footerText2;
        this.titleText = titleText;
    }

    /**
     * Each lookup is nested inside the non-null check of the previous one, so the first absent id
     * stops the search and later ids are never examined. Each cast assumes the id maps to the
     * declared widget type; a mismatch throws ClassCastException at that lookup rather than the
     * missing-view exception.
     */
    public static ItemButtonBinding bind(View view) {
        // id is reassigned before every lookup and read again by the final throw, so it always
        // holds the id whose lookup failed. For example, if buttonTitleText is absent, id still
        // holds buttonTitleText when control falls out of the nested blocks.
        int id = AppIds.buttonActionButton;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = AppIds.buttonIconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconImage != null) {
                id = AppIds.buttonBadgeImage;
                ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (badgeImage != null) {
                    id = AppIds.buttonLeftRow;
                    LinearLayout leftRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (leftRow != null) {
                        id = AppIds.buttonMiddleRow;
                        LinearLayout middleRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (middleRow != null) {
                            id = AppIds.buttonRightRow;
                            LinearLayout rightRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (rightRow != null) {
                                id = AppIds.buttonDivider;
                                // Declared as plain View, so no cast is applied and any widget
                                // type under this id is accepted.
                                View divider = ViewBindings.findChildViewById(view, id);
                                if (divider != null) {
                                    id = AppIds.buttonTitleText;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (titleText != null) {
                                        id = AppIds.buttonSubtitleText;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (subtitleText != null) {
                                            id = AppIds.buttonLabelText;
                                            TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (labelText != null) {
                                                id = AppIds.buttonCaptionText;
                                                TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (captionText != null) {
                                                    id = AppIds.buttonRatingText1;
                                                    AutofitTextView ratingText1 = (AutofitTextView) ViewBindings.findChildViewById(view, id);
                                                    if (ratingText1 != null) {
                                                        id = AppIds.buttonRatingText2;
                                                        AutofitTextView ratingText2 = (AutofitTextView) ViewBindings.findChildViewById(view, id);
                                                        if (ratingText2 != null) {
                                                            id = AppIds.buttonRatingText3;
                                                            AutofitTextView ratingText3 = (AutofitTextView) ViewBindings.findChildViewById(view, id);
                                                            if (ratingText3 != null) {
                                                                id = AppIds.buttonRatingText4;
                                                                AutofitTextView ratingText4 = (AutofitTextView) ViewBindings.findChildViewById(view, id);
                                                                if (ratingText4 != null) {
                                                                    id = AppIds.buttonFooterText1;
                                                                    TextView footerText1 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (footerText1 != null) {
                                                                        id = AppIds.buttonFooterText2;
                                                                        TextView footerText2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (footerText2 != null) {
                                                                            // The root is cast only here, after every child has
                                                                            // been found, so a root that is not a RelativeLayout
                                                                            // surfaces only when no child is missing.
                                                                            return new ItemButtonBinding((RelativeLayout) view, actionButton, iconImage, badgeImage, leftRow, middleRow, rightRow, divider, titleText, subtitleText, labelText, captionText, ratingText1, ratingText2, ratingText3, ratingText4, footerText1, footerText2);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its resource name so the message identifies the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true, because LayoutInflater
     * returns the parent instead of the inflated root when it attaches, and bind needs the
     * inflated root. parent still supplies layout parameters for the root. When attachToParent is
     * true, parent must be non-null, or addView throws NullPointerException.
     */
    public static ItemButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppLayouts.itemButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so a failed bind still leaves the view attached to the
        // parent.
        return bind(root);
    }

    /**
     * Returns the root captured at construction, the same view that was passed to bind.
     */
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
