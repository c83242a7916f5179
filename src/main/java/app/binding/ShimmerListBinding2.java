/*
 * Inflates or binds a list screen with a LinearLayout root holding a shimmer container, a card,
 * frames, rows and text views. inflate builds the tree detached, optionally appends it to parent,
 * and passes it to bind. bind resolves each id in a fixed order. One entry is an included layout,
 * so its view is wrapped by ButtonTextBinding.bind and stored as a nested binding. The first id
 * with no match stops the search and is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.AppIds;
import app.AppLayouts;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding2 {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final FrameLayout frame3;

  @NonNull
  public final FrameLayout frame4;

  @NonNull
  public final FrameLayout frame5;

  /**
   * A nested binding over the included subtree rather than a raw view; the subtree's own children
   * are reached through this object.
   */
  @NonNull
  public final ButtonTextBinding placeholderItem;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private ShimmerListBinding2(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull CardView card, @NonNull ConstraintLayout header, @NonNull ConstraintLayout content,
      @NonNull FrameLayout frame1, @NonNull FrameLayout frame2, @NonNull FrameLayout frame3,
      @NonNull FrameLayout frame4, @NonNull FrameLayout frame5,
      @NonNull ButtonTextBinding placeholderItem, @NonNull ImageView image,
      @NonNull LinearLayout row1, @NonNull ConstraintLayout footer, @NonNull LinearLayout row2,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull View divider) {
    this.root = rootView;
    this.button = button;
    this.card = card;
    this.header = header;
    this.content = content;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.frame4 = frame4;
    this.frame5 = frame5;
    this.placeholderItem = placeholderItem;
    this.image = image;
    this.row1 = row1;
    this.footer = footer;
    this.row2 = row2;
    this.shimmer = shimmer;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The root is inflated with attachToRoot false, so parent only supplies layout parameters. When
   * attachToParent is true the root is then added with addView, which needs a non-null parent.
   */
  @NonNull
  public static ShimmerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppLayouts.shimmerList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use findChildViewById, which searches only beneath rootView. The root enters only
   * through the cast in the constructor call, so a root that is not a LinearLayout fails with
   * ClassCastException once every lookup has passed.
   */
  @NonNull
  public static ShimmerListBinding2 bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = AppIds.shimmerButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = AppIds.shimmerCard;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = AppIds.shimmerHeader;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppIds.shimmerContent;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AppIds.shimmerFrame1;
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = AppIds.shimmerFrame2;
      FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = AppIds.shimmerFrame3;
      FrameLayout frame3 = ViewBindings.findChildViewById(rootView, id);
      if (frame3 == null) {
        break missingId;
      }

      id = AppIds.shimmerFrame4;
      FrameLayout frame4 = ViewBindings.findChildViewById(rootView, id);
      if (frame4 == null) {
        break missingId;
      }

      id = AppIds.shimmerFrame5;
      FrameLayout frame5 = ViewBindings.findChildViewById(rootView, id);
      if (frame5 == null) {
        break missingId;
      }

      id = AppIds.placeholderItem;
      // Fetched as a plain View because the nested binding, not this class, handles the inner
      // structure of the included layout.
      View placeholderItem = ViewBindings.findChildViewById(rootView, id);
      if (placeholderItem == null) {
        break missingId;
      }
      // Runs only after the null check, so ButtonTextBinding.bind always receives a view. No catch
      // surrounds this call, so anything it throws propagates out of this method unchanged.
      ButtonTextBinding binding_placeholderItem = ButtonTextBinding.bind(placeholderItem);

      id = AppIds.shimmerImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AppIds.shimmerRow1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = AppIds.shimmerFooter;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = AppIds.shimmerRow2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = AppIds.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = AppIds.shimmerTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppIds.shimmerSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = AppIds.shimmerDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, where binding_placeholderItem
      // fills placeholderItem between frame5 and image.
      return new ShimmerListBinding2((LinearLayout) rootView, button, card, header, content, frame1,
          frame2, frame3, frame4, frame5, binding_placeholderItem, image, row1, footer, row2,
          shimmer, title, subtitle, divider);
    }
    // Reached only via break; id holds the first failed lookup. Example: it holds shimmerImage if
    // every id before it, including the included layout, was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
