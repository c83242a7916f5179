/*
 * Wraps a list layout whose LinearLayout root holds a RecyclerView together with a separator, an
 * image and a text view, each exposed as a public field. inflate creates the views and forwards
 * the root to bind. bind resolves the four children by ID before building the holder, and throws a
 * NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class RecyclerListLayoutBinding {
    private final LinearLayout rootLayout;
    public final AppCompatTextView emptyText;
    public final ImageView image;
    public final RecyclerView recyclerView;
    public final View separator;

    private RecyclerListLayoutBinding(LinearLayout rootLayout, View separator, ImageView image, RecyclerView recyclerView, AppCompatTextView emptyText) {
        this.rootLayout = rootLayout;
        this.separator = separator;
        this.image = image;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static RecyclerListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean shouldAttachToParent) {
        // parent only supplies layout params here. Attaching is done separately below and needs a
        // non-null parent.
        View root = inflater.inflate(ViewIds.recyclerListLayout, parent, false);
        if (shouldAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerListLayoutBinding bind(View rootView) {
        // The four lookups run in the order separator, image, recyclerView, emptyText. The first
        // null skips the rest and falls through to the throw, with id still set to that child.
        int id = ResourceIds.listSeparator;
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator != null) {
            id = ResourceIds.listImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = ResourceIds.listRecyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ResourceIds.listEmptyText;
                    AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
                    if (emptyText != null) {
                        // The root cast runs only once all children are found; a root of another
                        // type throws ClassCastException.
                        return new RecyclerListLayoutBinding((LinearLayout) rootView, 
                                separator, image, recyclerView, emptyText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
