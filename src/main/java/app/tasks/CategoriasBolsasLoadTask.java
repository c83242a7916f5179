/*
 * Background task that refreshes the store's bundle categories for the main line and then tells a
 * StoreFragment whether it failed. onPreExecute loads the cache TTL settings, doInBackground runs
 * loadCategorias, and onPostExecute passes the error flag to refreshBolsas on the UI thread.
 * Categories come from a per-line cache entry and are fetched from the service only when that
 * entry is missing or no longer valid. Featured offers are then enriched one by one with their
 * AgrandaCombo data.
 */
package app.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.OfertaDestacada;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.PlanCategoriasObtenerResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.OfertaBolsaResponse;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseUtil;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import app.bolsas.CompraBolsaService;
import app.bolsas.CompraBolsaUtil;
import store.ui.StoreFragment;

import java.lang.ref.WeakReference;

public class CategoriasBolsasLoadTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * Raw weak reference to the context. Every use casts and rereads it, so it can return null
     * once the context has been collected.
     */
    private WeakReference contextRef;
    private StoreFragment listener;


    public CategoriasBolsasLoadTask(StoreFragment pListener, Context pContext) {
        listener = pListener;
        contextRef = new WeakReference<>(pContext);
    }

    /**
     * Makes one service call per featured offer. When the whole chain exists, it copies the
     * AgrandaCombo of the first offer of the first subcategory of the first category into that
     * featured offer. A WomException for one offer is printed and the loop moves on, and a null
     * response or broken chain leaves that offer unchanged. The response object is changed in
     * place.
     */
    private void loadAgrandaCombos(PlanCategoriasObtenerResponse pCategoriasObtenerResponse, WOMVDatosClienteTO pDatosCliente) {
        if (pCategoriasObtenerResponse != null) {
            if (pCategoriasObtenerResponse.getPlan() != null) {
                if (pCategoriasObtenerResponse.getPlan().getDestacadas() != null) {
                    if (pCategoriasObtenerResponse.getPlan().getDestacadas().getOfertaDestacada() != null) {

                        for (OfertaDestacada destacada : pCategoriasObtenerResponse.getPlan().getDestacadas().getOfertaDestacada()) {
                            try {
                                final OfertaBolsaResponse response = CompraBolsaService.consultarOfertaBolsa((Context) contextRef.get(), pDatosCliente.getLinea(), destacada.getCodigoOferta(), 3);

                                if (response != null && response.getDetalleOferta() != null &&  response.getDetalleOferta().getCategoria() != null
                                        && response.getDetalleOferta().getCategoria().size() > 0 && response.getDetalleOferta().getCategoria().get(0).getSubCategoria() != null &&
                                        response.getDetalleOferta().getCategoria().get(0).getSubCategoria().size() > 0 && response.getDetalleOferta().getCategoria().get(0).getSubCategoria().get(0).getOferta() != null &&
                                        response.getDetalleOferta().getCategoria().get(0).getSubCategoria().get(0).getOferta().size() > 0 && response.getDetalleOferta().getCategoria().get(0).getSubCategoria().get(0).getOferta().get(0).getAgrandaCombo() != null) {
                                    destacada.setAgrandaCombo(response.getDetalleOferta().getCategoria().get(0).getSubCategoria().get(0).getOferta().get(0).getAgrandaCombo());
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
     * Returns true on failure. A WomException or RuntimeException at any step, including a null
     * cached client record, ends the work and reports an error.
     */
    protected Boolean loadCategorias(Void... voids) {
        Boolean isError = true;
        PlanCategoriasObtenerResponse categoriasObtenerResponse;
        try{
            WOMVDatosClienteTO datosClienteData = (WOMVDatosClienteTO) CacheWomUtil.getCachedData((Context) contextRef.get(), "CACHE_WOMV_DATOS_CLIENTE");

            categoriasObtenerResponse = (PlanCategoriasObtenerResponse) ServiceCacheParser
                    .getCachedDataWithSuffix((Context) contextRef.get(), "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS", datosClienteData.getLinea());

            // Complementary services are fetched before the category cache check and processed
            // after it, whether the categories came from cache or from the service.
            CompraBolsaService.obtenerServiciosComplementarios((Context) contextRef.get(), datosClienteData, 3);

            // The validity check uses the same line-suffixed key the fresh response is saved
            // under, and passes 3600 as the window. A null cached response also forces a fetch.
            if (!CacheWomUtil.isCategoriaCacheValid((Context) contextRef.get(),  "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS"+datosClienteData.getLinea(), 3600)
                    || categoriasObtenerResponse == null) { //Se consulta el servicio si el cache expiró o no existe
                    categoriasObtenerResponse = CompraBolsaService.consultarCategoriasBolsas(
                            (Context)contextRef.get(), datosClienteData, 3);
                    CacheWomUtil.saveCache((Context) contextRef.get(), categoriasObtenerResponse,
                            "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS"+datosClienteData.getLinea());
                }

            CompraBolsaUtil.procesarComplementarios((Context)contextRef.get(), datosClienteData, false);

            // Runs on whichever response was kept, cached or fresh, after any save.
            loadAgrandaCombos(categoriasObtenerResponse, datosClienteData);

            isError = false;

        } catch (WomException | RuntimeException e) {
            Log.e("TelcoPortal", "[CategoriasDisponibleTiendaTask] doInBackground : Error" + e.getMessage(), e);
            isError = true;
        }
        return isError;
    }

    protected void deliverResult(Boolean isError) {
        listener.refreshBolsas(isError);
    }

    /**
     * Runs on the UI thread before doInBackground starts.
     */
    protected void onPreExecute(){
        FirebaseUtil.loadCacheTtl((Context) contextRef.get(), 3);
    }

    protected Boolean doInBackground(Void[] voids){
        return loadCategorias(voids);
    }

    protected void onPostExecute(Boolean isError){
        deliverResult(isError);
    }

}
