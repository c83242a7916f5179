/*
 * Loads the data of one selected line in the background and then refreshes the hosting activity.
 * doInBackground fetches client information and client data for the line's subscriber number,
 * takes the cached child client or falls back to the main client, loads the balance detail, saves
 * that client back as the child with the line set, and refreshes the balance for HYBRID or PREPAID
 * segments. It returns false on success and true after a WomException. onPostExecute calls
 * onLoadFinished, which caches the line's consumptions and notifies the activity, reading the
 * child client entry that the background phase wrote.
 */
package app.multilinea.tasks;

import app.account.view.BalanceService;
import app.account.view.ConsumosUtil;
import app.billing.ClientDataLoader;
import app.billing.ServiciosHomeUtil;
import app.resources4.ResourceIds;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import cl.wom.transformacion.appwommobile.micuenta.otraslineas.activity.ConsumoMultilinea;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.activity.GallaVexMultilinea;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.ListaNumero;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.FirebaseUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

public class MultilineConsumptionTask extends AsyncTask<Void, Void, Boolean> {

    private Activity activity;
    private ListaNumero lines;

    /**
     * Only the subscriber number of this line is used, and it keys every service call and cache
     * write in doInBackground.
     */
    public MultilineConsumptionTask(Activity activity, ListaNumero lineas) {
        this.activity = activity;
        this.lines = lineas;
    }

    @Override
    protected void onPreExecute() {
        FirebaseUtil.refreshCacheByKey(activity, "CACHE_FB_CACHE_SERVICIOS", "");

        Typeface regular = Typeface.createFromAsset(this.activity.getAssets(), "fonts/CeraPro-Regular.ttf");

        (this.activity.findViewById(ResourceIds.loadingLayout)).setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the UI thread through onPostExecute. Only ConsumoMultilinea receives the flag;
     * GallaVexMultilinea just redraws its plan, and any other activity is not notified.
     */
    protected void onLoadFinished(Boolean response) {
        WomUtil.logDebug("AppWomMobile", "[ConsumosMultilineasTask] onPostExecute : INIT");

        // If no child client is cached or it carries no line, the consumption step is skipped and
        // only the activity is notified.
        WOMVDatosClienteTO womvDatosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE_HIJO");

        if (womvDatosCliente != null && womvDatosCliente.getLinea() != null) {

            // loadConsumos runs here on the UI thread. Its result is cached under
            // "CACHE_WOM_TRAFICO_CLIENTE" with the line as suffix, so each line keeps its own
            // entry.
            CacheWomUtil.saveCacheWithSuffix(activity, ConsumosUtil.loadConsumos(activity, womvDatosCliente.getLinea()), "CACHE_WOM_TRAFICO_CLIENTE", womvDatosCliente.getLinea());
        }

        if (this.activity instanceof ConsumoMultilinea) {
            ((ConsumoMultilinea) this.activity).actualizarBotones(response);
        } else if (this.activity instanceof GallaVexMultilinea) {
            ((GallaVexMultilinea) this.activity).mostrarPlan();
        }

        WomUtil.logDebug("AppWomMobile", "[ConsumosMultilineasTask] onPostExecute : END");
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        WomUtil.logDebug("AppWomMobile", "[ConsumosMultilineasTask] doInBackground : INIT");

        // stays true unless the load finishes without error
        boolean response = true;
        try {

            String subscriberNumber = lines.getNumeroSuscriptor();
            // These two calls run before the cache reads below. A WomException thrown by either
            // one skips all later steps and leaves the result true.
            ServiciosHomeUtil.Companion.fetchClienteInformacionMultilinea(activity, 3, subscriberNumber, "");
            ClientDataLoader.Companion.loadClientData(activity, true, subscriberNumber);

            // Se usa el cliente hijo en cache; si no existe, el cliente principal
            WOMVDatosClienteTO womvDatosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE_HIJO");

            // Falls back to the main client when no child client is cached.
            if (womvDatosCliente == null) {
                womvDatosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(activity, "CACHE_WOMV_DATOS_CLIENTE");
            }

            // The balance detail is loaded whether or not any client was found in cache.
            BalanceService.loadBalanceDetail(activity, subscriberNumber, 3, true);

            // The chosen client, even when it came from the main-client key, is stamped with this
            // line's number and saved under the child key, where onLoadFinished and later runs
            // read it.
            if (womvDatosCliente != null) {
                womvDatosCliente.setLinea(subscriberNumber);
                CacheWomUtil.saveCache(activity, womvDatosCliente, "CACHE_WOMV_DATOS_CLIENTE_HIJO");
            }

            if (womvDatosCliente != null) {
                // Both segment checks are null-safe and ignore case; any other segment or a null
                // segment skips the extra balance refresh.
                if (WomUtil.equalsIgnoreCaseNullSafe("HYBRID", womvDatosCliente.getTipoSegmento()) ||
                        WomUtil.equalsIgnoreCaseNullSafe("PREPAID", womvDatosCliente.getTipoSegmento())) {

                    ClientDataLoader.Companion.refreshBalance(activity, true);
                }
            }
            response = false;

        } catch (WomException e) {
            // Only WomException is caught; other exceptions propagate out of doInBackground.
            Log.e("AppWomMobile", "[WOMVCustomerInformationTask] doInBackground : Error " + e.getMessage(), e);
        }

        WomUtil.logDebug("AppWomMobile", "[ConsumosMultilineasTask] doInBackground : END");
        return response;
    }

    @Override
    protected void onPostExecute(Boolean response) {
        onLoadFinished(response);
    }

}
