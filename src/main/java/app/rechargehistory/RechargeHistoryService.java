/*
 * Two static helpers for recharge history. refreshRechargeHistory calls the history service only
 * when the cached copy under the shared history key is no longer valid. It then parses the reply
 * and saves it back under that same key, which RechargeHistoryLoader reads. mapRecharges turns
 * Recharge items into HistorialTO rows appended to a caller's list. A 401 from the service
 * invalidates the session and retries recursively while the retry count lasts.
 */
package app.rechargehistory;

import app.rest.RestClient;

import android.content.Context;
import android.util.Log;

import cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.HistorialTO;
import cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.historialrecargas.Recharge;
import cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.suscriptorrecargasobtenerop.SuscriptorRecargasObtenerOpReturn;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.ServicesConfig;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.PropertiesReader;
import cl.wom.transformacion.helpers.ServiceTokenProvider;
import cl.wom.transformacion.helpers.AuthHeaders;
import cl.wom.transformacion.helpers.SessionHelper;
import cl.wom.transformacion.model.TokenTO;
import cl.wom.transformacion.model.firebase.cache.CacheServicios;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.springframework.web.client.RestClientException;

public abstract class RechargeHistoryService {

  /**
   * Both lists are raw: recharges must hold Recharge items, and historyList receives HistorialTO
   * items. The target list is appended to and never cleared.
   */
  public static void mapRecharges(List recharges, List historyList) {
    for (Recharge recarga : (List<Recharge>) recharges) {
        HistorialTO historialTO = new HistorialTO();
        historialTO.setNombreBolsa(recarga.getDistribuidor());
        historialTO.setFechaVenta(recarga.getDateRecharge());
        // Only source code "2201", compared without case, becomes the label "Presencial". Every
        // other source, null included, is copied unchanged.
        if( recarga.getSource()!=null && WomUtil.equalsIgnoreCaseNullSafe(recarga.getSource(), "2201") ) {
         historialTO.setCanalCompra("Presencial");
        } else {
          historialTO.setCanalCompra(recarga.getSource());
        }
        historialTO.setPrecio(recarga.getAmount());

        historyList.add(historialTO);
    }
  }

  public static void refreshRechargeHistory(Context context, int retryCount, String linea)
      throws WomException {
    CacheServicios cacheServicios = (CacheServicios) FirebaseCacheParser.parseFirebaseCache(context,
        "CACHE_FB_CACHE_SERVICIOS");
    // The history period comes from the services cache config; when that config cannot be parsed,
    // 0 is passed instead. A valid cache skips the whole request.
    if (!CacheWomUtil.isCacheValid(context, "CACHE_WOMVOLUTION_012_HISTORIAL_RECARGAS",
        cacheServicios != null ? cacheServicios.getHistorialRecargas() : 0)) {
      try {
        // These two objects are created and dropped at once, so only their constructors' effects
        // matter.
        new PreferencesManager(context);
        new PropertiesReader(context, ServicesConfig.servicesFileName);
        // The token starts with an empty value, and loadTokenForService returns the token actually
        // used to authenticate the client.
        TokenTO tokenTO = new TokenTO("TOKEN_WOMVOLUTION", "", "password");
        ServiceTokenProvider tokenProvider = ServiceTokenProvider.INSTANCE;
        tokenTO = tokenProvider.loadTokenForService("womvolution_012_historial_recargas", context, tokenTO);
        final String url = tokenProvider.getServiceUrl("womvolution_012_historial_recargas", context);
        final RestClient restClient = AuthHeaders.createAuthenticatedClient(context, tokenTO);
        WomUtil.logDebug("CarrierClient",
            "[ServiciosWomvolutionUtil][BILLING] [SERVICE] obtenerHistorialRecargas: URL " + url);

        final Date fechaActual = new Date();
        String inicio;
        String fin;
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The requested window runs from 180 days before now to one day after, both formatted as
        // yyyy-MM-dd.
        inicio = WomUtil.formatDateWithOffset(fechaActual, true, sdf, Calendar.DAY_OF_MONTH, -180);
        fin = WomUtil.formatDateWithOffset(fechaActual, true, sdf, Calendar.DAY_OF_MONTH, +1);
        // The service URL template holds {inicio}, {fin} and {linea} placeholders, filled with the
        // two dates and the line.
        String responseString = (String) restClient.get(url.replace("{inicio}",
            inicio).replace("{fin}", fin).replace("{linea}", linea),
            String.class);
        WomUtil.logDebug("CarrierClient",
            "[ServiciosWomvolutionUtil]  [SERVICE] obtenerHistorialRecargas: RESPONSESTRING " + WomUtil.toPrettyJson(
                responseString));
        SuscriptorRecargasObtenerOpReturn response = WomUtil.fromJson(responseString,
            SuscriptorRecargasObtenerOpReturn.class);
        WomUtil.logDebug("CarrierClient", "[ServiciosWomvolutionUtil] " + "[SERVICE] obtenerHistorialRecargas: RESPONSE " + WomUtil.toPrettyJson(
            response));
       // Saved under the same key that isCacheValid checks and that RechargeHistoryLoader reads,
       // so the next check finds fresh data.
       CacheWomUtil.saveCache(context, response,
            "CACHE_WOMVOLUTION_012_HISTORIAL_RECARGAS");

      } catch(RestClientException | IOException re) {
        // The null check matters because IOException messages can be null. With retries left, a
        // 401 invalidates the session and the method runs again, re-checking cache validity before
        // calling the service.
        if (retryCount > 0 && re.getMessage() != null && re.getMessage().contains("401 Unauthorized")) {
          WomUtil.logDebug("CarrierClient",
              "[ServiciosWomvolutionUtil] [SERVICE] obtenerHistorialRecargas: sin autorizacion para invocar servicio");
          WomUtil.logDebug("CarrierClient",
              "[ServiciosWomvolutionUtil] [SERVICE] obtenerHistorialRecargas: Reintento numero " + retryCount);
          SessionHelper.setSessionValid(context, false);
          RechargeHistoryService.refreshRechargeHistory(context, retryCount - 1, linea);
        } else {
           // Every other failure is logged with its stack trace and rethrown as WomException.
           Log.e("CarrierClient",
              "[ServiciosWomvolutionUtil] [SERVICE] obtenerHistorialRecargas: error al invocar servicio", re);
         throw new WomException(re);
        }
      }

    }
  }
}
