/*
 * Binds a CardView-rooted compact item layout, resolving its content row and icon image into
 * fields. inflate builds the layout from AppLayouts.itemCompact and passes the new root to bind,
 * which throws an exception naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class ItemCompactBinding {
    private final CardView cardRoot;

    /**
     * Refers to the same CardView object as cardRoot, since bind casts rootView for both.
     */
    public final CardView cardContent;
    public final LinearLayout contentRow;
    public final ImageView iconImage;

    private ItemCompactBinding(CardView cardRoot, LinearLayout contentRow, CardView cardContent,
            ImageView iconImage) {
        this.cardRoot = cardRoot;
        this.contentRow = contentRow;
        this.cardContent = cardContent;
        this.iconImage = iconImage;
    }

    @NonNull
    public static ItemCompactBinding bind(@NonNull View rootView) {
        int id = AppIds.compactContentRow;
        LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
        if (contentRow != null) {
            // This cast runs before the icon lookup, so a root that is not a CardView throws
            // ClassCastException even when the icon is also missing.
            CardView cardContent = (CardView) rootView;
            id = AppIds.compactIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                return new ItemCompactBinding((CardView) rootView, contentRow, cardContent, iconImage);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemCompactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(AppLayouts.itemCompact, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public CardView getRoot() {
        return cardRoot;
    }

    /**
     * Returns the same object as getRoot.
     */
    public CardView getRootView() {
        return this.cardRoot;
    }

}
