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

/**
 * Holds typed references to the views of the profile layout. All fifteen children are required,
 * and the root must be a ConstraintLayout.
 */
public final class ProfileBinding3 {

    private final ConstraintLayout root;

    public final MaterialCardView topCard;
    public final LinearLayout topLayout;
    public final FrameLayout frame1;
    public final MaterialCardView card1;
    public final MaterialCardView card2;
    public final FrameLayout frame2;
    public final ImageView image;
    public final LinearLayout bottomLayout;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final MaterialTextView materialText;
    public final TextView text6;

    private ProfileBinding3(
            ConstraintLayout root,
            MaterialCardView topCard,
            LinearLayout topLayout,
            FrameLayout frame1,
            MaterialCardView card1,
            MaterialCardView card2,
            FrameLayout frame2,
            ImageView image,
            LinearLayout bottomLayout,
            TextView text1,
            TextView text2,
            TextView text3,
            TextView text4,
            TextView text5,
            MaterialTextView materialText,
            TextView text6) {

        this.root = root;
        this.topCard = topCard;
        this.topLayout = topLayout;
        this.frame1 = frame1;
        this.card1 = card1;
        this.card2 = card2;
        this.frame2 = frame2;
        this.image = image;
        this.bottomLayout = bottomLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.materialText = materialText;
        this.text6 = text6;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Resolves fifteen children by ID in a fixed order. The first missing one ends binding with an
     * exception naming its resource, so a layout missing several views reports only the earliest.
     * Each result is cast to its declared type at assignment, so a view found under the right ID
     * but of another class throws ClassCastException instead.
     */
    public static ProfileBinding3 bind(View view) {
        int id = ResourceIds.profileTopCard;
        MaterialCardView topCard = ViewBindings.findChildViewById(view, id);

        if (topCard == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileTopLayout;
        LinearLayout topLayout = ViewBindings.findChildViewById(view, id);

        if (topLayout == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileFirstFrame;
        FrameLayout frame1 = ViewBindings.findChildViewById(view, id);

        if (frame1 == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileFirstCard;
        MaterialCardView card1 = ViewBindings.findChildViewById(view, id);

        if (card1 == null) {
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
        ImageView image = ViewBindings.findChildViewById(view, id);

        if (image == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileBottomLayout;
        LinearLayout bottomLayout = ViewBindings.findChildViewById(view, id);

        if (bottomLayout == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileFirstText;
        TextView text1 = ViewBindings.findChildViewById(view, id);

        if (text1 == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileSecondText;
        TextView text2 = ViewBindings.findChildViewById(view, id);

        if (text2 == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileThirdText;
        TextView text3 = ViewBindings.findChildViewById(view, id);

        if (text3 == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileFourthText;
        TextView text4 = ViewBindings.findChildViewById(view, id);

        if (text4 == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileFifthText;
        TextView text5 = ViewBindings.findChildViewById(view, id);

        if (text5 == null) {
            throw nullView(view.getResources(), id);
        }

        // This ID must resolve to a MaterialTextView specifically. A plain TextView under this ID
        // passes the null check's lookup but fails the cast at assignment.
        id = ResourceIds.profileMaterialText;
        MaterialTextView materialText = ViewBindings.findChildViewById(view, id);

        if (materialText == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.profileSixthText;
        TextView text6 = ViewBindings.findChildViewById(view, id);

        if (text6 == null) {
            throw nullView(view.getResources(), id);
        }

        // The root is cast only here, after every lookup has succeeded. A root that is not a
        // ConstraintLayout is therefore reported only once all fifteen children exist.
        return new ProfileBinding3(
                (ConstraintLayout) view,
                topCard,
                topLayout,
                frame1,
                card1,
                card2,
                frame2,
                image,
                bottomLayout,
                text1,
                text2,
                text3,
                text4,
                text5,
                materialText,
                text6);
    }

    /**
     * Returns rather than throws, so each check reads as "throw nullView(...)". An unknown ID
     * makes getResourceName throw Resources.NotFoundException.
     */
    private static NullPointerException nullView(Resources resources, int id) {
        String name = resources.getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
