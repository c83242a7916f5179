/*
 * Binds a ConstraintLayout-rooted layout of seventeen required child views, six of them EditText
 * fields, to public final fields. inflate inflates the layout and passes the result to bind. bind
 * looks the children up one after another and runs the private constructor only once all seventeen
 * are found, so no field of an instance is null. The first child that cannot be found ends bind
 * with a NullPointerException carrying that child's resource name. getRoot exposes the root
 * itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class FragmentEmailOtpBinding {
    /**
     * This is the root view given to bind, cast to ConstraintLayout. It is never looked up by id,
     * so it is not one of the seventeen checked children.
     */
    private final ConstraintLayout rootView;

    public final TextView titleView;

    public final Button button;

    public final ConstraintLayout containerLayout;

    /**
     * The six inputs starting here come from ids searchFirstInput through searchSixthInput. They
     * are looked up in that order, right after containerLayout.
     */
    public final EditText firstInput;

    public final EditText secondInput;

    public final EditText thirdInput;

    public final EditText fourthInput;

    public final EditText fifthInput;

    public final EditText sixthInput;

    public final LinearLayout rowLayout;

    public final ConstraintLayout bottomLayout;

    public final MaterialCardView cardView;

    /**
     * The cast in bind throws ClassCastException if the view found under searchShimmer is not a
     * ShimmerFrameLayout or a subclass of it.
     */
    public final ShimmerFrameLayout shimmerLayout;

    public final LinearLayout footerLayout;

    public final TextView labelView;

    /**
     * firstLabel and secondLabel are the last two lookups. The error names one of them only when
     * every earlier child was found.
     */
    public final AppCompatTextView firstLabel;

    public final AppCompatTextView secondLabel;

    private FragmentEmailOtpBinding(ConstraintLayout rootView, TextView titleView, Button button,
            ConstraintLayout containerLayout, EditText firstInput, EditText secondInput,
            EditText thirdInput, EditText fourthInput, EditText fifthInput, EditText sixthInput,
            LinearLayout rowLayout, ConstraintLayout bottomLayout, MaterialCardView cardView,
            ShimmerFrameLayout shimmerLayout, LinearLayout footerLayout, TextView labelView,
            AppCompatTextView firstLabel, AppCompatTextView secondLabel) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.button = button;
        this.containerLayout = containerLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.rowLayout = rowLayout;
        this.bottomLayout = bottomLayout;
        this.cardView = cardView;
        this.shimmerLayout = shimmerLayout;
        this.footerLayout = footerLayout;
        this.labelView = labelView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The reported id is always the earliest missing one in lookup order. For example, if
     * thirdInput and cardView are both absent, the sixth lookup breaks with id holding
     * searchThirdInput, and cardView is never searched for.
     */
    public static FragmentEmailOtpBinding bind(View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Control leaves this labeled block in one of two ways. It takes the return when every
        // view is found, or a break that jumps straight to the error lines below with id still
        // set.
        missingId: {
            id = ResourceIds.searchTitle;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.searchButton;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ResourceIds.searchContainer;
            ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = ResourceIds.searchFirstInput;
            EditText firstInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ResourceIds.searchSecondInput;
            EditText secondInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ResourceIds.searchThirdInput;
            EditText thirdInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = ResourceIds.searchFourthInput;
            EditText fourthInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }

            id = ResourceIds.searchFifthInput;
            EditText fifthInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (fifthInput == null) {
                break missingId;
            }

            id = ResourceIds.searchSixthInput;
            EditText sixthInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (sixthInput == null) {
                break missingId;
            }

            id = ResourceIds.searchRow;
            LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = ResourceIds.searchBottom;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = ResourceIds.searchCard;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ResourceIds.searchShimmer;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = ResourceIds.searchFooter;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.searchLabel;
            TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = ResourceIds.searchFirstLabel;
            AppCompatTextView firstLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = ResourceIds.searchSecondLabel;
            AppCompatTextView secondLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            // rootView is cast only here, after every child check. A root that is not a
            // ConstraintLayout therefore throws ClassCastException instead of the missing-view
            // NullPointerException.
            return new FragmentEmailOtpBinding((ConstraintLayout) rootView, titleView, button,
                    containerLayout, firstInput, secondInput, thirdInput, fourthInput, fifthInput,
                    sixthInput, rowLayout, bottomLayout, cardView, shimmerLayout, footerLayout,
                    labelView, firstLabel, secondLabel);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. A
        // break out of the block above is the only path to these lines.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentEmailOtpBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Because parent is passed but attachToRoot is false, inflate returns the layout root with
        // layout params made from parent, rather than returning parent itself. Attaching is done
        // separately below.
        View root = inflater.inflate(cl.wom.transformacion.appwommobile.R.layout.search_form_otp, parent, false);
        if (attachToParent) {
            // This needs a non-null parent when attachToParent is true. The view is added before
            // bind runs, so it stays in parent even if bind then throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
