/*
 * Loads the bag history of the cached client's line off the main thread. The service response
 * comes from the local cache while its Firebase-configured lifetime holds; otherwise it is fetched
 * with the service's token and cached. Each entry becomes a HistorialTO in the data or minutes
 * list. The result goes to the fragment on the main thread, and null stands for any failure.
 */
package bagstask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.services.HttpServices;
import ralvivex.RalviVexFragment;

import cl.wom.transformacion.appwommobile.micuenta.historialbolsas.model.json.suscriptor_bolsas_obtener_op.BalanceIPP;
import cl.wom.transformacion.appwommobile.micuenta.historialbolsas.model.json.suscriptor_bolsas_obtener_op.HistoricoBolsasIPP;
import cl.wom.transformacion.appwommobile.micuenta.historialbolsas.model.json.suscriptor_bolsas_obtener_op.SuscriptorBolsasObtenerOpResponse;
import cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.HistorialTO;
import cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.HistoricoDeBolsas;
import cl.wom.transformacion.helpers.AuthHeaders;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.ServiceTokenProvider;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.TokenTO;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import cl.wom.transformacion.model.firebase.cache.CacheServicios;

/**
 * Loads the line's bag history (womvolution_013_historial_bolsas, cached under
 * CACHE_WOMVOLUTION_013_HISTORIAL_BOLSAS), splits it into data and minutes bags and hands it to
 * the fragment; a failure shows its error state.
 */
public class BagsLoadTask extends AsyncTask<Void, Void, HistoricoDeBolsas> {

    /**
     * Same key for the validity check, the cached read and the save, so a fetched response is what
     * later runs read back.
     */
    private static final String CACHE_KEY = "CACHE_WOMVOLUTION_013_HISTORIAL_BOLSAS";

    private final RalviVexFragment fragment;
    private final Context context;

    public BagsLoadTask(RalviVexFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    protected HistoricoDeBolsas doInBackground(Void... voids) {
        try {
            WOMVDatosClienteTO datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
            CacheServicios ttl = (CacheServicios) FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_CACHE_SERVICIOS");
            SuscriptorBolsasObtenerOpResponse response;
            // Without the Firebase service-cache config a lifetime of 0 is passed.
            if (CacheWomUtil.isCacheValid(context, CACHE_KEY, ttl != null ? ttl.getHistorialBolsas() : 0)) {
                response = (SuscriptorBolsasObtenerOpResponse) ServiceCacheParser.getCachedData(context, CACHE_KEY);
            } else {
                ServiceTokenProvider tokenProvider = ServiceTokenProvider.INSTANCE;
                TokenTO token = tokenProvider.loadTokenForService("womvolution_013_historial_bolsas", context, new TokenTO("TOKEN_WOMVOLUTION", "", "password"));
                // If no client data is cached, getLinea throws here and the catch below turns that
                // into the error state.
                String url = tokenProvider.getServiceUrl("womvolution_013_historial_bolsas", context).replace("{linea}", datosCliente.getLinea());
                response = (SuscriptorBolsasObtenerOpResponse) new HttpServices(context)
                        .callWithToken("GET", url, "", AuthHeaders.buildHeaders(context, token), token,
                                SuscriptorBolsasObtenerOpResponse.class, 100000, "application/json");
                CacheWomUtil.saveCache(context, response, CACHE_KEY);
            }
            HistoricoDeBolsas historial = new HistoricoDeBolsas();
            if (response != null && response.getHistoricoBolsasIPP() != null) {
                for (HistoricoBolsasIPP bolsa : response.getHistoricoBolsasIPP()) {
                    HistorialTO historialTO = new HistorialTO();
                    historialTO.setNombreBolsa(bolsa.getNombreOferta());
                    historialTO.setFechaVenta(bolsa.getFechaInicial());
                    historialTO.setFechaExpiracion(bolsa.getFechaFinal());
                    historialTO.setCanalCompra(bolsa.getNombreCanalCompra());
                    historialTO.setPrecio(bolsa.getMonto());
                    // Only the first balance entry decides the quantity and which list the bag
                    // goes to.
                    BalanceIPP balance = bolsa.getBalance() != null && !bolsa.getBalance().isEmpty() ? bolsa.getBalance().get(0) : null;
                    // Only all-digit strings are parsed, so "-5", "1.5" or "" leave the quantity
                    // unset; a digit string too long for an int, such as "99999999999", passes the
                    // regex but parseInt throws, and the whole load fails.
                    if (balance != null && balance.getBalanceInicial() != null && balance.getBalanceInicial().matches("\\d+")) {
                        historialTO.setCantidad(Integer.parseInt(balance.getBalanceInicial()));
                    }
                    // The check ignores case, so "voz" also counts as minutes; a bag with no
                    // balance or any other traffic type lands in the data list.
                    if (balance != null && WomUtil.equalsIgnoreCaseNullSafe("VOZ", balance.getTipoTrafico())) {
                        historial.getListadoBolsasMinutos().add(historialTO);
                    } else {
                        historial.getListadoBolsasDatos().add(historialTO);
                    }
                }
            }
            // A response with no history yields empty lists, not null, so the fragment shows no
            // error for it.
            return historial;
        } catch (Exception e) {
            Log.e("AppWomMobile", "[BagsLoadTask] doInBackground: error al cargar historial de bolsas", e);
            // Null reaches onPostExecute, which keeps the fragment's previous history and shows
            // the error state.
            return null;
        }
    }

    @Override
    protected void onPostExecute(HistoricoDeBolsas historial) {
        // The fragment may have been detached while the task ran; touching its views then would
        // fail.
        if (!fragment.isAdded()) {
            return;
        }
        if (historial != null) {
            fragment.setHistorial(historial);
        }
        // The flag is true only on failure.
        fragment.refreshView(historial == null);
    }
}
