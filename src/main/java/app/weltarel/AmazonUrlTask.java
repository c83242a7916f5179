/*
 * Fetches a registration URL from a backend service in the background, then opens it in a browser
 * or, if no URL comes back, switches the screen to an in-process state. onPreExecute shows the
 * loading overlay, doInBackground calls the static fetchAmazonUrl with three retries and the
 * decrypted phone number from preferences, and onPostExecute acts on the result on the UI thread.
 * fetchAmazonUrl loads a service token and URL, posts a JSON request, and on a 401 refreshes the
 * session and calls itself with one retry fewer. A preference flag records whether the URL was
 * opened ("1") or not ("0").
 */
package app.weltarel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import app.services.HttpServices;
import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.dialogs.subscription.CloseBottomSheet;

import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.QueryUrlAmazonRequestN;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.QueryUrlAmazonResponseN;
import cl.wom.transformacion.helpers.AuthHeaders;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.ServiceTokenProvider;
import cl.wom.transformacion.helpers.ServicesConfig;
import cl.wom.transformacion.helpers.SessionHelper;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.PropertiesReader;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.TokenTO;
import cl.wom.transformacion.services.HttpServicesException;

import java.lang.ref.WeakReference;

public class AmazonUrlTask extends AsyncTask<Void, Integer, QueryUrlAmazonResponseN>{
	/**
	 * Held weakly so the task does not keep the context alive; get() can return null, and that
	 * null then reaches the fetch and the FragmentActivity cast.
	 */
	private WeakReference<Context> contextRef;
	View view;
	private Activity activity;
	/**
	 * Created in the constructor because doInBackground reads the phone number from it;
	 * onPostExecute uses its own local instance instead.
	 */
	private PreferencesManager prefs;
	private String offerCode;

	public AmazonUrlTask(View view,Context context, Activity activity,String offerCode) {
		prefs= new PreferencesManager(context);
		this.contextRef = new WeakReference<Context>(context);
		this.view=view;
		this.activity=activity;
		this.offerCode = offerCode;
	}

	/**
	 * numeroReintentos is the number of retries left after this call, so the 3 passed by
	 * doInBackground allows up to four requests in all. Throws WomException for any non-401 HTTP
	 * failure or for a 401 once retries reach 0.
	 */
	public static QueryUrlAmazonResponseN fetchAmazonUrl(Context context,
												  int numeroReintentos,String serviceNumber) throws WomException {
		HttpServices httpServices = new HttpServices(context);
		QueryUrlAmazonResponseN response = null;

		try {
			PropertiesReader connection =
					new PropertiesReader(context, ServicesConfig.servicesFileName);
			TokenTO tokenTO = new TokenTO("TOKEN_SUBSCRIBE_CARRIER_BILLING_FOX", "", "password");
			ServiceTokenProvider servicesTokenUtil = ServiceTokenProvider.INSTANCE;
			servicesTokenUtil.loadTokenForService("query_url_amazon", context, tokenTO);
			String direccionUrl =
					servicesTokenUtil.getServiceUrl("query_url_amazon", context);

			// Reads the token by the same key the TokenTO above was built with, after
			// loadTokenForService has run for this service.
			String tokenSuscribeServic = AuthHeaders.getTokenByKey(context, "TOKEN_SUBSCRIBE_CARRIER_BILLING_FOX");

			WomUtil.logDebug(
					"AppWomMobile",
					"[ServiciosAMAZONUtil] [SERVICE] iniciarSuscripcionServicio: URL "
							+ direccionUrl);

			QueryUrlAmazonRequestN request = new QueryUrlAmazonRequestN();
			request.setServiceNumber(serviceNumber);
			request.setOfferCode("AMAZON");

			WomUtil.logDebug("AppWomMobile",
					"[ServiciosAMAZONUtil] [SERVICE] iniciarSuscripcionServici o: REQUEST "
							+ WomUtil
							.toPrettyJson(request));
			// The JSON body is the pretty-printed request, and the reply is cast to the response
			// class passed in.
			response = (QueryUrlAmazonResponseN)
					httpServices.callAmazonService(
							"POST",
							direccionUrl,
							WomUtil.toPrettyJson(request),
							tokenSuscribeServic,
							QueryUrlAmazonResponseN.class,
							100000, "application/json");

			WomUtil.logDebug("AppWomMobile",
					"[ServiciosAMAZONUtil] [SERVICE] iniciarSuscripcionServicio: RESPONSE "
							+ WomUtil.toPrettyJson(response));

		} catch (HttpServicesException e) {
			// On 401, refresh the session and retry while attempts remain
			if (numeroReintentos > 0
					&& (e.getMessage().contains("401 Unauthorized"))) {
				WomUtil
						.logDebug(
								"AppWomMobile",
								"[ServiciosAMAZONUtil] [SERVICE] iniciarSuscripcionServicio: sin autorizacion para invocar servicio");
				WomUtil.logDebug("AppWomMobile",
						"[ServiciosAMAZONUtil] [SERVICE] iniciarSuscripcionServicio: Reintento numero "
								+ numeroReintentos);

				// The session is refreshed before recursing so the retry goes out with new
				// credentials. Trace: 3 → 2 → 1 → 0; a 401 at 0 fails the > 0 test and is thrown.
				SessionHelper.refreshSession(context, false);

				response =
						fetchAmazonUrl(
								context,
								numeroReintentos - 1,serviceNumber);
			} else {
				Log.e("AppWomMobile",
						"[ServiciosAMAZONUtil] [SERVICE] iniciarSuscripcionServicio: error al invocar servicio",
						e);
				throw new WomException(e);
			}
		}
		return response;

	}

