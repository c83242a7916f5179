/*
 * Wraps a plan card layout in a holder of direct view references: a constraint root holding a
 * material card, six icons, five row layouts and six value texts. bind is the only entry point; it
 * takes a view that is already inflated, casts it to the root type first, then looks up eighteen
 * children by id in a fixed order and throws at the first absent one. The root itself is stored
 * under two fields, so a constructed instance has all twenty fields set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import resources.AppIds;

public final class PlanCardBinding {
    /**
     * Found by id as a child of the root; the card is a separate view from the constraint root
     * that holds it.
     */
    @NonNull
    public final MaterialCardView cardView;

    /**
     * The six icons are numbered in lookup order, so iconImage1 is searched first and reported
     * first if several are missing.
     */
    @NonNull
    public final ImageView iconImage1;

    @NonNull
    public final ImageView iconImage2;

    @NonNull
    public final ImageView iconImage3;

    @NonNull
    public final ImageView iconImage4;

    @NonNull
    public final ImageView iconImage5;

    @NonNull
    public final ImageView iconImage6;

    /**
     * Only five row layouts against six icons and six value texts, so the numbering of rows does
     * not line up one to one with icons or values.
     */
    @NonNull
    public final LinearLayout rowLayout1;

    @NonNull
    public final LinearLayout rowLayout2;

    @NonNull
    public final LinearLayout rowLayout3;

    @NonNull
    public final LinearLayout rowLayout4;

    @NonNull
    public final LinearLayout rowLayout5;

    /**
     * Value texts are looked up last, after every icon and row, so a missing value text is only
     * reported once all twelve earlier views were found.
     */
    @NonNull
    public final TextView valueText1;

    @NonNull
    public final TextView valueText2;

    @NonNull
    public final TextView valueText3;

    @NonNull
    public final TextView valueText4;

    @NonNull
    public final TextView valueText5;

    @NonNull
    public final TextView valueText6;

    /**
     * Kept private and shared with containerLayout: bind passes the same cast root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, exposed publicly; changes made through either field affect one
     * view.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * Twenty parameters in lookup order, with the root first twice; many share a type (six
     * ImageViews, five LinearLayouts, six TextViews), so swapping two at the call compiles but
     * binds the wrong view.
     */
    private PlanCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLayout, @NonNull MaterialCardView cardView,
            @NonNull ImageView iconImage1, @NonNull ImageView iconImage2,
            @NonNull ImageView iconImage3, @NonNull ImageView iconImage4,
            @NonNull ImageView iconImage5, @NonNull ImageView iconImage6,
            @NonNull LinearLayout rowLayout1, @NonNull LinearLayout rowLayout2,
            @NonNull LinearLayout rowLayout3, @NonNull LinearLayout rowLayout4,
            @NonNull LinearLayout rowLayout5, @NonNull TextView valueText1,
            @NonNull TextView valueText2, @NonNull TextView valueText3, @NonNull TextView valueText4,
            @NonNull TextView valueText5, @NonNull TextView valueText6) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.cardView = cardView;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;
        this.iconImage5 = iconImage5;
        this.iconImage6 = iconImage6;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
    }

    /**
     * Takes a view that is already inflated; the root is neither inflated nor attached here, and
     * the caller keeps ownership of it.
     */
    @NonNull
    public static PlanCardBinding bind(@NonNull View rootView) {
        // Unlike the other casts, this one runs before any lookup, so a root that is not a
        // ConstraintLayout fails with ClassCastException before any missing child can be reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = AppIds.planCardCardView;
        // id is overwritten before each lookup, so on failure it still names the child that was
        // not found.
        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView,id);

        if (cardView != null) {
            id = AppIds.planCardIconImage1;
            // The six icons are checked one after another in number order; if iconImage3 is
            // absent, for example, id equals AppIds.planCardIconImage3 when control reaches the
            // throw.
            ImageView iconImage1 = (ImageView) ViewBindings.findChildViewById(rootView,id);

            if (iconImage1 != null) {
                id = AppIds.planCardIconImage2;
                ImageView iconImage2 = (ImageView) ViewBindings.findChildViewById(rootView,id);

                if (iconImage2 != null) {
                    id = AppIds.planCardIconImage3;
                    ImageView iconImage3 = (ImageView) ViewBindings.findChildViewById(rootView,id);

                    if (iconImage3 != null) {
                        id = AppIds.planCardIconImage4;
                        ImageView iconImage4 = (ImageView) ViewBindings.findChildViewById(rootView,id);

                        if (iconImage4 != null) {
                            id = AppIds.planCardIconImage5;
                            ImageView iconImage5 = (ImageView) ViewBindings.findChildViewById(rootView,id);

                            if (iconImage5 != null) {
                                id = AppIds.planCardIconImage6;
                                ImageView iconImage6 = (ImageView) ViewBindings.findChildViewById(rootView,id);

                                if (iconImage6 != null) {
                                    id = AppIds.planCardRowLayout1;
                                    // The row lookups start only once all six icons are found, so
                                    // a missing row is never reported while an icon is also
                                    // missing.
                                    LinearLayout rowLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView,id);

                                    if (rowLayout1 != null) {
                                        id = AppIds.planCardRowLayout2;
                                        LinearLayout rowLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView,id);

                                        if (rowLayout2 != null) {
                                            id = AppIds.planCardRowLayout3;
                                            LinearLayout rowLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView,id);

                                            if (rowLayout3 != null) {
                                                id = AppIds.planCardRowLayout4;
                                                LinearLayout rowLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView,id);

                                                if (rowLayout4 != null) {
                                                    id = AppIds.planCardRowLayout5;
                                                    LinearLayout rowLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView,id);

                                                    if (rowLayout5 != null) {
                                                        id = AppIds.planCardValueText1;
                                                        // The value texts come last; a missing valueText6 is
                                                        // reported only after the seventeen views before it
                                                        // were found.
                                                        TextView valueText1 = (TextView) ViewBindings.findChildViewById(rootView,id);

                                                        if (valueText1 != null) {
                                                            id = AppIds.planCardValueText2;
                                                            TextView valueText2 = (TextView) ViewBindings.findChildViewById(rootView,id);

                                                            if (valueText2 != null) {
                                                                id = AppIds.planCardValueText3;
                                                                TextView valueText3 = (TextView) ViewBindings.findChildViewById(rootView,id);

                                                                if (valueText3 != null) {
                                                                    id = AppIds.planCardValueText4;
                                                                    TextView valueText4 = (TextView) ViewBindings.findChildViewById(rootView,id);

                                                                    if (valueText4 != null) {
                                                                        id = AppIds.planCardValueText5;
                                                                        TextView valueText5 = (TextView) ViewBindings.findChildViewById(rootView,id);

                                                                        if (valueText5 != null) {
                                                                            id = AppIds.planCardValueText6;
                                                                            TextView valueText6 = (TextView) ViewBindings.findChildViewById(rootView,id);

                                                                            if (valueText6 != null) {
                                                                                // Passes the cast root for both rootView and
                                                                                // containerLayout, which is how the two fields come
                                                                                // to hold the same object.
                                                                                return new PlanCardBinding(constraintLayout,
                                                                                        constraintLayout, cardView, iconImage1,
                                                                                        iconImage2, iconImage3, iconImage4,
                                                                                        iconImage5, iconImage6, rowLayout1,
                                                                                        rowLayout2, rowLayout3, rowLayout4,
                                                                                        rowLayout5, valueText1, valueText2,
                                                                                        valueText3, valueText4, valueText5,
                                                                                        valueText6);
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

        // Reached only when some lookup returned null, since every fully successful path returns
        // above; the message holds the resource name of the first missing child, and a wrong root
        // type never gets here because the cast fails first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
