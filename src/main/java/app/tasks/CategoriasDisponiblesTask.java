/*
 * Background task that loads bundle categories for a DallaZaFragment and fills its category grid
 * and its carousel of featured bundles. When the fragment has a multi-line number, that line
 * becomes the selected one. Its client data is refreshed first, and for hybrid or prepaid segments
 * its balance too, and then the child client record is used; otherwise the main cached client
 * record is used. Unlike the store task, it always calls the categories service and overwrites the
 * per-line cache. The chosen client record is kept in a field, so showCategorias, run from
 * onPostExecute, builds the lists for the same line.
 */
package app.tasks;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.OfertaDestacada;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.PlanCategoriasObtenerResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.OfertaBolsaResponse;
import cl.wom.transformacion.external.ViewPagerCustomDuration;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseUtil;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import com.google.android.material.tabs.TabLayout;

import app.account.view.BalanceService;
import app.dallaza.DallaZaFragment;
import app.billing.ClientDataLoader;
import app.billing.ServiciosHomeUtil;
import app.bolsas.CompraBolsaService;
import app.bolsas.CompraBolsaUtil;
import app.bolsas.CompraBolsasUtil;
import adapters.BagsAdapter;
import adapters.BolsaPagerAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class CategoriasDisponiblesTask extends AsyncTask<Void, Void, Boolean> {

    private WeakReference contextRef;
    private DallaZaFragment pageListener;
    /**
     * Selected line number, set in onPreExecute from the fragment; null means the main line. It
     * decides which client record is used and whether the multi-line loader is handled.
     */
    private String categoriaSeleccionada;
    /**
     * Written on the worker thread in loadCategorias and read on the UI thread in showCategorias.
     */
    private WOMVDatosClienteTO datosCliente;

    public CategoriasDisponiblesTask(DallaZaFragment pageListener, Context pContext) {
        this.pageListener = pageListener;
        this.contextRef = new WeakReference<>(pContext);
    }

    /**
     * Same enrichment as in the store task: one offer query per featured offer, copying the first
     * nested AgrandaCombo when present. A WomException skips only that offer.
     */
    private void loadAgrandaCombos(PlanCategoriasObtenerResponse pCategoriasObtenerResponse, WOMVDatosClienteTO pDatosCliente) {
        if ( pCategoriasObtenerResponse != null ) {
            if (pCategoriasObtenerResponse.getPlan() != null) {
                if (pCategoriasObtenerResponse.getPlan().getDestacadas() != null) {
                    if (pCategoriasObtenerResponse.getPlan().getDestacadas().getOfertaDestacada() != null) {
                        for (OfertaDestacada destacada : pCategoriasObtenerResponse.getPlan().getDestacadas().getOfertaDestacada()) {
                            try {
                                final OfertaBolsaResponse response = CompraBolsaService.consultarOfertaBolsa( (Context) contextRef.get(),
                                        pDatosCliente.getLinea(), destacada.getCodigoOferta(), 3);

                                if (response != null && response.getDetalleOferta() != null &&  response.getDetalleOferta().getCategoria() != null
                                        && response.getDetalleOferta().getCategoria().size() > 0 && response.getDetalleOferta().getCategoria().get(0).getSubCategoria() != null
                                        && response.getDetalleOferta().getCategoria().get(0).getSubCategoria().size() > 0
                                        && response.getDetalleOferta().getCategoria().get(0).getSubCategoria().get(0).getOferta() != null
                                        && response.getDetalleOferta().getCategoria().get(0).getSubCategoria().get(0).getOferta().size() > 0
                                        && response.getDetalleOferta().getCategoria().get(0).getSubCategoria().get(0).getOferta().get(0).getAgrandaCombo() != null) {
                                    destacada.setAgrandaCombo(response.getDetalleOferta().getCategoria().get(0).getSubCategoria()
                                            .get(0).getOferta().get(0).getAgrandaCombo());
                                }
                            } catch (WomException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Static, so the delayed runnable needs only the pager.
     */
    private static void resetPagerPosition(ViewPagerCustomDuration pager) {
        pager.setCurrentItem(0);
    }

    /**
     * isError starts true and becomes false only after every step succeeds. Any WomException or
     * RuntimeException, such as one caused by a null client record, therefore reports failure.
     */
    protected Boolean loadCategorias(Void... voids) {

        Boolean isError = true;
        PlanCategoriasObtenerResponse categoriasObtenerResponse;

        try{

            if (this.categoriaSeleccionada != null) {

                // Multi-line info and client data for the selected line are loaded before the
                // child client record is read from the cache.
                ServiciosHomeUtil.Companion.fetchClienteInformacionMultilinea((Context)contextRef.get(), 3, this.categoriaSeleccionada, "");

                ClientDataLoader.Companion.loadClientData((Context) contextRef.get(), true, categoriaSeleccionada);


                datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData((Context) contextRef.get(), "CACHE_WOMV_DATOS_CLIENTE_HIJO");

                // Only hybrid or prepaid lines have their balance detail loaded and refreshed. The
                // comparison ignores case and accepts a null segment.
                if ( WomUtil.equalsIgnoreCaseNullSafe("HYBRID", datosCliente.getTipoSegmento())
                        || WomUtil.equalsIgnoreCaseNullSafe("PREPAID", datosCliente.getTipoSegmento())) {

                    BalanceService.loadBalanceDetail((Context)contextRef.get(), categoriaSeleccionada, 3, true);

                    ClientDataLoader.Companion.refreshBalance((Context)contextRef.get(), true);

                }

            }else{
                datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData((Context) contextRef.get(), "CACHE_WOMV_DATOS_CLIENTE");

            }

            // No cache check here: the service is always queried and the result is saved under the
            // key suffixed with the line, the same key form the store task reads.
            categoriasObtenerResponse = CompraBolsaService.consultarCategoriasBolsas((Context)contextRef.get(), datosCliente, 3);
            CacheWomUtil.saveCache((Context) contextRef.get(), categoriasObtenerResponse,
                    "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS"+datosCliente.getLinea());

            loadAgrandaCombos(categoriasObtenerResponse, datosCliente);

            isError = false;

        } catch (WomException | RuntimeException e) {
            Log.e("TelcoPortal", "[CategoriasDisponiblesTask] doInBackground : Error" + e.getMessage(), e);
        }

        return isError;
    }

    protected void onPreExecute() {


        // A non-null multi-line number shows the multi-line loader and stores the line for the
        // background work.
        if (this.pageListener.getMultilineNumber() != null){

            Typeface.createFromAsset(((Context)this.contextRef.get()).getAssets(), "fonts/CeraPro-Regular.ttf");

            this.pageListener.getBinding().layoutCargandoMulti.cargandoMulti.setVisibility(View.VISIBLE);

            this.categoriaSeleccionada = this.pageListener.getMultilineNumber();

        }

        FirebaseUtil.loadCacheTtl((Context) contextRef.get(), 3);

    }

    protected Boolean doInBackground(Void[] voids){

        return loadCategorias(voids);

    }

    /**
     * Runs on the UI thread. On success with categories it shows the main layout and sets up the
     * category grid and the featured carousel; on error or an empty list it shows the empty
     * layout. It always ends by showing the content and hiding the general loader. For a selected
     * line it also sets up the header and hides the multi-line loader.
     */
    protected void showCategorias(Boolean isError) {

        View llayoutPrincipal = this.pageListener.getBinding().contenido.layoutEligeTuBolsa;
        View llayoutEmpty = this.pageListener.getBinding().contenido.layoutNoHayBolsas;

        if (!isError) {

            // The generated list is also stored globally as the menu items, even when it is empty.
            List list = CompraBolsaUtil.generarCategoriasDeBolsas((Context) this.contextRef.get(), this.datosCliente);

            ((VariablesGlobales) ((Context) this.contextRef.get()).getApplicationContext()).setMenuItems(list);

            if (!list.isEmpty()) {

                llayoutPrincipal.setVisibility(View.VISIBLE);
                llayoutEmpty.setVisibility(View.GONE);

                RecyclerView.LayoutManager mLayoutManager = CompraBolsasUtil.gridLayoutFor(list, (Context) this.contextRef.get());

                RecyclerView mRecyclerView = this.pageListener.getBinding().contenido.rvCategorias;

                mRecyclerView.setLayoutManager(mLayoutManager);

                mRecyclerView.setAdapter(new BagsAdapter(list, (Context) this.contextRef.get(), this.pageListener, categoriaSeleccionada));

                ViewPagerCustomDuration pagerCustomDuration = this.pageListener.getBinding().contenido.viewPager;

                TabLayout tabLayout = this.pageListener.getBinding().contenido.tabLayout;

                // The last flag tells getBolsasDestacadas whether a multi-line number is set.
                List<BolsaTO> ofertaDestacada = CompraBolsaUtil.getBolsasDestacadas((Context) this.contextRef.get(),
                        this.datosCliente, "CATEGORIA", this.pageListener.getMultilineNumber() != null);

                // The pager is configured with the count of featured bundles before its adapter is
                // attached.
                WomUtil.configureViewPager(pagerCustomDuration, (Context) this.contextRef.get(), 3.0D, ofertaDestacada.size());

                pagerCustomDuration.setAdapter(new BolsaPagerAdapter( (Context) this.contextRef.get(), ofertaDestacada,
                        this.pageListener.getActivity(), this.categoriaSeleccionada, this.pageListener));

                // Passing true makes the tabs repopulate whenever the pager's adapter changes.
                tabLayout.setupWithViewPager(pagerCustomDuration, true);

                CompraBolsasUtil.hideEmptyState(this.pageListener, ofertaDestacada);

                // With two or more featured bundles, the pager moves to the second page and, 300
                // ms later, back to the first, through a Handler on the UI thread's looper.
                if (ofertaDestacada.size() > 1) {

                    pagerCustomDuration.setCurrentItem(1);

                    (new Handler()).postDelayed(() -> {
                        CategoriasDisponiblesTask.resetPagerPosition(pagerCustomDuration);
                    }, 300L);
                }

            } else {

                llayoutPrincipal.setVisibility(View.GONE);
                llayoutEmpty.setVisibility(View.VISIBLE);

            }

        } else { //Error
            // The error path shows the same empty layout as an empty category list.
            WomUtil.log("TelcoPortal", "[CategoriasDisponiblesTask] onPostExecute: error al cargar los datos");
            llayoutPrincipal.setVisibility(View.GONE);
            llayoutEmpty.setVisibility(View.VISIBLE);

        }

        // The multi-line loader was shown only when a line was selected, so only then is it hidden
        // and the header set up.
        if (this.categoriaSeleccionada != null) {
            this.pageListener.setupHeader();
            this.pageListener.getBinding().layoutCargandoMulti.cargandoMulti.setVisibility(View.GONE);
        }
        this.pageListener.getBinding().contenido.root.setVisibility(View.VISIBLE);
        this.pageListener.getBinding().contenido.layoutCargando.cargando.setVisibility(View.GONE);
    }

    protected void onPostExecute(Boolean isError) {
        showCategorias(isError);
    }

}
