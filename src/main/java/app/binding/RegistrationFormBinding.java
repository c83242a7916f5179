/*
 * Inflates and binds the registration form screen. inflate builds the tree from
 * ViewIds.registrationForm and passes its root to bind, which resolves fifteen direct views and
 * then two included panels in turn. The panels are found as plain Views and handed to
 * CardItemBinding4.bind and ActionCardBinding2.bind, so their inner views are checked by those
 * methods rather than here. Each lookup stores its ID in id first, so a break out of the labeled
 * block leaves that ID for the shared error tail. getRoot returns the ConstraintLayout that bind
 * received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import cl.wom.transformacion.appwommobile.R;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to every view in the migration request form (plan summary, online RUT
 * check, call-me-back form, and the success and error panels), looked up once so callers need no
 * further ID searches. Instances come only from bind, which throws rather than leave any field
 * null.
 */
public final class RegistrationFormBinding {
    /**
     * Returned by getRoot. It is the same object that was passed to bind as rootView, not a
     * looked-up child.
     */
    private final ConstraintLayout root;

    public final ScrollView formContainer;

    public final TextView planNameText;

    public final TextView discountedPriceText;

    public final TextView regularPriceText;

    public final TextView discountMonthsText;

    public final TextView phoneNumberText;

    public final LinearLayout onlineLayout;

    public final TextInputEditText rutInput;

    public final AppCompatButton validateRutButton;

    public final LinearLayout callLayout;

    public final TextInputEditText callRutInput;

    public final TextInputEditText callPhoneInput;

    public final AppCompatButton callButton;

    public final TextView onlineOptionText;

    public final TextView callOptionText;

    /**
     * Bindings for the included success and error panels. Each wraps its own subtree and was
     * built by that class's bind.
     */
    public final CardItemBinding4 successView;

    public final ActionCardBinding2 errorView;

