/*
 * Pays the outstanding bills of a recurring-payment list with an already tokenized card, then
 * opens the payment receipt or an error sheet. doInBackground builds a MiviRelRequest from the
 * cached client data, the phone number in preferences, the first debt entry of the list and the
 * card id stored on the list. It sends that request through PagoRecurrenteServices. When a
 * WomException is caught, its message sets the timeout flag that onPostExecute passes to
 * PaymentErrorSheet. onPreExecute and onPostExecute show and hide the fragment's progress view
 * around the call.
 */
package app.payment.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import cl.wom.transformacion.appwommobile.tienda.metodosdepago.activity.ComprobantePagoActivity;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.DetalleCuentasTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.ListadoPagoRecurrenteTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.mivirel.Account;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.mivirel.MiviRelRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.mivirel.MiviRelResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.mivirel.TokenizedCard;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.mivirel.PaymentErrorSheet;
import app.resources4.ResourceIds;
import evnevik.PagoRecurrenteServices;

public class MiviRelTask extends AsyncTask<Void, Void, MiviRelResponse> {
    private ListadoPagoRecurrenteTO listadoPagoRecurrente;
    private WeakReference<Context> contextWeakReference;
    Fragment fragment;
    private PreferencesManager preferences;
    /**
     * Written in doInBackground and read in onPostExecute. Stays false when the call succeeds or
     * is skipped.
     */
    private boolean timeout = false;

    /**
     * Reads fragment.getContext() twice at once, so the fragment must be non-null when the task is
     * created.
     */
    public MiviRelTask(Fragment fragment, ListadoPagoRecurrenteTO listadoPagoRecurrente) {
        this.fragment = fragment;
        this.contextWeakReference = new WeakReference<Context>(fragment.getContext());
        this.listadoPagoRecurrente = listadoPagoRecurrente;
        this.preferences = new PreferencesManager(fragment.getContext());
    }

    /**
     * Builds one Account per detail line of the first debt entry. The document type is read from
     * the parameter and the detail lines from the field; doInBackground passes the field, so both
     * come from the same list. For example, two detail lines give two accounts, each with its own
     * invoice number and debt, but with the same document type, the cached account code and an
     * empty expiration date.
     */
    private List<Account> buildAccounts(ListadoPagoRecurrenteTO pagoRecurrenteTO) {
        List<Account> accounts = new ArrayList<Account>();
        String tipoDocumento = pagoRecurrenteTO.getListadoDeCuentasConDeuda().get(0).getTipoDocumento();
        WOMVDatosClienteTO womDatosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(this.contextWeakReference.get(),
                "CACHE_WOMV_DATOS_CLIENTE");
        List<DetalleCuentasTO> detalleDeCuentas = this.listadoPagoRecurrente.getListadoDeCuentasConDeuda().get(0).getDetalleDeCuenta();
        for (DetalleCuentasTO detalleCuenta : detalleDeCuentas) {
            Account account = new Account();
            account.setInvoiceNumber(detalleCuenta.getNroFactura());
            account.setAccountNumber(womDatosCliente.getCodigoCuenta());
            account.setInvoiceType(tipoDocumento);
            account.setAmount(detalleCuenta.getDeuda());
            account.setExpirationDate("");
            accounts.add(account);
        }
        return accounts;
    }

