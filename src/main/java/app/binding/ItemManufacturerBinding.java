/*
 * Holds typed references to a layout whose root is a LinearLayout: a content ConstraintLayout, a
 * card, two images, an info row, seven text views and four plain divider views. inflate creates
 * the tree from AppLayouts.detailLayout and passes it to bind. bind looks up all 16 children in a
 * fixed order and builds the binding only if none is missing. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.AppIds;
import resources.AppLayouts;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, after all 16 lookups succeeded, so every public field is
 * non-null.
 */
public final class ItemManufacturerBinding {
    private final LinearLayout rootLayout;
    public final CardView headerCard;
    public final ConstraintLayout contentLayout;
    /**
     * iconPrimary is filled from AppIds.resIconPrimary and ivManufacturer from
     * AppIds.resIconSecondary.
     */
    public final ImageView iconPrimary, ivManufacturer;
    public final TextView ratingText, priceText, descriptionText, subtitleText, statusText, dateText, titleText;
    /**
     * Kept as plain View: bind does no cast for these, so any view class with the matching id
     * satisfies the lookup.
     */
    public final View divider1, divider2, divider3, divider4;
    public final LinearLayout infoRow;

    /**
     * Parameter order differs from the field declarations, and 11 of the 16 child parameters are
     * TextView or View. A swap among them in the call from bind would still compile, so keep both
     * lists in step.
     */
    private ItemManufacturerBinding(
        LinearLayout rootLayout,
        ConstraintLayout contentLayout,
        CardView headerCard,
        ImageView iconPrimary,
        ImageView ivManufacturer,
        LinearLayout infoRow,
        TextView titleText,
        TextView subtitleText,
        TextView descriptionText,
        TextView priceText,
        TextView ratingText,
        TextView dateText,
        TextView statusText,
        View divider1,
        View divider2,
        View divider3,
        View divider4
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.headerCard = headerCard;
        this.iconPrimary = iconPrimary;
        this.ivManufacturer = ivManufacturer;
        this.infoRow = infoRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }

    /**
     * Returns the object bind was given, which for inflate is the newly inflated view.
     */
    public LinearLayout getRoot() { return rootLayout; }

    /**
     * Requires root to be a LinearLayout with all 16 ids below it. Each lookup is nested inside
     * the previous one's null check, and the first null drops straight to the throw with id still
     * holding that lookup's id. For example, if only resRating is absent, id is AppIds.resRating
     * and the message names it.
     */
    public static ItemManufacturerBinding bind(View root) {
        int id;
        id = AppIds.resContentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (contentLayout != null) {
            id = AppIds.resDetailHeaderCard;
            CardView headerCard = (CardView) ViewBindings.findChildViewById(root, id);
            if (headerCard != null) {
                id = AppIds.resIconPrimary;
                ImageView iconPrimary = (ImageView) ViewBindings.findChildViewById(root, id);
                if (iconPrimary != null) {
                    id = AppIds.resIconSecondary;
                    ImageView ivManufacturer = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (ivManufacturer != null) {
                        id = AppIds.resInfoRow;
                        LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
                        if (infoRow != null) {
                            id = AppIds.resTitleText;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
                            if (titleText != null) {
                                id = AppIds.resSubtitleText;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
                                if (subtitleText != null) {
                                    id = AppIds.resDescription;
                                    TextView descriptionText = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (descriptionText != null) {
                                        id = AppIds.resPrice;
                                        TextView priceText = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (priceText != null) {
                                            id = AppIds.resRating;
                                            TextView ratingText = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (ratingText != null) {
                                                id = AppIds.resDate;
                                                TextView dateText = (TextView) ViewBindings.findChildViewById(root, id);
                                                if (dateText != null) {
                                                    id = AppIds.resStatus;
                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(root, id);
                                                    if (statusText != null) {
                                                        id = AppIds.resDivider1;
                                                        // The divider lookups have no cast, so only absence
                                                        // can fail them; a type mismatch cannot occur for
                                                        // these four.
                                                        View divider1 = ViewBindings.findChildViewById(root, id);
                                                        if (divider1 != null) {
                                                            id = AppIds.resDivider2;
                                                            View divider2 = ViewBindings.findChildViewById(root, id);
                                                            if (divider2 != null) {
                                                                id = AppIds.resDivider3;
                                                                View divider3 = ViewBindings.findChildViewById(root, id);
                                                                if (divider3 != null) {
                                                                    id = AppIds.resDivider4;
                                                                    View divider4 = ViewBindings.findChildViewById(root, id);
                                                                    if (divider4 != null) {
                                                                        // The root cast to LinearLayout runs only after
                                                                        // every lookup succeeds, so a wrong root type shows
                                                                        // up as ClassCastException only when no child is
                                                                        // missing.
                                                                        return new ItemManufacturerBinding(
                                                                            (LinearLayout) root,
                                                                            contentLayout,
                                                                            headerCard,
                                                                            iconPrimary,
                                                                            ivManufacturer,
                                                                            infoRow,
                                                                            titleText,
                                                                            subtitleText,
                                                                            descriptionText,
                                                                            priceText,
                                                                            ratingText,
                                                                            dateText,
                                                                            statusText,
                                                                            divider1,
                                                                            divider2,
                                                                            divider3,
                                                                            divider4
                                                                        );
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
        // Only the first missing id in lookup order is reported. getResourceName throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * attach true needs a non-null parent, or parent.addView throws NullPointerException. With
     * attach false, parent may be null.
     */
    public static ItemManufacturerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false, so the returned view is the layout's own root, which bind casts
        // to LinearLayout. Attaching is done by hand on the next line.
        View view = inflater.inflate(AppLayouts.detailLayout, parent, false);
        // The view joins parent before bind runs, so it stays attached even if bind then throws.
        if (attach) parent.addView(view);
        return bind(view);
    }
}
