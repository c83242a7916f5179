/*
 * Wraps the inflated profile screen tree, whose root must be a NestedScrollView, and resolves
 * every listed view once in the constructor. Four nested sections are handed to other binding
 * classes: the search box to InputFieldBinding, and the paginator, error view and no-results view
 * to their own binding types. Those fields therefore hold bindings rather than raw views. Lookups
 * run in field order through find, and the first missing id, including one missing inside the
 * search box, stops construction with a NullPointerException naming the resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources4.ViewIds;
import cl.wom.transformacion.appwommobile.R;

/**
 * Views of the benefits subcategory screen (layout view_id_profile_screen): search box, filter
 * chips, subcategory strip, paged benefit list, no-results and error views, and the two shimmers.
 * bind throws naming the first id it cannot find.
 */
public final class ProfileScreenBinding {
  @NonNull
  private final NestedScrollView rootView;

  /** The root itself: scrolled back to the top on page changes. */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final InputFieldBinding buscador;

  @NonNull
  public final AppCompatButton btnLimpiarFiltros;

  @NonNull
  public final AppCompatButton btnVolver;

  @NonNull
  public final LinearLayout contenidoPrincipal;

  @NonNull
  public final LinearLayout contenedorSubcategorias;

  @NonNull
  public final LinearLayout contenedorBeneficios;

  @NonNull
  public final LinearLayout contenedorMensaje;

  @NonNull
  public final LinearLayout contenedorPaginador;

  @NonNull
  public final LinearLayout errorServicio;

  @NonNull
  public final LinearLayout errorServidor;

  @NonNull
  public final IconRowBinding paginador;

  @NonNull
  public final RecyclerView rvFiltros;

  @NonNull
  public final RecyclerView rvSubcategorias;

  @NonNull
  public final RecyclerView rvBeneficios;

  @NonNull
  public final ShimmerFrameLayout shimmerCategoria;

  @NonNull
  public final ShimmerFrameLayout shimmerBeneficios;

  @NonNull
  public final TextView tvSubcategorias;

  @NonNull
  public final TextView tvSubcategoriesBenefitsCount;

  @NonNull
  public final ButtonImageThreeTextBinding vistaError;

  @NonNull
  public final ActionRowBinding2 vistaSinResultados;

  private ProfileScreenBinding(@NonNull View rootView) {
    // Cast first: a root that is not a NestedScrollView fails with ClassCastException before any
    // lookup.
    this.rootView = (NestedScrollView) rootView;
    // scrollView and rootView are the same object, so getRoot and scrollView return the same view.
    this.scrollView = this.rootView;
    // The found view must be a LinearLayout holding the input field and input layout ids, since
    // InputFieldBinding.bind casts it and checks both.
    this.buscador = InputFieldBinding.bind(find(rootView, R.id.buscador));
    this.btnLimpiarFiltros = find(rootView, R.id.btnLimpiarFiltros);
    this.btnVolver = find(rootView, R.id.btnVolver);
    this.contenidoPrincipal = find(rootView, R.id.contenidoPrincipal);
    this.contenedorSubcategorias = find(rootView, R.id.contenedorSubcategorias);
    this.contenedorBeneficios = find(rootView, R.id.contenedorBeneficios);
    this.contenedorMensaje = find(rootView, R.id.contenedorMensaje);
    this.contenedorPaginador = find(rootView, R.id.contenedorPaginador);
    this.errorServicio = find(rootView, R.id.errorServicio);
    this.errorServidor = find(rootView, R.id.errorServidor);
    // paginador, and later vistaError and vistaSinResultados, are each located here first and then
    // passed to their own bind methods, so a missing outer id is reported by this class's find.
    this.paginador = IconRowBinding.bind(find(rootView, R.id.paginador));
    this.rvFiltros = find(rootView, R.id.rvFiltros);
    this.rvSubcategorias = find(rootView, R.id.rvSubcategorias);
    this.rvBeneficios = find(rootView, R.id.rvBeneficios);
    this.shimmerCategoria = find(rootView, R.id.shimmerCategoria);
    this.shimmerBeneficios = find(rootView, R.id.shimmerBeneficios);
    this.tvSubcategorias = find(rootView, R.id.tvSubcategorias);
    this.tvSubcategoriesBenefitsCount = find(rootView, R.id.tvSubcategoriesBenefitsCount);
    this.vistaError = ButtonImageThreeTextBinding.bind(find(rootView, R.id.vistaError));
    this.vistaSinResultados = ActionRowBinding2.bind(find(rootView, R.id.vistaSinResultados));
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the NestedScrollView root itself; a null parent
    // with attachToParent true fails with NullPointerException at addView.
    View root = inflater.inflate(ViewIds.viewIdProfileScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileScreenBinding bind(@NonNull View rootView) {
    return new ProfileScreenBinding(rootView);
  }

  /**
   * The generic cast is unchecked: a view of the wrong class slips through here and fails with
   * ClassCastException at the field assignment in the constructor.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return (T) view;
  }
}
