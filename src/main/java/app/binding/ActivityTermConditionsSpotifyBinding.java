/*
 * Binds the layout behind ViewIds.detailScreen to a holder of eight required child views plus the
 * ConstraintLayout root. The inflate overloads create the view tree and always end in bind. bind
 * resolves the children one by one in field order. It either returns a complete holder or throws a
 * NullPointerException naming the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ActivityTermConditionsSpotifyBinding {

    public final ConstraintLayout topSection;
    public final ConstraintLayout bottomSection;
    public final CardView card;
    public final Guideline guideline;
    public final LinearLayout content;
    public final ScrollView scroll;
    public final TextView title;
    public final TextView subtitle;
    private final ConstraintLayout root;

    /**
     * Parameters are assigned positionally, and several share a type, so their order must match
     * the call at the end of bind.
     */
    private ActivityTermConditionsSpotifyBinding(
            final ConstraintLayout root,
            final ConstraintLayout topSection,
            final ConstraintLayout bottomSection,
            final CardView card,
            final Guideline guideline,
            final LinearLayout content,
            final ScrollView scroll,
            final TextView title,
            final TextView subtitle
            ) {
        this.root = root;
        this.topSection = topSection;
        this.bottomSection = bottomSection;
        this.card = card;
        this.guideline = guideline;
        this.content = content;
        this.scroll = scroll;
        this.title = title;
        this.subtitle = subtitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and false, so the root gets no parent-derived layout params and is
     * never attached.
     */
    public static ActivityTermConditionsSpotifyBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTermConditionsSpotifyBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false here so the returned view is the layout root; attaching is done
        // separately so bind always receives that root.
        final View root = inflater.inflate(ViewIds.detailScreen, parent, false);
        if (attachToParent) {
            // Happens before bind, so a view that then fails to bind has already been added to
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTermConditionsSpotifyBinding bind(
            final View rootView) {
        // Set before each lookup so that, after a break, it names the child that was missing.
        int id;
        missingId: {
            // Children are checked top section, bottom section, card, guideline, content, scroll,
            // title, subtitle; only the first missing one is reported. With the top and bottom
            // sections present but no card, the message names ResourceIds.detailCard.
            id = ResourceIds.detailTopSection;

            final ConstraintLayout topSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (topSection == null) {
                break missingId;
            }
            id = ResourceIds.detailBottomSection;

            final ConstraintLayout bottomSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomSection == null) {
                break missingId;
            }
            id = ResourceIds.detailCard;

            final CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = ResourceIds.detailGuideline;

            // A view found under this id that is not a Guideline throws ClassCastException here
            // instead of breaking out.
            final Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }
            id = ResourceIds.detailContent;

            final LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = ResourceIds.detailScroll;

            final ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }
            id = ResourceIds.detailTitle;

            final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = ResourceIds.detailSubtitle;

            final TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups pass, so a root of another type
            // surfaces as ClassCastException only when every child exists.
            return new ActivityTermConditionsSpotifyBinding((ConstraintLayout) rootView, topSection, bottomSection, card, guideline,
                    content, scroll, title, subtitle);
        }
        // getResourceName yields the package:type/entry form used in the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
