/*
 * Binds a panel built around a RecyclerView, together with an action button, an icon, an
 * empty-state text and an overlay view, under a ConstraintLayout root. inflate creates the panel
 * layout and passes it to bind. bind checks the five children in order and returns a binding only
 * when all are present; otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class RecyclerPanelBinding {
    public final AppCompatButton actionButton;
    public final TextView emptyText;
    public final ImageView icon;
    /**
     * Typed as a plain View, so the check in bind accepts a view of any class that carries the
     * overlay id.
     */
    public final View overlay;
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    private RecyclerPanelBinding(ConstraintLayout rootView, AppCompatButton actionButton, ImageView icon, RecyclerView recyclerView, TextView emptyText, View overlay) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.overlay = overlay;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, then adds the view to parent only on request; attachToParent
     * true with a null parent fails in addView with NullPointerException.
     */
    public static RecyclerPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ViewIds.recyclerPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerPanelBinding bind(View view) {
        int i = ResourceIds.panelActionButton;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (actionButton != null) {
            i = ResourceIds.panelIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, i);
            if (icon != null) {
                i = ResourceIds.panelRecycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = ResourceIds.panelEmptyText;
                    TextView emptyText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (emptyText != null) {
                        i = ResourceIds.panelOverlay;
                        View overlay = ViewBindings.findChildViewById(view, i);
                        if (overlay != null) {
                            // The root is cast last, after all five children were found, so a root
                            // of the wrong type throws ClassCastException rather than the
                            // missing-view error.
                            return new RecyclerPanelBinding((ConstraintLayout) view, actionButton, icon, recyclerView, emptyText, overlay);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
