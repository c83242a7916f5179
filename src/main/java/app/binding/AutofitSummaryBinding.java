/*
 * Binds an already inflated view tree to typed fields for one Button, two LinearLayouts and six
 * AutofitTextViews found by resource id, plus the root itself. The caller inflates the layout and
 * passes its root to bind, which runs the lookups in a fixed order and stops at the first one that
 * returns null. A single missing view aborts the whole binding with an exception naming that view,
 * so a returned instance never holds a null child reference.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import app.resources4.ResourceIds;

public final class AutofitSummaryBinding {
    private final LinearLayout rootView;
    public final Button actionButton;
    /**
     * Not looked up by id: bind fills it with the root view it was given, so it is the same object
     * as rootView.
     */
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final AutofitTextView autofitOne;
    public final AutofitTextView autofitTwo;
    public final AutofitTextView autofitThree;
    public final AutofitTextView autofitFour;
    public final AutofitTextView autofitFive;
    public final AutofitTextView autofitSix;

    /**
     * Private so that instances come only from bind, after every child has passed its null check.
     * Arguments are matched by position, and many share a type, so keep this order in step with
     * the call in bind.
     */
    private AutofitSummaryBinding(LinearLayout rootView, Button actionButton, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, AutofitTextView autofitOne, AutofitTextView autofitTwo, AutofitTextView autofitThree, AutofitTextView autofitFour, AutofitTextView autofitFive, AutofitTextView autofitSix) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.autofitOne = autofitOne;
        this.autofitTwo = autofitTwo;
        this.autofitThree = autofitThree;
        this.autofitFour = autofitFour;
        this.autofitFive = autofitFive;
        this.autofitSix = autofitSix;
    }

    /**
     * view must be this layout's root, since it is cast to LinearLayout; each child is searched
     * for beneath it rather than on it. Returns a new binding on success and never returns null.
     */
    public static AutofitSummaryBinding bind(View view) {
        // id is reassigned before every lookup, so when one fails it still holds the id that came
        // back null, which the error message below reads.
        int id = ResourceIds.actionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            // The cast happens only after actionButton is found, so a root of another type with no
            // actionButton fails with the missing-view exception rather than a ClassCastException.
            LinearLayout rowOne = (LinearLayout) view;
            id = ResourceIds.rowTwo;
            LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rowTwo != null) {
                id = ResourceIds.rowThree;
                LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (rowThree != null) {
                    id = ResourceIds.autofitOne;
                    AutofitTextView autofitOne = (AutofitTextView) ViewBindings.findChildViewById(view, id);
                    if (autofitOne != null) {
                        id = ResourceIds.autofitTwo;
                        AutofitTextView autofitTwo = (AutofitTextView) ViewBindings.findChildViewById(view, id);
                        if (autofitTwo != null) {
                            id = ResourceIds.autofitThree;
                            AutofitTextView autofitThree = (AutofitTextView) ViewBindings.findChildViewById(view, id);
                            if (autofitThree != null) {
                                id = ResourceIds.autofitFour;
                                AutofitTextView autofitFour = (AutofitTextView) ViewBindings.findChildViewById(view, id);
                                if (autofitFour != null) {
                                    id = ResourceIds.autofitFive;
                                    AutofitTextView autofitFive = (AutofitTextView) ViewBindings.findChildViewById(view, id);
                                    if (autofitFive != null) {
                                        id = ResourceIds.autofitSix;
                                        AutofitTextView autofitSix = (AutofitTextView) ViewBindings.findChildViewById(view, id);
                                        if (autofitSix != null) {
                                            // The root is passed twice, once as rootView and once
                                            // as rowOne.
                                            return new AutofitSummaryBinding(rowOne, actionButton, rowOne, rowTwo, rowThree, autofitOne, autofitTwo, autofitThree, autofitFour, autofitFive, autofitSix);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if autofitFour is absent, id
        // equals ResourceIds.autofitFour here, and autofitFive and autofitSix are never searched
        // for.
        String resourceName = view.getResources().getResourceName(id);
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // exact layout id that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
