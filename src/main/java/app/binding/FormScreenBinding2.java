/*
 * Binds one form screen layout rooted at a ConstraintLayout by resolving 30 child views: text
 * labels, three buttons, six EditText inputs, two images, two rows, four ConstraintLayout
 * sections, a side bar, several notes and a nested CardTextBinding. bind walks the ids in a fixed
 * order and throws at the first one absent, naming it. inflate inflates the layout, optionally
 * attaches it, and then calls bind. The nested searchBar is bound by CardTextBinding.bind as soon
 * as its root is found, so its own checks run before the lookups that follow it. Every field is
 * final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

public final class FormScreenBinding2 {
  /**
   * Typed as a plain TextView, so only TextView methods can be called through it, whatever class
   * the layout uses.
   */
  public final TextView autofitCaption;

  public final TextView captionView;

  public final ImageView avatarImage;

  public final LinearLayout bottomRow;

  public final Button cancelButton;

  /**
   * Private and read through getRoot; it is the rootView given to bind.
   */
  private final ConstraintLayout root;

  public final Button confirmButton;

  public final ConstraintLayout contentLayout;

  public final TextView footerText;

  public final Button helpButton;

  public final TextView headerText;

  /**
   * etDigit1 to etDigit6 hold the views found under formInputName, formInputEmail, formInputPhone,
   * formInputAddress, formInputNote and formInputCode, in that order; the fields are declared out
   * of numeric order.
   */
  public final EditText etDigit4;

  public final EditText etDigit6;

  public final EditText etDigit2;

  public final EditText etDigit1;

  public final EditText etDigit5;

  public final EditText etDigit3;

  public final ImageView logoImage;

  /**
   * Filled from the view under formNoteFive.
   */
  public final TextView alertaOtpFail;

  /**
   * Filled from the view under formNoteFour.
   */
  public final TextView txtReenviarCodigo;

  /**
   * noteOne and noteTwo are looked up with these exact types, AppCompatTextView and the
   * AutofitTextView from me.grantland, so a plain TextView at either id makes bind fail with
   * ClassCastException.
   */
  public final AppCompatTextView noteOne;

  public final TextView noteThree;

  public final AutofitTextView noteTwo;

  /**
   * A whole nested binding rather than a View; its views are reached through its own fields.
   */
  public final CardTextBinding searchBar;

  /**
   * The four sections map from ids by position: lyOtp is formSectionOne, lyLoadingContrataciom is
   * formSectionTwo, lyErrorServicesOtp is formSectionThree and lyErrorServicesInternal is
   * formSectionFour.
   */
  public final ConstraintLayout lyErrorServicesInternal;

  public final ConstraintLayout lyOtp;

  public final ConstraintLayout lyErrorServicesOtp;

  public final ConstraintLayout lyLoadingContrataciom;

  public final RelativeLayout sideBar;

  public final TextView subtitleText;

  public final LinearLayout topRow;

  /**
   * The parameter order differs from the field order but matches the order in which bind looks the
   * views up. A new view has to take the same position in this list and in the call at the end of
   * bind.
   */
  private FormScreenBinding2(ConstraintLayout root, TextView headerText, TextView subtitleText,
      TextView footerText, Button confirmButton, Button cancelButton, Button helpButton,
      ConstraintLayout contentLayout, EditText etDigit1, EditText etDigit2, EditText etDigit3,
      EditText etDigit4, EditText etDigit5, EditText etDigit6, ImageView logoImage,
      ImageView avatarImage, LinearLayout topRow, LinearLayout bottomRow, CardTextBinding searchBar,
      ConstraintLayout lyOtp, ConstraintLayout lyLoadingContrataciom, ConstraintLayout lyErrorServicesOtp,
      ConstraintLayout lyErrorServicesInternal, RelativeLayout sideBar, TextView captionView,
      TextView autofitCaption, AppCompatTextView noteOne, AutofitTextView noteTwo,
      TextView noteThree, TextView txtReenviarCodigo, TextView alertaOtpFail) {
    this.root = root;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.helpButton = helpButton;
    this.contentLayout = contentLayout;
    this.etDigit1 = etDigit1;
    this.etDigit2 = etDigit2;
    this.etDigit3 = etDigit3;
    this.etDigit4 = etDigit4;
    this.etDigit5 = etDigit5;
    this.etDigit6 = etDigit6;
    this.logoImage = logoImage;
    this.avatarImage = avatarImage;
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.searchBar = searchBar;
    this.lyOtp = lyOtp;
    this.lyLoadingContrataciom = lyLoadingContrataciom;
    this.lyErrorServicesOtp = lyErrorServicesOtp;
    this.lyErrorServicesInternal = lyErrorServicesInternal;
    this.sideBar = sideBar;
    this.captionView = captionView;
    this.autofitCaption = autofitCaption;
    this.noteOne = noteOne;
    this.noteTwo = noteTwo;
    this.noteThree = noteThree;
    this.txtReenviarCodigo = txtReenviarCodigo;
    this.alertaOtpFail = alertaOtpFail;
  }

  /**
   * Expects the layout's own root view. Children are searched below rootView, so rootView itself
   * is never matched by a child id.
   */
  @NonNull
  public static FormScreenBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run strictly in this order, so when several views are missing only the first one
      // checked is reported.
      id = app.resources4.ResourceIds.formHeaderText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formConfirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formCancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formHelpButton;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formInputName;
      // The generic result is cast to the variable's type, so a view of the wrong class under this
      // id fails here with ClassCastException instead of reaching the break.
      EditText etDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit1 == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formInputEmail;
      EditText etDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit2 == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formInputPhone;
      EditText etDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit3 == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formInputAddress;
      EditText etDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit4 == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formInputNote;
      EditText etDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit5 == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formInputCode;
      EditText etDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit6 == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formLogoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formAvatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formTopRow;
      LinearLayout topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formBottomRow;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formSearchBar;
      // Fetched as a plain View, since checking its subtree is left to CardTextBinding.bind.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method unchanged, and the section lookups
      // below do not run.
      CardTextBinding binding_searchBar = CardTextBinding.bind(searchBar);

      id = app.resources4.ResourceIds.formSectionOne;
      // From here on, the ids are numbered by position while the fields carry other names, so only
      // this order fixes which field gets which view.
      ConstraintLayout lyOtp = ViewBindings.findChildViewById(rootView, id);
      if (lyOtp == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formSectionTwo;
      ConstraintLayout lyLoadingContrataciom = ViewBindings.findChildViewById(rootView, id);
      if (lyLoadingContrataciom == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formSectionThree;
      ConstraintLayout lyErrorServicesOtp = ViewBindings.findChildViewById(rootView, id);
      if (lyErrorServicesOtp == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formSectionFour;
      ConstraintLayout lyErrorServicesInternal = ViewBindings.findChildViewById(rootView, id);
      if (lyErrorServicesInternal == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formSideBar;
      RelativeLayout sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formCaptionView;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formAutofitCaption;
      TextView autofitCaption = ViewBindings.findChildViewById(rootView, id);
      if (autofitCaption == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formNoteOne;
      AppCompatTextView noteOne = ViewBindings.findChildViewById(rootView, id);
      if (noteOne == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formNoteTwo;
      AutofitTextView noteTwo = ViewBindings.findChildViewById(rootView, id);
      if (noteTwo == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formNoteThree;
      TextView noteThree = ViewBindings.findChildViewById(rootView, id);
      if (noteThree == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formNoteFour;
      TextView txtReenviarCodigo = ViewBindings.findChildViewById(rootView, id);
      if (txtReenviarCodigo == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.formNoteFive;
      TextView alertaOtpFail = ViewBindings.findChildViewById(rootView, id);
      if (alertaOtpFail == null) {
        break missingId;
      }

      // The root cast comes after all 30 lookups, so a layout whose root is not a ConstraintLayout
      // fails with ClassCastException only at this point.
      return new FormScreenBinding2((ConstraintLayout) rootView, headerText, subtitleText,
          footerText, confirmButton, cancelButton, helpButton, contentLayout, etDigit1, etDigit2,
          etDigit3, etDigit4, etDigit5, etDigit6, logoImage, avatarImage, topRow, bottomRow,
          binding_searchBar, lyOtp, lyLoadingContrataciom, lyErrorServicesOtp, lyErrorServicesInternal, sideBar,
          captionView, autofitCaption, noteOne, noteTwo, noteThree, txtReenviarCodigo, alertaOtpFail);
    }
    // For example, if formCancelButton is absent, the three text views and the confirm button were
    // found, and the message names the cancel button's id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FormScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root rather than parent, which is
    // what bind needs; parent only supplies layout params.
    View root = inflater.inflate(app.resources4.ViewIds.formScreen, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
