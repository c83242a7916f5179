/*
 * Binds a card-style item layout to typed final fields: inflate builds the tree from
 * AppLayouts.itemCard and hands its root to bind, which finds seven required child views in order
 * and throws NullPointerException naming the first missing id. The root, cast to ConstraintLayout,
 * is kept privately and returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.AppIds;
import res.AppLayouts;
import androidx.viewbinding.ViewBindings;

/**
 * Created only through bind or inflate, because the constructor is private.
 */
public final class ItemCardBinding3 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    /**
     * Checks run from the button to the second divider and stop at the first missing id. A view of
     * the wrong class under a matching id throws ClassCastException instead.
     */
    @NonNull
    public static ItemCardBinding3 bind(@NonNull View view) {
        // These lookups use Card-prefixed ids, separate constants from the unprefixed title,
        // subtitle, action-button and divider ids used by the other bindings.
        int id = AppIds.resourceIdCardActionButton;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view,id);
        if(actionButton == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdIconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view,id);
        if(iconImage == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdCardTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view,id);
        if(titleText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdCardSubtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view,id);
        if(subtitleText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdDetailText;
        TextView detailText = (TextView) ViewBindings.findChildViewById(view,id);
        if(detailText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The dividers are stored as plain View with no cast.
        id = AppIds.resourceIdCardFirstDivider;
        View firstDivider = ViewBindings.findChildViewById(view,id);
        if(firstDivider == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = AppIds.resourceIdCardSecondDivider;
        View secondDivider = ViewBindings.findChildViewById(view,id);
        if(secondDivider == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The root cast to ConstraintLayout happens only here, after all lookups succeed. A root
        // of another class fails last, with ClassCastException.
        return new ItemCardBinding3((ConstraintLayout) view, actionButton, iconImage, 
                titleText, subtitleText, detailText, firstDivider, secondDivider);
    }

    @NonNull
    public static ItemCardBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false supplies layout params while still returning the
        // card's own root. attachToParent true needs a non-null parent.
        View root = inflater.inflate(AppLayouts.itemCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Only stores references; bind has already null-checked and cast each one.
     */
    private ItemCardBinding3(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton actionButton, @NonNull ImageView iconImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView detailText, @NonNull View firstDivider, @NonNull View secondDivider) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