    /**
     * Stores each argument as given, with no checks. bind reaches this call only after every
     * lookup has succeeded, so no argument is null.
     */
    private RegistrationFormBinding(ConstraintLayout root,
            ScrollView formContainer,
            TextView planNameText,
            TextView discountedPriceText,
            TextView regularPriceText,
            TextView discountMonthsText,
            TextView phoneNumberText,
            LinearLayout onlineLayout,
            TextInputEditText rutInput,
            AppCompatButton validateRutButton,
            LinearLayout callLayout,
            TextInputEditText callRutInput,
            TextInputEditText callPhoneInput,
            AppCompatButton callButton,
            TextView onlineOptionText,
            TextView callOptionText,
            CardItemBinding4 successView,
            ActionCardBinding2 errorView) {
        this.root = root;
        this.formContainer = formContainer;
        this.planNameText = planNameText;
        this.discountedPriceText = discountedPriceText;
        this.regularPriceText = regularPriceText;
        this.discountMonthsText = discountMonthsText;
        this.phoneNumberText = phoneNumberText;
        this.onlineLayout = onlineLayout;
        this.rutInput = rutInput;
        this.validateRutButton = validateRutButton;
        this.callLayout = callLayout;
        this.callRutInput = callRutInput;
        this.callPhoneInput = callPhoneInput;
        this.callButton = callButton;
        this.onlineOptionText = onlineOptionText;
        this.callOptionText = callOptionText;
        this.successView = successView;
        this.errorView = errorView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflation uses parent only for layout params. The new root is added to parent only when
     * attachToParent is true, and bind then runs on it in both cases. If attachToParent is true
     * and parent is null, addView throws before any binding is attempted.
     */
    public static RegistrationFormBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ViewIds.registrationForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view under rootView in a fixed order and stops at the first one that
     * is absent. rootView must be a ConstraintLayout, and each found view must match its field's
     * type, or a ClassCastException is thrown instead.
     */
    public static RegistrationFormBinding bind(View rootView) {
        // Always holds the ID of the lookup in progress, so after a break it names the missing
        // view.
        int id;
        missingId: {
            id = R.id.registrationFormContainer;
            // findChildViewById is generic, so the cast to ScrollView is inferred from the
            // variable type and happens at this assignment. The same holds for every lookup below.
            ScrollView formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
                break missingId;
            }

            id = R.id.registrationPlanName;
            TextView planNameText = ViewBindings.findChildViewById(rootView, id);
            if (planNameText == null) {
                break missingId;
            }

            id = R.id.registrationDiscountedPrice;
            TextView discountedPriceText = ViewBindings.findChildViewById(rootView, id);
            if (discountedPriceText == null) {
                break missingId;
            }

            id = R.id.registrationRegularPrice;
            TextView regularPriceText = ViewBindings.findChildViewById(rootView, id);
            if (regularPriceText == null) {
                break missingId;
            }

            id = R.id.registrationDiscountMonths;
            TextView discountMonthsText = ViewBindings.findChildViewById(rootView, id);
            if (discountMonthsText == null) {
                break missingId;
            }

            id = R.id.registrationPhoneNumber;
            TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberText == null) {
                break missingId;
            }

            id = R.id.registrationOnlineLayout;
            LinearLayout onlineLayout = ViewBindings.findChildViewById(rootView, id);
            if (onlineLayout == null) {
                break missingId;
            }

            // With the plan texts present but rutInput absent, control breaks here while id holds
            // R.id.registrationRutInput, and the message names that resource. None of the call
            // layout views below are checked.
            id = R.id.registrationRutInput;
            TextInputEditText rutInput = ViewBindings.findChildViewById(rootView, id);
            if (rutInput == null) {
                break missingId;
            }

            id = R.id.registrationValidateRutButton;
            AppCompatButton validateRutButton = ViewBindings.findChildViewById(rootView, id);
            if (validateRutButton == null) {
                break missingId;
            }

            id = R.id.registrationCallLayout;
            LinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
            if (callLayout == null) {
                break missingId;
            }

            id = R.id.registrationCallRutInput;
            TextInputEditText callRutInput = ViewBindings.findChildViewById(rootView, id);
            if (callRutInput == null) {
                break missingId;
            }

            id = R.id.registrationCallPhoneInput;
            TextInputEditText callPhoneInput = ViewBindings.findChildViewById(rootView, id);
            if (callPhoneInput == null) {
                break missingId;
            }

            id = R.id.registrationCallButton;
            AppCompatButton callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            // The two option texts are checked after the call button, so they are reached only
            // once both input groups are complete.
            id = R.id.registrationOnlineOption;
            TextView onlineOptionText = ViewBindings.findChildViewById(rootView, id);
            if (onlineOptionText == null) {
                break missingId;
            }

            id = R.id.registrationCallOption;
            TextView callOptionText = ViewBindings.findChildViewById(rootView, id);
            if (callOptionText == null) {
                break missingId;
            }

            id = R.id.registrationSuccessView;
            // The success panel's root is fetched as a plain View because its children are
            // resolved by CardItemBinding4.bind. A missing panel root is reported here under
            // registrationSuccessView.
            View successRoot = ViewBindings.findChildViewById(rootView, id);
            if (successRoot == null) {
                break missingId;
            }
            // Nothing here catches exceptions from the nested bind. A failure inside the success
            // panel therefore propagates out with whatever that method throws, and the error panel
            // is never looked up.
            CardItemBinding4 successView = CardItemBinding4.bind(successRoot);

            id = R.id.registrationErrorView;
            View errorRoot = ViewBindings.findChildViewById(rootView, id);
            if (errorRoot == null) {
                break missingId;
            }
            // The error panel follows the same pattern: its root must exist here, and any
            // exception from ActionCardBinding2.bind escapes this method unchanged.
            ActionCardBinding2 errorView = ActionCardBinding2.bind(errorRoot);

            // rootView is cast only here, after every lookup and both nested binds. A wrong root
            // type therefore shows up as ClassCastException only when all views were found.
            return new RegistrationFormBinding((ConstraintLayout) rootView, formContainer, planNameText, discountedPriceText, regularPriceText, discountMonthsText, phoneNumberText, onlineLayout, rutInput, validateRutButton, callLayout, callRutInput, callPhoneInput, callButton, onlineOptionText, callOptionText,
                    successView, errorView);
        }
        // Only the first missing view is reported, even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The message appends the resource name from getResourceName, of the form
        // package:id/entry. An ID unknown to the resources makes getResourceName throw
        // Resources.NotFoundException before this line.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
