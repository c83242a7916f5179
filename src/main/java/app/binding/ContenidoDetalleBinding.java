/*
 * Holds typed references into the content detail screen, whose root must be a NestedScrollView.
 * All lookups run in the constructor through the helper find rather than in a static bind, and
 * they happen in field order, so the first absent id in that order is the one reported. Two
 * entries are included layouts: the views found under their ids are handed to
 * ActionRowBinding2.bind and ButtonImageThreeTextBinding.bind, and those nested bindings are
 * stored instead of the raw views. Both inflate overloads end in bind, which only calls the
 * constructor.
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
import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import cl.wom.transformacion.appwommobile.R;

/**
 * Views of the benefit content detail (layout contenido_detalle): the content itself (image,
 * title, category, type and duration, presenter, description, video button), the server-error and
 * retry panels, and the loading shimmer. bind throws naming the first id it cannot find.
 */
public final class ContenidoDetalleBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout thirdSection;

  @NonNull
  public final ImageView ivContenidoDetalle;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final TextView tvTipoYDuracionContenidoDetalle;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout fourthSection;

  @NonNull
  public final TextView tvDescripcionContenidoDetalle;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout fifthSection;

  @NonNull
  public final ActionRowBinding2 summaryRow;

  @NonNull
  public final LinearLayout sixthSection;

  @NonNull
  public final ButtonImageThreeTextBinding footerRow;

  @NonNull
  public final ShimmerFrameLayout seventhSection;

  private ContenidoDetalleBinding(@NonNull View rootView) {
    // The root is cast before any child lookup. A root of the wrong type therefore fails with
    // ClassCastException even when children are missing, the reverse of the other bindings, which
    // cast last.
    this.rootView = (NestedScrollView) rootView;
    this.thirdSection = find(rootView, R.id.thirdSection);
    this.ivContenidoDetalle = find(rootView, R.id.ivContenidoDetalle);
    this.bodyText = find(rootView, R.id.bodyText);
    this.subtitleText = find(rootView, R.id.subtitleText);
    this.secondSection = find(rootView, R.id.secondSection);
    this.tvTipoYDuracionContenidoDetalle = find(rootView, R.id.tvTipoYDuracionContenidoDetalle);
    this.infoCard = find(rootView, R.id.infoCard);
    this.priceText = find(rootView, R.id.priceText);
    this.fourthSection = find(rootView, R.id.fourthSection);
    this.tvDescripcionContenidoDetalle = find(rootView, R.id.tvDescripcionContenidoDetalle);
    this.actionButton = find(rootView, R.id.actionButton);
    this.fifthSection = find(rootView, R.id.fifthSection);
    // The view under this include id is wrapped in its own binding, so summaryRow exposes that
    // included layout's children rather than its container view.
    this.summaryRow = ActionRowBinding2.bind(find(rootView, R.id.summaryRow));
    this.sixthSection = find(rootView, R.id.sixthSection);
    this.footerRow = ButtonImageThreeTextBinding.bind(find(rootView, R.id.footerRow));
    this.seventhSection = find(rootView, R.id.seventhSection);
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContenidoDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attach false, so no parent layout parameters apply and addView is
    // never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContenidoDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the screen root, not parent, reaches bind. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.contenido_detalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContenidoDetalleBinding bind(@NonNull View rootView) {
    return new ContenidoDetalleBinding(rootView);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // View.findViewById also matches the view it is called on, so an id carried by the root itself
    // would satisfy the lookup as well as one found among its descendants.
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The cast to T is unchecked and erased, so a view of the wrong class passes here.
    // ClassCastException is then raised at the assignment in the constructor instead.
    return (T) view;
  }
}
