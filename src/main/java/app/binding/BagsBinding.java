/*
 * Binds the bag store layout by resolving every required view inside the constructors, so a
 * binding object exists only once all of them are found. BagsBinding covers the header and its
 * loader, then hands the contenido subtree to Contenido, which in turn builds LayoutError for the
 * error card. Each nested class searches only under its own view. Every lookup goes through find,
 * which throws on the first absent id in field order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import cl.wom.transformacion.external.ViewPagerCustomDuration;
import resources.R;

/**
 * Typed handles to the views of R.layout.fragment_bags, the bag store screen: the multiline header,
 * its loader, and the content block (categories grid, featured bags pager, build-your-own card,
 * empty and error states).
 */
public final class BagsBinding {
    private final LinearLayout rootView;
    public final ImageView btnBack;
    public final TextView txtTitulo;
    public final LinearLayout cabeceraMultilinea;
    public final LinearLayout ltTitulo;
    public final ImageView imgMultilinea;
    public final ThumbnailBinding layoutCargandoMulti;
    public final Contenido contenido;

    /**
     * Fields are assigned top to bottom, so the first missing id in that order is the one
     * reported. The root cast runs before any lookup, so a root that is not a LinearLayout throws
     * ClassCastException before any missing child is named.
     */
    private BagsBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.btnBack = find(rootView, R.id.btnBack);
        this.txtTitulo = find(rootView, R.id.txtTitulo);
        this.cabeceraMultilinea = find(rootView, R.id.cabeceraMultilinea);
        this.ltTitulo = find(rootView, R.id.ltTitulo);
        this.imgMultilinea = find(rootView, R.id.imgMultilinea);
        // The loader view is found first and then passed to ThumbnailBinding.bind, which can still
        // throw for its own children.
        this.layoutCargandoMulti = ThumbnailBinding.bind(find(rootView, R.id.layoutCargandoMulti));
        // Contenido searches only under the contenido view, so its ids must sit inside that
        // subtree rather than elsewhere under the root.
        this.contenido = new Contenido(find(rootView, R.id.contenido));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BagsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BagsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root itself; attachToParent
        // true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_bags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BagsBinding bind(View rootView) {
        return new BagsBinding(rootView);
    }

    /** The looked-up view; throws NullPointerException naming the id the layout lacks. */
    static <T extends View> T find(View rootView, int id) {
        // The generic return lets each caller's field type pick T, so a view of another class
        // fails with ClassCastException at the caller's assignment, not inside this method.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    /** The content block under the header. */
    public static final class Contenido {
        public final LinearLayout root;
        public final GifPlaceholderBinding2 layoutCargando;
        public final LayoutError layoutError;
        public final LinearLayout layoutEligeTuBolsa;
        public final LinearLayout layoutNoHayBolsas;
        public final TextView txtDescripcion;
        public final RecyclerView rvCategorias;
        public final LinearLayout headerBolsas;
        public final LinearLayout listBolsas;
        public final ViewPagerCustomDuration viewPager;
        public final TabLayout tabLayout;
        public final LinearLayout emptyState;
        public final LinearLayout contenedorArmaTuBolsa;
        public final Button btnArmaTuBolsa;
        public final LinearLayout llBagsFormAccessShop;
        public final TextView txtBagsForm;

        Contenido(View view) {
            this.root = (LinearLayout) view;
            // This loader uses R.id.layoutCargando, while the error card's loader is looked up
            // under the error view by its own id, R.id.layoutErrorCargando.
            this.layoutCargando = GifPlaceholderBinding2.bind(find(view, R.id.layoutCargando));
            // LayoutError is built before the remaining content views, so a missing view inside
            // the error card is reported ahead of any later content id.
            this.layoutError = new LayoutError(find(view, R.id.layoutError));
            this.layoutEligeTuBolsa = find(view, R.id.layoutEligeTuBolsa);
            this.layoutNoHayBolsas = find(view, R.id.layoutNoHayBolsas);
            this.txtDescripcion = find(view, R.id.txtDescripcion);
            this.rvCategorias = find(view, R.id.rvCategorias);
            this.headerBolsas = find(view, R.id.headerBolsas);
            this.listBolsas = find(view, R.id.listBolsas);
            this.viewPager = find(view, R.id.viewPager);
            this.tabLayout = find(view, R.id.tabLayout);
            this.emptyState = find(view, R.id.emptyState);
            this.contenedorArmaTuBolsa = find(view, R.id.contenedorArmaTuBolsa);
            this.btnArmaTuBolsa = find(view, R.id.btnArmaTuBolsa);
            this.llBagsFormAccessShop = find(view, R.id.llBagsFormAccessShop);
            this.txtBagsForm = find(view, R.id.txtBagsForm);
        }
    }

    /** The error card: a retry button and its own loader. */
    public static final class LayoutError {
        public final LinearLayout root;
        public final Button btnReintentar;
        public final GifPlaceholderBinding2 layoutCargando;

        LayoutError(View view) {
            // The view is cast without a check, so an error root of another class throws
            // ClassCastException before btnReintentar is sought.
            this.root = (LinearLayout) view;
            this.btnReintentar = find(view, R.id.btnReintentar);
            this.layoutCargando = GifPlaceholderBinding2.bind(find(view, R.id.layoutErrorCargando));
        }
    }
}
