package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/**
 * Holds the views of this layout, plus bindings for two nested layouts that are reached through
 * their own ids. Every field is non-null because bind builds an instance only after all lookups
 * succeed.
 */
public final class DetailBinding4 {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final ActionRowBinding2 actionRow;

  @NonNull
  public final ButtonImageThreeTextBinding buttonImageThreeText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  @NonNull
  public final LinearLayout fifthLinearLayout;

  @NonNull
  public final LinearLayout sixthLinearLayout;

  @NonNull
  public final LinearLayout seventhLinearLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  /**
   * Private so that bind, which null-checks every argument first, is the only constructor caller.
   */
  private DetailBinding4(@NonNull NestedScrollView rootView, @NonNull MaterialButton materialButton,
      @NonNull ActionRowBinding2 actionRow,
      @NonNull ButtonImageThreeTextBinding buttonImageThreeText, @NonNull ImageView imageView,
      @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull LinearLayout thirdLinearLayout, @NonNull LinearLayout fourthLinearLayout,
      @NonNull LinearLayout fifthLinearLayout, @NonNull LinearLayout sixthLinearLayout,
      @NonNull LinearLayout seventhLinearLayout, @NonNull MaterialCardView cardView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView) {
    this.rootView = rootView;
    this.materialButton = materialButton;
    this.actionRow = actionRow;
    this.buttonImageThreeText = buttonImageThreeText;
    this.imageView = imageView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.sixthLinearLayout = sixthLinearLayout;
    this.seventhLinearLayout = seventhLinearLayout;
    this.cardView = cardView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding4 bind(@NonNull View rootView) {
    // Keeps the id of the failed lookup for the error message built after the labeled block.
    int id;
    missingId: {
      id = ResourceIds.D4;
      MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = ResourceIds.Wq;
      // Only the presence of a view under this id is checked here, as a plain View. Its inner
      // views are left to ActionRowBinding2.bind, and anything that call throws leaves this method
      // directly, without this block's message.
      View actionRowView = ViewBindings.findChildViewById(rootView, id);
      if (actionRowView == null) {
        break missingId;
      }
      ActionRowBinding2 actionRow = ActionRowBinding2.bind(actionRowView);

      id = ResourceIds.Xq;
      View buttonImageView = ViewBindings.findChildViewById(rootView, id);
      if (buttonImageView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from this nested bind comes before any
      // later missing view is reported.
      ButtonImageThreeTextBinding buttonImageThreeText =
          ButtonImageThreeTextBinding.bind(buttonImageView);

      id = ResourceIds.Jy;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.yG;
      LinearLayout firstLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.BG;
      LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.CG;
      LinearLayout thirdLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.EG;
      LinearLayout fourthLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.PG;
      LinearLayout fifthLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifthLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.RG;
      LinearLayout sixthLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sixthLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.jH;
      LinearLayout seventhLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seventhLinearLayout == null) {
        break missingId;
      }

      id = ResourceIds.vP;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.U50;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ResourceIds.o60;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ResourceIds.p60;
      TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = ResourceIds.v60;
      TextView fourthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = ResourceIds.D60;
      TextView fifthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView, or this cast throws ClassCastException after all
      // children were found.
      return new DetailBinding4((NestedScrollView) rootView, materialButton, actionRow,
          buttonImageThreeText, imageView, firstLinearLayout, secondLinearLayout,
          thirdLinearLayout, fourthLinearLayout, fifthLinearLayout, sixthLinearLayout,
          seventhLinearLayout, cardView, firstTextView, secondTextView, thirdTextView,
          fourthTextView, fifthTextView);
    }
    // Reached only through a break, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No parent, so the root gets no layout parameters from a container and is left unattached.
   */
  @NonNull
  public static DetailBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. Attaching, which
    // needs a non-null parent, happens below, before bind.
    View root = inflater.inflate(ViewIds.Y2, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
