/*
 * Requests the Webpay payment options for a bundle purchase and opens a web view that posts the
 * chosen option. doInBackground shows a blocking progress dialog on the UI thread, calls the
 * service and validates the reply, turning any failure into null. onPostExecute then opens the
 * page for each "WebpayWS" entry and records a success event, or records a failure and shows
 * WebPayErrorDialog when the reply is null. The progress dialog is dismissed at the end of
 * onPostExecute or in onCancelled.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.analytics.MarcasUtil;
import app.bolsas.CompraBolsasUtil;
import app.bolsas.WebpayService;
import app.dialog.WebPayErrorDialog;
import resources.RawResources;
import cl.wom.transformacion.appwommobile.marcas.model.MarcasCompraBolsaTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.WebViewActivity;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.webpay.MediosDePago;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.webpay.WebpayRequest;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.webpay.WebpayResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.helpers.LoadingDialog;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class WebpayPaymentTask extends AsyncTask<Void, Void, WebpayResponse> {
    private Fragment fragment;
    /**
     * Held weakly, so get() can return null once the context is gone; showProgress, the service
     * call and the tracking events all pass it on as is.
     */
    private WeakReference<Context> contextRef;
    /**
     * Created by showProgress on the UI thread and dismissed by onPostExecute or onCancelled,
     * whichever runs.
     */
    private LoadingDialog progressDialog;
    private WebpayRequest request;
    private BolsaTO bolsa;

    public WebpayPaymentTask(Fragment fragment, Context context, WebpayRequest request, BolsaTO bolsa) {
        this.fragment = fragment;
        this.contextRef = new WeakReference<>(context);
        this.request = request;
        this.bolsa=bolsa;
    }
    private void trackSuccess(){
        MarcasUtil.sendCompraBolsaEvent("COMPRA_BOLSA_PASO_CONVERSION_EXITO", new MarcasCompraBolsaTO(this.bolsa.getTipoBolsa(), this.bolsa.getValorBolsa(), this.bolsa.getMedioPagoCompraBolsa(), this.bolsa.getPcrfProd(), "EXITO"), this.fragment.getContext(), this.bolsa.isMultilinea());
    }
    private void showProgress(){
        progressDialog = new LoadingDialog(this.contextRef.get());
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    /**
     * Bails out silently if the fragment has lost its context, fragment manager or activity, so a
     * detached fragment is never asked to start an activity.
     */
    private void openWebpayView(WebpayResponse webpayResponse, MediosDePago medioDePago){
        if (fragment.getContext() == null || fragment.getFragmentManager() == null || fragment.getActivity() == null)
            return;

        try {
            Intent intent = new Intent();
            // Nothing is opened when isAllowed rejects the intent, and no error dialog is shown in
            // that case.
            if(CompraBolsasUtil.isAllowed(this.contextRef.get(), intent)) {
                intent.setAction(android.content.Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);

                // Fill the raw HTML template with the payment url, channel and encrypted code
                try (InputStream inputStream = fragment.getContext().getResources().openRawResource(RawResources.webpayTemplate);
                     InputStreamReader streamReader = new InputStreamReader(inputStream);
                     BufferedReader reader = new BufferedReader(streamReader)) {

                    String readLine;
                    StringBuilder responseStrBuilder = new StringBuilder();
                    while ((readLine = reader.readLine()) != null) {
                        // Lines are trimmed and joined with no separator, so "  <form>" followed
                        // by "  <input>" becomes "<form><input>".
                        responseStrBuilder.append(readLine.trim());
                    }
                    // Each placeholder is replaced at every occurrence; a null url, channel or
                    // code makes replace throw, which lands in the catch below.
                    String stringWeb = responseStrBuilder.toString()
                            .replace("${url}", medioDePago.getUrl())
                            .replace("${canal}", webpayResponse.getIdCanal())
                            .replace("${id}", medioDePago.getCodigoEncriptado());
                    // URLEncoder encodes spaces as "+", so they are rewritten as "%20" for the
                    // data URI; "pay now" becomes "pay+now" and then "pay%20now".
                    intent.setData(Uri.parse("data:text/html," + URLEncoder.encode(stringWeb, StandardCharsets.UTF_8.name()).replaceAll("\\+", "%20")));
                    // The activity that is started receives the filled HTML itself under the "url"
                    // extra.
                    Intent webViewIntent = new Intent(contextRef.get(), WebViewActivity.class);
                    webViewIntent.putExtra("url", stringWeb);
                    fragment.startActivity(webViewIntent);
                }
            }
        } catch (Exception e){
            MarcasUtil.sendCompraBolsaEvent("COMPRA_BOLSA_PASO_CONVERSION_ERROR", new MarcasCompraBolsaTO(this.bolsa.getTipoBolsa(), this.bolsa.getValorBolsa(), this.bolsa.getMedioPagoCompraBolsa(), this.bolsa.getPcrfProd(), "FRACASO"), this.contextRef.get(), this.bolsa.isMultilinea());
            Log.e("AppWomMobile", "[ServicioWebpay] error al leer html para invocar servicio webpay", e);

            WebPayErrorDialog webPayErrorDialog = new WebPayErrorDialog();
            webPayErrorDialog.setTargetFragment(this.fragment,0);
            webPayErrorDialog.setCancelable(true);
            webPayErrorDialog.show(this.fragment.getParentFragmentManager(), "ERROR_WEBPAY");
        }
    }
    /**
     * Throws unless the reply has at least one payment method, so doInBackground only returns a
     * usable reply or null.
     */
    private WebpayResponse checkResponse(WebpayResponse webpayResponse) throws WomException {
        if (webpayResponse == null || webpayResponse.getMediosDePago() == null || webpayResponse.getMediosDePago().isEmpty()) {
            Log.e("AppWomMobile", "Error en la respuesta obtenida por servicio webpay");
            throw new WomException();
        }
        return webpayResponse;
    }

    @Override
    protected WebpayResponse doInBackground(Void... args) {
        WebpayResponse webpayResponse = null;
        try {
            // doInBackground runs on a worker thread, so the dialog must be posted to the UI
            // thread; with no activity the call goes ahead without a dialog.
            if(fragment.getActivity() != null) fragment.getActivity().runOnUiThread(() -> this.showProgress());
            // Service errors, null replies and empty method lists are all caught below and end as
            // null.
            webpayResponse =  this.checkResponse(WebpayService.consultarWebpay(this.contextRef.get(),3, request));

        } catch (Exception e) {
            Log.e("AppWomMobile", "[ServicioWebpay] error al invocar los servicios" + e.getMessage(), e);
        }
        return webpayResponse;
    }

    @Override
    protected void onPostExecute(WebpayResponse webpayResponse) {
        try {
            // With no fragment manager nothing is shown or tracked, but the progress dialog is
            // still dismissed below.
            if (fragment.getFragmentManager() != null) {
                if (webpayResponse != null) {
                    // Every entry named "WebpayWS", ignoring case, opens a page and tracks a
                    // success; if none matches, nothing is opened and no error is shown.
                    for (MediosDePago medioDePago : webpayResponse.getMediosDePago()) {
                        if (WomUtil.equalsIgnoreCaseNullSafe(medioDePago.getNombre(), "WebpayWS")) {
                            this.openWebpayView(webpayResponse, medioDePago);
                            this.trackSuccess();
                        }
                    }
                } else {
                    MarcasUtil.sendCompraBolsaEvent("COMPRA_BOLSA_PASO_CONVERSION_ERROR", new MarcasCompraBolsaTO(this.bolsa.getTipoBolsa(), this.bolsa.getValorBolsa(), this.bolsa.getMedioPagoCompraBolsa(), this.bolsa.getPcrfProd(), "FRACASO"), this.contextRef.get(), this.bolsa.isMultilinea());
                    WebPayErrorDialog webPayErrorDialog = new WebPayErrorDialog();
                    webPayErrorDialog.setTargetFragment(this.fragment,0);
                    webPayErrorDialog.setCancelable(true);
                    webPayErrorDialog.show(fragment.getParentFragmentManager(), "ERROR_WEBPAY");
                }
            }
        } catch (Exception e) {
            WomUtil.dismissDialogSafely(progressDialog);
            Log.e("AppWomMobile", "[ServicioWebpay] error al invocar los servicios" + e.getMessage(), e);
        }
        // Runs on every path, so the dialog closes even after an exception; the extra dismiss in
        // the catch is harmless through dismissDialogSafely.
        WomUtil.dismissDialogSafely(progressDialog);
    }

    @Override
    protected void onCancelled() {
        // Cancelling skips onPostExecute, so the dialog has to be closed here as well.
        super.onCancelled();
        WomUtil.dismissDialogSafely(progressDialog);
    }
}
