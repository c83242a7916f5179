/*
 * Binds the form layout to typed fields by searching twenty children by id under the root, in
 * order. The views found under three ids are included sub-layouts. They are passed to the bind
 * methods of LinearDetailBinding, AnimatedItemBinding and ButtonRowBinding, and the resulting
 * bindings are stored instead of the raw views. inflate builds the tree from AppLayouts.form and
 * calls bind. bind stops at the first absent id and throws, naming it. Here contentLayout is its
 * own child found by id, and the root is cast to ConstraintLayout only when the instance is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.customview.StepperView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.res.AppIds;
import app.res.AppLayouts;

public final class FormBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final TextInputEditText amountInput;

    @NonNull
    public final AutoCompleteTextView categoryInput;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CardView cardView;

    /**
     * Holds the binding built over the included footer view, not the view itself. Its views are
     * reached through this object's own fields.
     */
    @NonNull
    public final LinearDetailBinding footerBinding;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Filled from the view with id resToolbar, wrapped as an AnimatedItemBinding.
     */
    @NonNull
    public final AnimatedItemBinding actionBarBinding;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final ButtonRowBinding buttonBarBinding;

    @NonNull
    public final StepperView stepper;

    @NonNull
    public final TextInputEditText noteInput;

    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final TextInputLayout categoryLayout;

    @NonNull
    public final TextInputLayout noteLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View separator;

    /**
     * Private; bind is the only caller and passes the three nested bindings already built. The
     * fields therefore never hold unbound sub-layouts.
     */
    private FormBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton confirmButton,
            @NonNull AppCompatButton cancelButton, @NonNull TextInputEditText amountInput,
            @NonNull AutoCompleteTextView categoryInput, @NonNull ConstraintLayout contentLayout,
            @NonNull CardView cardView, @NonNull LinearDetailBinding footerBinding,
            @NonNull FrameLayout frameLayout, @NonNull AnimatedItemBinding actionBarBinding,
            @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
            @NonNull ButtonRowBinding buttonBarBinding, @NonNull StepperView stepper,
            @NonNull TextInputEditText noteInput, @NonNull TextInputLayout amountLayout,
            @NonNull TextInputLayout categoryLayout, @NonNull TextInputLayout noteLayout,
            @NonNull TextView errorText, @NonNull TextView hintText, @NonNull View separator) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.amountInput = amountInput;
        this.categoryInput = categoryInput;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.footerBinding = footerBinding;
        this.frameLayout = frameLayout;
        this.actionBarBinding = actionBarBinding;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.buttonBarBinding = buttonBarBinding;
        this.stepper = stepper;
        this.noteInput = noteInput;
        this.amountLayout = amountLayout;
        this.categoryLayout = categoryLayout;
        this.noteLayout = noteLayout;
        this.errorText = errorText;
        this.hintText = hintText;
        this.separator = separator;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given for layout params only. Attaching, if asked, happens in the next
        // step, so bind always receives the inflated root itself and not the parent.
        View root = inflater.inflate(AppLayouts.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Any null lookup breaks here to the exception code after the block, with id still naming
        // that view. The return is reached only when all twenty lookups succeed.
        missingId: {
            id = AppIds.resConfirmButton;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = AppIds.resCancelButton;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = AppIds.resAmountInput;
            // findViewById searches depth-first through descendants, so this input is found from
            // the root even when it sits inside amountLayout. Both the input and its
            // TextInputLayout are looked up separately, by their own ids.
            TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = AppIds.resCategoryInput;
            // The generic lookup checks the type only at this assignment. A view with this id that
            // is not an AutoCompleteTextView throws ClassCastException instead of taking the
            // missing-view path.
            AutoCompleteTextView categoryInput = ViewBindings.findChildViewById(rootView, id);
            if (categoryInput == null) {
                break missingId;
            }

            id = AppIds.resContentLayout;
            // Unlike the card and detail bindings, contentLayout here is a child found by id and
            // is not the root.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppIds.resFormCard;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = AppIds.resFooterBinding;
            View footerBinding = ViewBindings.findChildViewById(rootView, id);
            if (footerBinding == null) {
                break missingId;
            }
            // The nested bind runs as soon as its root view is confirmed present, before the
            // remaining lookups. Whatever it does with an incomplete sub-layout happens before
            // frameLayout is searched.
            LinearDetailBinding binding_footerBinding = LinearDetailBinding.bind(footerBinding);

            id = AppIds.resFrameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = AppIds.resToolbar;
            View actionBarBinding = ViewBindings.findChildViewById(rootView, id);
            if (actionBarBinding == null) {
                break missingId;
            }
            // The same resToolbar id is used by ViewerBinding, which wraps its view as a
            // ThumbnailBinding. Each layout's binding decides what the view under that id is
            // treated as.
            AnimatedItemBinding binding_actionBarBinding = AnimatedItemBinding.bind(actionBarBinding);

            id = AppIds.resLeftLayout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = AppIds.resRightLayout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = AppIds.resFormButtonBar;
            View buttonBarBinding = ViewBindings.findChildViewById(rootView, id);
            if (buttonBarBinding == null) {
                break missingId;
            }
            // The button bar include is handed to ButtonRowBinding.bind, so confirmButton and
            // cancelButton above are separate views found directly under the form root.
            ButtonRowBinding binding_buttonBarBinding = ButtonRowBinding.bind(buttonBarBinding);

            id = AppIds.resStepper;
            // StepperView is a custom view class. The lookup only checks that a view of that class
            // carries this id.
            StepperView stepper = ViewBindings.findChildViewById(rootView, id);
            if (stepper == null) {
                break missingId;
            }

            id = AppIds.resNoteInput;
            TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
            if (noteInput == null) {
                break missingId;
            }

            id = AppIds.resAmountLayout;
            TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = AppIds.resCategoryLayout;
            TextInputLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayout == null) {
                break missingId;
            }

            id = AppIds.resNoteLayout;
            TextInputLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
            if (noteLayout == null) {
                break missingId;
            }

            id = AppIds.resErrorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = AppIds.resHintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = AppIds.resFormSeparator;
            // Typed as plain View, so only the presence of the separator is required, not its
            // class.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // The root cast happens only here, so a root of the wrong type is reported as
            // ClassCastException after all twenty children have been found.
            return new FormBinding((ConstraintLayout) rootView, confirmButton, cancelButton,
                    amountInput, categoryInput, contentLayout, cardView, binding_footerBinding,
                    frameLayout, binding_actionBarBinding, leftLayout, rightLayout,
                    binding_buttonBarBinding, stepper, noteInput, amountLayout, categoryLayout,
                    noteLayout, errorText, hintText, separator);
        }
        // Resources.getResourceName turns the id into its full resource name. Only the first
        // absent view in the order above is ever named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
