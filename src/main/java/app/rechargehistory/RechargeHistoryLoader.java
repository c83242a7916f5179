/*
 * Builds a ResponseRecargas from the recharge history held in local cache. Each cached item
 * becomes a Recharge whose integer amount is parsed from text, whose date is parsed as yyyy-MM-dd,
 * and whose source is the collector code. When no cache entry exists, the response is flagged as
 * an error. A cache entry with a null list yields a response with neither data nor the error flag.
 * A RestClientException carrying a 401 marks the session invalid and calls the method again with
 * one retry fewer; any other such failure is wrapped in WomException.
 */
package app.rechargehistory;

import android.content.Context;

import cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.historialrecargas.Recharge;
import cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.historialrecargas.ResponseRecargas;
import cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.historialrecargas.Return;
import cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.suscriptorrecargasobtenerop.ListaRecarga;
import cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.suscriptorrecargasobtenerop.SuscriptorRecargasObtenerOpReturn;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.SessionHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.springframework.web.client.RestClientException;

public abstract class RechargeHistoryLoader {

  /**
   * retryCount is how many more 401 retries are allowed. For example, 2 permits two recursive
   * calls, and a third 401 is rethrown.
   */
  public static ResponseRecargas loadRechargeHistory(int retryCount, Context context,
      String phoneNumber) throws WomException {
    ResponseRecargas response = new ResponseRecargas();
    try {
      SuscriptorRecargasObtenerOpReturn sroor = (SuscriptorRecargasObtenerOpReturn) ServiceCacheParser.getCachedData(
          context, "CACHE_WOMVOLUTION_012_HISTORIAL_RECARGAS");
      if (sroor != null) {
        if (sroor.getListaRecargas() != null) {
          Return retorno = new Return();
          List<Recharge> list = new ArrayList<Recharge>();
          Recharge recharge = null;
          for (ListaRecarga recarga : sroor.getListaRecargas()) {
            recharge = new Recharge();
            // A non-numeric amount makes parseInt throw NumberFormatException, which is not caught
            // here and leaves the method.
            recharge.setAmount(Integer.parseInt(recarga.getMontoRecarga()));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            recharge.setDateRecharge(WomUtil.parseDate(recarga.getFechaRecarga(), sdf));
            recharge.setSource(recarga.getCodigoRecaudador());
            list.add(recharge);
          }
          retorno.setRecharge(list);
          response.setRetorno(retorno);
        }
      } else {
        response.setError(true);
      }
      WomUtil.logDebug("CarrierClient", "[HistorialRecargasTask] servicioHistorialRecargasWomvolution: request " + WomUtil.toPrettyJson(
          response));
    } catch(RestClientException restException) {
      // A retry happens only while retries remain and the message contains the 401 text.
      if (retryCount > 0 && restException.getMessage()
          .contains("401 Unauthorized")) {
        WomUtil.logDebug("CarrierClient",  "[HistorialRecargasTask] servicioHistorialRecargasWomvolution: sin autorizacion para invocar servicio");
        WomUtil.logDebug("CarrierClient", "[HistorialRecargasTask] servicioHistorialRecargasWomvolution: Reintento numero " + retryCount);

        // The session is marked invalid before the recursive call, and the call's result replaces
        // the response built so far.
        SessionHelper.setSessionValid(context, false);
        response = loadRechargeHistory(retryCount - 1, context, phoneNumber);
      } else {
        WomUtil.logDebug("CarrierClient",
            "[HistorialRecargasTask] servicioHistorialRecargasWomvolution: error al invocar el servicio");
        throw new WomException(restException);
      }
    }
    return response;
  }
}
