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

import resources.AppIds;
import resources.AppLayouts;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a row whose root LinearLayout is also exposed as innerLayout; both names hold the same
 * object.
 */
public final class ButtonRowBinding {
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final Button button;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final LinearLayout innerLayout;
  @NonNull
  public final TextView labelText;
  private ButtonRowBinding(@NonNull LinearLayout rootLayout, @NonNull Button button, @NonNull CardView
      cardView, @NonNull LinearLayout innerLayout, @NonNull TextView labelText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.cardView = cardView;
    this.innerLayout = innerLayout;
    this.labelText = labelText;
  }
  /** The root under the name view-binding callers read it by. */
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }
  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    String missingId;
    int id = AppIds.buttonRowButton;
    Button button = (Button) ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = AppIds.buttonRowCard;
    CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
    if (cardView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast sits between the card and label lookups, so a non-LinearLayout root fails only
    // after button and card were found.
    LinearLayout innerLayout = (LinearLayout) rootView;
    id = AppIds.buttonRowLabel;
    TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (labelText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ButtonRowBinding((LinearLayout) rootView, button, cardView, innerLayout, labelText);
  }
  @NonNull
  public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind gets the row itself. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(AppLayouts.buttonRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
