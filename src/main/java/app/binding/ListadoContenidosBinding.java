/*
 * Binds the benefits contents-list layout to typed fields, with every lookup done eagerly in the
 * constructor. inflate inflates without attaching, optionally adds the view to parent, then calls
 * bind, which only constructs. The constructor resolves each id through find in field order,
 * handing three included layouts to their own bindings. The first lookup that returns null throws
 * NullPointerException with that id's resource name, so no partly filled binding is ever returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cl.wom.transformacion.appwommobile.R;

/**
 * Views of the benefits contents list (layout listado_contenidos): search bar, filter chips,
 * paged content list, featured-benefit carousel, loading placeholders and the two error views.
 * bind throws naming the first id it cannot find.
 */
public final class ListadoContenidosBinding {
  @NonNull
  private final NestedScrollView rootView;

  /** The root itself: scrolled back to the top on page changes. */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout layoutShimmer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextInputLayout searchBarLayout;

  @NonNull
  public final TextInputEditText etBuscar;

  @NonNull
  public final ImageView ivBorrar;

  @NonNull
  public final AppCompatButton btnOpenModal;

  @NonNull
  public final RecyclerView filtrosList;

  @NonNull
  public final TextView tvContenidos;

  @NonNull
  public final LinearLayout contenidosLayoutShimmer;

  @NonNull
  public final ShimmerFrameLayout contenidosShimmers;

  @NonNull
  public final LinearLayout layoutListado;

  @NonNull
  public final LinearLayout layoutContenidos;

  @NonNull
  public final RecyclerView contenidosList;

  @NonNull
  public final IconRowBinding paginadoLayout;

  @NonNull
  public final LinearLayout layoutNoResults;

  @NonNull
  public final TextView tvTitleListadoDestacados;

  @NonNull
  public final TextView tvBeneficios;

  @NonNull
  public final RecyclerView carruselBeneficios;

  @NonNull
  public final LinearLayout errorServicioLayout;

  @NonNull
  public final ButtonImageThreeTextBinding errorLayoutScreen;

  @NonNull
  public final LinearLayout errorServidorLayout;

  @NonNull
  public final ActionRowBinding2 errorServidorScreen;

  private ListadoContenidosBinding(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a NestedScrollView fails with
    // ClassCastException first; scroll and rootView are then the same object.
    this.rootView = (NestedScrollView) rootView;
    this.scroll = this.rootView;
    // Each field's declared type picks T, and the real type check happens at this assignment, so a
    // view of the wrong class under an id throws ClassCastException here rather than inside find.
    this.layoutShimmer = find(rootView, R.id.layoutShimmer);
    this.contentLayout = find(rootView, R.id.contentLayout);
    this.searchBarLayout = find(rootView, R.id.searchBarLayout);
    this.etBuscar = find(rootView, R.id.etBuscar);
    this.ivBorrar = find(rootView, R.id.ivBorrar);
    this.btnOpenModal = find(rootView, R.id.btnOpenModal);
    this.filtrosList = find(rootView, R.id.filtrosList);
    this.tvContenidos = find(rootView, R.id.tvContenidos);
    this.contenidosLayoutShimmer = find(rootView, R.id.contenidosLayoutShimmer);
    this.contenidosShimmers = find(rootView, R.id.contenidosShimmers);
    this.layoutListado = find(rootView, R.id.layoutListado);
    this.layoutContenidos = find(rootView, R.id.layoutContenidos);
    this.contenidosList = find(rootView, R.id.contenidosList);
    // The included layout's root is found first; the nested bind then checks its own children and
    // throws with its own missing id before later fields here are looked up.
    this.paginadoLayout = IconRowBinding.bind(find(rootView, R.id.paginadoLayout));
    this.layoutNoResults = find(rootView, R.id.layoutNoResults);
    this.tvTitleListadoDestacados = find(rootView, R.id.tvTitleListadoDestacados);
    this.tvBeneficios = find(rootView, R.id.tvBeneficios);
    this.carruselBeneficios = find(rootView, R.id.carruselBeneficios);
    this.errorServicioLayout = find(rootView, R.id.errorServicioLayout);
    this.errorLayoutScreen = ButtonImageThreeTextBinding.bind(find(rootView, R.id.errorLayoutScreen));
    this.errorServidorLayout = find(rootView, R.id.errorServidorLayout);
    this.errorServidorScreen = ActionRowBinding2.bind(find(rootView, R.id.errorServidorScreen));
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListadoContenidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root, with parent used only for layout
    // params.
    View root = inflater.inflate(R.layout.listado_contenidos, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListadoContenidosBinding bind(@NonNull View rootView) {
    // All checks run in the constructor, so any missing view or wrong class surfaces from this
    // call.
    return new ListadoContenidosBinding(rootView);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View rootView, int id) {
    // findViewById also matches the root itself, not only its descendants.
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // T is erased, so this cast is unchecked and never fails here; the caller's assignment does
    // the check.
    return (T) view;
  }
}
