/*
 * Wraps a ConstraintLayout-rooted panel in a holder with final public fields. bind(View) fetches
 * seven required descendants by id, one after another, and stores them with the root. A null
 * lookup aborts at once through nullView. getRoot hands back the same view that was passed to
 * bind.
 */
package app.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class ButtonPanelBinding5 {

    /**
     * Set to the same ConstraintLayout as contentLayout, so the two fields refer to one view.
     */
    private final ConstraintLayout root;

    public final AppCompatButton button;
    public final LinearLayout linearLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView image;
    public final ConstraintLayout footerLayout;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final View divider;

    private ButtonPanelBinding5(
            ConstraintLayout root,
            AppCompatButton button,
            LinearLayout linearLayout,
            ConstraintLayout contentLayout,
            ImageView image,
            ConstraintLayout footerLayout,
            AppCompatTextView title,
            AppCompatTextView subtitle,
            View divider) {

        this.root = root;
        this.button = button;
        this.linearLayout = linearLayout;
        this.contentLayout = contentLayout;
        this.image = image;
        this.footerLayout = footerLayout;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Expects the inflated panel's top view, which must itself be a ConstraintLayout. Each id must
     * resolve to a descendant of the declared type. Otherwise the generic findChildViewById result
     * fails its assignment with a ClassCastException.
     */
    public static ButtonPanelBinding5 bind(View view) {
        int id = ResourceIds.buttonPanelButton;
        AppCompatButton button = ViewBindings.findChildViewById(view, id);

        if (button == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.buttonPanelLinearLayout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);

        if (linearLayout == null) {
            throw nullView(view.getResources(), id);
        }

        // The root cast sits between lookups. A missing button or linear layout is reported before
        // a wrong root type is detected. The five lookups after it run only once the cast
        // succeeds.
        ConstraintLayout contentLayout = (ConstraintLayout) view;

        id = ResourceIds.buttonPanelImage;
        ImageView image = ViewBindings.findChildViewById(view, id);

        if (image == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.buttonPanelFooterLayout;
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);

        if (footerLayout == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.buttonPanelTitle;
        AppCompatTextView title = ViewBindings.findChildViewById(view, id);

        if (title == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.buttonPanelSubtitle;
        AppCompatTextView subtitle = ViewBindings.findChildViewById(view, id);

        if (subtitle == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.buttonPanelDivider;
        View divider = ViewBindings.findChildViewById(view, id);

        if (divider == null) {
            throw nullView(view.getResources(), id);
        }

        // contentLayout is passed twice, filling both root and the public contentLayout field.
        return new ButtonPanelBinding5(
                contentLayout,
                button,
                linearLayout,
                contentLayout,
                image,
                footerLayout,
                title,
                subtitle,
                divider);
    }

    /**
     * The message is "Missing required view with ID: " followed by the package:type/entry name
     * that getResourceName returns for the id that failed.
     */
    private static NullPointerException nullView(Resources resources, int id) {
        String name = resources.getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
