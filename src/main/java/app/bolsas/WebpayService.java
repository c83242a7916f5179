/*
 * Posts a payment request as JSON through HttpServices.callWithoutToken and returns the result
 * cast to WebpayResponse. The call carries an Authorization header that AuthHeaders builds from
 * the service token. An HttpServicesException whose message contains "401 Unauthorized" updates
 * the session and retries with one fewer attempt left. Any other failure is logged and wrapped in
 * WomException.
 */
package app.bolsas;

import android.content.Context;
import android.util.Log;

import app.services.HttpServices;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.webpay.WebpayRequest;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.webpay.WebpayResponse;
import cl.wom.transformacion.helpers.AuthHeaders;
import cl.wom.transformacion.helpers.PropertiesReader;
import cl.wom.transformacion.helpers.ServicesConfig;
import cl.wom.transformacion.helpers.ServiceTokenProvider;
import cl.wom.transformacion.helpers.SessionHelper;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.TokenTO;
import cl.wom.transformacion.services.HttpServicesException;

/**
 * Abstract with a single static method, so it is called without instances.
 */
public abstract class WebpayService {

    public static WebpayResponse consultarWebpay(Context context, int intentos, WebpayRequest request) throws WomException {
        HttpServices restClient = new HttpServices(context);
        WebpayResponse response = null;
        try {
            String url;
            new PropertiesReader(context, ServicesConfig.servicesFileName);
            TokenTO tokenSesion = new TokenTO("TOKEN_WOMVOLUTION","","password");
            ServiceTokenProvider tokenProvider = ServiceTokenProvider.INSTANCE;
            tokenSesion = tokenProvider.loadTokenForService("webpay",context,tokenSesion);
            url = tokenProvider.getServiceUrl("webpay",context);
            WomUtil.logDebug("AppWomMobile", "[ServicioWebpay] [SERVICE] consultarServicio URL : " + url);
            WomUtil.logDebug("AppWomMobile", "[ServicioWebpay] [SERVICE] consultarServicio REQUEST : " + WomUtil.toPrettyJson(request));
            String authorizationHeader = AuthHeaders.buildAuthHeader(context,tokenSesion);
            // The body is the pretty-printed JSON of the request, sent with a timeout value of
            // 100000 and content type application/json, and the result is cast to WebpayResponse.
            response = (WebpayResponse) restClient.callWithoutToken("POST",url, WomUtil.toPrettyJson(request),authorizationHeader, WebpayResponse.class,100000,"application/json");
            WomUtil.logDebug("AppWomMobile", "[ServicioWebpay] [SERVICE] consultarServicio  [SERVICE] RESPONSE " + WomUtil.toPrettyJson(response));
        } catch (HttpServicesException e) {
            // With intentos = 1, one 401 leads to a retry with 0, and a second 401 is logged and
            // thrown as WomException.
            if (intentos > 0 && e.getMessage().contains("401 Unauthorized")) {
                WomUtil.logDebug("AppWomMobile", "[ServicioWebpay] [SERVICE] consultarServicio: sin autorizacion para invocar servicio");
                WomUtil.logDebug("AppWomMobile", "[ServicioWebpay] [SERVICE] consultarServicio: Reintento numero " + intentos);
                SessionHelper.updateSession(context,false);
                response = consultarWebpay(context,intentos - 1, request);
            } else {
                Log.e("AppWomMobile", "[ServicioWebpay] [SERVICE] comprarBolsa : error al invocar el servicio " + e.getMessage(),e);
                throw  new WomException(e);
            }
        }
        return response;
    }
}
