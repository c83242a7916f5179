/*
 * Inflates or wraps the dual-card layout and exposes thirteen views as final fields: twelve found
 * by id, plus content, which is the root itself. inflate builds the tree from ViewIds.dualCard and
 * hands it to bind. bind resolves each required child in a fixed order and passes them to the
 * private constructor. A binding exists only when every lookup found its view; the first absent
 * one ends bind with a NullPointerException naming that id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class DualCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  /**
   * Refers to the very object getRoot returns, so anything done through either field acts on one
   * view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView firstCardTitle;

  @NonNull
  public final TextView secondCardTitle;

  @NonNull
  public final TextView dualCardMessage;

  @NonNull
  public final AppCompatTextView dualCardLabel;

  private DualCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull CardView firstCard, @NonNull CardView secondCard,
      @NonNull ConstraintLayout content, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull TextView firstCardTitle,
      @NonNull TextView secondCardTitle, @NonNull TextView dualCardMessage,
      @NonNull AppCompatTextView dualCardLabel) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.content = content;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.firstCardTitle = firstCardTitle;
    this.secondCardTitle = secondCardTitle;
    this.dualCardMessage = dualCardMessage;
    this.dualCardLabel = dualCardLabel;
  }

  /**
   * Returns the view bind was given, which is the top-level view of the layout when the binding
   * came from inflate.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters, then adds the
   * root itself when attachToParent is true. That path calls addView on parent, so parent must be
   * non-null then. Either way bind runs on the new root, so a layout lacking a required id fails
   * here.
   */
  @NonNull
  public static DualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.dualCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if firstCard and secondImage were both absent, the error names only firstCard,
    // because the block is left at the first null.
    missingId: {
      // Field and id names differ here: primaryButton is filled from firstButton and
      // secondaryButton from secondButton. Trace these fields to the layout through the id, not
      // the field name.
      id = ResourceIds.firstButton;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.secondButton;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.firstCard;
      CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = ResourceIds.secondCard;
      CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      // The root is reused as content rather than looked up. This cast runs after four lookups, so
      // a root of another type throws ClassCastException only if primaryButton through secondCard
      // all exist.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = ResourceIds.firstImage;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.secondImage;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ResourceIds.firstRow;
      LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ResourceIds.secondRow;
      LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ResourceIds.firstCardTitle;
      TextView firstCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstCardTitle == null) {
        break missingId;
      }

      id = ResourceIds.secondCardTitle;
      TextView secondCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondCardTitle == null) {
        break missingId;
      }

      id = ResourceIds.dualCardMessage;
      TextView dualCardMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dualCardMessage == null) {
        break missingId;
      }

      id = ResourceIds.dualCardLabel;
      // Cast to AppCompatTextView, narrower than the TextView fields above. A plain TextView under
      // this id would be found and then throw ClassCastException.
      AppCompatTextView dualCardLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dualCardLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. The root is cast again for the
      // private field; it is the same object already held as content.
      return new DualCardBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, firstCard,
          secondCard, content, firstImage, secondImage, firstRow, secondRow, firstCardTitle,
          secondCardTitle, dualCardMessage, dualCardLabel);
    }
    // getResourceName yields the full package:type/entry name of id for the message. An id unknown
    // to the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
