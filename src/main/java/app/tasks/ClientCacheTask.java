/*
 * Refreshes the cached client's complementary services and bag categories, then publishes the
 * generated category menu to the application's global state. onPreExecute loads the cache lifetime
 * before the background step. doInBackground calls the two services only when client data are
 * cached, and it prints and swallows WomException so that onPostExecute still runs. The Boolean
 * result is always null.
 */
package app.tasks;

import android.content.Context;
import android.os.AsyncTask;

import app.bolsas.CompraBolsaService;
import app.bolsas.CompraBolsaUtil;

import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseUtil;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.lang.ref.WeakReference;
import java.util.List;

public class ClientCacheTask extends AsyncTask<Void, Void, Boolean> {

    private WeakReference contextRef;
    private WOMVDatosClienteTO clientData;

    public ClientCacheTask(Context context) {
        this.contextRef = new WeakReference(context);
    }


    @Override
    protected void onPreExecute() {

        // AsyncTask runs this on the UI thread before doInBackground, so the lifetime is loaded
        // before either service call.
        FirebaseUtil.loadCacheTtl((Context) this.contextRef.get(), 3);
    }

    @Override
    protected Boolean doInBackground(Void... v) {

        // Kept in a field for onPostExecute; when it is null no service is called and the category
        // builder receives null.
        this.clientData = (WOMVDatosClienteTO) CacheWomUtil.getCachedData((Context) this.contextRef.get(), "CACHE_WOMV_DATOS_CLIENTE");
        if (this.clientData != null) {
            try {
                // If this first call throws WomException, the category query below is skipped.
                CompraBolsaService.obtenerServiciosComplementarios((Context) this.contextRef.get(), this.clientData, 3);
                CompraBolsaService.consultarCategoriasBolsas((Context) this.contextRef.get(), this.clientData, 3);
            } catch (WomException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Boolean result) {

        Context context = (Context) this.contextRef.get();
        // A collected context leaves the menu items unchanged.
        if (context == null) {
            return;
        }
        List categorias = CompraBolsaUtil.generarCategoriasDeBolsas(context, clientData);
        ((VariablesGlobales) context.getApplicationContext()).setMenuItems(categorias);
    }
}
