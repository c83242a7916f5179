package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import cl.wom.transformacion.appwommobile.customview.StepperView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed handles onto the detail layout, including four nested bindings for included sub-layouts.
 * All fields are non-null once bind returns.
 */
public final class DetailLayoutBinding {
    private final ConstraintLayout rootView;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final TextInputEditText amountInput;

    /**
     * This is a ConstraintLayout found under its own id, and it is a different view from
     * listBottom.
     */
    public final ConstraintLayout contentLayout;

    public final CardView cardContainer;

    public final FrameLayout frameContent;

    public final LinearLayoutBindingPlaceholder headerInclude;

    public final ButtonRowBinding footerInclude;

    public final ButtonCardBinding priceInclude;

    public final DetailRowBinding progressInclude;

    public final LinearLayout listTop;

    /**
     * Looked up with the same id the form binding uses for its content list. Both layouts must
     * therefore keep that id on a LinearLayout.
     */
    public final LinearLayout listBottom;

    public final StepperView stepper;

    public final TextInputLayout nameLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    public final View dividerView;

    private DetailLayoutBinding(ConstraintLayout rootView, AppCompatButton primaryButton,
            AppCompatButton secondaryButton, TextInputEditText amountInput, ConstraintLayout contentLayout,
            CardView cardContainer, FrameLayout frameContent, LinearLayoutBindingPlaceholder headerInclude,
            ButtonRowBinding footerInclude, ButtonCardBinding priceInclude, DetailRowBinding progressInclude,
            LinearLayout listTop, LinearLayout listBottom, StepperView stepper, TextInputLayout nameLayout,
            TextView titleText, TextView subtitleText, TextView footerText, View dividerView) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.amountInput = amountInput;
        this.contentLayout = contentLayout;
        this.cardContainer = cardContainer;
        this.frameContent = frameContent;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.priceInclude = priceInclude;
        this.progressInclude = progressInclude;
        this.listTop = listTop;
        this.listBottom = listBottom;
        this.stepper = stepper;
        this.nameLayout = nameLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same contract as the form binding: with attachToParent true the parent must be non-null,
     * otherwise addView throws.
     */
    public static DetailLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching happens on the next line, so bind
        // always gets the inflated root itself.
        View root = inflater.inflate(ViewIds.detailLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks eighteen required descendants in a fixed order. When several are missing, only the
     * first in this order is named. The root must be a ConstraintLayout for the final cast.
     */
    public static DetailLayoutBinding bind(View rootView) {
        int id;
        // id is assigned before every lookup, so after a break it identifies the view that failed.
        missingId: {
            id = ResourceIds.resPrimaryButton;
            AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.resSecondaryButton;
            AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.resDetailAmountInput;
            TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = ResourceIds.resDetailContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.resCardContainer;
            CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = ResourceIds.resFrameContent;
            FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
            if (frameContent == null) {
                break missingId;
            }

            id = ResourceIds.resDetailHeaderInclude;
            View headerInclude = ViewBindings.findChildViewById(rootView, id);
            if (headerInclude == null) {
                break missingId;
            }
            // Each include is bound as soon as it is found. A missing view inside an earlier
            // include therefore throws before later top-level ids are checked.
            LinearLayoutBindingPlaceholder binding_headerInclude = LinearLayoutBindingPlaceholder.bind(headerInclude);

            id = ResourceIds.resFooterInclude;
            View footerInclude = ViewBindings.findChildViewById(rootView, id);
            if (footerInclude == null) {
                break missingId;
            }
            ButtonRowBinding binding_footerInclude = ButtonRowBinding.bind(footerInclude);

            id = ResourceIds.resPriceInclude;
            View priceInclude = ViewBindings.findChildViewById(rootView, id);
            if (priceInclude == null) {
                break missingId;
            }
            ButtonCardBinding binding_priceInclude = ButtonCardBinding.bind(priceInclude);

            id = ResourceIds.resProgressInclude;
            View progressInclude = ViewBindings.findChildViewById(rootView, id);
            if (progressInclude == null) {
                break missingId;
            }
            DetailRowBinding binding_progressInclude = DetailRowBinding.bind(progressInclude);

            id = ResourceIds.resListTop;
            LinearLayout listTop = ViewBindings.findChildViewById(rootView, id);
            if (listTop == null) {
                break missingId;
            }

            id = ResourceIds.resContentList;
            LinearLayout listBottom = ViewBindings.findChildViewById(rootView, id);
            if (listBottom == null) {
                break missingId;
            }

            id = ResourceIds.resStepper;
            StepperView stepper = ViewBindings.findChildViewById(rootView, id);
            if (stepper == null) {
                break missingId;
            }

            id = ResourceIds.resDetailNameLayout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = ResourceIds.resDetailTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.resDetailSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.resDetailFooterText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ResourceIds.resDividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            return new DetailLayoutBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
                    amountInput, contentLayout, cardContainer, frameContent, binding_headerInclude,
                    binding_footerInclude, binding_priceInclude, binding_progressInclude, listTop,
                    listBottom, stepper, nameLayout, titleText, subtitleText, footerText, dividerView);
        }
        // getResourceName throws Resources.NotFoundException for an id it cannot resolve, which
        // would replace the intended message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
