/*
 * Resolves the form_panel layout's required views, plus a nested binding for its success section,
 * into public final fields. inflate creates the layout and passes it to bind, which wraps the root
 * and lets the constructor fill each field through find in declaration order. A lookup that
 * returns null stops construction with a NullPointerException naming that id, so a binding that is
 * built has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;

/**
 * Binding for the network-issue report form (second step): back and send buttons, the scrolling
 * form with region and commune dropdowns, address, apartment, floor and email fields, and the
 * success panel that replaces the form once sent. Every lookup is required.
 */
public final class FormPanelBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatButton buttonOne;
    @NonNull
    public final AppCompatButton buttonTwo;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final SuccessBinding layoutSuccess;
    @NonNull
    public final AutoCompleteTextView dropdownTwo;
    @NonNull
    public final AutoCompleteTextView actvCommune;
    @NonNull
    public final TextInputLayout fieldOne;
    @NonNull
    public final TextInputEditText tietAddress;
    @NonNull
    public final TextInputLayout fieldThree;
    @NonNull
    public final TextInputEditText tietDepto;
    @NonNull
    public final TextInputEditText tietFloor;
    @NonNull
    public final TextInputLayout fieldFour;
    @NonNull
    public final TextInputEditText tietEmail;

    /**
     * Lookups run top to bottom, so the exception names the first missing id in this order; the
     * success container is found under the root, and SuccessBinding then searches inside it.
     */
    private FormPanelBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        buttonOne = find(rootView, R.id.netIssueBackButton);
        buttonTwo = find(rootView, R.id.netIssueSendButton);
        scrollView = find(rootView, R.id.netIssueScroll);
        layoutSuccess = new SuccessBinding(find(rootView, R.id.netIssueSuccess));
        dropdownTwo = find(rootView, R.id.netIssueRegion);
        actvCommune = find(rootView, R.id.netIssueCommune);
        fieldOne = find(rootView, R.id.netIssueAddressLayout);
        tietAddress = find(rootView, R.id.netIssueAddress);
        fieldThree = find(rootView, R.id.netIssueDeptoLayout);
        tietDepto = find(rootView, R.id.netIssueDepto);
        tietFloor = find(rootView, R.id.netIssueFloor);
        fieldFour = find(rootView, R.id.netIssueEmailLayout);
        tietEmail = find(rootView, R.id.netIssueEmail);
    }

    /** The success panel: its container and the button that ends the flow. */
    public static final class SuccessBinding {
        @NonNull
        public final LinearLayout successContainer;
        @NonNull
        public final AppCompatButton buttonFinish;

        private SuccessBinding(@NonNull LinearLayout successContainer) {
            this.successContainer = successContainer;
            // The finish button is searched for only beneath the success container, so the layout
            // must nest it there, not elsewhere under the root.
            buttonFinish = find(successContainer, R.id.netIssueFinishButton);
        }
    }

    /**
     * Because of erasure the cast to T is unchecked, so a view of the wrong type shows up as a
     * ClassCastException at the field assignment in the caller, not inside find.
     */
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
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; when attachToParent is true it must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.form_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormPanelBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if rootView is not a FrameLayout, before any child lookup
        // runs.
        return new FormPanelBinding((FrameLayout) rootView);
    }
}
