/*
 * Provides typed, final references to the views of a form whose root is a ScrollView. inflate
 * builds the tree unattached, optionally adds it to the parent, and calls bind. bind first finds
 * the included loading view and binds it through GifPlaceholderBinding2. It then looks up nine
 * form views in a fixed order and passes them all to the private constructor. If any lookup fails,
 * no instance is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import resources.R;

/**
 * Typed handles to the views of R.layout.fragment_claim_form (step two of the erroneous-charge
 * claim: period, invoice number, reason and amount), rooted at a ScrollView.
 */
public final class FragmentClaimFormBinding {
    private final ScrollView rootView;
    /**
     * A nested binding rather than a view: the included layout's own views are reached through it.
     */
    public final GifPlaceholderBinding2 loading;
    public final AutoCompleteTextView actvPeriod;
    public final TextInputLayout tilInvoiceValue;
    public final TextInputEditText tietInvoiceValue;
    public final ImageView ivInvoiceHelp;
    public final AutoCompleteTextView actvReason;
    public final TextInputLayout tilAmount;
    public final TextInputEditText tietAmount;
    public final AppCompatButton btnBack;
    public final AppCompatButton btnContinue;

    private FragmentClaimFormBinding(ScrollView rootView, GifPlaceholderBinding2 loading,
            AutoCompleteTextView actvPeriod, TextInputLayout tilInvoiceValue,
            TextInputEditText tietInvoiceValue, ImageView ivInvoiceHelp,
            AutoCompleteTextView actvReason, TextInputLayout tilAmount,
            TextInputEditText tietAmount, AppCompatButton btnBack, AppCompatButton btnContinue) {
        this.rootView = rootView;
        this.loading = loading;
        this.actvPeriod = actvPeriod;
        this.tilInvoiceValue = tilInvoiceValue;
        this.tietInvoiceValue = tietInvoiceValue;
        this.ivInvoiceHelp = ivInvoiceHelp;
        this.actvReason = actvReason;
        this.tilAmount = tilAmount;
        this.tietAmount = tietAmount;
        this.btnBack = btnBack;
        this.btnContinue = btnContinue;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentClaimFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_claim_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first id the layout lacks. */
    public static FragmentClaimFormBinding bind(View rootView) {
        int id = R.id.loading;
        View loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView != null) {
            // The nested bind runs before any form view is searched for. An exception it throws
            // propagates out of this method, so a form view missing later in the order is never
            // reported.
            GifPlaceholderBinding2 loading = GifPlaceholderBinding2.bind(loadingView);
            id = R.id.actvPeriod;
            // The generic return type is inferred from the variable being assigned. A view of
            // another class under this id therefore still fails, with ClassCastException at the
            // assignment.
            AutoCompleteTextView actvPeriod = ViewBindings.findChildViewById(rootView, id);
            // Each step advances id only if the previous view was found. Once one lookup is null,
            // every later variable is also null and id stays fixed. For example, if
            // tilInvoiceValue is absent, id keeps R.id.tilInvoiceValue, the remaining seven
            // lookups are skipped, btnContinue stays null, and control falls to the throw naming
            // tilInvoiceValue.
            id = actvPeriod == null ? id : R.id.tilInvoiceValue;
            TextInputLayout tilInvoiceValue = actvPeriod == null ? null : ViewBindings.findChildViewById(rootView, id);
            id = tilInvoiceValue == null ? id : R.id.tietInvoiceValue;
            TextInputEditText tietInvoiceValue = tilInvoiceValue == null ? null : ViewBindings.findChildViewById(rootView, id);
            id = tietInvoiceValue == null ? id : R.id.ivInvoiceHelp;
            ImageView ivInvoiceHelp = tietInvoiceValue == null ? null : ViewBindings.findChildViewById(rootView, id);
            id = ivInvoiceHelp == null ? id : R.id.actvReason;
            AutoCompleteTextView actvReason = ivInvoiceHelp == null ? null : ViewBindings.findChildViewById(rootView, id);
            id = actvReason == null ? id : R.id.tilAmount;
            TextInputLayout tilAmount = actvReason == null ? null : ViewBindings.findChildViewById(rootView, id);
            id = tilAmount == null ? id : R.id.tietAmount;
            TextInputEditText tietAmount = tilAmount == null ? null : ViewBindings.findChildViewById(rootView, id);
            id = tietAmount == null ? id : R.id.btnBack;
            AppCompatButton btnBack = tietAmount == null ? null : ViewBindings.findChildViewById(rootView, id);
            id = btnBack == null ? id : R.id.btnContinue;
            AppCompatButton btnContinue = btnBack == null ? null : ViewBindings.findChildViewById(rootView, id);
            if (btnContinue != null) {
                // The root is cast last. A root that is not a ScrollView throws ClassCastException
                // only after every child has been found.
                return new FragmentClaimFormBinding((ScrollView) rootView, loading, actvPeriod,
                        tilInvoiceValue, tietInvoiceValue, ivInvoiceHelp, actvReason, tilAmount,
                        tietAmount, btnBack, btnContinue);
            }
        }
        // Reached either when loading is absent or when the chain leaves btnContinue null. In both
        // cases, id holds the first lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
