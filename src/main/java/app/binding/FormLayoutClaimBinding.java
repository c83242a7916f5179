/*
 * Holds typed references to the views of the form_layout_claim layout, whose root is a
 * FrameLayout. inflate creates the layout, adds it to parent only when asked, and passes the root
 * to bind. bind looks up sixteen child views in a fixed order and wraps the header include in its
 * own GifPlaceholderBinding2. It then either returns a filled instance or throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import cl.wom.transformacion.appwommobile.R;

import cl.wom.transformacion.appwommobile.customview.StepperView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormLayoutClaimBinding {
    private final FrameLayout rootView;

    public final AppCompatButton actionButton;

    public final CardView cardContainer;

    /**
     * Binding for the included header, built by GifPlaceholderBinding2.bind from the include's
     * root view rather than kept as a plain view.
     */
    public final GifPlaceholderBinding2 headerInclude;

    public final LinearLayout contentLayout;

    public final StepperView stepper;

    /**
     * Filled from the resAmountInput id, not from an id carrying its own name; the pairing between
     * this field and its id is set only in bind.
     */
    public final TextInputEditText rutInput;

    /**
     * tietPhoneValue and tietEmailValue are read from resPhoneInput and resEmailInput
     * respectively.
     */
    public final TextInputEditText tietPhoneValue;

    public final TextInputEditText tietEmailValue;

    public final TextInputEditText nameInput;

    public final TextInputLayout amountLayout;

    public final TextInputLayout phoneLayout;

    public final TextInputLayout emailLayout;

    public final TextInputLayout nameLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    /**
     * Only bind calls this, after every lookup has succeeded, so every view argument has already
     * passed a null check.
     */
    private FormLayoutClaimBinding(FrameLayout rootView, AppCompatButton actionButton, CardView cardContainer,
            GifPlaceholderBinding2 headerInclude, LinearLayout contentLayout, StepperView stepper,
            TextInputEditText rutInput, TextInputEditText tietPhoneValue, TextInputEditText tietEmailValue,
            TextInputEditText nameInput, TextInputLayout amountLayout, TextInputLayout phoneLayout,
            TextInputLayout emailLayout, TextInputLayout nameLayout, TextView titleText, TextView subtitleText,
            TextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cardContainer = cardContainer;
        this.headerInclude = headerInclude;
        this.contentLayout = contentLayout;
        this.stepper = stepper;
        this.rutInput = rutInput;
        this.tietPhoneValue = tietPhoneValue;
        this.tietEmailValue = tietEmailValue;
        this.nameInput = nameInput;
        this.amountLayout = amountLayout;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.nameLayout = nameLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Returns the same FrameLayout that bind received, the view to place on screen.
     */
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FormLayoutClaimBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the root take its layout parameters from
        // parent. The addView below then attaches it, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.form_layout_claim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FormLayoutClaimBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break out of this block leaves id
        // on the view that was missing. For example, if the stepper is absent, the message names
        // the resStepper resource and the eleven lookups after it are skipped.
        missingId: {
            id = ResourceIds.resActionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.resCardContainer;
            CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = ResourceIds.resHeaderInclude;
            View headerInclude = ViewBindings.findChildViewById(rootView, id);
            if (headerInclude == null) {
                break missingId;
            }
            // The include is bound as soon as it is found, so any failure inside
            // GifPlaceholderBinding2.bind surfaces before contentLayout and the later views are
            // looked up.
            GifPlaceholderBinding2 binding_headerInclude = GifPlaceholderBinding2.bind(headerInclude);

            id = ResourceIds.resContentList;
            // contentLayout is filled from the resContentList id.
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.resStepper;
            // The generic lookup only checks that the view exists. A view under this id that is
            // not a StepperView fails with a ClassCastException on this assignment.
            StepperView stepper = ViewBindings.findChildViewById(rootView, id);
            if (stepper == null) {
                break missingId;
            }

            id = ResourceIds.resAmountInput;
            TextInputEditText rutInput = ViewBindings.findChildViewById(rootView, id);
            if (rutInput == null) {
                break missingId;
            }

            id = ResourceIds.resPhoneInput;
            TextInputEditText tietPhoneValue = ViewBindings.findChildViewById(rootView, id);
            if (tietPhoneValue == null) {
                break missingId;
            }

            id = ResourceIds.resEmailInput;
            TextInputEditText tietEmailValue = ViewBindings.findChildViewById(rootView, id);
            if (tietEmailValue == null) {
                break missingId;
            }

            id = ResourceIds.resNameInput;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = ResourceIds.resAmountLayout;
            TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = ResourceIds.resPhoneLayout;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = ResourceIds.resEmailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = ResourceIds.resNameLayout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = ResourceIds.resFormTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.resFormSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.resFormFooterText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed. A root that is not a FrameLayout
            // fails here with a ClassCastException rather than the missing-view exception.
            return new FormLayoutClaimBinding((FrameLayout) rootView, actionButton, cardContainer,
                    binding_headerInclude, contentLayout, stepper, rutInput, tietPhoneValue, tietEmailValue,
                    nameInput, amountLayout, phoneLayout, emailLayout, nameLayout, titleText, subtitleText,
                    footerText);
        }
        // Reached only through a break. getResourceName turns the numeric id into the readable
        // name placed in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
