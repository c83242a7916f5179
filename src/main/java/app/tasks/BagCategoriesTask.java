/*
 * Fetches the bag categories for a client line in the background, then rebuilds the bag menu into
 * the application's global state on the UI thread. When asked to, it also opens the purchase
 * screen for one named category. doInBackground calls the category service and returns true only
 * when that call throws. onPostExecute ignores that flag and builds categories whatever the
 * outcome. The context is held weakly, and onPostExecute stops early if it has been collected.
 * startAfterLoading subclasses the task so that an intent is launched after that post-execute
 * work.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import app.bolsas.CompraBolsaService;
import app.bolsas.CompraBolsaUtil;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.Categoria;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.PlanCategoriasObtenerResponse;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.DeepLinkRouter;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.lang.ref.WeakReference;
import java.util.List;

public class BagCategoriesTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * A weak reference keeps the running task from holding the Activity or Context alive after it
     * is destroyed.
     */
    private WeakReference contextRef;
    private WOMVDatosClienteTO clientData;
    /**
     * When true, onPostExecute reads the cached category response and opens the purchase for the
     * category named by categoryName.
     */
    private boolean cacheCategories;
    private String categoryName;

    public BagCategoriesTask(Context context, WOMVDatosClienteTO clientData, boolean cacheCategories, String categoryName) {
        this.cacheCategories = cacheCategories;
        this.categoryName = categoryName;
        this.contextRef = new WeakReference(context);
        this.clientData = clientData;

    }


    /** Loads the cached line's bag categories, as the bag deep links load them, then starts the purchase. */
    public static void startAfterLoading(Activity host, Intent purchase) {
        // Passing false and null means no category is opened; only the menu is rebuilt before the
        // purchase starts.
        new BagCategoriesTask(host, (WOMVDatosClienteTO) CacheWomUtil.getCachedData(host, "CACHE_WOMV_DATOS_CLIENTE"), false, null) {
            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // Runs after super, so the menu items are already set. Because host is a strong
                // reference, the purchase starts even when super returned early on a collected
                // context.
                host.startActivity(purchase);
            }
        }.execute();
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Boolean doInBackground(Void... v) {
        // The result is true on failure and false on success; onPostExecute does not read it.
        boolean ret = false;

        try {

            int cacheTime = 3;
            CompraBolsaService.consultarCategoriasBolsas((Context) this.contextRef.get(), this.clientData, cacheTime);
        } catch (WomException | RuntimeException e) {

            Log.e("AppWomMobile", "[ObtenerCategoriasBolsas] doInBackground : Error" + e.getMessage(), e);
            ret = true;

        }
        return ret;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (this.contextRef.get() == null) {
            return;
        }
        // Categories are generated even when the fetch failed.
        List categorias = CompraBolsaUtil.generarCategoriasDeBolsas((Context) this.contextRef.get(), clientData);
        ((VariablesGlobales) ((Context) this.contextRef.get()).getApplicationContext()).setMenuItems(categorias);

        if (cacheCategories) {

            // The cached response is keyed by the category cache name plus the client's line as a
            // suffix.
            PlanCategoriasObtenerResponse planCategoriasObtenerResponse = (PlanCategoriasObtenerResponse) ServiceCacheParser.getCachedDataWithSuffix((Context) this.contextRef.get(), "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS", clientData.getLinea());
            if (planCategoriasObtenerResponse != null && planCategoriasObtenerResponse.getPlan() != null && planCategoriasObtenerResponse.getPlan().getCategorias() != null) {
                for (Categoria cat : planCategoriasObtenerResponse.getPlan().getCategorias().getListaCategoria()) {
                    // Every category whose name equals categoryName triggers openBagPurchase, so
                    // duplicate names open the route once per match.
                    if (cat.getNombreCategoria().equals(this.categoryName)) {
                        //Cargar Categoria
                        DeepLinkRouter.openBagPurchase((Context) this.contextRef.get(), cat.getNombreCategoria());
                    }
                }

            }
        }

    }
}
