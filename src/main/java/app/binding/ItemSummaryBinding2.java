/*
 * Binds an already inflated summary-item layout whose root is a LinearLayout and exposes its
 * action button, start and end icons, three auto-fitting text views and a divider between title
 * and value. Only bind is offered, so the caller inflates the view itself. bind looks up each
 * child by id in order and either builds the binding or throws, naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

import me.grantland.widget.AutofitTextView;

public final class ItemSummaryBinding2 {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  /**
   * The same object as container, because bind passes rootView for both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AutofitTextView subtitle;

  @NonNull
  public final AutofitTextView title;

  @NonNull
  public final View titleValueDivider;

  @NonNull
  public final AutofitTextView valueText;

  /**
   * rootView and container are the same view at runtime.
   */
  private ItemSummaryBinding2(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull LinearLayout container,
      @NonNull AutofitTextView subtitle, @NonNull ImageView iconEnd,
      @NonNull ImageView iconStart, @NonNull AutofitTextView title,
      @NonNull AutofitTextView valueText, @NonNull View titleValueDivider) {
    this.rootLayout = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.subtitle = subtitle;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.title = title;
    this.valueText = valueText;
    this.titleValueDivider = titleValueDivider;
  }

  @NonNull
  public static ItemSummaryBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the cast below, so a missing action button is reported as a
      // missing id even when the root is not a LinearLayout.
      id = ResourceIds.summaryActionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // container is the root itself, not a child. rootView must be a LinearLayout, or this
      // cast throws ClassCastException before any later lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      // From here on, the lookups stop at the first null. For example, with the subtitle and end
      // icon present but summaryIconStart absent, id is ResourceIds.summaryIconStart when the
      // throw below runs.
      id = ResourceIds.summarySubtitleText;
      AutofitTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.summaryIconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = ResourceIds.summaryIconStart;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = ResourceIds.summaryTitleText;
      AutofitTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.summaryValueText;
      AutofitTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.summaryTitleValueDivider;
      View titleValueDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleValueDivider == null) {
        break missingId;
      }

      // The second cast cannot fail, because the earlier cast has already proven rootView is a
      // LinearLayout.
      return new ItemSummaryBinding2((LinearLayout) rootView, actionButton, container,
          subtitle, iconEnd, iconStart, title, valueText, titleValueDivider);
    }
    // Reached only by a break. The message uses the resource name of the id that was being
    // searched when the lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
