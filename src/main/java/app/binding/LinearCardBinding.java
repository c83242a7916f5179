/*
 * Binds the layout ViewIds.linearCard, whose root is a LinearLayout rather than a
 * ConstraintLayout. bind finds five children by id and takes the root itself as body. The
 * constructor then copies the root, the title and the action button into three more fields, so
 * several fields refer to the same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LinearCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CardView card;

  /**
   * Same object as rootView: bind passes the cast root rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView footnote;

  /** The card, its close link and its retry button under the names the cross-selling home reads. */
  @NonNull
  public final LinearLayout firstError;
  @NonNull
  public final TextView closeButton;
  @NonNull
  public final Button retryButton;

  private LinearCardBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull Button actionButton, @NonNull CardView card, @NonNull LinearLayout body,
      @NonNull TextView subtitle, @NonNull TextView footnote) {
    this.rootView = rootView;
    this.title = title;
    this.actionButton = actionButton;
    this.card = card;
    this.body = body;
    this.subtitle = subtitle;
    this.footnote = footnote;
    // firstError holds rootView, the same object as body. closeButton is title and retryButton is
    // actionButton, so each alias shares its view and state with the field it copies.
    this.firstError = rootView;
    this.closeButton = title;
    this.retryButton = actionButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Adds the root to parent only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static LinearCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ViewIds.linearCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Once the first three lookups succeed, a root that is not a LinearLayout throws
      // ClassCastException here, before subtitle or footnote are checked.
      LinearLayout body = (LinearLayout) rootView;

      id = ResourceIds.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.footnote;
      TextView footnote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so rootView, body and firstError all end up as
      // one object.
      return new LinearCardBinding((LinearLayout) rootView, title, actionButton, card, body,
          subtitle, footnote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
