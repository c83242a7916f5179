/*
 * Gives typed, non-null handles to the five required child views of R.layout.action_card and to
 * its ConstraintLayout root. inflate builds the view tree without attaching it, optionally adds it
 * to the parent, and passes it to bind. bind looks up each child by id in a fixed order. It either
 * returns a fully populated instance or throws, naming the first id it could not find. Every
 * handle is a final field set once in the private constructor, so a binding never changes which
 * views it points to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class ActionCardBinding3 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private ActionCardBinding3(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull CardView card, @NonNull ImageView image, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.card = card;
    this.image = image;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root; attaching is done separately below. When attachToParent is true,
    // parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.action_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCardBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block gives every failed lookup one exit: a break skips the return and lands on
    // the exception code, where id still holds the id of the lookup that failed.
    missingId: {
      id = R.id.cardButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contentCard;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.cardSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a ConstraintLayout.
      return new ActionCardBinding3((ConstraintLayout) rootView, actionButton, card, image,
          titleView, subtitleView);
    }
    // For example, if the cardImage lookup returns null, id is R.id.cardImage and the message ends
    // with its full resource name in package:id/cardImage form. The two earlier lookups having
    // succeeded changes nothing, because nothing is returned until all five succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
