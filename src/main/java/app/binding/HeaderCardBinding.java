/*
 * Binds a CardView-rooted header card to typed final fields. inflate inflates
 * AppLayouts.headerCard and hands the new root to bind; bind may also be called directly on an
 * existing root. bind looks up fifteen views by id beneath the root, throwing a
 * NullPointerException with the resource name of the first one absent, and reuses the root itself
 * as secondaryCard. getRootCard and secondaryCard therefore return the same CardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.AppIds;
import resources.AppLayouts;
import androidx.viewbinding.ViewBindings;

public final class HeaderCardBinding {
  @NonNull
  private final CardView rootCard;
  /**
   * Same object as the card returned by getRootCard; bind assigns it from the root rather than
   * searching for it.
   */
  @NonNull
  public final CardView secondaryCard;
  /**
   * Plain View, so bind accepts any view type under the divider id.
   */
  @NonNull
  public final View divider;
  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView valueText;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final TextView noteText;
  @NonNull
  public final TextView extraText;
  @NonNull
  public final ConstraintLayout headerLayout;
  @NonNull
  public final ConstraintLayout bodyLayout;
  @NonNull
  public final ConstraintLayout footerLayout;
  @NonNull
  public final ConstraintLayout rowLayout;
  @NonNull
  public final ConstraintLayout sectionLayout;
  @NonNull
  public final ConstraintLayout summaryLayout;
  /**
   * Parameters are in lookup order, not field order; with seven TextViews and six
   * ConstraintLayouts among them, a reordered argument in bind still compiles but binds the wrong
   * view, so both lists must change together.
   */
  private HeaderCardBinding(@NonNull CardView rootCard, @NonNull TextView titleText, @NonNull View divider,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull ImageView avatarImage,
      @NonNull TextView nameText, @NonNull TextView dateText, @NonNull ConstraintLayout rowLayout,
      @NonNull ConstraintLayout sectionLayout, @NonNull ConstraintLayout summaryLayout,
      @NonNull CardView secondaryCard, @NonNull TextView valueText, @NonNull TextView labelText,
      @NonNull TextView noteText, @NonNull TextView extraText) {
    this.rootCard = rootCard;
    this.titleText = titleText;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.dateText = dateText;
    this.rowLayout = rowLayout;
    this.sectionLayout = sectionLayout;
    this.summaryLayout = summaryLayout;
    this.secondaryCard = secondaryCard;
    this.valueText = valueText;
    this.labelText = labelText;
    this.noteText = noteText;
    this.extraText = extraText;
  }
  @NonNull
  public CardView getRootCard() {
    return rootCard;
  }
  @NonNull
  public static HeaderCardBinding bind(@NonNull View rootView) {
    // Written only just before a throw, holding the name returned by getResourceName for the
    // failing id.
    String missingId;
    // The first absent id ends the method; for example, if title, divider, header, body and footer
    // are found but the avatar id is not, the exception names the avatar resource and the nine
    // later ids are never searched.
    int id = AppIds.headerCardTitle;
    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.headerCardDivider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.headerCardHeader;
    // A view with this id of another type raises ClassCastException from the cast instead of the
    // missing-view message.
    ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (headerLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.headerCardBody;
    ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (bodyLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.headerCardFooter;
    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (footerLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.headerCardAvatar;
    ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (avatarImage == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.headerCardName;
    TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (nameText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.headerCardDate;
    TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (dateText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.headerCardRow;
    ConstraintLayout rowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (rowLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.headerCardSection;
    ConstraintLayout sectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (sectionLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.headerCardSummary;
    ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (summaryLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // No lookup: the root is reused as secondaryCard, and if the root is not a CardView this cast
    // fails before the value text is searched.
    CardView secondaryCard = (CardView) rootView;
    id = AppIds.headerCardValue;
    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (valueText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.headerCardLabel;
    TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (labelText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.headerCardNote;
    TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (noteText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.headerCardExtra;
    TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (extraText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to CardView again for rootCard; it has already passed the same cast for
    // secondaryCard, so both fields hold one object.
    return new HeaderCardBinding((CardView) rootView, titleText, divider, headerLayout, bodyLayout,
        footerLayout, avatarImage, nameText, dateText, rowLayout, sectionLayout, summaryLayout,
        secondaryCard, valueText, labelText, noteText, extraText);
  }
  @NonNull
  public static HeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so LayoutInflater returns the card itself rather than the parent,
    // which bind requires as its root.
    View root = inflater.inflate(AppLayouts.headerCard, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
