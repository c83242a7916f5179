/*
 * Gathers sixteen views found by id under a ConstraintLayout root, namely images, two guidelines,
 * a toolbar and a list LinearLayout, two ConstraintLayout sections, texts and a divider, plus the
 * root itself as centerLayout. Only bind is offered, so the caller inflates or otherwise obtains
 * the root and passes it in. bind searches for each required id in turn and throws a
 * NullPointerException naming the first one that is absent; when all are present it passes them
 * positionally to the private constructor. The root reaches callers only through centerLayout,
 * which is that same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import resources.AppIds;
import androidx.viewbinding.ViewBindings;

public final class DetailBinding2 {
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView logoImage;
  @NonNull
  public final ImageView primaryImage;
  @NonNull
  public final ImageView secondaryImage;
  /**
   * Guidelines are found by id like any other child view, so both must exist in the layout even
   * though they only serve as constraint anchors.
   */
  @NonNull
  public final Guideline startGuideline;
  @NonNull
  public final Guideline endGuideline;
  @NonNull
  public final LinearLayout toolbarLayout;
  @NonNull
  public final LinearLayout listLayout;
  @NonNull
  public final TextView headerText;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView thirdText;
  @NonNull
  public final ConstraintLayout leftLayout;
  @NonNull
  public final ConstraintLayout centerLayout;
  @NonNull
  public final ConstraintLayout rightLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  /**
   * Typed as plain View, so any kind of view carrying the divider id satisfies bind without a
   * cast.
   */
  @NonNull
  public final View divider;
  /**
   * Parameter order differs from field order and many parameters share a type, so the positional
   * call in bind must follow this list exactly; swapping two TextView or ConstraintLayout
   * arguments still compiles but wires the wrong views.
   */
  private DetailBinding2(@NonNull ConstraintLayout rootLayout, @NonNull TextView headerText,
      @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView logoImage, @NonNull LinearLayout toolbarLayout,
      @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout centerLayout,
      @NonNull ConstraintLayout rightLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull LinearLayout listLayout, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.logoImage = logoImage;
    this.toolbarLayout = toolbarLayout;
    this.leftLayout = leftLayout;
    this.centerLayout = centerLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.listLayout = listLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.divider = divider;
  }
  @NonNull
  public static DetailBinding2 bind(@NonNull View rootView) {
    // Holds the resource name of the failing id; it is assigned only on the path that throws.
    String missingId;
    // Ids are checked in constructor-argument order, not field order; the first absent one throws,
    // e.g. a layout lacking the logo id fails after the header, both images and both guidelines
    // are found, and nothing after it is searched.
    int id = AppIds.detailHeader;
    TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (headerText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.detailPrimaryImage;
    ImageView primaryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (primaryImage == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.detailSecondaryImage;
    ImageView secondaryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (secondaryImage == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.detailStartGuideline;
    // A view with this id that is not a Guideline causes a ClassCastException here rather than the
    // missing-view message.
    Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
    if (startGuideline == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.detailEndGuideline;
    Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
    if (endGuideline == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.detailLogo;
    ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (logoImage == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.detailToolbar;
    LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (toolbarLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.detailLeft;
    ConstraintLayout leftLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (leftLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // No lookup: centerLayout is the root itself, and this cast fails with ClassCastException if
    // the root is not a ConstraintLayout, before the right-hand section is searched.
    ConstraintLayout centerLayout = (ConstraintLayout) rootView;
    id = AppIds.detailRight;
    ConstraintLayout rightLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (rightLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.detailTitle;
    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.detailSubtitle;
    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (subtitleText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.detailList;
    LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (listLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.detailFirstText;
    TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (firstText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.detailSecondText;
    TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (secondText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.detailThirdText;
    TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (thirdText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.detailDivider;
    // No cast is applied, matching the plain View field.
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Arguments follow the constructor's order; the root is cast again here, which cannot fail
    // once the centerLayout cast above has passed.
    return new DetailBinding2((ConstraintLayout) rootView, headerText, primaryImage, secondaryImage,
        startGuideline, endGuideline, logoImage, toolbarLayout, leftLayout, centerLayout, rightLayout,
        titleText, subtitleText, listLayout, firstText, secondText, thirdText, divider);
  }
}
