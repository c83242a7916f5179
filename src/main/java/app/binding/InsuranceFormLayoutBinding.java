/*
 * Holds typed references to the 31 child views of a form layout whose root is a LinearLayout, plus
 * that root. inflate builds the view tree from a layout resource, optionally adds it to a parent,
 * and hands it to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only after every lookup has succeeded. The first lookup that comes back null ends
 * the chain, and bind throws a NullPointerException naming that resource. Every field is final, so
 * callers read the views directly or get the root through getRoot.
 */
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
 * An instance can only come from bind, which returns one only when every lookup found a view, so
 * callers can use any public field without a null check. The views come from findChildViewById on
 * an existing tree; this object keeps references to them and creates none.
 */
public final class InsuranceFormLayoutBinding {
    /**
     * Private and reachable only through getRoot. bind fills it with the root it was given, cast
     * to LinearLayout, so it is the caller's own view rather than a child found by id.
     */
    private final LinearLayout rootLayout;
    /**
     * Both images are the first two lookups in bind, so a layout missing either of them fails
     * before any form field is checked.
     */
    public final ImageView avatarImage, coverImage;
    /**
     * These are looked up last, after the footer row, so if the subtitle is the only missing view,
     * all 30 other lookups have already run when bind throws.
     */
    public final TextView titleText, subtitleText;
    /**
     * Containers found by id below the root; they are separate views from rootLayout, which is the
     * root itself and is never looked up.
     */
    public final LinearLayout buttonRow, footerRow;
    /**
     * Each layout here is paired with an edit text on the next line, but the pairing comes from
     * the ids bind uses, not from the names: edtName holds the resZipLayout view, edtRegion
     * resStateLayout, edtLastName resCountryLayout, edtDate resNoteLayout, edtRut
     * resCardNumberLayout, edtEmailConfirm resCvvLayout and edtStreet resAddressLayout.
     */
    public final TextInputLayout nameLayout, edtEmail, edtPhone, edtStreet, edtCity, edtName, edtRegion, edtLastName, edtDate, edtRut, edtEmailConfirm;
    /**
     * The edit texts follow the same id mapping: edtNameValue is resZipInput, edtRegionValue
     * resStateInput, edtLastNameValue resCountryInput, edtDateValue resNoteInput, edtRutValue
     * resCardNumberInput, edtEmailConfirmValue resCvvInput and edtStreetValue resPasswordInput.
     */
    public final TextInputEditText nameInput, edtEmailValue, edtPhoneValue, edtCityValue, edtNameValue, edtRegionValue, edtLastNameValue, edtDateValue, edtRutValue, edtEmailConfirmValue, edtStreetValue;
    /**
     * Typed as Button, so the view with resSubmitButton must be a Button or a subclass of it. Any
     * other class makes the cast in bind throw ClassCastException instead of the missing-view
     * error.
     */
    public final Button submitButton;
    /**
     * headerCard is the fourth lookup in bind and footerCard the twenty-seventh, with all 22
     * form-field lookups between them.
     */
    public final CardView headerCard, footerCard;

