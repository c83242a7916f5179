/*
 * Binds a root view that must be a ShimmerFrameLayout holding a LinearLayout child with id
 * R.id.contentLayout. bind checks for the child, then casts the root and keeps both. There is no
 * inflate method, so callers pass a view that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

import cl.wom.transformacion.appwommobile.R;

/** Binds the layout included under this name; the including bindings hand it the included root. */
public final class ShimmerLayoutBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    private ShimmerLayoutBinding(@NonNull ShimmerFrameLayout rootView, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root is cast only after the child is found, so a missing child is reported by
            // name before a wrong root type can throw ClassCastException.
            return new ShimmerLayoutBinding((ShimmerFrameLayout) rootView, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
