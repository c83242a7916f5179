package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to every view in the registration form layout, looked up once so callers
 * need no further ID searches. Instances come only from bind, which throws rather than leave any
 * field null.
 */
public final class RegistrationFormBinding {
    private final ConstraintLayout root;

    public final AppCompatButton saveButton;

    public final AppCompatButton cancelButton;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout bodyLayout;

    public final ConstraintLayout footerLayout;

    public final CardView card;

    /**
     * Bindings for the included header and footer layouts. Each wraps its own subtree and was
     * built by that class's bind.
     */
    public final ActionCardBinding2 headerBinding;

    public final CardItemBinding4 footerBinding;

    public final ImageView avatar;

    public final LinearLayout firstRow;

    public final LinearLayout secondRow;

    public final LinearLayout thirdRow;

    public final TextInputEditText nameInput;

    public final TextInputEditText emailInput;

    public final TextInputEditText passwordInput;

    public final TextInputLayout nameLayout;

    public final TextInputLayout emailLayout;

    public final TextInputLayout passwordLayout;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView sixthText;

    public final TextView seventhText;

    public final TextView eighthText;

    public final TextView ninthText;

    public final TextView tenthText;

    public final TextView eleventhText;

    public final TextView twelfthText;

    public final View firstDivider;

    public final View secondDivider;

    private RegistrationFormBinding(ConstraintLayout root, AppCompatButton saveButton,
            AppCompatButton cancelButton, ConstraintLayout headerLayout,
            ConstraintLayout bodyLayout, ConstraintLayout footerLayout, CardView card,
            ActionCardBinding2 headerBinding, CardItemBinding4 footerBinding, ImageView avatar,
            LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow,
            TextInputEditText nameInput, TextInputEditText emailInput,
            TextInputEditText passwordInput, TextInputLayout nameLayout, TextInputLayout emailLayout,
            TextInputLayout passwordLayout, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText,
            TextView seventhText, TextView eighthText, TextView ninthText, TextView tenthText,
            TextView eleventhText, TextView twelfthText, View firstDivider, View secondDivider) {
        this.root = root;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.card = card;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.avatar = avatar;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the registration form and binds it. parent is passed to inflate only so the root
     * gets layout params. Attaching is done here so the binding always wraps the new root, never
     * the parent. parent must be non-null when attachToParent is true, or addView throws.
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
     * is absent. A null lookup result counts as missing. rootView must be a ConstraintLayout, and
     * each found view must match its field's type, or a ClassCastException is thrown instead.
     */
    public static RegistrationFormBinding bind(View rootView) {
        // Always holds the ID of the lookup in progress, so after a break it names the missing
        // view. Assign it before every lookup, or the error will report the wrong ID.
        int id;
        // A break is the only way to reach the error below. Completing every lookup returns from
        // inside the block.
        missingId: {
            id = ResourceIds.registrationSaveButton;
            AppCompatButton saveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = ResourceIds.registrationCancelButton;
            AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ResourceIds.registrationHeaderLayout;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.registrationBodyLayout;
            ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = ResourceIds.registrationFooterLayout;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.registrationCard;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = ResourceIds.registrationHeader;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // The header is bound only after its null check. A view missing inside it makes
            // ActionCardBinding2.bind fail on its own, before the footer is looked up.
            ActionCardBinding2 headerBinding = ActionCardBinding2.bind(headerView);

            id = ResourceIds.registrationFooter;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // Same as the header: the footer's own bind runs only on a non-null view and may throw
            // for its own children.
            CardItemBinding4 footerBinding = CardItemBinding4.bind(footerView);

            id = ResourceIds.registrationAvatar;
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ResourceIds.registrationFirstRow;
            LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = ResourceIds.registrationSecondRow;
            LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = ResourceIds.registrationThirdRow;
            LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }

            id = ResourceIds.registrationNameInput;
            TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = ResourceIds.registrationEmailInput;
            TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = ResourceIds.registrationPasswordInput;
            TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = ResourceIds.registrationNameLayout;
            TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = ResourceIds.registrationEmailLayout;
            TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = ResourceIds.registrationPasswordLayout;
            TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = ResourceIds.registrationFirstText;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ResourceIds.registrationSecondText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ResourceIds.registrationThirdText;
            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = ResourceIds.registrationFourthText;
            TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = ResourceIds.registrationFifthText;
            TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = ResourceIds.registrationSixthText;
            TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = ResourceIds.registrationSeventhText;
            TextView seventhText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (seventhText == null) {
                break missingId;
            }

            id = ResourceIds.registrationEighthText;
            TextView eighthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (eighthText == null) {
                break missingId;
            }

            id = ResourceIds.registrationNinthText;
            TextView ninthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ninthText == null) {
                break missingId;
            }

            id = ResourceIds.registrationTenthText;
            TextView tenthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tenthText == null) {
                break missingId;
            }

            id = ResourceIds.registrationEleventhText;
            TextView eleventhText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (eleventhText == null) {
                break missingId;
            }

            id = ResourceIds.registrationTwelfthText;
            TextView twelfthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (twelfthText == null) {
                break missingId;
            }

            id = ResourceIds.registrationFirstDivider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = ResourceIds.registrationSecondDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups. A missing child is therefore reported
            // before a root of the wrong type.
            return new RegistrationFormBinding((ConstraintLayout) rootView, saveButton, cancelButton,
                    headerLayout, bodyLayout, footerLayout, card, headerBinding, footerBinding,
                    avatar, firstRow, secondRow, thirdRow, nameInput, emailInput, passwordInput,
                    nameLayout, emailLayout, passwordLayout, firstText, secondText, thirdText,
                    fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText,
                    eleventhText, twelfthText, firstDivider, secondDivider);
        }
        // Only the first missing view is reported, even if several are absent. getResourceName
        // returns the full "package:type/entry" name and throws if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
