/*
 * Gives typed, non-null handles to the benefit detail layout's views. The private constructor
 * resolves every id through find in field order, so the first absent id ends construction with a
 * NullPointerException naming it, and no partly filled binding is ever returned. inflate creates
 * the root detached, attaches it when asked and then calls bind, which only forwards to the
 * constructor. The nested Toolbar repeats the same lookup inside the subtree found under the
 * toolbar id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import cl.wom.transformacion.appwommobile.R;

/**
 * Views of the benefit detail screen (layout fragment_benefit_detail): benefit and company texts,
 * where it can be used, the claim area (button, progress, coupon or link result, rejection
 * notices, errors), the featured benefits carousel and the load errors. bind throws naming the
 * first id it cannot find.
 */
public final class FragmentBenefitDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The back bar over the detail. */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView ivImagenBeneficio;

  @NonNull
  public final ImageView ivLogoEmpresa;

  @NonNull
  public final TextView tvNombreBeneficio;

  @NonNull
  public final TextView tvDescripcionCorta;

  @NonNull
  public final TextView tvHasta;

  @NonNull
  public final TextView tvDescuento;

  @NonNull
  public final TextView tvPorcentaje;

  @NonNull
  public final LinearLayout layoutVigencia;

  @NonNull
  public final TextView tvVigencia;

  @NonNull
  public final LinearLayout layoutUsoTelefono;

  @NonNull
  public final LinearLayout layoutUsoEmail;

  @NonNull
  public final LinearLayout layoutUsoOnline;

  @NonNull
  public final LinearLayout layoutUsoPresencial;

  @NonNull
  public final LinearLayout layoutUsoWhatsapp;

  @NonNull
  public final LinearLayout claimContainer;

  @NonNull
  public final AppCompatButton claimButton;

  @NonNull
  public final LinearLayout claimProgressLayout;

  @NonNull
  public final LinearLayout couponCodeLayout;

  @NonNull
  public final TextView couponCodeTitle;

  @NonNull
  public final TextView couponCodeText;

  @NonNull
  public final TextView goToBenefitTitle;

  @NonNull
  public final LinearLayout goToBenefitContainer;

  @NonNull
  public final TextView goToBenefitLink;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final LinearLayout couponEmailLayout;

  @NonNull
  public final LinearLayout claimMessageLayout;

  @NonNull
  public final LinearLayout claimExtraLayout;

  @NonNull
  public final LinearLayout soldOutView;

  @NonNull
  public final LinearLayout exclusionView;

  @NonNull
  public final AppCompatButton rechargeButton;

  @NonNull
  public final LinearLayout maxClaimsView;

  @NonNull
  public final LinearLayout claimRetryError;

  @NonNull
  public final AppCompatButton claimRetryButton;

  @NonNull
  public final LinearLayout claimServerError;

  @NonNull
  public final AppCompatButton accountButton;

  @NonNull
  public final TextView tvDescripcionBeneficioDetalleBeneficio;

  @NonNull
  public final TextView tvCondicioonesDetallesBeneficio;

  @NonNull
  public final TextView tvNombreEmpresa;

  @NonNull
  public final TextView tvDescripcionEmpresa;

  @NonNull
  public final TextView tvVerMasDestacados;

  @NonNull
  public final RecyclerView rvBeneficiosDestacados;

  @NonNull
  public final LinearLayout layoutErrorConexion;

  @NonNull
  public final LinearLayout detailRetryError;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final LinearLayout detailServerError;

  @NonNull
  public final AppCompatButton backButton;

  private FragmentBenefitDetailBinding(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when every child is present.
    this.rootView = (LinearLayout) rootView;
    // find returns a plain View here. Toolbar then searches only that included subtree for its own
    // back image, which is a different view from the backButton field looked up at the end under a
    // separate id.
    this.toolbar = new Toolbar(find(rootView, R.id.toolbar));
    // Lookups run in this order and stop at the first absent id, so when several views are missing
    // each run reports only the earliest one.
    this.shimmerContainer = find(rootView, R.id.shimmerContainer);
    this.detailContainer = find(rootView, R.id.detailContainer);
    this.contentContainer = find(rootView, R.id.contentContainer);
    this.ivImagenBeneficio = find(rootView, R.id.ivImagenBeneficio);
    this.ivLogoEmpresa = find(rootView, R.id.ivLogoEmpresa);
    this.tvNombreBeneficio = find(rootView, R.id.tvNombreBeneficio);
    this.tvDescripcionCorta = find(rootView, R.id.tvDescripcionCorta);
    this.tvHasta = find(rootView, R.id.tvHasta);
    this.tvDescuento = find(rootView, R.id.tvDescuento);
    this.tvPorcentaje = find(rootView, R.id.tvPorcentaje);
    this.layoutVigencia = find(rootView, R.id.layoutVigencia);
    this.tvVigencia = find(rootView, R.id.tvVigencia);
    this.layoutUsoTelefono = find(rootView, R.id.layoutUsoTelefono);
    this.layoutUsoEmail = find(rootView, R.id.layoutUsoEmail);
    this.layoutUsoOnline = find(rootView, R.id.layoutUsoOnline);
    this.layoutUsoPresencial = find(rootView, R.id.layoutUsoPresencial);
    this.layoutUsoWhatsapp = find(rootView, R.id.layoutUsoWhatsapp);
    this.claimContainer = find(rootView, R.id.claimContainer);
    this.claimButton = find(rootView, R.id.claimButton);
    this.claimProgressLayout = find(rootView, R.id.claimProgressLayout);
    this.couponCodeLayout = find(rootView, R.id.couponCodeLayout);
    this.couponCodeTitle = find(rootView, R.id.couponCodeTitle);
    this.couponCodeText = find(rootView, R.id.couponCodeText);
    this.goToBenefitTitle = find(rootView, R.id.goToBenefitTitle);
    this.goToBenefitContainer = find(rootView, R.id.goToBenefitContainer);
    this.goToBenefitLink = find(rootView, R.id.goToBenefitLink);
    this.sendButton = find(rootView, R.id.sendButton);
    this.copyText = find(rootView, R.id.copyText);
    this.couponEmailLayout = find(rootView, R.id.couponEmailLayout);
    this.claimMessageLayout = find(rootView, R.id.claimMessageLayout);
    this.claimExtraLayout = find(rootView, R.id.claimExtraLayout);
    this.soldOutView = find(rootView, R.id.soldOutView);
    this.exclusionView = find(rootView, R.id.exclusionView);
    this.rechargeButton = find(rootView, R.id.rechargeButton);
    this.maxClaimsView = find(rootView, R.id.maxClaimsView);
    this.claimRetryError = find(rootView, R.id.claimRetryError);
    this.claimRetryButton = find(rootView, R.id.claimRetryButton);
    this.claimServerError = find(rootView, R.id.claimServerError);
    this.accountButton = find(rootView, R.id.accountButton);
    this.tvDescripcionBeneficioDetalleBeneficio = find(rootView, R.id.tvDescripcionBeneficioDetalleBeneficio);
    this.tvCondicioonesDetallesBeneficio = find(rootView, R.id.tvCondicioonesDetallesBeneficio);
    this.tvNombreEmpresa = find(rootView, R.id.tvNombreEmpresa);
    this.tvDescripcionEmpresa = find(rootView, R.id.tvDescripcionEmpresa);
    this.tvVerMasDestacados = find(rootView, R.id.tvVerMasDestacados);
    this.rvBeneficiosDestacados = find(rootView, R.id.rvBeneficiosDestacados);
    this.layoutErrorConexion = find(rootView, R.id.layoutErrorConexion);
    this.detailRetryError = find(rootView, R.id.detailRetryError);
    this.retryButton = find(rootView, R.id.retryButton);
    this.detailServerError = find(rootView, R.id.detailServerError);
    this.backButton = find(rootView, R.id.backButton);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenefitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent;
    // parent, when given, still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_benefit_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the root is already added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitDetailBinding bind(@NonNull View rootView) {
    // All lookups and checks live in the constructor; this only forwards the view, which must be
    // the layout's root LinearLayout.
    return new FragmentBenefitDetailBinding(rootView);
  }

  /** The included back bar. */
  public static final class Toolbar {
    @NonNull
    public final ImageView backButton;

    Toolbar(@NonNull View root) {
      // Searched from the toolbar view rather than the screen root, so a toolbarBack id found only
      // elsewhere on the screen does not satisfy it.
      this.backButton = find(root, R.id.toolbarBack);
    }
  }

  /**
   * The unchecked cast is erased at runtime, so T only spares callers an explicit cast; the real
   * type check happens where the result is assigned to a typed field, and a view of the wrong
   * class throws ClassCastException on that constructor line.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // findViewById checks the root view itself as well as its descendants, so an id carried by the
    // root would also satisfy a lookup.
    View view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName turns the numeric id into its package:type/name form for the message, and
      // throws Resources.NotFoundException instead when the id is not a known resource.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return (T) view;
  }
}
