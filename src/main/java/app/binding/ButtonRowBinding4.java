package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;

/**
 * Holds typed references to a btnVerOpciones row. There is no inflate here, so the row can only be bound
 * to a tree that already exists. footerLayout is the root LinearLayout itself.
 */
public final class ButtonRowBinding4 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerOpciones;

  @NonNull
  public final TextView tvCambioAdm;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView messageText;

  private ButtonRowBinding4(@NonNull LinearLayout rootView, @NonNull Button btnVerOpciones,
      @NonNull TextView tvCambioAdm, @NonNull ImageView statusImage,
      @NonNull LinearLayout footerLayout, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.btnVerOpciones = btnVerOpciones;
    this.tvCambioAdm = tvCambioAdm;
    this.statusImage = statusImage;
    this.footerLayout = footerLayout;
    this.messageText = messageText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the first missing view is reported. rootView must be a LinearLayout: the footerLayout
   * cast enforces this partway through, before messageText is looked up.
   */
  @NonNull
  public static ButtonRowBinding4 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId:
    {
      id = AppIds.buttonRowButton;
      Button btnVerOpciones = ViewBindings.findChildViewById(rootView, id);
      if (btnVerOpciones == null) {
        break missingId;
      }

      id = AppIds.buttonRowTitle;
      TextView tvCambioAdm = ViewBindings.findChildViewById(rootView, id);
      if (tvCambioAdm == null) {
        break missingId;
      }

      id = AppIds.buttonRowIcon;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // The root serves as footerLayout, so this cast runs before the final lookup. A wrong root
      // type throws ClassCastException even if messageText is also missing.
      LinearLayout footerLayout = (LinearLayout) rootView;

      id = AppIds.buttonRowFooterText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ButtonRowBinding4((LinearLayout) rootView, btnVerOpciones, tvCambioAdm, statusImage,
          footerLayout, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
