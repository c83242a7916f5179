/*
 * Gives typed access to the subscription-status screen: its primary button, two frames, four
 * labels and the logo. inflate inflates without attaching, adds the root to parent when asked, and
 * calls bind. bind fetches each view through require, which throws a NullPointerException naming
 * the first absent id. Only after all lookups pass does bind cast the root to ScrollView and build
 * the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.R;

/**
 * Binding of subscription_status: an active carrier-billed service (name, logo, price, start date, e-mail line), its primary button, and the history (right) and FAQ (left) frames.
 */
public final class SubscriptionStatusBinding {
    /**
     * bind casts to ScrollView, so a layout with another root class throws a ClassCastException
     * after all the child lookups have already succeeded.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final LinearLayout rightFrame;

    @NonNull
    public final LinearLayout leftFrame;

    /**
     * The four label fields are bound by their own ids, in the order listed in bind.
     */
    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final ImageView imgSvaLogo;

    private SubscriptionStatusBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton primaryButton, @NonNull LinearLayout rightFrame, @NonNull LinearLayout leftFrame, @NonNull TextView labelSeven, @NonNull TextView labelFive, @NonNull TextView labelOne, @NonNull TextView labelFour, @NonNull ImageView imgSvaLogo) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.rightFrame = rightFrame;
        this.leftFrame = leftFrame;
        this.labelSeven = labelSeven;
        this.labelFive = labelFive;
        this.labelOne = labelOne;
        this.labelFour = labelFour;
        this.imgSvaLogo = imgSvaLogo;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so parent only supplies layout params; attaching happens
        // below, and requires a non-null parent.
        View root = inflater.inflate(R.layout.subscription_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionStatusBinding bind(@NonNull View rootView) {
        // Lookups run in this order, and the first absent id stops the rest. For example, if
        // primaryButton and imgSvaLogo are both missing, only primaryButton is reported.
        AppCompatButton primaryButton = require(rootView, R.id.primaryButton);
        LinearLayout rightFrame = require(rootView, R.id.rightFrame);
        LinearLayout leftFrame = require(rootView, R.id.leftFrame);
        TextView labelSeven = require(rootView, R.id.labelSeven);
        TextView labelFive = require(rootView, R.id.labelFive);
        TextView labelOne = require(rootView, R.id.labelOne);
        TextView labelFour = require(rootView, R.id.labelFour);
        ImageView imgSvaLogo = require(rootView, R.id.imgSvaLogo);
        return new SubscriptionStatusBinding((ScrollView) rootView, primaryButton, rightFrame, leftFrame, labelSeven, labelFive, labelOne, labelFour, imgSvaLogo);
    }

    /**
     * T comes from the caller's variable type. A view of another class at that id fails with a
     * ClassCastException at the assignment, and an absent id throws a NullPointerException
     * carrying the id's resource name.
     */
    static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
