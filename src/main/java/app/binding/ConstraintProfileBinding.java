/*
 * Wraps an inflated profile layout whose root is a ConstraintLayout and exposes its required child
 * views as final fields. Callers either go through inflate, which builds the view tree and then
 * calls bind, or pass an existing view straight to bind. bind looks up each child by id in a fixed
 * order and stops at the first one not found, throwing a NullPointerException that carries that
 * id's resource name. The item child is bound through SearchBinding before the instance is built.
 * The object only holds the references it was given and does no further work.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/**
 * ConstraintProfileBinding - 约束布局视图绑定类
 */
public final class ConstraintProfileBinding {
    /**
     * Root view passed to bind and cast to ConstraintLayout; it is reachable only through getRoot,
     * not as a public field.
     */
    private final ConstraintLayout root;

    public final FrameLayout firstFrame;

    public final FrameLayout secondFrame;

    public final ConstraintLayout container;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final TextView titleText;

    /**
     * Nested binding that SearchBinding.bind builds over the view found under the item id; its
     * fields refer to views inside that child, not to direct children of this layout.
     */
    public final SearchBinding itemBinding;

    /**
     * Only bind creates instances, and it passes the arguments by position. The parameter order
     * here differs from the field order, so any reordering must be matched in the call at the end
     * of bind.
     */
    private ConstraintProfileBinding(ConstraintLayout root,
                                     FrameLayout firstFrame,
                                     FrameLayout secondFrame,
                                     ImageView firstImage,
                                     ImageView secondImage,
                                     ImageView thirdImage,
                                     SearchBinding itemBinding,
                                     ConstraintLayout container,
                                     TextView titleText) {
        this.root = root;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.itemBinding = itemBinding;
        this.container = container;
        this.titleText = titleText;
    }

    public static ConstraintProfileBinding bind(View rootView) {
        
        // findChildViewById searches the descendants of rootView, not rootView itself, which is
        // why the root is taken by a cast instead of a lookup. The generic result is cast at
        // assignment, so a view of another class under this id throws ClassCastException. Lookups
        // run in a fixed order, so when several views are absent the exception names the first
        // missing one in this sequence.
        FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdFirstFrame);
        if (firstFrame == null) {
            // getResourceName turns the numeric id into its readable package:type/entry form for
            // the message; it is reached only on failure.
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdFirstFrame);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdSecondFrame);
        if (secondFrame == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdSecondFrame);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView firstImage = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdFirstImage2);
        if (firstImage == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdFirstImage2);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView secondImage = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdProfileSecondImage);
        if (secondImage == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdProfileSecondImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView thirdImage = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdProfileThirdImage);
        if (thirdImage == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdProfileThirdImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        View itemView = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdItem);
        if (itemView == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdItem);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The item view must be found before its own children can be bound. A child missing inside
        // it fails within SearchBinding.bind, not here.
        SearchBinding itemBinding = SearchBinding.bind(itemView);

        ConstraintLayout container = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdProfileContainer);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdProfileContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView titleText = ViewBindings.findChildViewById(rootView, ResourceIds.resourceIdProfileTitle);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.resourceIdProfileTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only after every lookup succeeds. The cast throws ClassCastException if the
        // given view is not a ConstraintLayout.
        return new ConstraintProfileBinding((ConstraintLayout) rootView, firstFrame, secondFrame, firstImage, secondImage, thirdImage,itemBinding, container,titleText);
    }

    public static ConstraintProfileBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not generated against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ConstraintProfileBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // which is the view bind needs; the parent is still used to build layout parameters.
        View root = inflater.inflate(ViewIds.viewIdConstraintProfile, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return ConstraintProfileBinding.bind(root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

}
