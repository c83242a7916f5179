/*
 * Binds a scrolling detail screen whose root is a ScrollView holding two images, a content column,
 * a title, body text and a divider. bind checks six children in a nested chain and builds the
 * holder only when all of them exist. Both inflate variants load the layout and hand its root to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ScrollDetailBinding {
    @NonNull
    private final ScrollView root;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final ImageView bottomImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    /**
     * Typed as plain View, so any view class under scrollDetailDivider satisfies the lookup.
     */
    @NonNull
    public final View divider;

    private ScrollDetailBinding(@NonNull ScrollView root, @NonNull ImageView topImage,
                                @NonNull ImageView bottomImage, @NonNull LinearLayout contentLayout,
                                @NonNull TextView titleText, @NonNull TextView bodyText,
                                @NonNull View divider) {
        this.root = root;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.divider = divider;
    }

    @NonNull
    public ScrollView getRoot() {
        return this.root;
    }

    @NonNull
    public static ScrollDetailBinding bind(@NonNull View view) {
        // n is overwritten before each lookup, so at the throw it names the first missing view; if
        // the content layout is absent, n is scrollDetailContent and the title, body and divider
        // are never searched.
        int n = ResourceIds.scrollDetailTopImage;
        ImageView topImage = ViewBindings.findChildViewById(view, n);
        if (topImage != null) {
            n = ResourceIds.scrollDetailBottomImage;
            ImageView bottomImage = ViewBindings.findChildViewById(view, n);
            if (bottomImage != null) {
                n = ResourceIds.scrollDetailContent;
                LinearLayout contentLayout = ViewBindings.findChildViewById(view, n);
                if (contentLayout != null) {
                    n = ResourceIds.scrollDetailTitle;
                    TextView titleText = ViewBindings.findChildViewById(view, n);
                    if (titleText != null) {
                        n = ResourceIds.scrollDetailBody;
                        TextView bodyText = ViewBindings.findChildViewById(view, n);
                        if (bodyText != null) {
                            n = ResourceIds.scrollDetailDivider;
                            View divider = ViewBindings.findChildViewById(view, n);
                            if (divider != null) {
                                // The ScrollView cast runs last, after all six children were
                                // found; a root of another class fails here with
                                // ClassCastException.
                                return new ScrollDetailBinding((ScrollView)view, topImage, bottomImage, contentLayout, titleText, bodyText, divider);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(n));
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching, so the returned root has no layout parameters
        // from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean b) {
        // Passing false keeps the returned view as the inflated root; b true requires a non-null
        // viewGroup for the addView call.
        View inflate = layoutInflater.inflate(ViewIds.scrollDetail, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
