package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import resources.AppIds;
import resources.AppLayouts;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the views of the form layout, so callers reach them without their own
 * lookups. An instance only comes from bind or inflate, and bind throws instead of building one
 * with a view missing, so every view field found by ID is non-null.
 */
public final class FormBinding3 {
    /**
     * Kept private and handed out through getRoot; it is the same object that was passed to bind.
     */
    private final LinearLayout rootLayout;
    public final ImageView avatarImage, coverImage;
    public final TextView titleText, subtitleText;
    public final LinearLayout buttonRow, footerRow;
    /**
     * The layout and input fields do not pair one to one: addressLayout has no input field and
     * passwordInput has no layout field. Code that walks these fields in name pairs must not
     * assume one of each.
     */
    public final TextInputLayout nameLayout, emailLayout, phoneLayout, addressLayout, cityLayout, zipLayout, stateLayout, countryLayout, noteLayout, cardNumberLayout, cvvLayout;
    public final TextInputEditText nameInput, emailInput, phoneInput, cityInput, zipInput, stateInput, countryInput, noteInput, cardNumberInput, cvvInput, passwordInput;
    public final Button submitButton;
    public final CardView headerCard, footerCard;

    /**
     * Private, so bind is the only caller. The parameter order matches neither the field order nor
     * one pattern of its own. Name, email, phone and city pass the layout before the input, while
     * zip, state, country, note, cardNumber and cvv pass the input first. Several neighbouring
     * parameters share a type, such as cityInput and zipInput, buttonRow and footerRow, and
     * titleText and subtitleText. Swapping two of them in bind still compiles and silently binds
     * the wrong view, so keep the call in bind in step with this list.
     */
    private FormBinding3(
        LinearLayout rootLayout,
        ImageView avatarImage,
        ImageView coverImage,
        Button submitButton,
        CardView headerCard,
        TextInputLayout nameLayout,
        TextInputEditText nameInput,
        TextInputLayout emailLayout,
        TextInputEditText emailInput,
        TextInputLayout phoneLayout,
        TextInputEditText phoneInput,
        TextInputLayout addressLayout,
        TextInputLayout cityLayout,
        TextInputEditText cityInput,
        TextInputEditText zipInput,
        TextInputLayout zipLayout,
        TextInputEditText stateInput,
        TextInputLayout stateLayout,
        TextInputEditText countryInput,
        TextInputLayout countryLayout,
        TextInputEditText noteInput,
        TextInputLayout noteLayout,
        TextInputEditText cardNumberInput,
        TextInputLayout cardNumberLayout,
        TextInputEditText cvvInput,
        TextInputLayout cvvLayout,
        TextInputEditText passwordInput,
        CardView footerCard,
        LinearLayout buttonRow,
        LinearLayout footerRow,
        TextView titleText,
        TextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.submitButton = submitButton;
        this.headerCard = headerCard;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.phoneLayout = phoneLayout;
        this.phoneInput = phoneInput;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.zipLayout = zipLayout;
        this.stateInput = stateInput;
        this.stateLayout = stateLayout;
        this.countryInput = countryInput;
        this.countryLayout = countryLayout;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
        this.cardNumberInput = cardNumberInput;
        this.cardNumberLayout = cardNumberLayout;
        this.cvvInput = cvvInput;
        this.cvvLayout = cvvLayout;
        this.passwordInput = passwordInput;
        this.footerCard = footerCard;
        this.buttonRow = buttonRow;
        this.footerRow = footerRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the view bind received, cast to LinearLayout. After inflate this is the inflated
     * layout itself, not the parent it was added to.
     */
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up every required view under root in a fixed order, then wraps them in one binding.
     * The first view not found stops the chain and ends in the exception below, and no later ID is
     * looked up. Reordering the lookups changes which ID is reported when several views are
     * missing, but not the result when all are present.
     */
    public static FormBinding3 bind(View root) {
        // Set just before each lookup. The fall-through to the throw happens only after a null
        // result, so at that point this still holds the ID of the first missing view.
        int id;
        id = AppIds.resAvatarImage;
        // Casting null gives null, so the null check still works after the cast. If a view of
        // another type sits under this ID, the cast throws ClassCastException here instead of the
        // missing-view exception. The same holds for every cast lookup below.
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (avatarImage != null) {
            id = AppIds.resCoverImage;
            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (coverImage != null) {
                id = AppIds.resSubmitButton;
                Button submitButton = (Button) ViewBindings.findChildViewById(root, id);
                if (submitButton != null) {
                    id = AppIds.resHeaderCard;
                    CardView headerCard = (CardView) ViewBindings.findChildViewById(root, id);
                    if (headerCard != null) {
                        id = AppIds.resNameLayout;
                        TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                        if (nameLayout != null) {
                            id = AppIds.resNameInput;
                            TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                            if (nameInput != null) {
                                id = AppIds.resEmailLayout;
                                TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                if (emailLayout != null) {
                                    id = AppIds.resEmailInput;
                                    TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                    if (emailInput != null) {
                                        id = AppIds.resPhoneLayout;
                                        TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                        if (phoneLayout != null) {
                                            id = AppIds.resPhoneInput;
                                            TextInputEditText phoneInput = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                            if (phoneInput != null) {
                                                id = AppIds.resAddressLayout;
                                                TextInputLayout addressLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                                if (addressLayout != null) {
                                                    id = AppIds.resCityLayout;
                                                    TextInputLayout cityLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                                    if (cityLayout != null) {
                                                        id = AppIds.resCityInput;
                                                        TextInputEditText cityInput = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                                        if (cityInput != null) {
                                                            // Zip, state, country, note, card number and cvv
                                                            // look up the input before its layout. That order
                                                            // only decides which of the two is reported when
                                                            // both are missing.
                                                            id = AppIds.resZipInput;
                                                            TextInputEditText zipInput = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                                            if (zipInput != null) {
                                                                id = AppIds.resZipLayout;
                                                                TextInputLayout zipLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                                                if (zipLayout != null) {
                                                                    id = AppIds.resStateInput;
                                                                    TextInputEditText stateInput = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                                                    if (stateInput != null) {
                                                                        id = AppIds.resStateLayout;
                                                                        TextInputLayout stateLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                                                        if (stateLayout != null) {
                                                                            id = AppIds.resCountryInput;
                                                                            TextInputEditText countryInput = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                                                            if (countryInput != null) {
                                                                                id = AppIds.resCountryLayout;
                                                                                TextInputLayout countryLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                                                                if (countryLayout != null) {
                                                                                    id = AppIds.resNoteInput;
                                                                                    TextInputEditText noteInput = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                                                                    if (noteInput != null) {
                                                                                        id = AppIds.resNoteLayout;
                                                                                        TextInputLayout noteLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                                                                        if (noteLayout != null) {
                                                                                            id = AppIds.resCardNumberInput;
                                                                                            TextInputEditText cardNumberInput = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                                                                            if (cardNumberInput != null) {
                                                                                                id = AppIds.resCardNumberLayout;
                                                                                                TextInputLayout cardNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                                                                                if (cardNumberLayout != null) {
                                                                                                    id = AppIds.resCvvInput;
                                                                                                    TextInputEditText cvvInput = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                                                                                    if (cvvInput != null) {
                                                                                                        id = AppIds.resCvvLayout;
                                                                                                        TextInputLayout cvvLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                                                                                        if (cvvLayout != null) {
                                                                                                            // The password input is looked up on its own, with
                                                                                                            // no layout lookup before or after it.
                                                                                                            id = AppIds.resPasswordInput;
                                                                                                            TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                                                                                            if (passwordInput != null) {
                                                                                                                id = AppIds.resFooterCard;
                                                                                                                CardView footerCard = (CardView) ViewBindings.findChildViewById(root, id);
                                                                                                                if (footerCard != null) {
                                                                                                                    id = AppIds.resButtonRow;
                                                                                                                    LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                                                                    if (buttonRow != null) {
                                                                                                                        id = AppIds.resFooterRow;
                                                                                                                        LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                                                                                                        if (footerRow != null) {
                                                                                                                            id = AppIds.resTitle;
                                                                                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                            if (titleText != null) {
                                                                                                                                id = AppIds.resSubtitle;
                                                                                                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                                                                if (subtitleText != null) {
                                                                                                                                    // Root is cast only here, after all children are
                                                                                                                                    // found. A root that is not a LinearLayout throws
                                                                                                                                    // ClassCastException, but only when no view is
                                                                                                                                    // missing, because a missing view is reported first.
                                                                                                                                    return new FormBinding3(
                                                                                                                                        (LinearLayout) root,
                                                                                                                                        avatarImage,
                                                                                                                                        coverImage,
                                                                                                                                        submitButton,
                                                                                                                                        headerCard,
                                                                                                                                        nameLayout,
                                                                                                                                        nameInput,
                                                                                                                                        emailLayout,
                                                                                                                                        emailInput,
                                                                                                                                        phoneLayout,
                                                                                                                                        phoneInput,
                                                                                                                                        addressLayout,
                                                                                                                                        cityLayout,
                                                                                                                                        cityInput,
                                                                                                                                        zipInput,
                                                                                                                                        zipLayout,
                                                                                                                                        stateInput,
                                                                                                                                        stateLayout,
                                                                                                                                        countryInput,
                                                                                                                                        countryLayout,
                                                                                                                                        noteInput,
                                                                                                                                        noteLayout,
                                                                                                                                        cardNumberInput,
                                                                                                                                        cardNumberLayout,
                                                                                                                                        cvvInput,
                                                                                                                                        cvvLayout,
                                                                                                                                        passwordInput,
                                                                                                                                        footerCard,
                                                                                                                                        buttonRow,
                                                                                                                                        footerRow,
                                                                                                                                        titleText,
                                                                                                                                        subtitleText
                                                                                                                                    );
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
        // getResourceName turns the int ID into its full "package:type/entry" name for the
        // message. It throws Resources.NotFoundException instead if the ID is unknown to root's
        // resources.
        String missingId = root.getResources().getResourceName(id);
        // Callers get this exception with the resource name, never a null or partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The layout is inflated with attachToRoot false so that inflate returns the layout's own root
     * rather than parent. A non-null parent still supplies the layout params. Attaching is done by
     * hand below.
     */
    public static FormBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(AppLayouts.formLayout, parent, false);
        // If attach is true and parent is null, this throws NullPointerException. The view is
        // added before bind runs, so if bind then throws, the view is already inside parent.
        if (attach) parent.addView(view);
        return bind(view);
    }
}