    @Override
    protected MiviRelResponse doInBackground(Void... voids) {
        MiviRelResponse miviRelResponse = null;
        WOMVDatosClienteTO womDatosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(this.contextWeakReference.get(),
                "CACHE_WOMV_DATOS_CLIENTE");
        try {
            // Read before the guard below, so the phone number is fetched even when no request is
            // sent.
            String msisdn = this.preferences.getDecryptedPreference("NRO_TELEFONO");
            // Construir la request.
            if (womDatosCliente != null && this.listadoPagoRecurrente != null
                    && this.listadoPagoRecurrente.getListadoDeCuentasConDeuda()!= null
                    && !this.listadoPagoRecurrente.getListadoDeCuentasConDeuda().isEmpty()) {
                // Reached only with cached client data and a non-empty debt list. The card id must
                // already be on the list, as EnrolarTarjetaTask sets it after enrolling a card.
                TokenizedCard tokenizedCard = new TokenizedCard();
                tokenizedCard.setCardId(this.listadoPagoRecurrente.getCardId());

                MiviRelRequest miviRelRequest = new MiviRelRequest();
                miviRelRequest.setRut(womDatosCliente.getRutCompleto());
                miviRelRequest.setChannel("APP");
                miviRelRequest.setMsisdn(msisdn);
                // Taken from the first entry's montoTotal, not summed from the accounts built
                // below.
                miviRelRequest.setTotalAmount(this.listadoPagoRecurrente
                        .getListadoDeCuentasConDeuda()
                        .get(0)
                        .getMontoTotal());
                miviRelRequest.setAccounts(buildAccounts(this.listadoPagoRecurrente));
                miviRelRequest.setTokenizedCard(tokenizedCard);
                miviRelRequest.setType("movil");

                Log.d("AppWomMobile", "[MiviRelTask] Request: " + miviRelRequest.toString());

                miviRelResponse = PagoRecurrenteServices.miviRelPagoRecurrente(this.contextWeakReference.get(),
                        miviRelRequest,
                        3);

                Log.d("AppWomMobile", "[MiviRelTask] Response: " + miviRelResponse);
            }
        } catch (WomException e) {
            // A timeout is recognised only by the exception text containing
            // "SocketTimeoutException". Any other WomException counts as a plain failure, and in
            // both cases the response stays null.
            if (e.getMessage().contains("SocketTimeoutException")) {
                this.timeout = true;
                Log.e("AppWomMobile", "[MiviRelTask] [SERVICE] comprarBolsa: Timeout, error de conexion. " + e.getMessage(), e);
             } else {
                this.timeout = false;
                Log.e("AppWomMobile", "[MiviRelTask] error al invocar los servicios "+ e.getMessage(), e);
            }
        }
        return miviRelResponse;
    }

    @Override
    protected void onPreExecute() {
        // Both the view and the progress view are null-checked, so a fragment without that view
        // just runs without a spinner.
        if (this.fragment != null && this.fragment.getView() != null) {
            View view = this.fragment.getView().findViewById(ResourceIds.resourceIdProgress);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void onPostExecute(MiviRelResponse miviRelResponse) {
        // All four must be present. Otherwise the result is dropped and the progress view stays
        // visible.
        if (this.fragment != null && this.fragment.getView() != null &&
                this.fragment.getContext() != null && this.fragment.getActivity() != null) {

            if (this.fragment != null && this.fragment.getView() != null) {
                View view = this.fragment.getView().findViewById(ResourceIds.resourceIdProgress);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }

            // finish() only marks the activity to close, so getActivity() still returns it as the
            // source of the intent. The response and the list travel as serializable extras.
            if (miviRelResponse != null) {
                this.fragment.getActivity().finish();
                Activity activity = this.fragment.getActivity();
                Bundle args = new Bundle();
                args.putSerializable("PAGO_BOLETA_VOUCHER_DATA", miviRelResponse);
                args.putSerializable("PAGO_RECURRENTE_DATA", this.listadoPagoRecurrente);
                Intent intent = new Intent(activity, ComprobantePagoActivity.class);
                intent.putExtras(args);
                this.fragment.getContext().startActivity(intent);
            } else {
                // A null response shows the error sheet. This also happens when the request was
                // skipped, in which case the timeout flag is false. Any exception while showing
                // the sheet is ignored.
                Bundle args = new Bundle();
                args.putBoolean("TIME_OUT_BOLETA", this.timeout);
                try {
                    PaymentErrorSheet paymentErrorSheet = new PaymentErrorSheet();
                    paymentErrorSheet.setCancelable(true);
                    paymentErrorSheet.setArguments(args);
                    paymentErrorSheet.setTargetFragment(this.fragment, 0);
                    paymentErrorSheet.show(this.fragment.getParentFragmentManager(), "ERROR_PAGO_BOLETA");

                } catch (Exception e) {
                }
            }
        }
    }
}
