/*
 * Subscribes the stored phone number to a carrier-billing offer, for Netflix or another provider,
 * and drives the loading, content and error views inside the given view. onPreExecute shows the
 * provider's loading view. doInBackground calls the static subscribe, which loads a token, URL and
 * headers and POSTs the subscription request, retrying on 401. onPostExecute opens the Netflix
 * redirect URL; for other providers it starts AmazonUrlTask on an OK code and shows the error view
 * otherwise. The context is held weakly and read again at each use.
 */
package app.weltarel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.analytics.MarcasUtil;
import app.dialogs.subscription.NetflixAttemptsDialog;
import app.resources4.ResourceIds;
import app.resources4.StringRes;
import app.services.HttpServices;

import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.SubscriberOfferRequest;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.SubscriberOfferResponse;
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

import java.lang.ref.WeakReference;

public class SubscribeOfferTask extends AsyncTask<Void, SubscriberOfferResponse, SubscriberOfferResponse> {

    /**
     * Held weakly so the running task does not keep the context alive. Every use calls get() again
     * and casts the result.
     */
    private WeakReference contextRef;
    private String networkKey;
    private Activity activity;
    /**
     * When true, subscribe adds runEligibility false and recoveryRequest true to the request.
     */
    private boolean recovery;
    /**
     * NETFLIX selects the Netflix views and redirect flow; any other value takes the Amazon path.
     */
    private String provider;
    /**
     * Built once from the constructor's context and reused by doInBackground and onPostExecute to
     * read the phone number.
     */
    private PreferencesManager preferences;
    /**
     * Root view in which the loading, content, error and loading-text views are looked up.
     */
    View view;

    public SubscribeOfferTask(View view, Context context, String networkKey, boolean recovery, Activity activity, String provider) {
        this.preferences = new PreferencesManager(context);
        this.contextRef = new WeakReference(context);
        this.networkKey = networkKey;
        this.recovery = recovery;
        this.view = view;
        this.activity = activity;
        this.provider = provider;
    }


    @Override
    protected void onPreExecute() {

        // Any failure in this block is swallowed: a missing font asset, a cleared context or a
        // view lacking these ids stops the rest of this setup, but the task still runs.
        try {
            Typeface face = Typeface.createFromAsset(((Context) contextRef.get()).getAssets(),
                    "fonts/CeraPro-Regular.ttf");

            // Only the Netflix path hides its content view here. The Amazon content stays visible
            // until an error path hides it.
            if (provider.equals("NETFLIX")) {
                view.findViewById(ResourceIds.netflixLoading).setVisibility(View.VISIBLE);
                view.findViewById(ResourceIds.netflixContent).setVisibility(View.GONE);
            } else {
                view.findViewById(ResourceIds.amazonLoading).setVisibility(View.VISIBLE);
            }
            ((TextView) view.findViewById(ResourceIds.loadingText)).setText(WomUtil.getRandomLoadingPhrase((Context) contextRef.get()));
            ((TextView) view.findViewById(ResourceIds.loadingText)).setTypeface(face);

        } catch (Exception exception) {

        }
    }

    @Override
    protected SubscriberOfferResponse doInBackground(Void... params) {
        SubscriberOfferResponse result = null;

        try {
            // The number comes from the decrypted NRO_TELEFONO preference on the background thread
            // and becomes the request credential.
            String msisdn = this.preferences.getDecryptedPreference("NRO_TELEFONO");

            // Up to three 401 retries. A WomException from other HTTP errors, or a runtime error,
            // leaves result null, so onPostExecute only hides the loading view and, for other
            // providers, shows the error view.
            result = SubscribeOfferTask.subscribe((Context) this.contextRef.get(), 3, msisdn, this.networkKey, this.recovery);
        } catch (WomException | RuntimeException e) {
            Log.e("AppWomMobile", "[IniciarContratacionTask] error al invocar los servicios" + e.getMessage(), e);
        }
        return result;
    }

