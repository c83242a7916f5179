/*
 * Inflates or binds R.layout.options_sheet and returns typed handles to its children under a
 * ConstraintLayout root. inflate builds the tree without attaching it during inflation, optionally
 * adds it to the parent, then hands it to bind. bind resolves the ids one after another in field
 * order. It stops at the first id that finds no view and throws with that id's resource name.
 * Otherwise the private constructor stores each handle once in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import resources.R;

/**
 * Typed handles to the 17 required views of R.layout.options_sheet: five buttons, four cards, a
 * list, a svInfo view and six text views. No instance exists unless all 17 were found, so callers
 * never need null checks on these fields.
 */
public final class OptionsSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton optionOne;

  @NonNull
  public final AppCompatButton optionTwo;

  @NonNull
  public final AppCompatButton optionThree;

  @NonNull
  public final AppCompatButton optionFour;

  @NonNull
  public final AppCompatButton optionFive;

  /**
   * The four cv fields are filled from R.id.card_one through R.id.card_four in that order, so the
   * ids in the layout, not the field names, decide which card each field holds.
   */
  @NonNull
  public final CardView cvInProgress;

  @NonNull
  public final CardView cvRetry;

  @NonNull
  public final CardView cvError;

  @NonNull
  public final CardView cvNoCredit;

  @NonNull
  public final LinearLayout list;

  /**
   * Filled from R.id.scroll rather than an id matching the field name.
   */
  @NonNull
  public final ScrollView svInfo;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView noteView;

  private OptionsSheetBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton optionOne,
      @NonNull AppCompatButton optionTwo, @NonNull AppCompatButton optionThree,
      @NonNull AppCompatButton optionFour, @NonNull AppCompatButton optionFive,
      @NonNull CardView cvInProgress, @NonNull CardView cvRetry, @NonNull CardView cvError,
      @NonNull CardView cvNoCredit, @NonNull LinearLayout list, @NonNull ScrollView svInfo,
      @NonNull TextView titleView, @NonNull TextView bodyView, @NonNull TextView footerView,
      @NonNull TextView captionView, @NonNull TextView labelView, @NonNull TextView noteView) {
    this.rootView = rootView;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.cvInProgress = cvInProgress;
    this.cvRetry = cvRetry;
    this.cvError = cvError;
    this.cvNoCredit = cvNoCredit;
    this.list = list;
    this.svInfo = svInfo;
    this.titleView = titleView;
    this.bodyView = bodyView;
    this.footerView = footerView;
    this.captionView = captionView;
    this.labelView = labelView;
    this.noteView = noteView;
  }

  /**
   * Returns the same object bind received, now typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.options_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from any lookup skips the return and leaves id set to that lookup's id, which the
    // code after the block turns into the exception message.
    missingId: {
      id = R.id.option_one;
      AppCompatButton optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.option_two;
      AppCompatButton optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.option_three;
      AppCompatButton optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.option_four;
      AppCompatButton optionFour = ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      id = R.id.option_five;
      AppCompatButton optionFive = ViewBindings.findChildViewById(rootView, id);
      if (optionFive == null) {
        break missingId;
      }

      id = R.id.card_one;
      CardView cvInProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvInProgress == null) {
        break missingId;
      }

      id = R.id.card_two;
      CardView cvRetry = ViewBindings.findChildViewById(rootView, id);
      if (cvRetry == null) {
        break missingId;
      }

      id = R.id.card_three;
      CardView cvError = ViewBindings.findChildViewById(rootView, id);
      if (cvError == null) {
        break missingId;
      }

      id = R.id.card_four;
      CardView cvNoCredit = ViewBindings.findChildViewById(rootView, id);
      if (cvNoCredit == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView svInfo = ViewBindings.findChildViewById(rootView, id);
      if (svInfo == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.body_view;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.caption_view;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.note_view;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Five AppCompatButtons, four CardViews
      // and six TextViews sit side by side, so a swap would compile and silently bind the wrong
      // views.
      return new OptionsSheetBinding((ConstraintLayout) rootView, optionOne, optionTwo,
          optionThree, optionFour, optionFive, cvInProgress, cvRetry, cvError, cvNoCredit, list, svInfo,
          titleView, bodyView, footerView, captionView, labelView, noteView);
    }
    // For example, if option_one and option_two are found but option_three is not, id is
    // R.id.option_three and the message ends in id/option_three; the cards, list, scroll and text
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
