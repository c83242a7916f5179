package app.account.view;

import android.content.Context;
import android.util.Log;

import app.services.HttpServices;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener.ProductoSuscriptorBalanceDetalladoObtenerResponse;
import cl.wom.transformacion.helpers.AuthHeaders;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.ServiceTokenProvider;
import cl.wom.transformacion.helpers.SessionHelper;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.TokenTO;
import cl.wom.transformacion.model.firebase.cache.CacheServicios;
import cl.wom.transformacion.services.HttpServicesException;

/**
 * Detailed balance of a line (service womvolution_001_consumos), kept in the cache under
 * CACHE_WOMVOLUTION_001_CONSUMOS + line, where the consumption screens read it back.
 */
public abstract class BalanceService {

    private static final String TAG = "AppWomMobile";
    private static final String TAG_PREFIX = "[BalanceService]";
    private static final String CACHE_KEY = "CACHE_WOMVOLUTION_001_CONSUMOS";
    private static final int TIMEOUT_MILLIS = 100000;

    /**
     * Loads the line's detailed balance into the cache: the main line's under the bare key, a
     * child line's (hijo) under the key followed by its number, where ClientDataLoader reads them.
     * A cached balance still within the consumption TTL (cache_servicios) is kept. A 401 with retries left marks the
     * session inactive and tries again; any other failure is a WomException.
     */
    public static ProductoSuscriptorBalanceDetalladoObtenerResponse loadBalanceDetail(Context ctx, String linea, int reintento, boolean hijo) throws WomException {
        CacheServicios ttl = (CacheServicios) FirebaseCacheParser.parseFirebaseCache(ctx, "CACHE_FB_CACHE_SERVICIOS");
        String key = hijo ? CACHE_KEY + linea : CACHE_KEY;
        if (CacheWomUtil.isCacheValid(ctx, key, ttl != null ? ttl.getTotalizadoConsumoDatosVoz() : 0)) {
            return (ProductoSuscriptorBalanceDetalladoObtenerResponse) ServiceCacheParser.getCachedData(ctx, key);
        }
        try {
            ServiceTokenProvider tokenProvider = ServiceTokenProvider.INSTANCE;
            TokenTO token = tokenProvider.loadTokenForService("womvolution_001_consumos", ctx, new TokenTO("TOKEN_WOMVOLUTION", "", "password"));
            String url = tokenProvider.getServiceUrl("womvolution_001_consumos", ctx) + "?detalle=true&numeroSuscriptor=" + linea;
            WomUtil.logDebug(TAG, TAG_PREFIX + "[loadBalanceDetail] URL: " + url);

            ProductoSuscriptorBalanceDetalladoObtenerResponse response = (ProductoSuscriptorBalanceDetalladoObtenerResponse) new HttpServices(ctx)
                    .callWithToken("GET", url, "", AuthHeaders.buildHeaders(ctx, token), token,
                            ProductoSuscriptorBalanceDetalladoObtenerResponse.class, TIMEOUT_MILLIS, "application/json");
            if (response == null) {
                throw new WomException();
            }
            CacheWomUtil.saveCache(ctx, response, key);
            return response;
        } catch (HttpServicesException e) {
            if (reintento > 0 && String.valueOf(e.getMessage()).contains("401 Unauthorized")) {
                SessionHelper.setSessionActive(ctx, false);
                return loadBalanceDetail(ctx, linea, reintento - 1, hijo);
            }
            Log.e(TAG, TAG_PREFIX + "[loadBalanceDetail] error al invocar servicio", e);
            throw new WomException(e);
        }
    }
}
