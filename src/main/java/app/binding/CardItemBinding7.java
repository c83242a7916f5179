/*
 * Binds a card layout rooted at a LinearLayout to its icon, body, title and subtitle views. bind
 * looks the four children up in a fixed order and stops at the first one missing, then reports
 * that child's resource ID in a NullPointerException. getRoot returns the root the binding was
 * made from.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.AppIds;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding7 {

    private final LinearLayout rootView;
    public final ImageView iconView;
    public final LinearLayout bodyLayout;
    public final TextView titleView;
    public final LinearLayout footerLayout;
    public final TextView subtitleView;

    private CardItemBinding7(LinearLayout rootView, ImageView iconView, LinearLayout bodyLayout,
                             LinearLayout footerLayout, TextView titleView, TextView subtitleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static CardItemBinding7 bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed one it still holds the ID that
        // was not found, which the error at the end reads.
        int id = AppIds.cardIconId;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            // The cast runs only once the icon is found; a root that is not a LinearLayout raises
            // ClassCastException here instead of the missing-view error.
            LinearLayout root = (LinearLayout) rootView;

            id = AppIds.cardBodyLayoutId;
            LinearLayout body = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (body != null) {
                id = AppIds.cardTitleId;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = AppIds.cardSubtitleId;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        // root fills both the rootView and footerLayout slots, so footerLayout is
                        // always the root itself.
                        return new CardItemBinding7(root, icon, body, root, title, subtitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
