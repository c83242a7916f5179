/*
 * Checks whether the stored phone number is eligible for the Amazon offer and records the outcome
 * in preferences. doInBackground reads the decrypted number, builds the request and calls the
 * static checkEligibility. checkEligibility loads a service token, URL and headers, POSTs the JSON
 * request, and retries after a token refresh on 401 errors. onPostExecute runs on the UI thread,
 * maps the response code to the ELEGIBILITY_AMAZON and STATUS_AMAZON preferences, and then asks
 * the activity to redraw its status view.
 */
package app.weltarel;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.services.HttpServices;
import store.ui.StoreFragment;

import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.AmazonPrimeActivity;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.ElegibilityCheckRequest;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.ElegibilityCheckResponse;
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

public class AmazonEligibilityTask extends AsyncTask<Void, ElegibilityCheckResponse, ElegibilityCheckResponse> {

    private Context context;
    private String mode;
    private Fragment fragment;
    private AmazonPrimeActivity activity;

    /**
     * The activity is both the Context for preferences and HTTP calls and the target of the status
     * refresh in onPostExecute. mode starts empty, so the check in doInBackground lets the
     * eligibility call run.
     */
    public AmazonEligibilityTask(AmazonPrimeActivity context) {
        this.context = context;
        this.activity = context;
        this.mode = "";
    }

    protected ElegibilityCheckResponse doInBackground(Void... params) {
        ElegibilityCheckRequest request = new ElegibilityCheckRequest();
        PreferencesManager preferencesManager = new PreferencesManager(this.context);
        ElegibilityCheckResponse responseGoogle = null;
        try {
            // Any exception from the preference read or the service call is caught below and
            // becomes a null result. A null result leaves the preferences untouched but still
            // refreshes the activity.
            String msisdn = preferencesManager.getDecryptedPreference("NRO_TELEFONO");

            request.setRequestId("0");
            request.setUserId(msisdn);
            request.setUserIdType("MSISDN_AMAZON");
            if(!mode.equals("1")) {
                responseGoogle = checkEligibility(this.context, 3, request);
            }

        } catch (Exception e) {
            Log.e("AppWomMobile", "[HistoricoServiciosTask] Error al obtener datos del servicio", e);
        }
        return responseGoogle;
    }

    protected void onPostExecute(ElegibilityCheckResponse googleAmazonResponse) {
        PreferencesManager preferencesManager = new PreferencesManager(this.context);
        // A null result skips every preference write. OK marks the user eligible and changes
        // nothing else. ALREADY_SUBSCRIBED also sets status 7. Any other code marks the user
        // ineligible and sets status 6.
        if (googleAmazonResponse != null) {
            if (WomUtil.equalsIgnoreCaseNullSafe(googleAmazonResponse.getResponseCode(), "OK")) {
                preferencesManager.setPreference("ELEGIBILITY_AMAZON", Boolean.valueOf(true));
            } else if (WomUtil.equalsIgnoreCaseNullSafe(googleAmazonResponse.getResponseCode(), "ALREADY_SUBSCRIBED")) {
                preferencesManager.setPreference("ELEGIBILITY_AMAZON", Boolean.valueOf(true));
                preferencesManager.setPreference("STATUS_AMAZON", "7");
            } else if (WomUtil.equalsIgnoreCaseNullSafe(googleAmazonResponse.getResponseCode(), "ALREADY_SUBSCRIBED") && mode.equals("4")) {
                preferencesManager.setPreference("ELEGIBILITY_AMAZON", Boolean.valueOf(true));
            } else {
                preferencesManager.setPreference("ELEGIBILITY_AMAZON", Boolean.valueOf(false));
                preferencesManager.setPreference("STATUS_AMAZON", "6");
            }
        }
        // Runs even when the response was null, so the activity redraws from whatever the
        // preferences already hold.
        if(activity != null){
            activity.configureStatusView();
        }else if(fragment != null){
            if(fragment instanceof StoreFragment){

            }
        }
    }

    /**
     * Each 401 failure refreshes the session token and recurses with one fewer retry. Starting
     * from 3, a run can send up to four POSTs, with 3, 2, 1 and 0 retries left; after that a 401
     * goes to the error branch. Any other HttpServicesException also returns an empty response
     * instead of throwing.
     */
    public static ElegibilityCheckResponse checkEligibility(Context context, int retries, ElegibilityCheckRequest request) throws WomException {

        HttpServices httpServices = new HttpServices(context);
        ElegibilityCheckResponse response;

        try {
            PreferencesManager preferencesManager = new PreferencesManager(context);
            // The return value is dropped; the next line reads the static servicesFileName field
            // instead.
            ServicesConfig.getServicesFileName();
            PropertiesReader prop = new PropertiesReader(context, ServicesConfig.servicesFileName);
            String requestString;


            TokenTO tokenTo = new TokenTO("CHEK_ELEGIBILITY_AMAZON", "", "password");

            //Cargamos el token para el servicio

            ServiceTokenProvider.INSTANCE.loadTokenForService("check_elegibility_check", context, tokenTo);
            //URL del servicio
            String serviceUrl = ServiceTokenProvider.INSTANCE.getServiceUrl("check_elegibility_check", context);
             //Cabeceras personalizadas para invocar al servicio
            String headers = AuthHeaders.getHeaders(context, "CHEK_ELEGIBILITY_AMAZON");

            WomUtil.logDebug("AppWomMobile", "[ServiciosNetflixUtil] obtenerHistoricodeServicios: [SERVICE] REQUEST " + WomUtil.toPrettyJson(request));

            requestString = WomUtil.toPrettyJson(request);

            WomUtil.logDebug("AppWomMobile", "[ServiciosNetflixUtil] obtenerHistoricodeServicios: [SERVICE] REQUEST " + WomUtil.toPrettyJson(request));


            response = (ElegibilityCheckResponse) httpServices.callWithoutToken("POST", serviceUrl, requestString, headers, ElegibilityCheckResponse.class, 100000, "application/json");


            WomUtil.logDebug("AppWomMobile", "[ServiciosNetflixUtil] obtenerHistoricodeServicios: [SERVICE] RESPONSE " + WomUtil.toPrettyJson(response));

        } catch (HttpServicesException hse) {
            if (retries > 0 && hse.getMessage().contains("401 Unauthorized")) {
                //Se intenta nuevamente si vuelve a ocurrir el error
                WomUtil.logDebug("AppWomMobile", "[ServiciosNetflixUtil] [SERVICE] obtenerHistoricodeServicios: sin autorizacion para invocar servicio");
                WomUtil.logDebug("AppWomMobile", "[ServiciosNetflixUtil] [SERVICE] obtenerHistoricodeServicios: Reintento numero " + retries);
                //forzamos la renovacion del tokenTo
                SessionHelper.refreshToken(context, false);
                response = AmazonEligibilityTask.checkEligibility(context, retries - 1, request);
            } else {
                Log.e("AppWomMobile", "[ServiciosNetflixUtil] [SERVICE] obtenerHistoricodeServicios: error al invocar servicio", hse);
                // Callers get a non-null object here, so onPostExecute judges it by its response
                // code rather than treating it as a missing result.
                response = new ElegibilityCheckResponse();
            }
        }
        return response;
    }

}
