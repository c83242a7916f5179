/*
 * Loads a line's recharge history in the background. doInBackground reads the cached client data,
 * has RechargeHistoryService refresh the history for that line, reads it back through
 * RechargeHistoryLoader and maps the recharges into a raw list. A null result stands for any
 * failure, an error response or an exception, and onPostExecute turns it into the fragment's retry
 * state. A list, even an empty one, is handed to the fragment and then sorted.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.recharge.RechargeHistoryFragment;
import app.rechargehistory.RechargeHistoryLoader;
import app.rechargehistory.RechargeHistoryService;

import cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.historialrecargas.ResponseRecargas;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Refreshes the cached recharge history of the client's line (womvolution_012_historial_recargas),
 * reads it back and hands the rows to the fragment; a failure shows its retry state.
 */
public class RechargeHistoryTask extends AsyncTask<Void, Void, List> {

    /**
     * Held strongly, so the task can outlive the screen; onPostExecute checks isAdded before
     * touching it.
     */
    private final RechargeHistoryFragment fragment;
    private final Context context;

    public RechargeHistoryTask(RechargeHistoryFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    protected List doInBackground(Void... voids) {
        try {
            WOMVDatosClienteTO datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
            // The refresh runs first and the loader reads afterwards, with the same 3 and line
            // passed to both calls.
            RechargeHistoryService.refreshRechargeHistory(context, 3, datosCliente.getLinea());
            ResponseRecargas response = RechargeHistoryLoader.loadRechargeHistory(3, context, datosCliente.getLinea());
            if (response.isError()) {
                // An error response is reported as null, like a thrown exception, so the fragment
                // shows retry and not an empty list.
                return null;
            }
            List historial = new ArrayList();
            // A missing retorno or recharge list yields an empty list, not null, so the fragment
            // shows no rows instead of retry.
            if (response.getRetorno() != null && response.getRetorno().getRecharge() != null) {
                RechargeHistoryService.mapRecharges(response.getRetorno().getRecharge(), historial);
            }
            return historial;
        } catch (Exception e) {
            Log.e("AppWomMobile", "[HistorialRecargasTask] doInBackground: error al cargar recargas", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(List historial) {
        // The task can finish after the fragment has left its activity, and then the result is
        // dropped.
        if (!fragment.isAdded()) {
            return;
        }
        if (historial == null) {
            fragment.showRetry();
        } else {
            fragment.setRecharges(historial);
            // Runs after setRecharges so the default order applies to the rows just set.
            fragment.sortByDefault();
        }
    }
}
