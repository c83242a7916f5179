/*
 * Binds the subscription OTP form layout to typed fields for its header, submit button, six text
 * inputs, avatar, card, loading shimmer and labels. inflate creates the root from the
 * subscription_otp layout resource and passes it to bind. bind looks up twenty-one children in a
 * fixed order, binds the included caption view through GifCaptionBinding, and constructs the
 * object only if every lookup succeeds. The first id that finds nothing ends bind with a
 * NullPointerException naming that id, so no partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/** View binding for the form screen layout. */
public final class SubscriptionOtpBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    public final TextView headerText;

    public final Button submitButton;

    public final ConstraintLayout topLayout;

    public final ConstraintLayout middleLayout;

    public final ConstraintLayout bottomLayout;

    /**
     * Built by GifCaptionBinding.bind from the view found under formIncluded; this class has no
     * direct field for anything inside that view.
     */
    public final GifCaptionBinding includedBinding;

    /**
     * firstNameInput to cityInput are six plain EditText fields. bind casts each found view to
     * EditText, so another widget type under these ids throws ClassCastException.
     */
    public final EditText firstNameInput;

    public final EditText lastNameInput;

    public final EditText emailInput;

    public final EditText phoneInput;

    public final EditText addressInput;

    public final EditText cityInput;

    public final FrameLayout avatarFrame;

    public final ImageView avatarImage;

    public final LinearLayout formRow;

    /**
     * A Material Components card; the layout must use MaterialCardView or a subclass for the cast
     * in bind to succeed.
     */
    public final MaterialCardView formCard;

    /**
     * Comes from the Shimmer library. Like the card, it is cast in bind, so the layout must put a
     * ShimmerFrameLayout under formLoadingShimmer.
     */
    public final ShimmerFrameLayout loadingShimmer;

    public final LinearLayout actionRow;

    public final TextView footerText;

    public final AppCompatTextView primaryLabel;

    public final AppCompatTextView secondaryLabel;

    private SubscriptionOtpBinding(
            ConstraintLayout rootView,
            TextView headerText,
            Button submitButton,
            ConstraintLayout topLayout,
            ConstraintLayout middleLayout,
            ConstraintLayout bottomLayout,
            GifCaptionBinding includedBinding,
            EditText firstNameInput,
            EditText lastNameInput,
            EditText emailInput,
            EditText phoneInput,
            EditText addressInput,
            EditText cityInput,
            FrameLayout avatarFrame,
            ImageView avatarImage,
            LinearLayout formRow,
            MaterialCardView formCard,
            ShimmerFrameLayout loadingShimmer,
            LinearLayout actionRow,
            TextView footerText,
            AppCompatTextView primaryLabel,
            AppCompatTextView secondaryLabel) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.submitButton = submitButton;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.includedBinding = includedBinding;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.avatarFrame = avatarFrame;
        this.avatarImage = avatarImage;
        this.formRow = formRow;
        this.formCard = formCard;
        this.loadingShimmer = loadingShimmer;
        this.actionRow = actionRow;
        this.footerText = footerText;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachment off and adds the root afterwards, so parent can still supply layout
     * params while attachment follows only the flag. With attachToParent true, parent must be
     * non-null, or addView throws a NullPointerException.
     */
    public static SubscriptionOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout comes from the app's generated R class, while ActivityPaymenPortalBinding
        // takes its layout from ViewIds.
        View root = inflater.inflate(cl.wom.transformacion.appwommobile.R.layout.subscription_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * view must be the form layout's root and a ConstraintLayout; the cast on it happens only in
     * the constructor call, after all twenty-one lookups.
     */
    public static SubscriptionOtpBinding bind(View view) {

        int id;

        // Each lookup leaves the block on a missing view, so id names that view.
        missingId: {
            id = ResourceIds.formHeader;
            TextView headerText = (TextView) ViewBindings.findChildViewById(view, id);
            if (headerText == null) {
                break missingId;
            }

            id = ResourceIds.formSubmit;
            Button submitButton = (Button) ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ResourceIds.formTopLayout;
            ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (topLayout == null) {
                break missingId;
            }

            id = ResourceIds.formMiddleLayout;
            ConstraintLayout middleLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (middleLayout == null) {
                break missingId;
            }

            id = ResourceIds.formBottomLayout;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = ResourceIds.formIncluded;
            View includedBindingView = ViewBindings.findChildViewById(view, id);
            if (includedBindingView == null) {
                break missingId;
            }
            // Called only once the included view was found, so it never gets null from here;
            // anything it throws passes out of bind unchanged, since nothing here catches it.
            GifCaptionBinding includedBinding = GifCaptionBinding.bind(includedBindingView);

            // If several inputs are absent, only the first in this run is reported: missing email
            // and city together yields a message naming formEmailInput.
            id = ResourceIds.formFirstNameInput;
            EditText firstNameInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (firstNameInput == null) {
                break missingId;
            }

            id = ResourceIds.formLastNameInput;
            EditText lastNameInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (lastNameInput == null) {
                break missingId;
            }

            id = ResourceIds.formEmailInput;
            EditText emailInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (emailInput == null) {
                break missingId;
            }

            id = ResourceIds.formPhoneInput;
            EditText phoneInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = ResourceIds.formAddressInput;
            EditText addressInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (addressInput == null) {
                break missingId;
            }

            id = ResourceIds.formCityInput;
            EditText cityInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (cityInput == null) {
                break missingId;
            }

            id = ResourceIds.formAvatarFrame;
            FrameLayout avatarFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (avatarFrame == null) {
                break missingId;
            }

            id = ResourceIds.formAvatarImage;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ResourceIds.formRow;
            LinearLayout formRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (formRow == null) {
                break missingId;
            }

            id = ResourceIds.formCard;
            MaterialCardView formCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (formCard == null) {
                break missingId;
            }

            // Reaching this lookup means sixteen views were found: the header, button, three
            // layouts, included view, six inputs, avatar frame and image, row and card.
            id = ResourceIds.formLoadingShimmer;
            ShimmerFrameLayout loadingShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
            if (loadingShimmer == null) {
                break missingId;
            }

            id = ResourceIds.formActionRow;
            LinearLayout actionRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (actionRow == null) {
                break missingId;
            }

            id = ResourceIds.formFooter;
            TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
            if (footerText == null) {
                break missingId;
            }

            id = ResourceIds.formPrimaryLabel;
            AppCompatTextView primaryLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (primaryLabel == null) {
                break missingId;
            }

            id = ResourceIds.formSecondaryLabel;
            AppCompatTextView secondaryLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (secondaryLabel == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. The six EditText fields sit side
            // by side, so swapping two would compile and bind each to the other's view.
            return new SubscriptionOtpBinding(
                    (ConstraintLayout) view,
                    headerText,
                    submitButton,
                    topLayout,
                    middleLayout,
                    bottomLayout,
                    includedBinding,
                    firstNameInput,
                    lastNameInput,
                    emailInput,
                    phoneInput,
                    addressInput,
                    cityInput,
                    avatarFrame,
                    avatarImage,
                    formRow,
                    formCard,
                    loadingShimmer,
                    actionRow,
                    footerText,
                    primaryLabel,
                    secondaryLabel);
        }

        // Reached only by break. id holds the constant of the first view not found, and
        // getResourceName turns it into the resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
