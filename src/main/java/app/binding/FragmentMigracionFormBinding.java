/*
 * Gives the form screen typed access to the 34 views it needs from a layout whose root is a
 * RelativeLayout. Callers either call inflate, which inflates the layout detached, can add it to a
 * parent, and then hands it to bind, or they call bind on a view inflated elsewhere. bind runs a
 * fixed chain of lookups and calls the private constructor only when every lookup returns a view,
 * so the public final fields are filled once and never reassigned. A failed lookup ends in a
 * NullPointerException that names the missing resource, so no partly filled binding is ever
 * returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import res.AppIds;
import res.AppLayouts;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of the form layout so callers don't repeat ID lookups. Every
 * public field is non-null once an instance exists, because bind only builds one after all 34
 * child lookups succeed.
 */
public final class FragmentMigracionFormBinding {
    /**
     * Private and exposed only through getRoot. It is the view passed to bind, cast to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;
    /**
     * Typed as plain View, the most general type in this class, so only the View API is available
     * on it unless the caller casts it.
     */
    public final View divider;
    /**
     * The checkboxes, cards and dropdowns come in pairs that bind looks up back to back, first
     * before second. A missing firstCheckBox is therefore reported even when secondCheckBox is
     * also absent.
     */
    public final CheckBox firstCheckBox;
    public final CardView firstCard;
    /**
     * The dropdowns are AutoCompleteTextView rather than TextInputEditText, and they are looked up
     * right after the two buttons, before any text input.
     */
    public final AutoCompleteTextView firstDropdown;
    public final TextView firstLabel;
    public final TextInputEditText firstInput;
    public final TextInputLayout firstInputLayout;
    /**
     * bind only checks that the ScrollView id resolves somewhere under the root. Its nesting
     * relative to contentLayout or the cards is not checked here.
     */
    public final ScrollView scrollView;
    public final CheckBox secondCheckBox;
    public final CardView secondCard;
    public final AutoCompleteTextView secondDropdown;
    public final TextView secondLabel;
    public final TextInputEditText secondInput;
    public final TextInputLayout secondInputLayout;
    public final LinearLayout contentLayout;
    public final TextView thirdLabel;
    /**
     * Field order here does not follow the lookup order. seventhInput is declared early but is
     * found last of the seven inputs in bind, through formSeventhInputId.
     */
    public final TextInputEditText seventhInput;
    public final TextInputLayout seventhInputLayout;
    public final TextInputEditText fourthInput;
    public final TextInputLayout fourthInputLayout;
    public final TextView seventhLabel;
    public final TextView fifthLabel;
    public final TextInputEditText thirdInput;
    public final TextInputEditText sixthInput;
    public final TextInputEditText fifthInput;
    public final TextInputLayout fifthInputLayout;
    public final TextInputLayout sixthInputLayout;
    public final TextInputLayout thirdInputLayout;
    /**
     * bind looks up primaryButton before secondaryButton. The primary button's id is the very
     * first lookup, so it is the id reported when rootView yields no matching children at all.
     */
    public final AppCompatButton secondaryButton;
    public final AppCompatButton primaryButton;
    /**
     * There are nine TextInputLayout fields but only seven TextInputEditText fields, so the eighth
     * and ninth layouts have no input field with a matching name in this class.
     */
    public final TextInputLayout eighthInputLayout;
    public final TextInputLayout ninthInputLayout;
    public final TextView sixthLabel;
    public final TextView fourthLabel;

    /**
     * Many parameters share a type: seven TextInputEditText, nine TextInputLayout and seven
     * TextView. A swapped argument would still compile, so the call in bind must keep exactly this
     * order. Fields are assigned by name, so their declaration order above doesn't matter.
     */
    private FragmentMigracionFormBinding(RelativeLayout rootView, AppCompatButton primaryButton, AppCompatButton secondaryButton, AutoCompleteTextView firstDropdown, AutoCompleteTextView secondDropdown, CheckBox firstCheckBox, CheckBox secondCheckBox, CardView firstCard, CardView secondCard, LinearLayout contentLayout, ScrollView scrollView, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput, TextInputEditText fifthInput, TextInputEditText sixthInput, TextInputEditText seventhInput, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, TextInputLayout thirdInputLayout, TextInputLayout fourthInputLayout, TextInputLayout fifthInputLayout, TextInputLayout sixthInputLayout, TextInputLayout seventhInputLayout, TextInputLayout eighthInputLayout, TextInputLayout ninthInputLayout, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel, TextView seventhLabel, View divider) {
        // This is the same object that was given to bind. Only its static type changes, through
        // the RelativeLayout cast made there.
        this.rootView = rootView;
        // Assignments follow the parameter list. Comparing this block with the argument list in
        // bind is the quickest way to spot a swapped pair of same-typed values, such as thirdInput
        // and fourthInput.
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstDropdown = firstDropdown;
        this.secondDropdown = secondDropdown;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        // All seven inputs are TextInputEditText, so only position links firstInput here to the
        // view that bind found through formFirstInputId.
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        // Example of a silent mistake: if bind passed secondInputLayout in the first layout slot,
        // firstInputLayout would hold the view found through formSecondInputLayoutId. A call such
        // as setError on it would then change the wrong field on screen.
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInputLayout = fifthInputLayout;
        this.sixthInputLayout = sixthInputLayout;
        this.seventhInputLayout = seventhInputLayout;
        this.eighthInputLayout = eighthInputLayout;
        this.ninthInputLayout = ninthInputLayout;
        // The seven labels are all TextView, so they carry the same positional risk as the inputs
        // and layouts above.
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        // divider is the last parameter and the last lookup in bind, so the argument list and the
        // lookup chain end on the same view.
        this.divider = divider;
    }

