/*
 * Wraps a header layout whose root is a RelativeLayout. inflate loads the layout detached, adds it
 * to a parent when asked, and then hands the root to bind. bind looks up each required child by id
 * and throws on the first one that is missing. bind can also be called directly on an already
 * inflated or included view, as the main screen binding does. Three public fields are extra names
 * for views found under other fields, not further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

/**
 * ViewBinding-style class for a layout whose root is a RelativeLayout.
 */
public final class HeaderBinding {
    private final RelativeLayout root;

    public final ImageView logoImage;
    public final CardView headerCard;
    public final ConstraintLayout leftPanel;
    public final RelativeLayout centerLayout;
    public final ConstraintLayout rightPanel;
    public final ImageView badgeImage;
    /**
     * This field holds the root, not a child: bind casts the root into it, so footerLayout, root
     * and getRoot() are the same object.
     */
    public final RelativeLayout footerLayout;
    public final TextView labelText;
    /** The same views under the names the subscriptions screen's toasts read them by. */
    public final TextView message;
    public final CardView toastContainer;
    public final ImageView ivClose;

    /**
     * The constructor is private and only stores values; every view passed in has already been
     * checked for null by bind.
     */
    private HeaderBinding(
        RelativeLayout rootView,
        ImageView logoImage, CardView headerCard, ConstraintLayout leftPanel, RelativeLayout centerLayout, ConstraintLayout rightPanel, ImageView badgeImage, RelativeLayout footerLayout, TextView labelText
    ) {
        this.root = rootView;
        this.logoImage = logoImage;
        this.headerCard = headerCard;
        this.leftPanel = leftPanel;
        this.centerLayout = centerLayout;
        this.rightPanel = rightPanel;
        this.badgeImage = badgeImage;
        this.footerLayout = footerLayout;
        this.labelText = labelText;
        // The three alias pairs are message with labelText, toastContainer with headerCard, and
        // ivClose with badgeImage. Changing which view feeds either name in a pair in bind changes
        // both names.
        this.message = labelText;
        this.toastContainer = headerCard;
        this.ivClose = badgeImage;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /** Bind this view hierarchy using the provided root view. */
    public static HeaderBinding bind(View view) {
        // id is set before every lookup so the NullPointerException message carries the resource
        // name of the view that was not found. For example, if labelText is missing, binding fails
        // only after the six earlier lookups have succeeded, and the message names labelText.
        int id = AppIds.logoImage;
        ImageView logoImage = ViewBindings.findChildViewById(view, id);
        if (logoImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.headerCard;
        CardView headerCard = ViewBindings.findChildViewById(view, id);
        if (headerCard == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.leftPanel;
        ConstraintLayout leftPanel = ViewBindings.findChildViewById(view, id);
        if (leftPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.centerLayout;
        RelativeLayout centerLayout = ViewBindings.findChildViewById(view, id);
        if (centerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.rightPanel;
        ConstraintLayout rightPanel = ViewBindings.findChildViewById(view, id);
        if (rightPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.badgeImage;
        ImageView badgeImage = ViewBindings.findChildViewById(view, id);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // findChildViewById never returns the root itself, so this cast is the only way the root
        // enters the binding. A root that is not a RelativeLayout throws ClassCastException here.
        RelativeLayout footerLayout = (RelativeLayout) view;
        id = AppIds.labelText;
        TextView labelText = ViewBindings.findChildViewById(view, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new HeaderBinding(
                footerLayout,
                logoImage, headerCard, leftPanel, centerLayout, rightPanel, badgeImage, footerLayout, labelText);
    }

    /** Inflate this layout and bind its hierarchy. */
    public static HeaderBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false). With no parent, the inflater has nothing
        // to build layout params for the root from.
        return inflate(inflater, null, false);
    }

    /** Inflate this layout with a parent and optionally attach. */
    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root rather than the
        // parent. A non-null parent only supplies layout params at this step.
        View root = inflater.inflate(AppLayouts.header, parent, false);
        if (attachToParent) {
            // Attaching is done by hand. If attachToParent is true and parent is null, this call
            // throws NullPointerException, so callers must pass a parent in that case.
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing, the inflated root has already
        // been added to the parent when the exception is thrown.
        return bind(root);
    }
}