	@Override
	protected QueryUrlAmazonResponseN doInBackground(Void... params) {
		QueryUrlAmazonResponseN responses = null;
		try {
			// Any WomException or RuntimeException is logged and yields null, which sends
			// onPostExecute down its fallback branch.
			responses = fetchAmazonUrl(contextRef.get(), 3,prefs.getDecryptedPreference("NRO_TELEFONO"));
		}catch (WomException | RuntimeException e) {
			Log.e("AppWomMobile", "[IniciarContratacionTask] error al invocar los servicios"+e.getMessage(), e);
		}
		return responses;
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground starts.
		view.findViewById(ResourceIds.loading_layout).setVisibility(View.VISIBLE);
		((TextView)view.findViewById(ResourceIds.loading_text)).setText(WomUtil.getRandomLoadingPhrase(contextRef.get()));
	}

	@Override
	protected void onPostExecute(QueryUrlAmazonResponseN result) {
		PreferencesManager prefs = new PreferencesManager(activity);
		try {
			// A response counts as success only when it carries a non-null registsite URL.
			if(result!=null&&result.getRegistsite()!=null) {
				Intent internetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getRegistsite()));
				WomUtil.startActivityOrShowError(activity, view, internetIntent, contextRef.get());
				prefs.setPreference("QUERY_URL_AMAZON_OPEN","1");
			}else{
				try {
					// Fallback for a null result or a missing URL: hide the overlay, record "0"
					// and show the in-process status instead of the contract action.
					view.findViewById(ResourceIds.loading_layout).setVisibility(View.GONE);
					prefs.setPreference("QUERY_URL_AMAZON_OPEN","0");
					view.findViewById(ResourceIds.status_container).setBackgroundResource(DrawableIds.bg_status_in_process);
					view.findViewById(ResourceIds.status_in_process).setVisibility(View.VISIBLE);
					view.findViewById(ResourceIds.contract_action).setVisibility(View.GONE);
					((TextView) view.findViewById(ResourceIds.status_text)).setText("En Proceso");
					// A context that is not a FragmentActivity throws ClassCastException, caught
					// below so only the bottom sheet is skipped; a collected (null) context throws
					// NullPointerException instead, which reaches the outer catch.
					FragmentManager fm = ((FragmentActivity)contextRef.get()).getSupportFragmentManager();
					CloseBottomSheet closeBottomSheet = new CloseBottomSheet();
					// Not cancelable, so the user can only leave it through its own controls.
					closeBottomSheet.setCancelable(false);
					closeBottomSheet.show(fm, "time_out_fragment");
				}catch (ClassCastException e){
					Log.e("ContentValues", "Can't get fragment manager");
				}
			}
		}catch (Exception e){
			Log.e("AppWomMobile", "[IniciarContratacionTask] error URL no valida"+e.getMessage(), e);
		}
		// Runs after either branch and after any caught exception, so the main content always
		// reappears.
		view.findViewById(ResourceIds.main_content).setVisibility(View.VISIBLE);
		view.findViewById(ResourceIds.progress_layout).setVisibility(View.GONE);
	}
}
