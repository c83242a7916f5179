/*
 * Inflates one item layout and resolves its seven child views inside the constructor rather than
 * in a separate bind step, so inflate is the only public way to build one. The root is cast to
 * LinearLayout before any child is looked up, and each lookup goes through find, which throws on
 * the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

/**
 * Binding for one question of the subscriptions' FAQ: the tappable card with its title and arrow,
 * the answer shown when expanded, the divider shown when collapsed, and the filler under the row.
 * Every lookup is required.
 */
public final class SubscriptionFaqItemBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout card;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final LinearLayout answer;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final View collapsed;
    @NonNull
    public final View filler;

    private SubscriptionFaqItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        card = find(rootView, R.id.faqCard);
        titleText = find(rootView, R.id.faqTitleText);
        arrow = find(rootView, R.id.faqArrow);
        answer = find(rootView, R.id.faqAnswer);
        bodyText = find(rootView, R.id.faqBodyText);
        collapsed = find(rootView, R.id.faqCollapsed);
        filler = find(rootView, R.id.faqFiller);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionFaqItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; with attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.subscription_faq_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A root that is not a LinearLayout fails here, before any child lookup runs.
        return new SubscriptionFaqItemBinding((LinearLayout) root);
    }
}
