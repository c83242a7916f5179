/*
 * Binds the RelativeLayout tree inflated from ViewIds.viewIdRelativeBody, including two nested
 * included layouts that are bound through HeaderBinding5 and GifPanelBinding2. inflate builds the
 * tree and passes it to bind, which resolves nine ids in a fixed order. For each of the two
 * includes, bind first finds the include root and then hands that view to the nested binding's
 * bind. Any id without a view stops the whole process with a NullPointerException naming that id's
 * resource, so a partly bound instance is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import me.grantland.widget.AutofitTextView;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RelativeBodyBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * A nested binding rather than a raw View; the header's own child views are reached through
     * this object.
     */
    @NonNull
    public final HeaderBinding5 headerInclude;

    @NonNull
    public final GifPanelBinding2 footerInclude;

    @NonNull
    public final ImageView leftImage;

    /**
     * Filled from the view found under resourceIdRightImage, which the constructor receives as its
     * rightImage parameter.
     */
    @NonNull
    public final ImageView btnModalCancel;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final AutofitTextView autofitText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Parameters follow field order, with rightImage landing in btnModalCancel.
     */
    private RelativeBodyBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText, @NonNull AppCompatButton actionButton, @NonNull HeaderBinding5 headerInclude, @NonNull GifPanelBinding2 footerInclude, @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull LinearLayout bodyLayout, @NonNull AutofitTextView autofitText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.leftImage = leftImage;
        this.btnModalCancel = rightImage;
        this.bodyLayout = bodyLayout;
        this.autofitText = autofitText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RelativeBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root. The root is attached to it only through the
        // addView call below when attachToParent is true, and parent must then be non-null.
        final View root = inflater.inflate(ViewIds.viewIdRelativeBody, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeBodyBinding bind(@NonNull View root) {
        int id = ResourceIds.resourceIdBodyTitle;
        final TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
        if (titleText == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdBodyButton;
        final AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
        if (actionButton == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdHeaderInclude;
        // The include root is found and null-checked here, so an absent header is reported with
        // this layout's id before HeaderBinding5.bind runs.
        final View headerView = ViewBindings.findChildViewById(root, id);
        if (headerView == null) {
            return throwOnMissingView(root, id);
        }
        // The include root is handed over as it is; any lookups beneath it are left to
        // HeaderBinding5.bind.
        final HeaderBinding5 headerInclude = HeaderBinding5.bind(headerView);

        id = ResourceIds.resourceIdFooterInclude;
        final View footerView = ViewBindings.findChildViewById(root, id);
        if (footerView == null) {
            return throwOnMissingView(root, id);
        }
        // Same two-step pattern as the header: the include root is found and null-checked here,
        // and then it is bound.
        final GifPanelBinding2 footerInclude = GifPanelBinding2.bind(footerView);

        id = ResourceIds.resourceIdLeftImage;
        final ImageView leftImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (leftImage == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdRightImage;
        final ImageView rightImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (rightImage == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdBodyLayout;
        final LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (bodyLayout == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdAutofitText;
        // AutofitTextView comes from the me.grantland.widget library; this cast fails with
        // ClassCastException if a plain TextView sits under this id.
        final AutofitTextView autofitText = (AutofitTextView) ViewBindings.findChildViewById(root, id);
        if (autofitText == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdBodySubtitle;
        final TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
        if (subtitleText == null) {
            return throwOnMissingView(root, id);
        }

        // The root is cast to RelativeLayout only after every child, including both nested
        // bindings, has been resolved.
        return new RelativeBodyBinding((RelativeLayout) root, titleText, actionButton, headerInclude, footerInclude, leftImage, rightImage, bodyLayout, autofitText, subtitleText);
    }

    // Always throws; the return type only lets callers write "return throwOnMissingView(...)".
    @NonNull
    private static RelativeBodyBinding throwOnMissingView(@NonNull View root, int id) {
        // The resource name is looked up through root's Resources, so the id must exist there or
        // getResourceName itself throws.
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
