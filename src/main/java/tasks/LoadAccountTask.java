package tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import account.AccountFragment;
import app.account.view.BalanceService;
import app.account.view.ConsumosUtil;

import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

/**
 * Loads the line's detailed balance and its traffic into the cache off the UI thread, then has
 * the fragment render its summary, with the error state when the load failed.
 */
public class LoadAccountTask extends AsyncTask<Void, Void, Boolean> {

    private final Context context;
    private final AccountFragment fragment;

    public LoadAccountTask(Context context, AccountFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            WOMVDatosClienteTO datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
            // The summary reads the line's traffic built from it, as MultilineConsumptionTask keeps a child line's.
            CacheWomUtil.saveCache(context, ConsumosUtil.buildTrafico(BalanceService.loadBalanceDetail(context, datosCliente.getLinea(), 3, false)), "CACHE_WOM_TRAFICO_CLIENTE");
            return false;
        } catch (Exception e) {
            Log.e("AppWomMobile", "[LoadAccountTask] doInBackground: error al cargar consumos", e);
            return true;
        }
    }

    @Override
    protected void onPostExecute(Boolean hasError) {
        if (fragment.isAdded()) {
            fragment.showDetailsDelayed(hasError);
        }
    }
}
