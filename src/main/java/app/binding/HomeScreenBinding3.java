/*
 * Binds an already inflated ConstraintLayout into typed fields: a nested header binding, three
 * ConstraintLayout blocks, two images, a divider, three LinearLayout rows and six text views. bind
 * is the only entry point. It looks up each id in a fixed order and hands the header view to
 * RowItemBinding.bind. On the first absent view it throws a NullPointerException naming that id.
 * Nothing here inflates the layout, so the caller must supply a root that is a ConstraintLayout
 * and already holds every one of these views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class HomeScreenBinding3 {
  private final ConstraintLayout rootView;

  /**
   * Built inside bind from the view found under resourceIdHeader; it holds that child's own views,
   * not this root's.
   */
  public final RowItemBinding headerBinding;

  /**
   * Field and id names differ here: this field comes from resourceIdTop, the next from
   * resourceIdMiddle and lyFooterInfo from resourceIdBottom. When editing the layout, match by id
   * rather than by field name.
   */
  public final ConstraintLayout chipMisequiposLinea;

  public final ConstraintLayout chipMisequiposImei;

  public final ConstraintLayout lyFooterInfo;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final View divider;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final LinearLayout thirdRow;

  public final TextView titleText;

  /**
   * Filled from resourceIdSubtitleText, whose name does not follow this field's name.
   */
  public final TextView tvInfoSinEquipo;

  public final TextView valueText;

  public final TextView captionText;

  public final TextView labelText;

  public final TextView footnoteText;

  private HomeScreenBinding3(ConstraintLayout rootView,
      RowItemBinding headerBinding, ConstraintLayout chipMisequiposLinea,
      ConstraintLayout chipMisequiposImei, ConstraintLayout lyFooterInfo,
      ImageView leftIcon, ImageView rightIcon, View divider,
      LinearLayout firstRow, LinearLayout secondRow,
      LinearLayout thirdRow, TextView titleText, TextView tvInfoSinEquipo,
      TextView valueText, TextView captionText, TextView labelText,
      TextView footnoteText) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.chipMisequiposLinea = chipMisequiposLinea;
    this.chipMisequiposImei = chipMisequiposImei;
    this.lyFooterInfo = lyFooterInfo;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.divider = divider;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.titleText = titleText;
    this.tvInfoSinEquipo = tvInfoSinEquipo;
    this.valueText = valueText;
    this.captionText = captionText;
    this.labelText = labelText;
    this.footnoteText = footnoteText;
  }

  /**
   * Each step sets id before its lookup, so a break leaves id naming the absent view. For example,
   * if firstRow is missing, id is resourceIdFirstRow when its check breaks, and the message
   * reports that name. The later views are never looked up in that case.
   */
  public static HomeScreenBinding3 bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.resourceIdHeader;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Any failure inside RowItemBinding.bind surfaces here, before the remaining lookups of this
      // method run.
      RowItemBinding binding_headerBinding = RowItemBinding.bind(headerBinding);

      id = ResourceIds.resourceIdTop;
      ConstraintLayout chipMisequiposLinea = ViewBindings.findChildViewById(rootView, id);
      if (chipMisequiposLinea == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdMiddle;
      ConstraintLayout chipMisequiposImei = ViewBindings.findChildViewById(rootView, id);
      if (chipMisequiposImei == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdBottom;
      ConstraintLayout lyFooterInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyFooterInfo == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdLeftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdRightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdFirstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdSecondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdThirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdSubtitleText;
      TextView tvInfoSinEquipo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSinEquipo == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdCaption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.resourceIdFootnote;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // The root cast comes only after every lookup has passed, so a root of another type fails
      // here with ClassCastException rather than with the missing-id message.
      return new HomeScreenBinding3((ConstraintLayout) rootView, binding_headerBinding, chipMisequiposLinea,
          chipMisequiposImei, lyFooterInfo, leftIcon, rightIcon, divider, firstRow, secondRow, thirdRow,
          titleText, tvInfoSinEquipo, valueText, captionText, labelText, footnoteText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. An id
    // the resources do not know would make this call itself throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
