/*
 * Sends an unsubscribe request for the current phone number in the background and updates the
 * screen with the outcome. doInBackground builds the request (phone number as credential, a
 * product key chosen from offerCode) and calls the static unsubscribe with three retries.
 * unsubscribe loads a service token and URL, posts the request, and on a 401 refreshes the session
 * and retries; every other failure returns null rather than throwing. onPostExecute treats only a
 * response code of "OK" as success, then records a flag, reports the event, expires a cache entry
 * and leaves the screen; otherwise it shows an error toast.
 */
package app.weltarel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.analytics.MarcasUtil;
import app.services.HttpServices;
import app.resources4.ResourceIds;
import resources.StringRes;

import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.UnsubscriberFenvoZaFoxRequest;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.UnsubscriberFenvoZaFoxResponse;
import cl.wom.transformacion.helpers.AuthHeaders;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.ServiceTokenProvider;
import cl.wom.transformacion.helpers.ServicesConfig;
import cl.wom.transformacion.helpers.SessionHelper;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.PropertiesReader;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.TokenTO;
import cl.wom.transformacion.services.HttpServicesException;

import org.springframework.web.client.RestClientException;

public class UnsubscribeFenvoZaTask extends AsyncTask<Void, Integer, UnsubscriberFenvoZaFoxResponse> {
	private View view;
	private Activity activity;
	private Context context;
	private String offerCode;

	/**
	 * The argument order here differs from AmazonUrlTask's constructor (context first, activity
	 * last).
	 */
	public UnsubscribeFenvoZaTask(Context context, View view, String offerCode, Activity activity)
	{
		this.context     = context;
		this.view        = view;
		this.offerCode   = offerCode;
		this.activity = activity;
	}

	/**
	 * Returns null on any failure other than a retryable 401, so callers must check for null
	 * rather than rely on the declared WomException.
	 */
	public static UnsubscriberFenvoZaFoxResponse unsubscribe(Context context,
																	int numeroReintentos,UnsubscriberFenvoZaFoxRequest requestDesactivar) throws WomException {
		HttpServices httpServices = new HttpServices(context);

		UnsubscriberFenvoZaFoxResponse response=null;

		try {
			PropertiesReader connection =
					new PropertiesReader(context, ServicesConfig.servicesFileName);
			TokenTO tokenTO = new TokenTO("TOKEN_UNSUBSCRIBE_CARRIER_BILLING_FOX", "", "password");
			ServiceTokenProvider servicesTokenUtil = ServiceTokenProvider.INSTANCE;
			// Unlike the key lookup in AmazonUrlTask, the TokenTO returned here is handed straight
			// to AuthHeaders.getToken below.
			TokenTO serviceToken = servicesTokenUtil.loadTokenForService("desuscribir_servicio", context, tokenTO);
			String direccionUrl =
					servicesTokenUtil.getServiceUrl("desuscribir_servicio", context);

			String tokenSuscribeServic = AuthHeaders.getToken(context, serviceToken);

			WomUtil.logDebug(
					"AppWomMobile",
					"[UnsuscribeFenvoZaFoxTask] obtenerUnsubscribeFenvoZaFox: [SERVICE] URL "
							+ direccionUrl);
			WomUtil.logDebug("AppWomMobile",
					"[UnsuscribeFenvoZaFoxTask] obtenerUnsubscribeFenvoZaFox: [SERVICE] REQUEST "
							+ WomUtil
							.toPrettyJson(requestDesactivar));

			response = (UnsubscriberFenvoZaFoxResponse)
					httpServices.callWithoutToken(
							"POST",
							direccionUrl,
							WomUtil.toPrettyJson(requestDesactivar),
							tokenSuscribeServic,
							UnsubscriberFenvoZaFoxResponse.class,
							100000,"application/json");

			WomUtil.logDebug("AppWomMobile",
					"[UnsuscribeFenvoZaFoxTask] obtenerUnsubscribeFenvoZaFox: [SERVICE] RESPONSE "
							+ WomUtil.toPrettyJson(response));

		} catch (RestClientException | HttpServicesException e) {
			// On 401, refresh the session and retry while attempts remain
			if (numeroReintentos > 0
					&& (e.getMessage().contains("401 Unauthorized"))) {
				WomUtil
						.logDebug(
								"AppWomMobile",
								"[UnsuscribeFenvoZaFoxTask] [SERVICE] obtenerUnsubscribeFenvoZaFox: sin autorizacion para invocar servicio");
				WomUtil.logDebug("AppWomMobile",
						"[UnsuscribeFenvoZaFoxTask] [SERVICE] obtenerUnsubscribeFenvoZaFox: Reintento numero "
								+ numeroReintentos);

				// Refreshing before recursing lets the retry use new credentials. Trace: 3 → 2 → 1
				// → 0; a 401 at 0 falls to the else branch.
				SessionHelper.refreshSession(context, false);

				response =
						unsubscribe(
								context,
								numeroReintentos - 1,
								requestDesactivar);
			} else {
				Log.e("AppWomMobile",
						"[UnsuscribeFenvoZaFoxTask] [SERVICE] obtenerUnsubscribeFenvoZaFox: error al invocar servicio",
						e);
				// Returning null here instead of throwing means doInBackground's catch never sees
				// these failures; both paths end as a null response.
				return null;
			}
		}
		return response;
	}

