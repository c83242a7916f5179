/*
 * Binds the views of a dialog layout into one object of typed, final references: a title, a
 * button, two constraint layouts, two icons, a divider, three labels and a WebView. inflate builds
 * the hierarchy from a layout resource, can add it to a parent, and passes its root to bind. bind
 * looks up each child by id in a fixed order. It either builds the binding or throws, naming the
 * first id it could not find. Once built, the binding only holds references and never looks views
 * up again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import resources4.AppIds;
import resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

public final class DarkSideSsoBinding {

    /**
     * Root of the bound hierarchy. bind casts the view it was given to ConstraintLayout only after
     * every child is found, so a root of another type fails at that point with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final Button button;

    public final ConstraintLayout topLayout;

    public final ConstraintLayout clWebview;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final View divider;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final WebView webView;

    /**
     * Private so that instances come only from bind, which reaches this constructor only after
     * every lookup returned a non-null view.
     */
    private DarkSideSsoBinding(ConstraintLayout rootView, TextView titleText, Button button,
            ConstraintLayout topLayout, ConstraintLayout clWebview, ImageView iconOne,
            ImageView iconTwo, View divider, TextView labelOne, TextView labelTwo,
            TextView labelThree, WebView webView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.button = button;
        this.topLayout = topLayout;
        this.clWebview = clWebview;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.divider = divider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.webView = webView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DarkSideSsoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the new hierarchy's own root, which is what
        // bind needs. The parent, when given, still supplies layout params, and the view is
        // attached by hand below. When attachToParent is true, parent must not be null or addView
        // throws.
        View view = inflater.inflate(cl.wom.transformacion.appwommobile.R.layout.dialog_dark_side_sso, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DarkSideSsoBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Because the lookups run in this order and stop at the first gap, a layout missing both
        // the button and the WebView reports the button's id.
        missingId: {
            id = AppIds.webTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppIds.webButton;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = AppIds.webTopLayout;
            ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = AppIds.webBottomLayout;
            ConstraintLayout clWebview = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clWebview == null) {
                break missingId;
            }

            id = AppIds.webIconOne;
            ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = AppIds.webIconTwo;
            ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = AppIds.webDivider;
            // Fetched as a plain View with no cast, so a view of any class may carry this id.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = AppIds.webLabelOne;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = AppIds.webLabelTwo;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = AppIds.webLabelThree;
            TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = AppIds.webPageView;
            // Each cast assumes the layout declares that class under the id. A different class
            // under the same id throws ClassCastException instead of the missing-view message.
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new DarkSideSsoBinding((ConstraintLayout) rootView, titleText, button, topLayout,
                    clWebview, iconOne, iconTwo, divider, labelOne, labelTwo, labelThree,
                    webView);
        }
        // Reached only through a break, so id holds the last id tried, which is the missing one.
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
