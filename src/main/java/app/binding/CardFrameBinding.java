/*
 * Gives typed access to a layout made of a header card, a content frame and a footer, all under a
 * LinearLayout root. bind finds the three children by ID in order and throws on the first one that
 * is absent. inflate builds the tree and delegates to bind. The root serves as both the root and
 * the rootContent field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/** Binding for a card, a content frame and a footer layout. */
public final class CardFrameBinding {
    private final LinearLayout root;

    public final CardView headerCard;

    public final FrameLayout frameContainer;

    /**
     * Same object as root: bind casts the root view and passes it for both fields.
     */
    public final LinearLayout rootContent;

    public final LinearLayout footerLayout;

    private CardFrameBinding(LinearLayout root1, CardView headerCard1,
            FrameLayout frameContainer1,
            LinearLayout rootContent1, LinearLayout footerLayout1) {
        this.root = root1;
        this.headerCard = headerCard1;
        this.frameContainer = frameContainer1;
        this.rootContent = rootContent1;
        this.footerLayout = footerLayout1;
    }

    /**
     * Checks the header card, then the frame container, then the footer. The thrown message names
     * the ID of the first one not found, in the package:type/entry form that getResourceName
     * returns.
     */
    public static CardFrameBinding bind(View rootView) {
        int id = ResourceIds.cardFrameHeaderCard;
        CardView headerCard = ((CardView) (ViewBindings.findChildViewById(rootView, id)));
        if (headerCard != null) {
            id = ResourceIds.cardFrameContainer;
            FrameLayout frameContainer = ((FrameLayout) (ViewBindings.findChildViewById(rootView, id)));
            if (frameContainer != null) {
                LinearLayout rootContent = ((LinearLayout) (rootView));
                id = ResourceIds.cardFrameFooterLayout;
                LinearLayout footerLayout = ((LinearLayout) (ViewBindings.findChildViewById(rootView, id)));
                if (footerLayout != null) {
                    return new CardFrameBinding(((LinearLayout) (rootView)), headerCard, frameContainer, rootContent, footerLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without attaching, so the parent only lends layout parameters, and adds the view to
     * the parent only on request. A null parent with attachToParent true fails at addView.
     */
    public static CardFrameBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ViewIds.cardFrame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
