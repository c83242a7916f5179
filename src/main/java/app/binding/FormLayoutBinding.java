/*
 * Each field is resolved in the constructor through find. find calls findViewById on the root and
 * throws a NullPointerException with the resource name of the first absent id, so a partly filled
 * instance is never returned. inflate builds the tree from ViewIds.formLayout, adds it to the
 * parent if asked, and then calls bind. bind only runs the constructor. The lookups use R.id
 * constants, while the layout itself comes from ViewIds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources4.ViewIds;
import cl.wom.transformacion.appwommobile.R;

/**
 * Views of the coupon e-mail sheet (layout form_layout): the address form, and the loading, sent,
 * retry and server-error panels. bind throws naming the first id it cannot find.
 */
public final class FormLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSheetEnvioCupon;

  @NonNull
  public final LinearLayout llEnvioCuponSolvalor;

  @NonNull
  public final TextInputLayout tilEmailClienteEnvioCupon;

  @NonNull
  public final TextInputEditText tvEmailClienteEnvioCupon;

  @NonNull
  public final AppCompatButton ctaEnviarCodigoEmailCliente;

  @NonNull
  public final TextView tvCancelarBottomSheetEnvioCupon;

  @NonNull
  public final LinearLayout llLoadingEnvioCupon;

  @NonNull
  public final LinearLayout llEnvioExitosoCupon;

  @NonNull
  public final TextView tvVolverAtrasModalBottomSheetEnviarCupon;

  @NonNull
  public final LinearLayout llInternalErrorEnvioCupon;

  @NonNull
  public final ConstraintLayout llReintentarEnvioCupon;

  private FormLayoutBinding(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before any missing child is reported.
    this.rootView = (FrameLayout) rootView;
    // Fields are filled in this sequence. If several ids are absent, the exception names the
    // earliest one here.
    this.clSheetEnvioCupon = find(rootView, R.id.clSheetEnvioCupon);
    this.llEnvioCuponSolvalor = find(rootView, R.id.llEnvioCuponSolvalor);
    this.tilEmailClienteEnvioCupon = find(rootView, R.id.tilEmailClienteEnvioCupon);
    this.tvEmailClienteEnvioCupon = find(rootView, R.id.tvEmailClienteEnvioCupon);
    this.ctaEnviarCodigoEmailCliente = find(rootView, R.id.ctaEnviarCodigoEmailCliente);
    this.tvCancelarBottomSheetEnvioCupon = find(rootView, R.id.tvCancelarBottomSheetEnvioCupon);
    this.llLoadingEnvioCupon = find(rootView, R.id.llLoadingEnvioCupon);
    this.llEnvioExitosoCupon = find(rootView, R.id.llEnvioExitosoCupon);
    this.tvVolverAtrasModalBottomSheetEnviarCupon = find(rootView, R.id.tvVolverAtrasModalBottomSheetEnviarCupon);
    this.llInternalErrorEnvioCupon = find(rootView, R.id.llInternalErrorEnvioCupon);
    this.llReintentarEnvioCupon = find(rootView, R.id.llReintentarEnvioCupon);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters.
    // parent must be non-null when attachToParent is true, and a missing child throws after the
    // root has already been added.
    View root = inflater.inflate(ViewIds.formLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    return new FormLayoutBinding(rootView);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // findViewById checks the root itself as well as its descendants.
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return (T) view;
  }
}
