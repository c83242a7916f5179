/*
 * Holds references to a ConstraintLayout panel with left and right sub-panels, an arrow image, a
 * Spinner and an AppCompatTextView hint. The private constructor leaves bind as the only way to
 * create one. bind finds the five children in order and throws at the first one absent, naming its
 * resource, and getRoot returns the panel itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class SpinnerPanelBinding {
  /**
   * Looked up as AppCompatTextView, so a plain TextView at spinnerHintText makes bind fail with
   * ClassCastException.
   */
  public final AppCompatTextView hintText;

  public final ImageView arrowImage;

  public final ConstraintLayout leftPanel;

  private final ConstraintLayout root;

  public final ConstraintLayout rightPanel;

  /**
   * bind sets no adapter or listener on this Spinner; it only finds it.
   */
  public final Spinner typeSpinner;

  /**
   * The parameters are in the same order as the lookups in bind.
   */
  private SpinnerPanelBinding(ConstraintLayout root, ConstraintLayout leftPanel,
      ConstraintLayout rightPanel, ImageView arrowImage, Spinner typeSpinner,
      AppCompatTextView hintText) {
    this.root = root;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.arrowImage = arrowImage;
    this.typeSpinner = typeSpinner;
    this.hintText = hintText;
  }

  @NonNull
  public static SpinnerPanelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = app.resources4.ResourceIds.spinnerLeftPanel;
      ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.spinnerRightPanel;
      ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.spinnerArrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.typeSpinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = app.resources4.ResourceIds.spinnerHintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast last, so a non-ConstraintLayout root fails only after all five children
      // were found.
      return new SpinnerPanelBinding((ConstraintLayout) rootView, leftPanel, rightPanel, arrowImage,
          typeSpinner, hintText);
    }
    // The id left by the failed lookup is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
