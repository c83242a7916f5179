/*
 * Binds a scrolling detail screen whose root is a ScrollView, exposing its action button, footer
 * row and three text views. bind resolves the children in a fixed order and reuses the root as the
 * scrollView field. It throws a NullPointerException with the resource name of the first id that
 * has no match.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.AppIds;

public final class ScrollDetailBinding2 {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout footer;

  /**
   * Always the root view itself, so scrollView and root refer to one ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView captionText;

  private ScrollDetailBinding2(@NonNull ScrollView rootView, @NonNull Button actionButton,
      @NonNull LinearLayout footer, @NonNull ScrollView scrollView, @NonNull TextView titleText,
      @NonNull TextView bodyText, @NonNull TextView captionText) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.footer = footer;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.captionText = captionText;
  }

  /**
   * A ScrollView holds a single direct child, and findChildViewById calls findViewById on each
   * direct child. Every lookup here therefore searches within that one child's subtree.
   */
  @NonNull
  public static ScrollDetailBinding2 bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = AppIds.scrollActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppIds.scrollFooter;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The cast comes after two lookups; a root of another type throws ClassCastException instead
      // of the missing-view exception.
      ScrollView scrollView = (ScrollView) rootView;

      id = AppIds.scrollTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppIds.scrollBody;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = AppIds.caption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new ScrollDetailBinding2((ScrollView) rootView, actionButton, footer, scrollView,
          titleText, bodyText, captionText);
    }
    // Only reachable by break, so id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
