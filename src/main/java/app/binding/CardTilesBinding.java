/*
 * Binds a LinearLayout that holds three MaterialCardView tiles, two images and a label, from a
 * layout inflated from ViewIds.cardTiles. inflate inflates without attaching, optionally adds the
 * result to the parent and passes it to bind. bind looks up six children in order and uses the
 * root itself for the seventh field. A missing child stops the binding with a NullPointerException
 * naming its ID, so every public field is non-null once construction succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import com.google.android.material.card.MaterialCardView;

public final class CardTilesBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final MaterialCardView cardFirst;

  /**
   * Bound to ResourceIds.cardSecond, and cvWhiteRing to cardThird. bind's lookups, not the field
   * names, decide which view each field holds.
   */
  @NonNull public final MaterialCardView cvHighlightCircle;

  @NonNull public final MaterialCardView cvWhiteRing;

  @NonNull public final ImageView ivMulticolorColorPicker;

  @NonNull public final ImageView ivColorNotFoundPicker;

  /**
   * Same object as rootView, because bind assigns the root itself here.
   */
  @NonNull public final LinearLayout contentLayout;

  @NonNull public final TextView labelText;

  private CardTilesBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardFirst,
      @NonNull MaterialCardView cvHighlightCircle, @NonNull MaterialCardView cvWhiteRing,
      @NonNull ImageView ivMulticolorColorPicker, @NonNull ImageView ivColorNotFoundPicker,
      @NonNull LinearLayout contentLayout, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.cardFirst = cardFirst;
    this.cvHighlightCircle = cvHighlightCircle;
    this.cvWhiteRing = cvWhiteRing;
    this.ivMulticolorColorPicker = ivMulticolorColorPicker;
    this.ivColorNotFoundPicker = ivColorNotFoundPicker;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the tiles root, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(ViewIds.cardTiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.cardFirst;
      MaterialCardView cardFirst = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = ResourceIds.cardSecond;
      MaterialCardView cvHighlightCircle = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvHighlightCircle == null) {
        break missingId;
      }

      id = ResourceIds.cardThird;
      MaterialCardView cvWhiteRing = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvWhiteRing == null) {
        break missingId;
      }

      id = ResourceIds.imageFirst;
      ImageView ivMulticolorColorPicker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMulticolorColorPicker == null) {
        break missingId;
      }

      id = ResourceIds.imageSecond;
      ImageView ivColorNotFoundPicker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivColorNotFoundPicker == null) {
        break missingId;
      }

      // No lookup and no null check: the root is taken directly, since findChildViewById searches
      // below the root rather than matching it. The cast throws ClassCastException if the root is
      // not a LinearLayout, before the label lookup runs.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ResourceIds.tilesLabelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new CardTilesBinding((LinearLayout) rootView, cardFirst, cvHighlightCircle, cvWhiteRing,
          ivMulticolorColorPicker, ivColorNotFoundPicker, contentLayout, labelText);
    }
    // The contentLayout step never changes id, so a missing label reports tilesLabelText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