    /**
     * Parameter order differs from the field declaration order. For example, edtCity comes before
     * edtCityValue, but edtNameValue comes before edtName. Many neighbouring parameters share a
     * type, so the positional call in bind still compiles if two same-typed arguments are swapped.
     * Any change here must be matched there argument by argument.
     */
    private InsuranceFormLayoutBinding(
        LinearLayout rootLayout,
        ImageView avatarImage,
        ImageView coverImage,
        Button submitButton,
        CardView headerCard,
        TextInputLayout nameLayout,
        TextInputEditText nameInput,
        TextInputLayout edtEmail,
        TextInputEditText edtEmailValue,
        TextInputLayout edtPhone,
        TextInputEditText edtPhoneValue,
        TextInputLayout edtStreet,
        TextInputLayout edtCity,
        TextInputEditText edtCityValue,
        TextInputEditText edtNameValue,
        TextInputLayout edtName,
        TextInputEditText edtRegionValue,
        TextInputLayout edtRegion,
        TextInputEditText edtLastNameValue,
        TextInputLayout edtLastName,
        TextInputEditText edtDateValue,
        TextInputLayout edtDate,
        TextInputEditText edtRutValue,
        TextInputLayout edtRut,
        TextInputEditText edtEmailConfirmValue,
        TextInputLayout edtEmailConfirm,
        TextInputEditText edtStreetValue,
        CardView footerCard,
        LinearLayout buttonRow,
        LinearLayout footerRow,
        TextView titleText,
        TextView subtitleText
    ) {
        // Plain assignments with no checks. The fields are non-null only because this private
        // constructor is called from bind alone, after every lookup has passed its null test.
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.submitButton = submitButton;
        this.headerCard = headerCard;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.edtEmail = edtEmail;
        this.edtEmailValue = edtEmailValue;
        this.edtPhone = edtPhone;
        this.edtPhoneValue = edtPhoneValue;
        this.edtStreet = edtStreet;
        this.edtCity = edtCity;
        this.edtCityValue = edtCityValue;
        this.edtNameValue = edtNameValue;
        this.edtName = edtName;
        this.edtRegionValue = edtRegionValue;
        this.edtRegion = edtRegion;
        this.edtLastNameValue = edtLastNameValue;
        this.edtLastName = edtLastName;
        this.edtDateValue = edtDateValue;
        this.edtDate = edtDate;
        this.edtRutValue = edtRutValue;
        this.edtRut = edtRut;
        this.edtEmailConfirmValue = edtEmailConfirmValue;
        this.edtEmailConfirm = edtEmailConfirm;
        this.edtStreetValue = edtStreetValue;
        this.footerCard = footerCard;
        this.buttonRow = buttonRow;
        this.footerRow = footerRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the very object given to bind, so for a binding made by inflate, getRoot() is the
     * view that inflate created.
     */
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Requires root to be a LinearLayout with every listed id somewhere below it. Each step sets
     * id, looks the view up and nests the next step inside a null check. Control reaches the
     * constructor only when all 31 lookups succeed. Otherwise it falls out of the nesting to the
     * throw, with id still set to the lookup that failed.
     */
    public static InsuranceFormLayoutBinding bind(View root) {
        // Declared outside the nesting so its last value survives to the error path; it is
        // reassigned only just before each lookup.
        int id;
        id = AppIds.resAvatarImage;
        // findChildViewById searches the views below root and yields null for an absent id. The
        // cast then throws ClassCastException, not the missing-view error, if the id belongs to a
        // view of another type.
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
                                TextInputLayout edtEmail = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                if (edtEmail != null) {
                                    id = AppIds.resEmailInput;
                                    // For email and phone, the layout is looked up before its edit
                                    // text, so if both of a pair are missing, the layout id is the
                                    // one reported.
                                    TextInputEditText edtEmailValue = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                    if (edtEmailValue != null) {
                                        id = AppIds.resPhoneLayout;
                                        TextInputLayout edtPhone = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                        if (edtPhone != null) {
                                            id = AppIds.resPhoneInput;
                                            TextInputEditText edtPhoneValue = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                            if (edtPhoneValue != null) {
                                                id = AppIds.resAddressLayout;
                                                TextInputLayout edtStreet = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                                if (edtStreet != null) {
                                                    id = AppIds.resCityLayout;
                                                    TextInputLayout edtCity = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                                    if (edtCity != null) {
                                                        id = AppIds.resCityInput;
                                                        TextInputEditText edtCityValue = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                                        if (edtCityValue != null) {
                                                            // From here the order flips to input before layout
                                                            // for zip, state, country, note, card number and
                                                            // cvv. If both views of one of these pairs are
                                                            // missing, the error names the input id.
                                                            id = AppIds.resZipInput;
                                                            TextInputEditText edtNameValue = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                                            if (edtNameValue != null) {
                                                                id = AppIds.resZipLayout;
                                                                TextInputLayout edtName = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                                                if (edtName != null) {
                                                                    id = AppIds.resStateInput;
                                                                    TextInputEditText edtRegionValue = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                                                    if (edtRegionValue != null) {
                                                                        id = AppIds.resStateLayout;
                                                                        TextInputLayout edtRegion = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                                                        if (edtRegion != null) {
                                                                            id = AppIds.resCountryInput;
                                                                            TextInputEditText edtLastNameValue = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                                                            if (edtLastNameValue != null) {
                                                                                id = AppIds.resCountryLayout;
                                                                                TextInputLayout edtLastName = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                                                                if (edtLastName != null) {
                                                                                    id = AppIds.resNoteInput;
                                                                                    TextInputEditText edtDateValue = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                                                                    if (edtDateValue != null) {
                                                                                        id = AppIds.resNoteLayout;
                                                                                        TextInputLayout edtDate = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                                                                        if (edtDate != null) {
                                                                                            id = AppIds.resCardNumberInput;
                                                                                            TextInputEditText edtRutValue = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                                                                            if (edtRutValue != null) {
                                                                                                id = AppIds.resCardNumberLayout;
                                                                                                TextInputLayout edtRut = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                                                                                if (edtRut != null) {
                                                                                                    id = AppIds.resCvvInput;
                                                                                                    TextInputEditText edtEmailConfirmValue = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                                                                                    if (edtEmailConfirmValue != null) {
                                                                                                        id = AppIds.resCvvLayout;
                                                                                                        TextInputLayout edtEmailConfirm = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                                                                                                        if (edtEmailConfirm != null) {
                                                                                                            // The last form-field lookup. The five that follow
                                                                                                            // are the footer card, the two rows, and the title
                                                                                                            // and subtitle texts.
                                                                                                            id = AppIds.resPasswordInput;
                                                                                                            TextInputEditText edtStreetValue = (TextInputEditText) ViewBindings.findChildViewById(root, id);
                                                                                                            if (edtStreetValue != null) {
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
                                                                                                                                    // root is cast to LinearLayout only here, after all
                                                                                                                                    // 31 child lookups. A root of another type therefore
                                                                                                                                    // throws ClassCastException only when every child
                                                                                                                                    // was found; otherwise the missing-view error comes
                                                                                                                                    // first.
                                                                                                                                    return new InsuranceFormLayoutBinding(
                                                                                                                                        (LinearLayout) root,
                                                                                                                                        avatarImage,
                                                                                                                                        coverImage,
                                                                                                                                        submitButton,
                                                                                                                                        headerCard,
                                                                                                                                        nameLayout,
                                                                                                                                        nameInput,
                                                                                                                                        edtEmail,
                                                                                                                                        edtEmailValue,
                                                                                                                                        edtPhone,
                                                                                                                                        edtPhoneValue,
                                                                                                                                        edtStreet,
                                                                                                                                        edtCity,
                                                                                                                                        edtCityValue,
                                                                                                                                        edtNameValue,
                                                                                                                                        edtName,
                                                                                                                                        edtRegionValue,
                                                                                                                                        edtRegion,
                                                                                                                                        edtLastNameValue,
                                                                                                                                        edtLastName,
                                                                                                                                        edtDateValue,
                                                                                                                                        edtDate,
                                                                                                                                        edtRutValue,
                                                                                                                                        edtRut,
                                                                                                                                        edtEmailConfirmValue,
                                                                                                                                        edtEmailConfirm,
                                                                                                                                        edtStreetValue,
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
        // Reached only when some lookup returned null, and id is the id that lookup used. For
        // example, if the avatar and cover are found but the submit button is not, id is
        // AppIds.resSubmitButton and the message names that resource. getResourceName returns a
        // package:type/entry string and throws Resources.NotFoundException for an unknown id.
        String missingId = root.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported, even when several views are
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * attach may be true only with a non-null parent, since parent.addView on a null parent throws
     * NullPointerException. With attach false, parent may be null.
     */
    public static InsuranceFormLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is always false, so the inflater returns the layout's own root, which bind
        // casts to LinearLayout. A non-null parent is still used to build the layout params. The
        // layout is named through a fully qualified R class rather than AppLayouts.
        View view = inflater.inflate(cl.wom.transformacion.appwommobile.R.layout.insurance_form_layout, parent, false);
        // The view is added before bind runs, so it is already in parent if bind then throws for a
        // missing view.
        if (attach) parent.addView(view);
        // bind gets the inflated view, not parent, so its lookups stay inside the new layout.
        return bind(view);
    }
}
