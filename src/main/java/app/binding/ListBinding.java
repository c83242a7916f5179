/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout.
 * inflate builds the tree from ViewIds.n4 and passes its root to bind. bind finds seventeen views
 * by ID, in order, and passes them to the private constructor. Three of them are not stored as
 * views: bind hands each to the bind method of a nested binding class and stores the binding it
 * returns. The first view not found ends the lookups with an exception naming that view's ID.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final CardView firstCardView;

  @NonNull
  public final CardView secondCardView;

  /**
   * Nested binding for a sub-tree, made from the view found under ResourceIds.qx. Its fields are
   * reached through this object rather than directly from ListBinding.
   */
  @NonNull
  public final GifPlaceholderBinding2 gifPlaceholder;

  @NonNull
  public final ActionCardBinding2 actionCard;

  @NonNull
  public final CardItemBinding4 cardItem;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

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

  @NonNull
  public final TextView sixthTextView;

  /**
   * Stored as a plain View with no cast, so a view of any type under that ID is accepted; only its
   * absence fails.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller and passes references already checked against null.
   */
  private ListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull CardView firstCardView, @NonNull CardView secondCardView,
      @NonNull GifPlaceholderBinding2 gifPlaceholder, @NonNull ActionCardBinding2 actionCard,
      @NonNull CardItemBinding4 cardItem, @NonNull ImageView imageView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
      @NonNull TextView sixthTextView, @NonNull View view) {
    this.rootView = rootView;
    this.button = button;
    this.firstCardView = firstCardView;
    this.secondCardView = secondCardView;
    this.gifPlaceholder = gifPlaceholder;
    this.actionCard = actionCard;
    this.cardItem = cardItem;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    // Keeps the ID of the latest lookup so the failure path after the labeled block can name the
    // view that was not found.
    int id;
    missingId: {
      id = ResourceIds.L;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.Vj;
      CardView firstCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (firstCardView == null) {
        break missingId;
      }

      id = ResourceIds.dk;
      CardView secondCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (secondCardView == null) {
        break missingId;
      }

      id = ResourceIds.qx;
      // Found as a plain View and checked for null before the nested bind call. A missing view
      // reports this ID here; any failure while binding its inner views comes from
      // GifPlaceholderBinding2.bind.
      View gifPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (gifPlaceholderView == null) {
        break missingId;
      }
      GifPlaceholderBinding2 gifPlaceholder = GifPlaceholderBinding2.bind(gifPlaceholderView);

      id = ResourceIds.tx;
      View actionCardView = ViewBindings.findChildViewById(rootView, id);
      if (actionCardView == null) {
        break missingId;
      }
      // Same two-step pattern as the placeholder: find the view, check it for null, then bind its
      // sub-tree with the nested class.
      ActionCardBinding2 actionCard = ActionCardBinding2.bind(actionCardView);

      id = ResourceIds.Lx;
      View cardItemView = ViewBindings.findChildViewById(rootView, id);
      if (cardItemView == null) {
        break missingId;
      }
      CardItemBinding4 cardItem = CardItemBinding4.bind(cardItemView);

      id = ResourceIds.hB;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.eE;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ResourceIds.cK;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.OT;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.Mf0;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ResourceIds.Pf0;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ResourceIds.Tf0;
      TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = ResourceIds.fk0;
      TextView fourthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = ResourceIds.On0;
      TextView fifthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = ResourceIds.Wn0;
      TextView sixthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = ResourceIds.Ju0;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after every lookup and all three nested bind calls have returned. The cast of
      // rootView to ConstraintLayout throws ClassCastException if the root has another type.
      return new ListBinding((ConstraintLayout) rootView, button, firstCardView, secondCardView,
          gifPlaceholder, actionCard, cardItem, imageView, constraintLayout, linearLayout,
          recyclerView, firstTextView, secondTextView, thirdTextView, fourthTextView,
          fifthTextView, sixthTextView, view);
    }
    // Turns the stored numeric ID into its resource name for the message. It runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters match parent. The view is
    // added below only if attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(ViewIds.n4, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
