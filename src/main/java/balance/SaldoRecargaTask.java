/*
 * Refreshes recharge balance data off the main thread while the fragment shows a loading view. In
 * the background, when the network is available, it reads the cached client record (primary or
 * child, picked by the flag) and loads the balance detail for that line. Afterwards, on the main
 * thread, it refreshes the balances, re-renders payment methods and hides the loader.
 */
package balance;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import app.account.view.BalanceService;
import app.billing.ClientDataLoader;
import app.dallaza.CompraBolsaFragment;
import app.resources.R;

import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.lang.ref.WeakReference;

public class SaldoRecargaTask extends AsyncTask<Void, Void, Void> {

    private CompraBolsaFragment fragment;
    /**
     * Held weakly so the task does not keep the context reachable; each get() may return null once
     * it has been collected.
     */
    private WeakReference<Context> contextRef;
    private boolean child;

    public SaldoRecargaTask(CompraBolsaFragment fragment, Context context, boolean child) {
        this.fragment = fragment;
        this.contextRef = new WeakReference<>(context);
        this.child = child;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        if (fragment != null && fragment.getRootView() != null) {
            fragment.getRootView().findViewById(R.id.loading).setVisibility(View.VISIBLE);
        }
    }

    protected Void doInBackground(Void... voids) {
        try {
            if (WomUtil.isNetworkAvailable(contextRef.get())) {
                // The child flag picks which cache key holds the client record; a null record
                // makes getLinea throw a NullPointerException, which the catch below logs.
                WOMVDatosClienteTO datosCliente = (child) ?
                        (WOMVDatosClienteTO) CacheWomUtil.getCachedData(contextRef.get(),
                                "CACHE_WOMV_DATOS_CLIENTE_HIJO") :
                        (WOMVDatosClienteTO) CacheWomUtil.getCachedData(contextRef.get(),
                                "CACHE_WOMV_DATOS_CLIENTE");
                BalanceService.loadBalanceDetail(contextRef.get(), datosCliente.getLinea(),
                        3, child);
            }
        } catch (WomException | RuntimeException e) {
            // Failures are only logged and the method still returns normally, so onPostExecute
            // runs and the loader is hidden.
            Log.e("AppMobileClient", "[SaldoRecargaTask] error al invocar los servicios" + e.getMessage(), e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        ClientDataLoader.Companion.refreshBalance(contextRef.get(), false);
        if (child)  {
            ClientDataLoader.Companion.refreshBalance(contextRef.get(), true);
        }

        fragment.renderPaymentMethods();
        hideLoading();
    }

    @Override
    protected void onCancelled() {
        // AsyncTask skips onPostExecute for a cancelled task, so the loader is hidden here
        // instead.
        super.onCancelled();
        hideLoading();
    }

    private void hideLoading() {
        if (fragment != null && fragment.getView() != null) {
            fragment.getView().findViewById(R.id.loading).setVisibility(View.GONE);
        }
    }
}
