/*
 * Binds a main screen layout with a LinearLayout root and exposes 24 of its views as public final
 * fields. The views are an avatar, image views, a Lottie animation, panels, a toolbar, and plain
 * or auto-fitting text views. The bind method looks each id up in a fixed order and stops at the
 * first view that is not found. It then throws a NullPointerException naming that id's resource.
 * When every view is present, the root is cast to LinearLayout and all 24 views go to the private
 * constructor, in the same order as the lookups.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import resources.AppIds;

import com.airbnb.lottie.LottieAnimationView;
import com.pkmmte.view.CircularImageView;

import me.grantland.widget.AutofitTextView;

public final class MainScreenBinding3 {
  /**
   * Exposed only through getRoot. It is the view passed to bind, after the LinearLayout cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup is generic, so its result is cast to the declared variable type when it is
   * assigned. A view under AppIds.avatar that is not a CircularImageView fails with a
   * ClassCastException, not a null.
   */
  @NonNull
  public final CircularImageView avatar;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout actionPanel;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final AutofitTextView captionText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout detailPanel;

  @NonNull
  public final AutofitTextView descriptionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LinearLayout midPanel;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final AutofitTextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final AutofitTextView subtitleText;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final AutofitTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView menuImage;

  /**
   * Parameter order matches bind's lookup order, not field declaration order. Many neighbouring
   * parameters share a type: several ImageViews, six LinearLayouts and several AutofitTextViews.
   * Swapping two of them compiles silently and points fields at the wrong views.
   */
  private MainScreenBinding3(@NonNull LinearLayout rootView, @NonNull CircularImageView avatar,
      @NonNull ImageView logoImage, @NonNull ImageView iconImage, @NonNull ImageView bannerImage,
      @NonNull LottieAnimationView loadingAnimation, @NonNull ImageView menuImage,
      @NonNull ImageView closeImage, @NonNull ImageView searchImage, @NonNull ImageView shareImage,
      @NonNull ImageView moreImage, @NonNull LinearLayout topPanel, @NonNull LinearLayout midPanel,
      @NonNull LinearLayout bottomPanel, @NonNull LinearLayout actionPanel,
      @NonNull LinearLayout infoPanel, @NonNull LinearLayout detailPanel,
      @NonNull Toolbar toolbar, @NonNull AutofitTextView titleText,
      @NonNull AutofitTextView subtitleText, @NonNull AutofitTextView captionText,
      @NonNull TextView priceText, @NonNull AutofitTextView nameText, @NonNull TextView dateText,
      @NonNull AutofitTextView descriptionText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.bannerImage = bannerImage;
    this.loadingAnimation = loadingAnimation;
    this.menuImage = menuImage;
    this.closeImage = closeImage;
    this.searchImage = searchImage;
    this.shareImage = shareImage;
    this.moreImage = moreImage;
    this.topPanel = topPanel;
    this.midPanel = midPanel;
    this.bottomPanel = bottomPanel;
    this.actionPanel = actionPanel;
    this.infoPanel = infoPanel;
    this.detailPanel = detailPanel;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.priceText = priceText;
    this.nameText = nameText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static MainScreenBinding3 bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      // Lookups run top to bottom, and the first null ends the block. If several views are
      // missing, only the earliest one in this sequence is reported.
      id = AppIds.avatar;
      CircularImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = AppIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = AppIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppIds.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // Like every other lookup, a missing animation view is fatal to the whole bind. None of
      // these views is optional.
      id = AppIds.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = AppIds.menuImage;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = AppIds.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = AppIds.searchImage;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = AppIds.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = AppIds.moreImage;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = AppIds.topPanel;
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = AppIds.midPanel;
      LinearLayout midPanel = ViewBindings.findChildViewById(rootView, id);
      if (midPanel == null) {
        break missingId;
      }

      id = AppIds.bottomPanel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = AppIds.actionPanel;
      LinearLayout actionPanel = ViewBindings.findChildViewById(rootView, id);
      if (actionPanel == null) {
        break missingId;
      }

      id = AppIds.infoPanel;
      LinearLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = AppIds.detailPanel;
      LinearLayout detailPanel = ViewBindings.findChildViewById(rootView, id);
      if (detailPanel == null) {
        break missingId;
      }

      // This is the androidx.appcompat Toolbar. A platform Toolbar under this id would not match
      // the variable type and would fail on assignment.
      id = AppIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Text fields mix AutofitTextView and plain TextView: priceText and dateText are plain
      // TextView. The variable type here must match the class used in the layout for each id.
      id = AppIds.titleText;
      AutofitTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppIds.subtitleText;
      AutofitTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppIds.captionText;
      AutofitTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = AppIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = AppIds.nameText;
      AutofitTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = AppIds.descriptionText;
      AutofitTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast runs only after all 24 lookups succeed. If the root is not a LinearLayout, this
      // line throws a ClassCastException.
      return new MainScreenBinding3((LinearLayout) rootView, avatar, logoImage, iconImage,
          bannerImage, loadingAnimation, menuImage, closeImage, searchImage, shareImage, moreImage,
          topPanel, midPanel, bottomPanel, actionPanel, infoPanel, detailPanel, toolbar, titleText,
          subtitleText, captionText, priceText, nameText, dateText, descriptionText);
    }
    // If, for example, every view up to dateText is found but descriptionText is missing, id is
    // AppIds.descriptionText. The message then ends with that id's "package:type/entry" resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
