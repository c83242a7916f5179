/*
 * Wraps a ConstraintLayout-rooted detail item layout and exposes its children as final fields: an
 * AppCompatButton, an AppCompatTextView, a nested ConstraintLayout, two CardViews, two ImageViews,
 * five LinearLayouts, eleven TextViews and a divider View. inflate builds the view from
 * AppLayouts.itemDetail and passes its root to bind; bind can also be called on an existing view.
 * bind resolves each child id in a fixed order and constructs the binding only when every lookup
 * succeeds. Otherwise it throws, naming the first id that was not found. Several fields have names
 * that differ from the ids that fill them, so the lookups in bind are the authority on which view
 * each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class ItemDetailOfferBinding {
    /**
     * Private and exposed through getRoot; it is the view object passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;
    public final AppCompatButton actionButton;
    public final ConstraintLayout bodyLayout;
    public final CardView cardBottom;
    /**
     * Filled from the detailChipText id, not from an id matching its own name.
     */
    public final AppCompatTextView actvHeader;
    /**
     * Filled from the detailCardTop id.
     */
    public final CardView cvAddLine;
    /**
     * Typed as plain View, so any widget under detailDivider is accepted.
     */
    public final View divider;
    public final ImageView iconImage;
    /**
     * Filled from the detailSecondIconImage id.
     */
    public final ImageView ivGradient;
    public final LinearLayout rowFive;
    public final LinearLayout rowFour;
    public final LinearLayout rowOne;
    public final LinearLayout rowThree;
    public final LinearLayout rowTwo;
    /**
     * Filled from the detailSubtitleText id.
     */
    public final TextView tvFrom;
    public final TextView textEight;
    public final TextView textFive;
    public final TextView textFour;
    public final TextView textNine;
    public final TextView textOne;
    public final TextView textSeven;
    public final TextView textSix;
    public final TextView textTen;
    public final TextView textThree;
    public final TextView textTwo;

    /**
     * Private, so instances come only from bind, with every argument already checked for null. The
     * parameter order is not the field order, and tvFrom sits beside ten more plain TextViews.
     * Swapped arguments compile silently and point fields at the wrong views, so the call in bind
     * must match this list exactly.
     */
    private ItemDetailOfferBinding(ConstraintLayout rootLayout, AppCompatButton actionButton,
                               AppCompatTextView actvHeader,
                               TextView tvFrom,
                               ConstraintLayout bodyLayout,
                               CardView cvAddLine, CardView cardBottom,
                               ImageView iconImage, ImageView ivGradient,
                               LinearLayout rowOne,
                               LinearLayout rowTwo, LinearLayout rowThree,
                               LinearLayout rowFour,
                               LinearLayout rowFive,
                               TextView textOne, TextView textTwo,
                               TextView textThree,
                               TextView textFour, TextView textFive,
                               TextView textSix,
                               TextView textSeven, TextView textEight,
                               TextView textNine, TextView textTen,
                               View divider) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.actvHeader = actvHeader;
        this.tvFrom = tvFrom;
        this.bodyLayout = bodyLayout;
        this.cvAddLine = cvAddLine;
        this.cardBottom = cardBottom;
        this.iconImage = iconImage;
        this.ivGradient = ivGradient;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.divider = divider;
    }

    /**
     * Walks the ids from detailActionButton to detailDivider, nesting each lookup inside the
     * previous non-null check, so a missing view stops the walk and nothing after it is looked up.
     * Each cast assumes the widget type declared in the layout; a different type throws
     * ClassCastException at that step instead of the missing-view exception.
     */
    public static ItemDetailOfferBinding bind(View view) {
        // id is overwritten just before each lookup and read by the final throw, so it names the
        // view that was not found. For example, if rows one through three exist but detailRowFour
        // does not, id still equals detailRowFour when control leaves the nesting.
        int id = AppIds.detailActionButton;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = AppIds.detailChipText;
            AppCompatTextView actvHeader = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (actvHeader != null) {
                id = AppIds.detailSubtitleText;
                TextView tvFrom = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvFrom != null) {
                    id = AppIds.detailBodyLayout;
                    ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (bodyLayout != null) {
                        // The card found under detailCardTop is stored in cvAddLine.
                        id = AppIds.detailCardTop;
                        CardView cvAddLine = (CardView) ViewBindings.findChildViewById(view, id);
                        if (cvAddLine != null) {
                            id = AppIds.detailCardBottom;
                            CardView cardBottom = (CardView) ViewBindings.findChildViewById(view, id);
                            if (cardBottom != null) {
                                id = AppIds.detailIconImage;
                                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (iconImage != null) {
                                    id = AppIds.detailSecondIconImage;
                                    ImageView ivGradient = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivGradient != null) {
                                        id = AppIds.detailRowOne;
                                        LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (rowOne != null) {
                                            id = AppIds.detailRowTwo;
                                            LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (rowTwo != null) {
                                                id = AppIds.detailRowThree;
                                                LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (rowThree != null) {
                                                    id = AppIds.detailRowFour;
                                                    LinearLayout rowFour = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (rowFour != null) {
                                                        id = AppIds.detailRowFive;
                                                        LinearLayout rowFive = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (rowFive != null) {
                                                            // The ten text lookups run in numeric order after
                                                            // the five rows, so when both a row and a text view
                                                            // are absent, the row id is the one reported.
                                                            id = AppIds.detailTextOne;
                                                            TextView textOne = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textOne != null) {
                                                                id = AppIds.detailTextTwo;
                                                                TextView textTwo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textTwo != null) {
                                                                    id = AppIds.detailTextThree;
                                                                    TextView textThree = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textThree != null) {
                                                                        id = AppIds.detailTextFour;
                                                                        TextView textFour = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textFour != null) {
                                                                            id = AppIds.detailTextFive;
                                                                            TextView textFive = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (textFive != null) {
                                                                                id = AppIds.detailTextSix;
                                                                                TextView textSix = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (textSix != null) {
                                                                                    id = AppIds.detailTextSeven;
                                                                                    TextView textSeven = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (textSeven != null) {
                                                                                        id = AppIds.detailTextEight;
                                                                                        TextView textEight = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (textEight != null) {
                                                                                            id = AppIds.detailTextNine;
                                                                                            TextView textNine = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (textNine != null) {
                                                                                                id = AppIds.detailTextTen;
                                                                                                TextView textTen = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (textTen != null) {
                                                                                                    id = AppIds.detailDivider;
                                                                                                    // The last lookup has no cast, because the field is
                                                                                                    // a plain View.
                                                                                                    View divider = ViewBindings.findChildViewById(view, id);
                                                                                                    if (divider != null) {
                                                                                                        // The root is cast only after every child exists, so
                                                                                                        // a root that is not a ConstraintLayout throws
                                                                                                        // ClassCastException here, and only when no child is
                                                                                                        // missing.
                                                                                                        return new ItemDetailOfferBinding((ConstraintLayout) view, actionButton, actvHeader, tvFrom, bodyLayout, cvAddLine, cardBottom, iconImage, ivGradient, rowOne, rowTwo, rowThree, rowFour, rowFive, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, textNine, textTen, divider);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing numeric id
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * parent is annotated nullable, which the inflate call accepts. When attachToParent is true,
     * however, parent must be non-null, or addView throws NullPointerException.
     */
    public static ItemDetailOfferBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater returning the inflated root rather than the parent,
        // which is the view bind needs. parent, when present, still supplies layout parameters for
        // the root.
        View root = inflater.inflate(AppLayouts.itemDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so a failed bind leaves the view attached to the parent.
        return bind(root);
    }

    /**
     * Returns the root captured at construction, the view originally passed to bind.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