    @Override
    protected void onPostExecute(SubscriberOfferResponse result) {
        if (result != null) {
            try {
                if (provider.equals("NETFLIX")) {
                    // A NETFLIX response is used only for its redirect URL, which is opened with a
                    // VIEW intent through startActivityOrShowError.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(result.getRedirectUrl()));
                    WomUtil.startActivityOrShowError(activity, view, intent, (Context) this.contextRef.get());
                } else {
                    try {
                        if (provider.equals("NETFLIX")) {
                            FragmentManager fragmentManager = ((FragmentActivity) contextRef.get()).getSupportFragmentManager();
                            DialogFragment resultAttemptsDialog = new NetflixAttemptsDialog();
                            resultAttemptsDialog.setCancelable(false);
                            resultAttemptsDialog.show(fragmentManager, "ERROR_SERVICIO");

                        } else if (result.responseCode.equals("OK")) {

                            // For other providers, an OK code starts AmazonUrlTask with the stored
                            // number and logs the success event. This branch does not touch the
                            // Amazon loading view.
                            String number = preferences.getDecryptedPreference("NRO_TELEFONO");

                            new AmazonUrlTask(view, (Context) this.contextRef.get(), activity, number).execute();
                            Log.e("Amazon Marcas", "CONTRATAR_SERVICIO_AMAZON_EXITO");
                            MarcasUtil.sendEvent("CONTRATAR_SERVICIO_AMAZON_EXITO", (Context) this.contextRef.get(), false);

                        } else {
                            // Any other code replaces the Amazon loading and content views with
                            // the error view, shows the subscription error toast and logs the
                            // error event.
                            view.findViewById(ResourceIds.amazonLoading).setVisibility(View.GONE);
                            view.findViewById(ResourceIds.amazonContent).setVisibility(View.GONE);
                            view.findViewById(ResourceIds.amazonError).setVisibility(View.VISIBLE);
                            WomUtil.showToast((Context) this.contextRef.get(), ((Context) this.contextRef.get()).getString(StringRes.subscriptionError));
                            Log.d("Amazon Marcas", "CONTRATAR_SERVICIO_AMAZON_ERROR");
                            MarcasUtil.sendEvent("CONTRATAR_SERVICIO_AMAZON_ERROR", (Context) this.contextRef.get(), false);

                        }
                    } catch (ClassCastException e) {
                        // Only a failed cast reaches this handler. Other exceptions go to the
                        // outer catch, which logs them and skips the rest of the branch.
                        Log.e("ContentValues", "Can't get fragment manager");
                    }

                }
            } catch (Exception exception) {
                Log.e("AppWomMobile", "[IniciarContratacionTask] error URL no valida" + exception.getMessage(), exception);
            }
        }
        // Runs whether or not result is null, so the NETFLIX loading view never stays visible. The
        // Amazon loading view is hidden in the error branch or when result is null.
        if (provider.equals("NETFLIX")) {
            view.findViewById(ResourceIds.netflixLoading).setVisibility(View.GONE);
        } else if (result == null) {
            view.findViewById(ResourceIds.amazonLoading).setVisibility(View.GONE);
            view.findViewById(ResourceIds.amazonContent).setVisibility(View.GONE);
            view.findViewById(ResourceIds.amazonError).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each 401 failure refreshes the session token and recurses with one fewer retry, so retries 3
     * allows up to four POSTs. Unlike the eligibility and history lookups, this method does not
     * return an empty response on failure. A non-401 error, or a 401 once retries reach 0, is
     * rethrown as WomException, which doInBackground turns into a null result.
     */
    public static SubscriberOfferResponse subscribe(Context context, int retries, String msisdn, String networkKey, boolean recovery) throws WomException {

        HttpServices httpServices = new HttpServices(context);
        SubscriberOfferResponse response;

        try {
            PreferencesManager preferencesManager = new PreferencesManager(context);
            String requestString;
            PropertiesReader prop = new PropertiesReader(context, ServicesConfig.servicesFileName);

            TokenTO tokenTo = new TokenTO("SUBSCRIBER_CARRIER_BILLING_OFFER", "", "password");

            //Cargamos el token para el servicio
            ServiceTokenProvider.INSTANCE.loadTokenForService("suscribir_servicio", context, tokenTo);

            //URL del servicio
            String serviceUrl = ServiceTokenProvider.INSTANCE.getServiceUrl("suscribir_servicio", context);

            //Cabeceras personalizadas para invocar al servicio
            String headers = AuthHeaders.getHeaders(context, "SUBSCRIBER_CARRIER_BILLING_OFFER");


            WomUtil.logDebug("AppWomMobile", "[ServiciosNetflixUtil] [SERVICE] iniciarSuscripcionServicio: URL " + serviceUrl);

            // Channel, credential and credential type are always set. The two recovery fields are
            // set only when recovery is true; otherwise they keep the request object's defaults.
            SubscriberOfferRequest offerRequets = new SubscriberOfferRequest();
            offerRequets.setChannel("mobile");
            offerRequets.setCredential(msisdn);
            offerRequets.setCredentialType("MSISDN");
            offerRequets.setNetworkKey(networkKey);
            if (recovery == true) {
                offerRequets.setRunEligibility("false");
                offerRequets.setRecoveryRequest("true");
            }

            requestString = WomUtil.toPrettyJson(offerRequets);

            WomUtil.logDebug("AppWomMobile", "[ServiciosNetflixUtil] [SERVICE] iniciarSuscripcionServicio: REQUEST " + WomUtil.toPrettyJson(offerRequets));

            // The JSON body is POSTed as application/json and parsed into SubscriberOfferResponse.
            // Because a retry reruns the whole method, the token, URL and headers are loaded again
            // each time.
            response = (SubscriberOfferResponse) httpServices.callWithoutToken("POST", serviceUrl, requestString, headers, SubscriberOfferResponse.class, 100000, "application/json");

            WomUtil.logDebug("AppWomMobile", "[ServiciosNetflixUtil] [SERVICE] iniciarSuscripcionServicio: RESPONSE " + WomUtil.toPrettyJson(response));

        } catch (HttpServicesException hse) {
            if (retries > 0 && hse.getMessage().contains("401 Unauthorized")) {
                //Se intenta nuevamente si vuelve a ocurrir el error
                WomUtil.logDebug("AppWomMobile", "[ServiciosNetflixUtil] [SERVICE] iniciarSuscripcionServicio: sin autorizacion para invocar servicio");
                WomUtil.logDebug("AppWomMobile", "[ServiciosNetflixUtil] [SERVICE] iniciarSuscripcionServicio: Reintento numero " + retries);
                //forzamos la renovacion del tokenTo
                SessionHelper.refreshToken(context, false);
                response = SubscribeOfferTask.subscribe(context, retries - 1, msisdn, networkKey, recovery);
            } else {
                Log.e("AppWomMobile", "[ServiciosNetflixUtil] [SERVICE] iniciarSuscripcionServicio: error al invocar servicio", hse);
                throw new WomException(hse);
            }
        }
        return response;
    }

}
