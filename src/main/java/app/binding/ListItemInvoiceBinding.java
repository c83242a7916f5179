/*
 * Binds a list row whose root is a LinearLayout. The row holds two autofit texts, an icon, a
 * button, three more linear layouts, and an included sub-layout bound through GifCardBinding.
 * inflate creates the row from its layout resource, and bind collects the children by id in a
 * fixed order, failing on the first one that is missing. The root also serves as footerLayout, so
 * the same LinearLayout is reachable through two references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import me.grantland.widget.AutofitTextView;

import resources4.AppIds;
import resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

public final class ListItemInvoiceBinding {

    /**
     * Same object as footerLayout. bind casts the incoming view to LinearLayout and stores it in
     * both.
     */
    private final LinearLayout rootView;

    public final AutofitTextView titleText;

    public final LinearLayout contentLayout;

    public final ImageView iconImage;

    /**
     * Not looked up by id: bind assigns the root view itself here, so getRoot and this field
     * return the same object.
     */
    public final LinearLayout footerLayout;

    public final Button actionButton;

    /**
     * Binding for the included sub-layout, built by passing the included view to
     * GifCardBinding.bind.
     */
    public final GifCardBinding includedBinding;

    public final LinearLayout layoutOne;

    public final LinearLayout layoutTwo;

    public final AutofitTextView subtitleText;

    private ListItemInvoiceBinding(LinearLayout rootView, AutofitTextView titleText,
            LinearLayout contentLayout, ImageView iconImage, LinearLayout footerLayout,
            Button actionButton, GifCardBinding includedBinding, LinearLayout layoutOne,
            LinearLayout layoutTwo, AutofitTextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.actionButton = actionButton;
        this.includedBinding = includedBinding;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.subtitleText = subtitleText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemInvoiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the call return the row's own root, which bind expects. The
        // parent still supplies layout params and is attached to only on request, which needs a
        // non-null parent.
        View view = inflater.inflate(AppLayouts.listItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemInvoiceBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = AppIds.listItemTitleText;
            AutofitTextView titleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppIds.listItemContentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppIds.listItemIconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // No lookup here; the root is cast directly. A root that is not a LinearLayout throws
            // ClassCastException at this step, before the remaining children are checked.
            LinearLayout footerLayout = (LinearLayout) rootView;

            id = AppIds.listItemActionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = AppIds.listItemIncluded;
            // Fetched as an untyped View and handed to the nested binding. A missing include is
            // reported with this id, but any failure inside GifCardBinding.bind is raised there,
            // not through this block's message.
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missingId;
            }
            GifCardBinding includedBinding = GifCardBinding.bind(includedView);

            id = AppIds.listItemLayoutOne;
            LinearLayout layoutOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = AppIds.listItemLayoutTwo;
            LinearLayout layoutTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = AppIds.listItemSubtitleText;
            // Last lookup. If everything else is present and this view is absent, id still equals
            // listItemSubtitleText when the loop exits.
            AutofitTextView subtitleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ListItemInvoiceBinding((LinearLayout) rootView, titleText, contentLayout, iconImage,
                    footerLayout, actionButton, includedBinding, layoutOne, layoutTwo, subtitleText);
        }
        // id holds the lookup that failed; getResourceName resolves it to its package:type/entry
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
