/*
 * Binds the price row layout: an icon, left and right LinearLayouts and two auto-fitting text
 * views, kept in final fields with the root LinearLayout behind getRoot. The one-argument inflate
 * delegates to the three-argument one with no parent. That overload inflates the layout,
 * optionally attaches it, and passes its root to bind. bind looks up five children in order and
 * throws on the first missing one, naming its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ItemPriceBinding {
    @NonNull private final LinearLayout root;
    @NonNull public final ImageView iconView;
    @NonNull public final LinearLayout leftLayout;
    @NonNull public final LinearLayout rightLayout;
    /**
     * Typed as AutofitTextView, so the views under itemPriceTitle and itemPriceSubtitle must be
     * that class or a subclass, or the assignment fails with ClassCastException.
     */
    @NonNull public final AutofitTextView titleText;
    @NonNull public final AutofitTextView subtitleText;

    private ItemPriceBinding(@NonNull LinearLayout root,
                             @NonNull ImageView iconView,
                             @NonNull LinearLayout leftLayout,
                             @NonNull LinearLayout rightLayout,
                             @NonNull AutofitTextView titleText,
                             @NonNull AutofitTextView subtitleText) {
        this.root = root;
        this.iconView = iconView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ItemPriceBinding bind(@NonNull View rootView) {
        // id is reused and reassigned before each search, so the error message always names the
        // lookup that just failed.
        int id = ResourceIds.itemPriceIcon;
        ImageView iconView =
                ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = ResourceIds.itemPriceLeftLayout;
        LinearLayout leftLayout =
                ViewBindings.findChildViewById(rootView, id);
        if (leftLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = ResourceIds.itemPriceRightLayout;
        LinearLayout rightLayout =
                ViewBindings.findChildViewById(rootView, id);
        if (rightLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = ResourceIds.itemPriceTitle;
        AutofitTextView titleText =
                ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = ResourceIds.itemPriceSubtitle;
        AutofitTextView subtitleText =
                ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // The root cast happens only after every child is found, so a missing child is reported
        // before a root of the wrong class.
        return new ItemPriceBinding(
                (LinearLayout) rootView,
                iconView,
                leftLayout,
                rightLayout,
                titleText,
                subtitleText
        );
    }

    @NonNull
    public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout parameters from a parent, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself, which is what bind
        // needs, and attaching is done below; when attachToParent is true, parent must be non-null
        // for addView.
        View root = inflater.inflate(
                ViewIds.itemPrice,
                parent,
                false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
