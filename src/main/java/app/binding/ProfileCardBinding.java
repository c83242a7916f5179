/*
 * Binds a LinearLayout-rooted profile card holding a Button, a CardView, a GIF view, three
 * ImageViews, four LinearLayouts, a shimmer container and five TextViews. inflate inflates
 * AppLayouts.profileCard detached, optionally adds it to the parent, and passes it to bind; bind
 * can also take a root the caller already has. bind searches for each of the sixteen ids in turn
 * beneath the root, throws a NullPointerException naming the first absent one, and otherwise
 * builds the binding, whose root is read back through getRootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;

import resources.AppIds;
import resources.AppLayouts;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

public final class ProfileCardBinding {
  /**
   * Never looked up by id; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final Button button;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final GifImageView gifImage;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final ImageView thumbImage;
  @NonNull
  public final ImageView badgeImage;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LinearLayout footerLayout;
  @NonNull
  public final LinearLayout actionLayout;
  @NonNull
  public final LinearLayout extraLayout;
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView detailText;
  @NonNull
  public final TextView statusText;
  /**
   * Parameters follow field order and the order of lookups in bind; the positional call must keep
   * that order because several parameters share a type and a swap would compile unnoticed.
   */
  private ProfileCardBinding(@NonNull LinearLayout rootLayout, @NonNull Button button, @NonNull CardView
      cardView, @NonNull GifImageView gifImage, @NonNull ImageView iconImage, @NonNull ImageView thumbImage,
      @NonNull ImageView badgeImage, @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout extraLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView priceText, @NonNull TextView detailText, @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.cardView = cardView;
    this.gifImage = gifImage;
    this.iconImage = iconImage;
    this.thumbImage = thumbImage;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.extraLayout = extraLayout;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.detailText = detailText;
    this.statusText = statusText;
  }
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }
  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // Assigned only on the throwing path, from getResources().getResourceName for the id that was
    // not found.
    String missingId;
    // Lookups stop at the first absent id; for example, a layout with the button and card but no
    // GIF view throws with the GIF id's resource name, and the thirteen later ids are not
    // searched.
    int id = AppIds.profileButton;
    Button button = (Button) ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.profileCard;
    CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
    if (cardView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.profileGif;
    // The cast requires the GIF view class; a view under this id that is not a GifImageView fails
    // with ClassCastException rather than the missing-view message.
    GifImageView gifImage = (GifImageView) ViewBindings.findChildViewById(rootView, id);
    if (gifImage == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.profileIcon;
    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (iconImage == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.profileThumb;
    ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (thumbImage == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.profileBadge;
    ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (badgeImage == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.profileContent;
    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.profileFooter;
    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (footerLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.profileActions;
    LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (actionLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.profileExtra;
    LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (extraLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.profileShimmer;
    // Same rule for the shimmer container: the view found must be that class or a subclass.
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (shimmerLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.profileTitle;
    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.profileSubtitle;
    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (subtitleText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.profilePrice;
    TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (priceText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.profileDetail;
    TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (detailText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.profileStatus;
    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (statusText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast happens only after all sixteen lookups succeed, so a root that is not a
    // LinearLayout surfaces as ClassCastException at the very end.
    return new ProfileCardBinding((LinearLayout) rootView, button, cardView, gifImage, iconImage,
        thumbImage, badgeImage, contentLayout, footerLayout, actionLayout, extraLayout,
        shimmerLayout, titleText, subtitleText, priceText, detailText, statusText);
  }
  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the inflated card, not the parent, reaches bind.
    View root = inflater.inflate(AppLayouts.profileCard, parent, false);
    // When attachToParent is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any absent id in the inflated layout makes bind throw, so inflate never returns a partial
    // binding.
    return bind(root);
  }
}
