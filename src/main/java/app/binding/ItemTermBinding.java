/*
 * Binds the item summary layout, whose root is a LinearLayout, to typed fields for its left, icon,
 * footer, title and subtitle views. inflate creates ViewIds.itemSummary and passes it to bind,
 * which looks the children up in order and builds the object only when all of them are found.
 * rightLayout is not looked up by id: bind fills it with the root itself, so rightLayout and
 * getRoot return the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

public final class ItemTermBinding {
    public final AutofitTextView subtitleText;
    public final AutofitTextView titleText;
    public final ImageView iconImage;
    public final LinearLayout footerLayout;
    public final LinearLayout leftLayout;
    /**
     * Always the same object as rootLayout when the instance is built by bind.
     */
    public final LinearLayout rightLayout;
    private final LinearLayout rootLayout;

    private ItemTermBinding(LinearLayout rootLayout, LinearLayout leftLayout, ImageView iconImage, LinearLayout rightLayout, LinearLayout footerLayout, AutofitTextView titleText, AutofitTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.iconImage = iconImage;
        this.rightLayout = rightLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * When attachToRoot is true, viewGroup must be non-null for the addView call.
     */
    public static ItemTermBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        View root = inflater.inflate(ViewIds.itemSummary, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches only the descendants of rootView, so the root cannot
     * be found by id and is reused directly instead.
     */
    public static ItemTermBinding bind(View rootView) {
        int nameId;
        int id = ResourceIds.itemSummaryLeftLayout;
        LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (leftLayout != null) {
            int id2 = ResourceIds.itemSummaryIconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (iconImage != null) {
                // This cast runs after the first two lookups, so a root that is not a LinearLayout
                // passes those lookups but then throws a ClassCastException before the footer is
                // checked.
                LinearLayout rootLayout = (LinearLayout) rootView;
                int id3 = ResourceIds.itemSummaryFooterLayout;
                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id3);
                if (footerLayout != null) {
                    int id4 = ResourceIds.itemSummaryTitleText;
                    AutofitTextView titleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id4);
                    if (titleText != null) {
                        int id5 = ResourceIds.itemSummarySubtitleText;
                        AutofitTextView subtitleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id5);
                        if (subtitleText != null) {
                            // The root layout is also exposed as rightLayout.
                            return new ItemTermBinding((LinearLayout) rootView, leftLayout, iconImage, rootLayout, footerLayout, titleText, subtitleText);
                        }
                        // Only the subtitle is missing here; every other view was found, yet no
                        // object is returned.
                        nameId = id5;
                    } else {
                        nameId = id4;
                    }
                } else {
                    nameId = id3;
                }
            } else {
                nameId = id2;
            }
        } else {
            nameId = id;
        }
        // The message names the first missing id in lookup order: left, icon, footer, title, then
        // subtitle.
        String missingId2 = rootView.getResources().getResourceName(nameId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
