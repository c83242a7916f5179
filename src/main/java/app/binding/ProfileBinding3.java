/*
 * Binds a ConstraintLayout-rooted layout made of Material cards, frames, linear layouts, an image
 * and text views. bind(View) checks fifteen ids in a fixed order, each with its own null check
 * that throws via nullView, then casts the top view and passes everything to the private
 * constructor. Several field names differ from the ids they are read from. The lookup in bind, not
 * the field name, tells which view a field holds.
 */
package app.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileBinding3 {

    private final ConstraintLayout root;

    public final MaterialCardView topCard;
    /**
     * Read from the id profileTopLayout.
     */
    public final LinearLayout toggleIncludes;
    public final FrameLayout frame1;
    /**
     * Read from the id profileFirstCard.
     */
    public final MaterialCardView cvDiscountCard;
    public final MaterialCardView card2;
    public final FrameLayout frame2;
    /**
     * Read from the id profileImage.
     */
    public final ImageView ivArrow;
    /**
     * Read from the id profileBottomLayout.
     */
    public final LinearLayout clQueIncluyeContainer;
    public final TextView tvDiscountBudget;
    public final TextView tvPlanName;
    public final TextView tvPrice;
    public final TextView tvDiscountPlanValue;
    public final TextView tvToggleInfo;
    /**
     * A MaterialTextView read from profileMaterialText, typed differently from the other text
     * fields.
     */
    public final MaterialTextView button;
    public final TextView text6;

    private ProfileBinding3(
            ConstraintLayout root,
            MaterialCardView topCard,
            LinearLayout toggleIncludes,
            FrameLayout frame1,
            MaterialCardView cvDiscountCard,
            MaterialCardView card2,
            FrameLayout frame2,
            ImageView ivArrow,
            LinearLayout clQueIncluyeContainer,
            TextView tvDiscountBudget,
            TextView tvPlanName,
            TextView tvPrice,
            TextView tvDiscountPlanValue,
            TextView tvToggleInfo,
            MaterialTextView button,
            TextView text6) {

        this.root = root;
        this.topCard = topCard;
        this.toggleIncludes = toggleIncludes;
        this.frame1 = frame1;
        this.cvDiscountCard = cvDiscountCard;
        this.card2 = card2;
        this.frame2 = frame2;
        this.ivArrow = ivArrow;
        this.clQueIncluyeContainer = clQueIncluyeContainer;
        this.tvDiscountBudget = tvDiscountBudget;
        this.tvPlanName = tvPlanName;
        this.tvPrice = tvPrice;
        this.tvDiscountPlanValue = tvDiscountPlanValue;
        this.tvToggleInfo = tvToggleInfo;
        this.button = button;
        this.text6 = text6;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Fifteen lookups run in sequence. For a layout missing both profileImage and
     * profileSixthText, the exception names only the image id, which is the seventh lookup, and
     * the eight lookups after it never run.
     */
    public static ProfileBinding3 bind(View view) {
        int id = ResourceIds.profileTopCard;
        MaterialCardView topCard = ViewBindings.findChildViewById(view, id);

        if (topCard == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileTopLayout;
        LinearLayout toggleIncludes = ViewBindings.findChildViewById(view, id);

        if (toggleIncludes == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileFirstFrame;
        FrameLayout frame1 = ViewBindings.findChildViewById(view, id);

        if (frame1 == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileFirstCard;
        MaterialCardView cvDiscountCard = ViewBindings.findChildViewById(view, id);

        if (cvDiscountCard == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileSecondCard;
        MaterialCardView card2 = ViewBindings.findChildViewById(view, id);

        if (card2 == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileSecondFrame;
        FrameLayout frame2 = ViewBindings.findChildViewById(view, id);

        if (frame2 == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileImage;
        ImageView ivArrow = ViewBindings.findChildViewById(view, id);

        if (ivArrow == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileBottomLayout;
        LinearLayout clQueIncluyeContainer = ViewBindings.findChildViewById(view, id);

        if (clQueIncluyeContainer == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileFirstText;
        TextView tvDiscountBudget = ViewBindings.findChildViewById(view, id);

        if (tvDiscountBudget == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileSecondText;
        TextView tvPlanName = ViewBindings.findChildViewById(view, id);

        if (tvPlanName == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileThirdText;
        TextView tvPrice = ViewBindings.findChildViewById(view, id);

        if (tvPrice == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileFourthText;
        TextView tvDiscountPlanValue = ViewBindings.findChildViewById(view, id);

        if (tvDiscountPlanValue == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileFifthText;
        TextView tvToggleInfo = ViewBindings.findChildViewById(view, id);

        if (tvToggleInfo == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileMaterialText;
        // Declared as MaterialTextView. If the view under this id is a plain TextView, the generic
        // lookup fails here with ClassCastException instead of returning null.
        MaterialTextView button = ViewBindings.findChildViewById(view, id);

        if (button == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileSixthText;
        TextView text6 = ViewBindings.findChildViewById(view, id);

        if (text6 == null) {
            throw nullView(view.getResources(), id);
        }

        // The root cast happens only here, after all fifteen lookups succeed.
        return new ProfileBinding3(
                (ConstraintLayout) view,
                topCard,
                toggleIncludes,
                frame1,
                cvDiscountCard,
                card2,
                frame2,
                ivArrow,
                clQueIncluyeContainer,
                tvDiscountBudget,
                tvPlanName,
                tvPrice,
                tvDiscountPlanValue,
                tvToggleInfo,
                button,
                text6);
    }

    /**
     * getResourceName maps the failing id to its package:type/entry name, which is appended to the
     * fixed prefix of the returned exception's message.
     */
    private static NullPointerException nullView(Resources resources, int id) {
        String name = resources.getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
