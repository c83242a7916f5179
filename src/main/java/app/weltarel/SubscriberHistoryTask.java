/*
 * Fetches the Google carrier-billing purchase history for the stored phone number and gives it to
 * the Google Play screen. doInBackground fills the request with the number, a date range and the
 * GOOGLE offer, then calls the static fetchHistory. fetchHistory loads a token, URL and headers,
 * POSTs the request, and refreshes the token and retries on 401 errors. onPostExecute decides from
 * the response code whether the lookup failed, then passes the purchase list and that flag to
 * GooglePlayActivity.cargarCompras.
 */
package app.weltarel;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.billing2.BillingUtil;
import app.services.HttpServices;

import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.GooglePlayActivity;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.FenvoZaOfferResponse;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.SubscriberHistoryRequest;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.SubscriberHistoryResponse;
import cl.wom.transformacion.helpers.AuthHeaders;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.PropertiesReader;
import cl.wom.transformacion.helpers.ServiceTokenProvider;
import cl.wom.transformacion.helpers.ServicesConfig;
import cl.wom.transformacion.helpers.SessionHelper;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.TokenTO;
import cl.wom.transformacion.services.HttpServicesException;

import java.util.ArrayList;

public class SubscriberHistoryTask extends AsyncTask<Void, SubscriberHistoryResponse, SubscriberHistoryResponse> {

    private Context context;
    private Fragment fragment;
    private FenvoZaOfferResponse offer;

    public SubscriberHistoryTask(Context context, Fragment fragment, FenvoZaOfferResponse offer) {
        this.context = context;
        this.fragment = fragment;
        this.offer = offer;
    }

    /**
     * Starting from retries 3, up to four POSTs are sent: each 401 refreshes the session token and
     * recurses with one fewer retry. Any other HttpServicesException, or a 401 once retries reach
     * 0, yields a fallback response instead of an exception.
     */
    public static SubscriberHistoryResponse fetchHistory(Context context, int retries, SubscriberHistoryRequest request) throws WomException {

        HttpServices httpServices = new HttpServices(context);
        SubscriberHistoryResponse response;

        try {
            PreferencesManager preferencesManager = new PreferencesManager(context);
            String requestString;
            PropertiesReader prop = new PropertiesReader(context, ServicesConfig.servicesFileName);


            TokenTO tokenTo = new TokenTO("GET_CARRIER_BILLING_PURCHASE_HISTORY", "", "password");

            //Cargamos el token para el servicio
            ServiceTokenProvider.INSTANCE.loadTokenForService("historial_servicios", context, tokenTo);
            //URL del servicio
            String serviceUrl = ServiceTokenProvider.INSTANCE.getServiceUrl("historial_servicios", context);

            //Cabeceras personalizadas para invocar al servicio
            String headers = AuthHeaders.getHeaders(context, "GET_CARRIER_BILLING_PURCHASE_HISTORY");

            WomUtil.logDebug("AppWomMobile", "[ServiciosNetflixUtil] obtenerHistoricodeServicios: [SERVICE] REQUEST " + WomUtil.toPrettyJson(request));

            requestString = WomUtil.toPrettyJson(request);

            WomUtil.logDebug("AppWomMobile", "[ServiciosNetflixUtil] obtenerHistoricodeServicios: [SERVICE] REQUEST " + WomUtil.toPrettyJson(request));


            // The request is sent as JSON with POST and parsed into SubscriberHistoryResponse. A
            // retry reruns the whole method, so the token, URL and headers are loaded again.
            response = (SubscriberHistoryResponse) httpServices.callWithoutToken("POST", serviceUrl, requestString, headers, SubscriberHistoryResponse.class, 100000, "application/json");

            WomUtil.logDebug("AppWomMobile", "[ServiciosNetflixUtil] obtenerHistoricodeServicios: [SERVICE] RESPONSE " + WomUtil.toPrettyJson(response));

        } catch (HttpServicesException hse) {
            if (retries > 0 && hse.getMessage().contains("401 Unauthorized")) {
                //Se intenta nuevamente si vuelve a ocurrir el error
                WomUtil.logDebug("AppWomMobile", "[ServiciosNetflixUtil] [SERVICE] obtenerHistoricodeServicios: sin autorizacion para invocar servicio");
                WomUtil.logDebug("AppWomMobile", "[ServiciosNetflixUtil] [SERVICE] obtenerHistoricodeServicios: Reintento numero " + retries);
                //forzamos la renovacion del tokenTo
                SessionHelper.refreshToken(context, false);
                response = SubscriberHistoryTask.fetchHistory(context, retries - 1, request);
            } else {
                Log.e("AppWomMobile", "[ServiciosNetflixUtil] [SERVICE] obtenerHistoricodeServicios: error al invocar servicio", hse);
                // The fallback carries an empty purchase list rather than null, so on this path
                // cargarCompras receives a list it can iterate.
                response = new SubscriberHistoryResponse();
                response.setListacompras(new ArrayList<>());
            }
        }
        return response;
    }

    protected SubscriberHistoryResponse doInBackground(Void... params) {

        SubscriberHistoryRequest request = new SubscriberHistoryRequest();
        PreferencesManager preferencesManager = new PreferencesManager(this.context);
        SubscriberHistoryResponse responseGoogle = null;
        try {
            // Any exception from the preference read or from fetchHistory leaves responseGoogle
            // null. onPostExecute then does nothing, and the screen gets no callback.
            String msisdn = preferencesManager.getDecryptedPreference("NRO_TELEFONO");
            request.setMsisdn(msisdn);
            request.setFechaDesde(BillingUtil.getRecentDateString(false));
            request.setFechaHasta(BillingUtil.getRecentDateString(true));
            request.setOferta("GOOGLE");

            responseGoogle = fetchHistory(this.context, 3, request);

        } catch (Exception e) {
            Log.e("AppWomMobile", "[HistoricoServiciosTask] Error al obtener datos del servicio", e);
        }
        return responseGoogle;
    }

    protected void onPostExecute(SubscriberHistoryResponse googleAmazonResponse) {

        boolean esErrorEnConsultaHisotrico;
        if (googleAmazonResponse != null) {
            // OK and PURCHASES_NOT_FOUND, compared ignoring case, both count as success, so an
            // empty history is not reported as an error. Every other code sets the flag.
            esErrorEnConsultaHisotrico = !WomUtil.equalsIgnoreCaseNullSafe(googleAmazonResponse.getResponseCode(), "OK")
                    && !WomUtil.equalsIgnoreCaseNullSafe(googleAmazonResponse.getResponseCode(), "PURCHASES_NOT_FOUND");

            // Only a GooglePlayActivity context receives the result; with any other context the
            // response is dropped.
            if(context instanceof GooglePlayActivity){
                ((GooglePlayActivity)context).cargarCompras(googleAmazonResponse.getListacompras(), esErrorEnConsultaHisotrico);
            }
        }



    }
}
