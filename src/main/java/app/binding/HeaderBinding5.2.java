package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for the header layout, built only through bind on an existing view whose root is a
 * ConstraintLayout. All children listed are required.
 */
public final class HeaderBinding5 {
  private final ConstraintLayout rootView;

  public final AppCompatButton actionButton;

  public final LinearLayout linearContainer;

  public final ConstraintLayout contentPanel;

  public final ImageView imageView;

  public final ConstraintLayout footerPanel;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final View dividerView;

  private HeaderBinding5(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton actionButton,
      @NonNull LinearLayout linearContainer, @NonNull ConstraintLayout contentPanel,
      @NonNull ImageView imageView, @NonNull ConstraintLayout footerPanel,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.linearContainer = linearContainer;
    this.contentPanel = contentPanel;
    this.imageView = imageView;
    this.footerPanel = footerPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding5 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      // contentPanel is the root itself, taken by cast because child lookup skips the root. It is
      // the same object getRoot returns.
      ConstraintLayout contentPanel = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The resource id differs from the field name: footerPanel comes from headerFooterPanel, as
      // do titleText and subtitleText from their header ids. Error messages show the resource
      // name.
      id = R.id.headerFooterPanel;
      ConstraintLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = R.id.headerTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.headerSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new HeaderBinding5((ConstraintLayout) rootView, actionButton, linearContainer,
          contentPanel, imageView, footerPanel, titleText, subtitleText, dividerView);
    }
    // id holds the last lookup attempted, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
