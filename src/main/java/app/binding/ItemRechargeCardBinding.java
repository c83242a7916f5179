/*
 * Binds a card layout rooted in a ConstraintLayout that holds three MaterialCardViews, two nested
 * ConstraintLayouts, twelve FrameLayouts, an image, an avatar, four text views and a
 * ShimmerFrameLayout, all required. Callers can inflate the layout through either inflate overload
 * or bind an existing view; both paths end in bind. bind looks up all twenty-four children by ID
 * in a fixed order and calls the private constructor only when every lookup has succeeded. The
 * first missing ID aborts binding with a NullPointerException naming that resource, so no instance
 * ever exists with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

/**
 * Binding class for a layout resource.
 * This class holds a reference to the root view of the layout and all views that have IDs.
 */
@SuppressWarnings("unchecked")
public final class ItemRechargeCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final MaterialCardView headerCard;

  @NonNull
  public final FrameLayout frameEleven;

  @NonNull
  public final FrameLayout frameFive;

  @NonNull
  public final FrameLayout frameFour;

  @NonNull
  public final FrameLayout frameNine;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTen;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout frameEight;

  @NonNull
  public final FrameLayout frameSeven;

  @NonNull
  public final FrameLayout frameSix;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialTextView bodyText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Takes twenty-five views. Twelve are FrameLayouts and three are MaterialCardViews, so swapped
   * arguments of one type still compile and would bind the wrong view to a field without any
   * error.
   */
  private ItemRechargeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ConstraintLayout bodyLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull MaterialCardView headerCard,
      @NonNull FrameLayout frameEleven, @NonNull FrameLayout frameFive,
      @NonNull FrameLayout frameFour, @NonNull FrameLayout frameNine, @NonNull FrameLayout frameOne,
      @NonNull FrameLayout frameTen, @NonNull FrameLayout frameThree, @NonNull FrameLayout frameTwo,
      @NonNull ImageView image, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText, @NonNull MaterialCardView firstCard,
      @NonNull FrameLayout topFrame, @NonNull FrameLayout frameEight,
      @NonNull FrameLayout frameSeven, @NonNull FrameLayout frameSix,
      @NonNull MaterialCardView secondCard, @NonNull MaterialTextView bodyText,
      @NonNull TextView captionText, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.headerCard = headerCard;
    this.frameEleven = frameEleven;
    this.frameFive = frameFive;
    this.frameFour = frameFour;
    this.frameNine = frameNine;
    this.frameOne = frameOne;
    this.frameTen = frameTen;
    this.frameThree = frameThree;
    this.frameTwo = frameTwo;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.firstCard = firstCard;
    this.topFrame = topFrame;
    this.frameEight = frameEight;
    this.frameSeven = frameSeven;
    this.frameSix = frameSix;
    this.secondCard = secondCard;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root's layout
    // attributes from the resource are not kept. Passing false also avoids calling addView on
    // null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind requires. Here
    // parent only supplies layout params.
    View root = inflater.inflate(AppLayouts.viewIdX6, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. When a lookup yields null, the block is left with this
    // value intact, and the throw after the block reports it.
    int id;
    missingId: {
      id = AppIds.resourceIdD7;
      // The generic return type is inferred from the assignment, so a child with this ID of a
      // different class throws ClassCastException here instead of taking the break.
      MaterialCardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = AppIds.resLe;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = AppIds.resMe;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = AppIds.resKk;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = AppIds.resLk;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = AppIds.resourceIdXk;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      // From here the lookup order (frameOne to frameFive, image, avatar, frameSix to frameEleven)
      // differs from the field order. Adding a view means inserting a lookup here and an argument
      // in the matching constructor slot.
      id = AppIds.resJp;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = AppIds.resourceIdWp;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = AppIds.resourceIdXp;
      FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      id = AppIds.resourceIdYp;
      FrameLayout frameFour = ViewBindings.findChildViewById(rootView, id);
      if (frameFour == null) {
        break missingId;
      }

      id = AppIds.resourceIdPq;
      FrameLayout frameFive = ViewBindings.findChildViewById(rootView, id);
      if (frameFive == null) {
        break missingId;
      }

      id = AppIds.resMC;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AppIds.resIdNC;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = AppIds.resourceIdUY;
      FrameLayout frameSix = ViewBindings.findChildViewById(rootView, id);
      if (frameSix == null) {
        break missingId;
      }

      id = AppIds.resourceIdYY;
      FrameLayout frameSeven = ViewBindings.findChildViewById(rootView, id);
      if (frameSeven == null) {
        break missingId;
      }

      id = AppIds.resourceIdCZ;
      FrameLayout frameEight = ViewBindings.findChildViewById(rootView, id);
      if (frameEight == null) {
        break missingId;
      }

      id = AppIds.resGZ;
      FrameLayout frameNine = ViewBindings.findChildViewById(rootView, id);
      if (frameNine == null) {
        break missingId;
      }

      id = AppIds.resKZ;
      FrameLayout frameTen = ViewBindings.findChildViewById(rootView, id);
      if (frameTen == null) {
        break missingId;
      }

      id = AppIds.resIdOZ;
      FrameLayout frameEleven = ViewBindings.findChildViewById(rootView, id);
      if (frameEleven == null) {
        break missingId;
      }

      id = AppIds.resourceIdW002;
      // Required like every other child. A layout variant without this view makes bind throw
      // rather than leave the field null.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = AppIds.resIdP80;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppIds.resourceIdAk0;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppIds.resourceIdBk0;
      MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = AppIds.resourceIdEk0;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root cast is the last step, so a root of another type surfaces as ClassCastException
      // only after all twenty-four lookups succeed. The argument order must match the constructor,
      // not the lookups above.
      return new ItemRechargeCardBinding((ConstraintLayout) rootView, avatar, bodyLayout,
          footerLayout, headerCard, frameEleven, frameFive, frameFour, frameNine, frameOne,
          frameTen, frameThree, frameTwo, image, subtitleText, titleText, firstCard, topFrame,
          frameEight, frameSeven, frameSix, secondCard, bodyText, captionText, shimmerLayout);
    }
    // Converts the saved ID to its resource name, in package:type/entry form, for the exception
    // message. Only the first missing view is named even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
