/*
 * Turns an inflated form layout into a set of typed, final view references. inflate builds the
 * layout detached, optionally adds it to the parent, and hands the new view to bind, which is the
 * only place instances are made. bind resolves each required child by id in a fixed order and
 * passes the included section to ThumbnailBinding.bind. It then either returns a complete object
 * or throws with the resource name of the first id it could not find. Instances hold no other
 * state and do not change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

/**
 * Handles for the form layout, including a nested ThumbnailBinding for the included section.
 */
public final class LoginRutBinding {
  /**
   * The view that bind was given, cast to ConstraintLayout. It is never looked up by id, unlike
   * containerLoginRut, which is a separate child with its own id.
   */
  private final ConstraintLayout rootLayout;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final Button actionButton;

  public final ConstraintLayout containerLoginRut;

  /**
   * edtRutLogin and edtRutValue are found under two separate ids. Neither is taken from the other,
   * so each must exist in the layout on its own for bind to succeed.
   */
  public final TextInputLayout edtRutLogin;

  public final TextInputEditText edtRutValue;

  public final View dividerTop;

  public final View separatorLogin;

  public final ImageView secondIconImage;

  public final LinearLayout linearFirst;

  public final LinearLayout llDarkside;

  /**
   * A binding object, not a view. Its own fields were resolved from the view found under
   * formIncludedView.
   */
  public final ThumbnailBinding includedBinding;

  public final View dividerThird;

  public final TextView txtIngresarConPhone;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  /**
   * Parameters follow field order and are filled by position. The list holds six TextViews, three
   * plain Views, and pairs of ImageViews and LinearLayouts. Swapping two arguments of one type
   * still compiles but points a field at the wrong view.
   */
  private LoginRutBinding(ConstraintLayout rootLayout, ImageView iconImage, TextView titleText,
      TextView subtitleText, Button actionButton, ConstraintLayout containerLoginRut,
      TextInputLayout edtRutLogin, TextInputEditText edtRutValue, View dividerTop,
      View separatorLogin, ImageView secondIconImage, LinearLayout linearFirst,
      LinearLayout llDarkside, ThumbnailBinding includedBinding, View dividerThird,
      TextView txtIngresarConPhone, TextView labelTwo, TextView labelThree, TextView labelFour) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.containerLoginRut = containerLoginRut;
    this.edtRutLogin = edtRutLogin;
    this.edtRutValue = edtRutValue;
    this.dividerTop = dividerTop;
    this.separatorLogin = separatorLogin;
    this.secondIconImage = secondIconImage;
    this.linearFirst = linearFirst;
    this.llDarkside = llDarkside;
    this.includedBinding = includedBinding;
    this.dividerThird = dividerThird;
    this.txtIngresarConPhone = txtIngresarConPhone;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  /**
   * Returns the same instance bind received, which inflate has already added to the parent when
   * attachToParent was true.
   */
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates detached, then adds the view to the parent only when asked. A null parent with
   * attachToParent true fails in addView.
   */
  public static LoginRutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is added before bind runs. If a required child is missing, the exception is thrown
    // with the view already inside parent.
    View root = inflater.inflate(cl.wom.transformacion.appwommobile.R.layout.fragment_login_rut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginRutBinding bind(View rootView) {
    // id has no initial value. Every break follows an assignment to it, so the compiler accepts
    // the read at the getResourceName call after the block.
    int id;
    // id is updated before each lookup, so the exception below names the first missing view in
    // this order.
    missingId: {
      id = AppIds.formIconImage;
      // findChildViewById gives null for an absent id, which triggers the break. A view present
      // under this id but of another class throws ClassCastException at the cast instead.
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Example: if the icon is present but no view carries formTitleText, the break leaves id
      // equal to formTitleText and the message names that entry. The ids after it are never looked
      // up.
      id = AppIds.formTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppIds.formSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppIds.formActionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppIds.formContentLayout;
      ConstraintLayout containerLoginRut = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLoginRut == null) {
        break missingId;
      }

      id = AppIds.formInputLayout;
      TextInputLayout edtRutLogin = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (edtRutLogin == null) {
        break missingId;
      }

      id = AppIds.formInputEditText;
      TextInputEditText edtRutValue = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtRutValue == null) {
        break missingId;
      }

      id = AppIds.formDividerTop;
      // Dividers are kept as plain View with no cast, so any view type carrying this ID is
      // accepted.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = AppIds.formDividerBottom;
      View separatorLogin = ViewBindings.findChildViewById(rootView, id);
      if (separatorLogin == null) {
        break missingId;
      }

      id = AppIds.formSecondIconImage;
      ImageView secondIconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIconImage == null) {
        break missingId;
      }

      id = AppIds.formLinearFirst;
      LinearLayout linearFirst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearFirst == null) {
        break missingId;
      }

      id = AppIds.formLinearSecond;
      // llDarkside is looked up under formLinearSecond. The field name does not follow the id, so
      // find this view in the layout by the id.
      LinearLayout llDarkside = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDarkside == null) {
        break missingId;
      }

      // Only the root of the included section is checked here. Its children are resolved by
      // ThumbnailBinding.bind, not by this block.
      id = AppIds.formIncludedView;
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // This runs before the remaining lookups. Any exception thrown while binding the included
      // section surfaces before dividerThird and the labels are checked.
      ThumbnailBinding includedBinding = ThumbnailBinding.bind(includedView);

      // id is reassigned here, so a later break never reports the included view's ID.
      id = AppIds.formDividerThird;
      View dividerThird = ViewBindings.findChildViewById(rootView, id);
      if (dividerThird == null) {
        break missingId;
      }

      id = AppIds.formLabelOne;
      TextView txtIngresarConPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIngresarConPhone == null) {
        break missingId;
      }

      id = AppIds.formLabelTwo;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = AppIds.formLabelThree;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = AppIds.formLabelFour;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after every child and the
      // included binding have succeeded.
      return new LoginRutBinding((ConstraintLayout) rootView, iconImage, titleText, subtitleText,
          actionButton, containerLoginRut, edtRutLogin, edtRutValue, dividerTop, separatorLogin,
          secondIconImage, linearFirst, llDarkside, includedBinding, dividerThird, txtIngresarConPhone,
          labelTwo, labelThree, labelFour);
    }
    // Reached only through a break, because the block's single exit without one is the return.
    // getResourceName throws Resources.NotFoundException instead if id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