	@Override
	protected UnsubscriberFenvoZaFoxResponse doInBackground(Void... params) {
		UnsubscriberFenvoZaFoxRequest requestDesactivar = new UnsubscriberFenvoZaFoxRequest();
		PreferencesManager prefs= new PreferencesManager(activity);
		UnsubscriberFenvoZaFoxResponse response = null;
		try {
			requestDesactivar.setCredential(prefs.getDecryptedPreference("NRO_TELEFONO"));
			requestDesactivar.setCredentialType("MSISDN");
			// Any code other than this literal maps to the other product key; a null offerCode
			// throws here, is caught below and gives a null response.
			if(offerCode.equals("AMAZON")){
				requestDesactivar.setProductKey("AMAZON");
			}else {
				requestDesactivar.setProductKey("FOX+");
			}
			response =  unsubscribe(context, 3,  requestDesactivar);
		} catch (Exception rce) {
			Log.e("AppWomMobile", "[UnsiscribeFenvoZaFoxTask] Error al obtener datos del servicio", rce);
		}
		return response;
	}

	@Override
	protected void onPreExecute() {
		Typeface typeface=Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Regular.ttf");
		view.findViewById(ResourceIds.loading_layout).setVisibility(View.VISIBLE);
		((TextView)view.findViewById(ResourceIds.loading_text)).setText(WomUtil.getRandomLoadingPhrase(context));
		((TextView)view.findViewById(ResourceIds.loading_text)).setTypeface(typeface);
	}


	@Override
	protected void onPostExecute(UnsubscriberFenvoZaFoxResponse response) {
		PreferencesManager prefs = new PreferencesManager(activity);

		// Compared case-insensitively; any other code, or a null response, takes the error branch.
		if (response != null && response.getResponseCode().equalsIgnoreCase("OK")) {
			// Same flag AmazonUrlTask writes, set to "1" here on a successful unsubscribe.
			prefs.setPreference("QUERY_URL_AMAZON_OPEN", "1");
			WomUtil.showToast(context, context.getString(StringRes.unsubscribe_success));
			android.util.Log.d("Amazon Marcas", "CONTRATAR_SERVICIO_AMAZON_DAR_DE_BAJA");
			MarcasUtil.sendEvent("CONTRATAR_SERVICIO_AMAZON_DAR_DE_BAJA", activity,false);
			// Expire cache
			CacheWomUtil.expireCache(context, "CACHE_CARRIER_BILLING_OFFER");
			// Called last, after the toast, analytics event and cache expiry have been issued.
			activity.onBackPressed();
		}else{
			WomUtil.showToast(context, context.getString(StringRes.unsubscribe_error));
		}
		// Runs for both outcomes so the loading overlay never stays on screen.
		view.findViewById(ResourceIds.loading_layout).setVisibility(View.GONE);
	}
}
