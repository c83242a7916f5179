/*
 * Binds the radio options layout to typed fields: inflate builds the view tree and bind looks up
 * twenty required views by id, in the order the constructor takes them, before building the
 * binding. One child, optionsSection, is handed to ButtonBinding.bind and kept as a nested
 * binding; each other field holds the view found directly. The root must be a ConstraintLayout,
 * and getRoot() returns it. The first lookup that comes back empty ends binding with a
 * NullPointerException naming that id's resource, so bind never returns a half-filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RadioOptionsBinding {

  /**
   * Not found by id: it is the view passed to bind, cast at the end, and is read only through
   * getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final MaterialCardView optionCard;

  /**
   * A ConstraintLayout found under the root by its own id, a different view from the root held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout optionsLayout;

  /**
   * Typed as plain View, so callers get only View methods; optionContainer and separatorView are
   * the two fields kept at this type.
   */
  @NonNull
  public final View optionContainer;

  @NonNull
  public final ImageView optionIcon;

  /**
   * A nested binding rather than a view: bind wraps the child found under this id with
   * ButtonBinding.bind.
   */
  @NonNull
  public final ButtonBinding optionsSection;

  /**
   * radioOne, radioTwo and radioGroup are each looked up separately by their own ids, so the
   * layout must provide all three.
   */
  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Looked up by its own id rather than read from inputLayout, so both must be present in the
   * layout.
   */
  @NonNull
  public final TextInputEditText inputText;

  private RadioOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull MaterialCardView optionCard,
      @NonNull ConstraintLayout optionsLayout, @NonNull View optionContainer,
      @NonNull ImageView optionIcon, @NonNull ButtonBinding optionsSection,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
      @NonNull RadioGroup radioGroup, @NonNull View separatorView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView captionText, @NonNull TextView detailText,
      @NonNull TextView valueText, @NonNull TextView helperText, @NonNull TextView errorText,
      @NonNull TextView labelText, @NonNull TextInputLayout inputLayout,
      @NonNull TextInputEditText inputText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.optionCard = optionCard;
    this.optionsLayout = optionsLayout;
    this.optionContainer = optionContainer;
    this.optionIcon = optionIcon;
    this.optionsSection = optionsSection;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioGroup = radioGroup;
    this.separatorView = separatorView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.helperText = helperText;
    this.errorText = errorText;
    this.labelText = labelText;
    this.inputLayout = inputLayout;
    this.inputText = inputText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the parent supply layout params; parent
    // must be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(ViewIds.radioOptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached, so attaching does not change
    // which views are found.
    return bind(root);
  }

  @NonNull
  public static RadioOptionsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and is reported below.
    int id;
    // id always holds the most recent id tried, so after a break it names the view that failed; if
    // radioTwo and inputText were both absent, only radioTwo is reported, because the lookups stop
    // at the first gap.
    missingId: {
      id = ResourceIds.radioPrimaryButton;
      // The result is assigned straight to the declared widget type, so a view with the right id
      // but another class fails with ClassCastException on this assignment instead of producing
      // null.
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.optionCard;
      MaterialCardView optionCard = ViewBindings.findChildViewById(rootView, id);
      if (optionCard == null) {
        break missingId;
      }

      id = ResourceIds.optionsLayout;
      ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = ResourceIds.optionContainer;
      View optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = ResourceIds.optionIcon;
      ImageView optionIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionIcon == null) {
        break missingId;
      }

      id = ResourceIds.optionsSection;
      View optionsSection = ViewBindings.findChildViewById(rootView, id);
      if (optionsSection == null) {
        break missingId;
      }
      // ButtonBinding.bind runs as soon as its child is found, before the remaining lookups, so it
      // is called even when a later view turns out to be missing.
      ButtonBinding binding_optionsSection = ButtonBinding.bind(optionsSection);

      id = ResourceIds.radioOne;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = ResourceIds.radioTwo;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = ResourceIds.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ResourceIds.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ResourceIds.radioTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.radioSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = ResourceIds.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.inputText;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // The root cast runs only after all twenty lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new RadioOptionsBinding((ConstraintLayout) rootView, primaryButton, optionCard,
          optionsLayout, optionContainer, optionIcon, binding_optionsSection, radioOne, radioTwo,
          radioGroup, separatorView, titleText, subtitleText, captionText, detailText, valueText,
          helperText, errorText, labelText, inputLayout, inputText);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
