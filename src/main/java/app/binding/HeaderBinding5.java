package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import me.grantland.widget.AutofitTextView;

/**
 * Binding for the header5 layout. The root must be a RelativeLayout, and all nine child views are
 * required.
 */
public final class HeaderBinding5 {
    public final LinearLayout contentContainer;

    public final AppCompatButton negativeButton;

    public final AppCompatButton positiveButton;

    public final ImageView primaryIcon;

    public final TextView captionText;

    public final View divider;

    public final ImageView secondaryIcon;

    public final TextView subtitleText;

    /**
     * Kept private and exposed only through getRoot.
     */
    private final RelativeLayout rootLayout;

    public final AutofitTextView titleText;

    /**
     * The parameter order differs from the field order, and bind passes arguments by position.
     * Both buttons share a type, and the subtitle and caption views share a type, so swapping
     * either pair would still compile.
     */
    private HeaderBinding5(
            RelativeLayout root,
            AppCompatButton positiveBtn,
            AppCompatButton negativeBtn,
            ImageView primaryIconView,
            ImageView secondaryIconView,
            LinearLayout contentLayout,
            View dividerView,
            AutofitTextView titleTextView,
            TextView subtitleTextView,
            TextView captionTextView
    ) {
        this.rootLayout = root;
        this.positiveButton = positiveBtn;
        this.negativeButton = negativeBtn;
        this.primaryIcon = primaryIconView;
        this.secondaryIcon = secondaryIconView;
        this.contentContainer = contentLayout;
        this.divider = dividerView;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.captionText = captionTextView;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Children are resolved in the order written, and the first missing one throws. The cast of
     * rootView to RelativeLayout comes only after all children are found, so a missing child is
     * reported before a wrong root type.
     */
    public static HeaderBinding5 bind(View rootView) {
        AppCompatButton positiveButton = requireViewT(rootView, ResourceIds.positiveButton, AppCompatButton.class);
        AppCompatButton negativeButton = requireViewT(rootView, ResourceIds.negativeButton, AppCompatButton.class);

        ImageView primaryIcon = requireViewT(rootView, ResourceIds.primaryIcon, ImageView.class);
        ImageView secondaryIcon = requireViewT(rootView, ResourceIds.secondaryIcon, ImageView.class);
        LinearLayout contentContainer = requireViewT(rootView, ResourceIds.contentContainer, LinearLayout.class);

        View divider = requireViewT(rootView, ResourceIds.divider, View.class);

        AutofitTextView titleText = requireViewT(rootView, ResourceIds.titleText, AutofitTextView.class);
        TextView subtitleText = requireViewT(rootView, ResourceIds.subtitleText, TextView.class);

        TextView captionText = requireViewT(rootView, ResourceIds.captionText, TextView.class);

        return new HeaderBinding5(
                (RelativeLayout) rootView,
                positiveButton,
                negativeButton,
                primaryIcon,
                secondaryIcon,
                contentContainer,
                divider,
                titleText,
                subtitleText,
                captionText
        );
    }

    public static HeaderBinding5 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated without attaching, so the inflater returns the layout's own root
        // rather than parent. When attachToParent is true, parent must be non-null for the addView
        // below.
        View root = inflater.inflate(ViewIds.header5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast is reached only with a non-null view, because missing throws. A view of the wrong
     * class fails type.cast with ClassCastException.
     */
    private static <T extends View> T requireViewT(View rootView, int id, Class<T> type) {
        View v = ViewBindings.findChildViewById(rootView, id);
        if (v == null) missing(rootView, id);
        return type.cast(v);
    }

    /**
     * Never returns normally. It has the same message and exceptions as the missing helper in the
     * other bindings.
     */
    private static void missing(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