    /**
     * Looks up each required view under rootView in a fixed order and returns only when all of
     * them exist. The first missing one ends the search, and the method drops out of the nesting
     * to the throw below. A view that is present but of another type fails its cast with
     * ClassCastException, not with the missing-view message.
     */
    public static FragmentMigracionFormBinding bind(View rootView) {
        // id is reassigned before every lookup, so when a lookup returns null it still holds the
        // ID that failed. The error message at the end depends on this.
        int id = AppIds.formPrimaryButtonId;
        // ViewBindings.findChildViewById searches the children of rootView and their descendants,
        // child subtrees in index order, and returns null when rootView is not a ViewGroup. In
        // that case this first lookup already fails, and the exception names formPrimaryButtonId
        // even though the real problem is the root.
        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            // Each step runs only after the previous view was found, so later lookups are skipped
            // once one fails. Only one missing view is reported per call, even if several are
            // absent.
            id = AppIds.formSecondaryButtonId;
            AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton != null) {
                id = AppIds.formFirstDropdownId;
                // The cast runs before the null check. Casting null succeeds, so a missing view
                // still reaches the throw at the end instead of raising ClassCastException.
                AutoCompleteTextView firstDropdown = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
                if (firstDropdown != null) {
                    id = AppIds.formSecondDropdownId;
                    // A MaterialAutoCompleteTextView with this id passes the cast because it
                    // extends AutoCompleteTextView. A plain EditText with the same id would throw
                    // ClassCastException here.
                    AutoCompleteTextView secondDropdown = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
                    if (secondDropdown != null) {
                        id = AppIds.formFirstCheckBoxId;
                        CheckBox firstCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                        if (firstCheckBox != null) {
                            id = AppIds.formSecondCheckBoxId;
                            CheckBox secondCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                            if (secondCheckBox != null) {
                                id = AppIds.formFirstCardId;
                                CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                                if (firstCard != null) {
                                    id = AppIds.formSecondCardId;
                                    // The cards are cast to androidx CardView. A MaterialCardView
                                    // with this id passes because it extends CardView, but a
                                    // framework FrameLayout would not.
                                    CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                                    if (secondCard != null) {
                                        id = AppIds.formContentLayoutId;
                                        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (contentLayout != null) {
                                            id = AppIds.formScrollViewId;
                                            // No field in this class is optional, so a layout
                                            // variant that lacks this ScrollView id cannot be
                                            // bound by this class at all.
                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                            if (scrollView != null) {
                                                id = AppIds.formFirstInputId;
                                                // Worked case: if the layout lacks the first input,
                                                // id has just been set to formFirstInputId and the
                                                // lookup returns null. Every remaining block is
                                                // skipped and the exception names that resource. The
                                                // second to seventh inputs and every view after them
                                                // are never looked up.
                                                TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                if (firstInput != null) {
                                                    id = AppIds.formSecondInputId;
                                                    TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (secondInput != null) {
                                                        id = AppIds.formThirdInputId;
                                                        TextInputEditText thirdInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                        if (thirdInput != null) {
                                                            id = AppIds.formFourthInputId;
                                                            TextInputEditText fourthInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                            if (fourthInput != null) {
                                                                id = AppIds.formFifthInputId;
                                                                TextInputEditText fifthInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                                if (fifthInput != null) {
                                                                    id = AppIds.formSixthInputId;
                                                                    TextInputEditText sixthInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                                    if (sixthInput != null) {
                                                                        id = AppIds.formSeventhInputId;
                                                                        // seventhInput ends the input group. Reaching the
                                                                        // next lookup means all seven TextInputEditText
                                                                        // views were found.
                                                                        TextInputEditText seventhInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                                        if (seventhInput != null) {
                                                                            id = AppIds.formFirstInputLayoutId;
                                                                            // The input layouts are looked up after all seven
                                                                            // inputs. If both an input and a layout are missing,
                                                                            // the input is the one reported.
                                                                            TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (firstInputLayout != null) {
                                                                                id = AppIds.formSecondInputLayoutId;
                                                                                TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (secondInputLayout != null) {
                                                                                    id = AppIds.formThirdInputLayoutId;
                                                                                    TextInputLayout thirdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (thirdInputLayout != null) {
                                                                                        id = AppIds.formFourthInputLayoutId;
                                                                                        TextInputLayout fourthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (fourthInputLayout != null) {
                                                                                            id = AppIds.formFifthInputLayoutId;
                                                                                            TextInputLayout fifthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (fifthInputLayout != null) {
                                                                                                id = AppIds.formSixthInputLayoutId;
                                                                                                TextInputLayout sixthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (sixthInputLayout != null) {
                                                                                                    id = AppIds.seventhInputLayoutId;
                                                                                                    TextInputLayout seventhInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (seventhInputLayout != null) {
                                                                                                        id = AppIds.formEighthInputLayoutId;
                                                                                                        // The eighth and ninth layouts follow each other
                                                                                                        // with no input lookup between them, because this
                                                                                                        // binding holds no eighth or ninth
                                                                                                        // TextInputEditText.
                                                                                                        TextInputLayout eighthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (eighthInputLayout != null) {
                                                                                                            id = AppIds.formNinthInputLayoutId;
                                                                                                            TextInputLayout ninthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (ninthInputLayout != null) {
                                                                                                                id = AppIds.formFirstLabelId;
                                                                                                                // The labels come after every input and input
                                                                                                                // layout. A missing label is reported only once all
                                                                                                                // sixteen of those text-input views have been found.
                                                                                                                TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (firstLabel != null) {
                                                                                                                    id = AppIds.formSecondLabelId;
                                                                                                                    TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (secondLabel != null) {
                                                                                                                        id = AppIds.formThirdLabelId;
                                                                                                                        TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (thirdLabel != null) {
                                                                                                                            id = AppIds.formFourthLabelId;
                                                                                                                            TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (fourthLabel != null) {
                                                                                                                                id = AppIds.formFifthLabelId;
                                                                                                                                TextView fifthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (fifthLabel != null) {
                                                                                                                                    id = AppIds.formSixthLabelId;
                                                                                                                                    TextView sixthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (sixthLabel != null) {
                                                                                                                                        id = AppIds.formSeventhLabelId;
                                                                                                                                        TextView seventhLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (seventhLabel != null) {
                                                                                                                                            id = AppIds.formDividerId;
                                                                                                                                            // The divider is kept as a plain View, so any view
                                                                                                                                            // type satisfies this lookup.
                                                                                                                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            // This is the thirty-fourth child lookup, which
                                                                                                                                            // matches the thirty-four view parameters that
                                                                                                                                            // follow the root in the constructor.
                                                                                                                                            if (divider != null) {
                                                                                                                                                // The root is cast only here, after every child was
                                                                                                                                                // found. A root that isn't a RelativeLayout
                                                                                                                                                // therefore fails with ClassCastException rather
                                                                                                                                                // than with the missing-view message.
                                                                                                                                                return new FragmentMigracionFormBinding((RelativeLayout) rootView, primaryButton, secondaryButton, firstDropdown, secondDropdown, firstCheckBox, secondCheckBox, firstCard, secondCard, contentLayout, scrollView, firstInput, secondInput, thirdInput, fourthInput, fifthInput, sixthInput, seventhInput, firstInputLayout, secondInputLayout, thirdInputLayout, fourthInputLayout, fifthInputLayout, sixthInputLayout, seventhInputLayout, eighthInputLayout, ninthInputLayout, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel, divider);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message gives the resource name of the
        // first missing ID in package:type/entry form instead of the bare integer, which makes the
        // mismatched layout easy to find.
        String missingId = rootView.getResources().getResourceName(id);
        // concat joins a fixed literal with the name from getResourceName, so the message is
        // always that prefix followed by the resource name. The exception is unchecked, so neither
        // bind nor inflate declares it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the form layout and binds it. The layout is always inflated with attachToRoot false
     * so that inflate returns the layout's own root, which bind needs; with true it would return
     * parent instead. Parent, when given, still supplies layout params. Attaching is done
     * separately with addView.
     */
    public static FragmentMigracionFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // AppLayouts.formLayout must have a RelativeLayout root and contain every id that bind
        // looks for. Otherwise inflation succeeds and bind then throws.
        View root = inflater.inflate(AppLayouts.formLayout, parent, false);
        // When attachToParent is true, parent must not be null or addView throws. Because bind
        // runs after addView, a missing view throws after the root has already been added to
        // parent.
        if (attachToParent) {
            // Whether this runs changes only whether the view is attached. The object handed to
            // bind is the same in both cases.
            parent.addView(root);
        }
        // When attachToParent is true, getRoot on the returned binding is the same view that now
        // sits in parent, so changes made through the binding show there.
        return bind(root);
    }

    /**
     * Returns the same view that was passed to bind.
     */
    public RelativeLayout getRoot() {
        // The static type is RelativeLayout, so callers can use RelativeLayout methods on the root
        // without casting. The cast in bind already guaranteed this type.
        return rootView;
    }
}
