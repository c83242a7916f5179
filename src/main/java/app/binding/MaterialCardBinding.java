/*
 * Exposes the required views of a layout whose root is a LinearLayout: a MaterialCardView, an
 * action button, two images, a ConstraintLayout container and five text views. inflate builds the
 * view tree from its layout resource and passes the root to bind. bind resolves each view by id in
 * a fixed order and throws a NullPointerException carrying the resource name of the first id it
 * cannot find. Only the three-argument inflate exists, so callers must always supply the parent
 * and the attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/**
 * MaterialCardBinding - 带操作按钮的Material卡片视图绑定类
 */
public final class MaterialCardBinding {
    /**
     * Root cast from the view given to bind; read through getRoot.
     */
    private final LinearLayout root;

    public final Button actionButton;

    /**
     * Typed as MaterialCardView, so the view carrying the card id must be that class or a
     * subclass; otherwise the assignment in bind throws ClassCastException.
     */
    public final MaterialCardView card;

    public final ConstraintLayout container;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    /**
     * The arguments follow the order of bind's final call, which puts the images before the
     * container, unlike the field declarations.
     */
    private MaterialCardBinding(LinearLayout root,
                                Button actionButton,
                                MaterialCardView card,
                                ImageView firstImage,
                                ImageView secondImage,
                                ConstraintLayout container,
                                TextView firstText,
                                TextView secondText,
                                TextView thirdText,
                                TextView fourthText,
                                TextView fifthText) {
        this.root = root;
        this.actionButton = actionButton;
        this.card = card;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    public static MaterialCardBinding bind(View rootView) {
        
        // Lookups search descendants only. The first null aborts bind, so later ids are not
        // checked in that run.
        Button actionButton = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdActionButton);
        if (actionButton == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdActionButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        MaterialCardView card = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdCard);
        if (card == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdCard);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView firstImage = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdCardFirstImage);
        if (firstImage == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdCardFirstImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView secondImage = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdCardSecondImage);
        if (secondImage == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdCardSecondImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdCardContainer);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdCardContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView firstText = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdCardFirstText);
        if (firstText == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdCardFirstText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView secondText = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdCardSecondText);
        if (secondText == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdCardSecondText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }        TextView thirdText = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdCardThirdText);
        // This check guards the third text, whose lookup sits on the same line as the closing
        // brace of the previous check. It runs only after the second text was found.
        if (thirdText == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdCardThirdText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView fourthText = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdCardFourthText);
        if (fourthText == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdCardFourthText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The fifth text uses resourceIdFifthText, without the Card prefix that the other four
        // text ids carry.
        TextView fifthText = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdFifthText);
        if (fifthText == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdFifthText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when every view was found. The cast to LinearLayout throws
        // ClassCastException if the root is of another type.
        return new MaterialCardBinding((LinearLayout) rootView, actionButton, card, firstImage,secondImage,container,firstText,secondText,thirdText,fourthText,fifthText);
    }

    public static MaterialCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, which bind expects; the
        // parent only supplies layout parameters.
        View root = inflater.inflate(ViewIds.viewIdMaterialCard, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return MaterialCardBinding.bind(root);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
