/*
 * Sends the voucher for a completed recurring payment and reports the outcome with a snackbar.
 * onPreExecute shows a loading dialog. doInBackground builds an EnviarVoucherRequest from the
 * MiviRelResponse, the cached client data, and the email and card id given at construction.
 * onPostExecute dismisses the dialog and shows the sent or failed message.
 */
package app.payment.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.enviarvoucherpago.EnviarVoucherRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.enviarvoucherpago.EnviarVoucherResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.mivirel.MiviRelResponse;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.lang.ref.WeakReference;

import app.analytics.MarcasUtil;
import cl.wom.transformacion.helpers.LoadingDialog;
import app.resources4.ResourceIds;
import app.resources4.StringRes;
import evnevik.PagoRecurrenteServices;

public class EnviarComprobantePagoTask extends AsyncTask<Void, Void, EnviarVoucherResponse> {
    private MiviRelResponse miviRelResponse;
    private LoadingDialog loadingDialog;
    private Fragment fragment;
    /**
     * The context is held weakly for the background work. The fragment is held strongly and is
     * what onPostExecute checks for a view.
     */
    private WeakReference<Context> contextWeakReference;
    private String email;
    private String cardId;
    /**
     * Calls fragment.getContext() at once, so the fragment must be non-null when the task is
     * created.
     */
    public EnviarComprobantePagoTask(Fragment fragment, MiviRelResponse miviRelResponse, String email, String cardId) {
        this.fragment = fragment;
        this.contextWeakReference = new WeakReference<Context>(fragment.getContext());
        this.miviRelResponse = miviRelResponse;
        this.email = email;
        this.cardId = cardId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Created on the UI thread before the background work. onPostExecute dismisses it with no
        // condition.
        this.loadingDialog = new LoadingDialog(this.contextWeakReference.get());
        this.loadingDialog.show();
    }

    @Override
    protected EnviarVoucherResponse doInBackground(Void... voids) {
        EnviarVoucherResponse enviarVoucherResponse = null;
        // Client data comes only from cache; when it is missing, no request is made.
        WOMVDatosClienteTO womDatosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(this.contextWeakReference.get(), "CACHE_WOMV_DATOS_CLIENTE");
        try {
            // Any missing input, including an empty email or card id, skips the call and leaves
            // the result null. onPostExecute reports that as a failed send.
            if (this.miviRelResponse != null && womDatosCliente != null &&
                    !TextUtils.isEmpty(this.email) && !TextUtils.isEmpty(this.cardId)) {
                EnviarVoucherRequest voucherRequest = new EnviarVoucherRequest();
                // Ticket, card type, last four, payment date and total come from the payment
                // response. The rut and line come from the cached client data.
                voucherRequest.setTicketNumber(this.miviRelResponse.getTicketNumber());
                voucherRequest.setRut(womDatosCliente.getRutCompleto());
                voucherRequest.setMsisdn(womDatosCliente.getLinea());
                voucherRequest.setCardType(this.miviRelResponse.getCardType());
                voucherRequest.setLastFour(this.miviRelResponse.getLastFour());
                voucherRequest.setEmail(this.email);
                voucherRequest.setPaymentDate(this.miviRelResponse.getPaymentDate());
                voucherRequest.setTotalAmount(this.miviRelResponse.getTotalAmount());
                voucherRequest.setCardId(this.cardId);

                Log.d("AppWomMobile", "EnviarComprobantePagoTask: Request: " + voucherRequest.toString());

                enviarVoucherResponse = PagoRecurrenteServices.enviarVoucherMiviRel(this.contextWeakReference.get(), voucherRequest, 3);

                Log.d("AppWomMobile", "EnviarComprobantePagoTask: Response: " + enviarVoucherResponse);
            }
        } catch (WomException e) {
            Log.e("AppWomMobile", "[EnviarComprobantePagoTask] doInBackground : Error " +e.getMessage(), e);
            // Returning here skips the event below, so BOLETAS_COMPROBANTE is sent only when no
            // WomException occurred, even if the request itself was skipped.
            return null;
        }
        MarcasUtil.sendEvent("BOLETAS_COMPROBANTE", this.contextWeakReference.get(), false);

        return enviarVoucherResponse;
    }

    @Override
    protected void onPostExecute(final EnviarVoucherResponse enviarVoucherResponse) {
        this.loadingDialog.dismiss();
        // Without a view there is no snackbar anchor, so no message is shown, but the dialog has
        // already been dismissed.
        if (this.fragment != null && this.fragment.getView() != null) {
            if (enviarVoucherResponse != null) {
                WomUtil.showSnackbar(this.fragment, this.fragment.getView()
                        .findViewById(ResourceIds.resourceIdSnackbarAnchor), -1, StringRes.voucherSentMessage);
            } else {
                WomUtil.showSnackbar(this.fragment, this.fragment.getView()
                        .findViewById(ResourceIds.resourceIdSnackbarAnchor), -1, StringRes.voucherFailedMessage);
            }
        }
    }
}
