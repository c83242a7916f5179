/*
 * Fills the store's bundle section inside a given root view. refresh is the entry point: when the
 * controller was built as not loading, it binds the horizontal RecyclerView and indicator row,
 * then reads the cached client data. It publishes the bundle categories to the application-wide
 * menu items and shows either a price-sorted featured carousel with page dots or a category list.
 * When built as loading, it shows the error text instead. Both paths end by asking a StoreFragment
 * host to stop its bundles trace.
 */
package app.bolsas;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BolsaCarouselAdapter;
import adapters.TipoBolsaAdapter;
import app.resources4.DrawableIds;
import app.resources4.ResourceIds;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import store.ui.StoreFragment;

public class BolsaListController {

    private Context context;
    private View rootView;
    /**
     * Fixed at construction; decides in refresh whether content is loaded or the error text is
     * shown.
     */
    private boolean loading;
    private RecyclerView recyclerView;

    private LinearLayout indicatorLayout;
    private Fragment fragment;

    public BolsaListController(Context context, View rootView, boolean loading, Fragment fragment) {
        this.context = context;
        this.rootView = rootView;
        this.loading = loading;
        this.fragment = fragment;
    }

    /**
     * Must run before either show method, since both use recyclerView and showGridBolsas also uses
     * indicatorLayout.
     */
    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView = (RecyclerView) rootView.findViewById(ResourceIds.lst_circles_9);
        recyclerView.setLayoutManager(linearLayoutManager);
        indicatorLayout = (LinearLayout) rootView.findViewById(ResourceIds.lay_indicadores);

    }

    /**
     * Orders by ascending price; equal prices compare as 0, so the stable Collections.sort keeps
     * their original order.
     */
    private static int compareByPrecio(BolsaTO bolsa1, BolsaTO bolsa2) {
        if (bolsa1.getPrecioBolsa() == bolsa2.getPrecioBolsa())
            return 0;
        else {
            if (bolsa1.getPrecioBolsa() < bolsa2.getPrecioBolsa())
                return -1;
            else
                return 1;
        }
    }

    private void loadBolsas() {

        WOMVDatosClienteTO datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");

        List listaCategorias = CompraBolsaUtil.generarCategoriasDeBolsas(context, datosCliente);

        // The application object must be VariablesGlobales for the cast to succeed; the categories
        // are stored there even when the featured grid is what gets shown.
        if (context != null && context.getApplicationContext() != null) {
            ((VariablesGlobales) context.getApplicationContext()).setMenuItems(listaCategorias);
        }

        List<BolsaTO> listaBolsasDestacadas = CompraBolsaUtil.getBolsasDestacadas(context, datosCliente, "tienda", false);

        // Featured bundles take priority; the category list is shown only when the featured list
        // is null or empty.
        if (listaBolsasDestacadas != null && !listaBolsasDestacadas.isEmpty()) {
            showGridBolsas(listaBolsasDestacadas);
        } else {

            showListBolsas(listaCategorias);
        }

    }

    private void showGridBolsas(List<BolsaTO> listaBolsasDestacadas) {
        // Ordenamos por precio
        Collections.sort(listaBolsasDestacadas, (bolsa1, bolsa2) -> compareByPrecio(bolsa1, bolsa2));

        if (listaBolsasDestacadas != null && !listaBolsasDestacadas.isEmpty()) {
            BolsaCarouselAdapter adapter = new BolsaCarouselAdapter(context, listaBolsasDestacadas, fragment);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
            indicatorLayout.setVisibility(View.VISIBLE);

            int layoutReference = 3;
            List<ImageView> listaIndicadores = new ArrayList<>();
            // Ceiling division by three items per page: 7 bundles give 7/3 = 2 plus 1 for the
            // remainder, so 3 dots, while 6 give exactly 2.
            int pageCount = listaBolsasDestacadas.size() / layoutReference + (listaBolsasDestacadas.size() % layoutReference == 0 ? 0 : 1);
            for (int i = 0; i < pageCount; i++) {
                ImageView indicadorItem = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(5, 0, 5, 0);
                indicadorItem.setLayoutParams(params);
                // The first dot starts filled and the others empty, matching an unscrolled
                // carousel.
                if (i == 0)
                    indicadorItem.setImageResource(DrawableIds.ic_indicador_block);
                else
                    indicadorItem.setImageResource(DrawableIds.ic_indicador_unblock);

                indicatorLayout.addView(indicadorItem);
                listaIndicadores.add(indicadorItem);
            }

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Scroll offset divided by the first visible child's width counts items
                    // scrolled past, and halving that gives the dot index; example: offset 1000
                    // with 200-pixel items gives 5, so position 2.
                    int currentSize = BolsaListController.this.recyclerView.computeHorizontalScrollOffset() / BolsaListController.this.recyclerView.getChildAt(0).getMeasuredWidth();
                    int position = currentSize / 2;

                    // All dots are cleared first so that at most one is filled after each scroll.
                    for (int i = 0; i < listaIndicadores.size(); i++)
                        listaIndicadores.get(i).setImageResource(DrawableIds.ic_indicador_unblock);

                    if ((position >= 0 && position < listaIndicadores.size()))
                        listaIndicadores.get(position).setImageResource(DrawableIds.ic_indicador_block);
                    else {
                        if (position < listaIndicadores.size())
                            listaIndicadores.get(0).setImageResource(DrawableIds.ic_indicador_unblock);
                        else
                            listaIndicadores.get(listaIndicadores.size() - 1).setImageResource(DrawableIds.ic_indicador_unblock);
                    }

                }
            });

            // The progress bar and the view are hidden only after the carousel and its dots are in
            // place.
            rootView.findViewById(ResourceIds.pb_carga_bolsas).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.view).setVisibility(View.GONE);
        } else {
            rootView.findViewById(ResourceIds.lalo_estado_vacio_bolsas).setVisibility(View.VISIBLE);
            rootView.findViewById(ResourceIds.pb_carga_bolsas).setVisibility(View.GONE);
        }

    }

    private void showListBolsas(List listaCategorias) {
        if (listaCategorias != null && !listaCategorias.isEmpty()) {
            TipoBolsaAdapter adapter = new TipoBolsaAdapter(context, listaCategorias, fragment);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
            rootView.findViewById(ResourceIds.pb_carga_bolsas).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.view).setVisibility(View.GONE);
        } else {
            // An empty or null category list shows the empty state and hides both the progress bar
            // and the error text.
            rootView.findViewById(ResourceIds.lalo_estado_vacio_bolsas).setVisibility(View.VISIBLE);
            rootView.findViewById(ResourceIds.pb_carga_bolsas).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.tv_errorLoadBasic).setVisibility(View.GONE);

        }
    }


    public void refresh() {
        // With loading true, no views are bound and no data is read; the empty state and progress
        // bar are hidden and the error text is shown.
        if (!loading) {
            initViews();
            loadBolsas();
        } else {
            rootView.findViewById(ResourceIds.lalo_estado_vacio_bolsas).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.pb_carga_bolsas).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.tv_errorLoadBasic).setVisibility(View.VISIBLE);
        }
        // fin de trace
        try {
            // The trace is stopped on both branches, and only when the host is a StoreFragment.
            if (fragment instanceof StoreFragment) {
                ((StoreFragment) fragment).stopBolsasTrace();
            }
        } catch (Exception e) {
            // se ignora cualquier error al detener el trace
        }
    }

}
