/*
 * Holds typed references to the views of the checkout form layout so callers can reach them
 * without doing their own id lookups. inflate builds the layout from ViewIds.checkout_form, adds
 * it to a parent if asked, and hands the root to bind. bind looks up each required child by its
 * ResourceIds id in a fixed order, wraps three included sections in their own binding objects, and
 * passes everything to the private constructor. If any lookup comes back null, no binding is
 * created and a NullPointerException naming the missing resource is thrown. All fields are final,
 * so a binding stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.customview.StepperView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CheckoutFormBinding {
    public final AppCompatButton payButton;

    public final ConstraintLayout contentLayout;

    public final CardView cardView;

    /**
     * Holds the AnimatedItemBinding that bind built from the view under ResourceIds.headerSection,
     * not that view itself; the same applies to the two section fields below with their own
     * binding types.
     */
    public final AnimatedItemBinding headerSection;

    public final LinearDetailBinding summarySection;

    public final ButtonRowBinding detailSection;

    public final LinearLayout leftColumn;

    public final LinearLayout rightColumn;

    public final StepperView stepper;

    public final TextInputEditText nameInput;

    public final TextInputEditText emailInput;

    public final TextInputLayout nameLayout;

    public final TextInputLayout emailLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView priceView;

    public final View divider;

    public final View footerDivider;

    /**
     * The layout's top-level view, kept private and reachable through getRoot; bind fills it by
     * casting the view it was given to ConstraintLayout.
     */
    private final ConstraintLayout root;

    /**
     * Private, so instances come only from bind (directly or through inflate), which has already
     * checked that every looked-up view exists before calling it.
     */
    private CheckoutFormBinding(ConstraintLayout root, AppCompatButton payButton,
            ConstraintLayout contentLayout, CardView cardView, AnimatedItemBinding headerSection,
            LinearDetailBinding summarySection, ButtonRowBinding detailSection,
            LinearLayout leftColumn, LinearLayout rightColumn, StepperView stepper,
            TextInputEditText nameInput, TextInputEditText emailInput, TextInputLayout nameLayout,
            TextInputLayout emailLayout, TextView titleView, TextView subtitleView,
            TextView priceView, View divider, View footerDivider) {
        this.root = root;
        this.payButton = payButton;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.headerSection = headerSection;
        this.summarySection = summarySection;
        this.detailSection = detailSection;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.stepper = stepper;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.divider = divider;
        this.footerDivider = footerDivider;
    }

    /**
     * Returns the very view that was passed to bind or created by inflate, typed as
     * ConstraintLayout; this is the view a caller attaches to the screen.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    public static CheckoutFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach fixed at false lets the inflater take layout parameters from
        // parent without adding the view; adding is done explicitly below, only when requested.
        View root = inflater.inflate(ViewIds.checkout_form, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly; with false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so if a child is missing the exception is thrown after
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * Checks children in the order of the statements below; the first null stops the scan, so
     * later ids are not checked and one call reports at most one missing view.
     */
    public static CheckoutFormBinding bind(View rootView) {
        // On the first missing view the block is left with its id still set.
        int id;
        missingId: {
            // Example: if payButton is found but the content layout is not, the block exits with
            // id equal to ResourceIds.checkoutContentLayout and the message names that resource.
            id = ResourceIds.payButton;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment; a view of another class under this id throws ClassCastException instead
            // of the missing-view error.
            AppCompatButton payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = ResourceIds.checkoutContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.checkoutCardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ResourceIds.headerSection;
            // Looked up as a plain View and wrapped only after the null check, so an absent
            // section is reported by this id rather than failing inside the nested bind.
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            AnimatedItemBinding binding_headerSection = AnimatedItemBinding.bind(headerSection);

            id = ResourceIds.summarySection;
            View summarySection = ViewBindings.findChildViewById(rootView, id);
            if (summarySection == null) {
                break missingId;
            }
            LinearDetailBinding binding_summarySection = LinearDetailBinding.bind(summarySection);

            id = ResourceIds.detailSection;
            View detailSection = ViewBindings.findChildViewById(rootView, id);
            if (detailSection == null) {
                break missingId;
            }
            ButtonRowBinding binding_detailSection = ButtonRowBinding.bind(detailSection);

            id = ResourceIds.leftColumn;
            LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
            if (leftColumn == null) {
                break missingId;
            }

            id = ResourceIds.rightColumn;
            LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
            if (rightColumn == null) {
                break missingId;
            }

            id = ResourceIds.stepper;
            StepperView stepper = ViewBindings.findChildViewById(rootView, id);
            if (stepper == null) {
                break missingId;
            }

            id = ResourceIds.nameInput;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = ResourceIds.emailInput;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = ResourceIds.nameLayout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = ResourceIds.emailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = ResourceIds.checkoutTitleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.checkoutSubtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ResourceIds.checkoutPriceView;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = ResourceIds.checkoutDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.footerDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            // This cast runs only after every lookup has succeeded; a root that is not a
            // ConstraintLayout fails here with ClassCastException, not with the missing-view
            // message.
            return new CheckoutFormBinding((ConstraintLayout) rootView, payButton, contentLayout,
                    cardView, binding_headerSection, binding_summarySection, binding_detailSection,
                    leftColumn, rightColumn, stepper, nameInput, emailInput, nameLayout, emailLayout,
                    titleView, subtitleView, priceView, divider, footerDivider);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // message, and itself throws Resources.NotFoundException if the id is unknown to the
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers never receive a partly filled binding: either every field is set or this
        // exception is thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
