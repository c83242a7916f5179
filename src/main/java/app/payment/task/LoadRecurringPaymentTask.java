/*
 * Loads the data behind the recurring payment screen in the background: the client's debt, the
 * active recurring payment, and the list of tokenized cards for the phone number.
 * loadRecurringPaymentData runs the three calls in order and stores their responses in fields. On
 * the main thread, showRecurringPayment combines them into a ListadoPagoRecurrenteTO and passes it
 * to BoletaSeleccionPagoFragment. An exception ends the loading early, so later fields stay null
 * and the list is built from whatever arrived. Before the load starts, onPreExecute shows a
 * loading layout with a random phrase.
 */
package app.payment.task;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.mivirel.BoletaSeleccionPagoFragment;
import app.resources4.ResourceIds;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.MetodoPagoByMisdnResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.MetodoPagoByMsisdnRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.consultadeuda.ConsultaDeudaRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.consultadeuda.ConsultaDeudaResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.ListadoPagoRecurrenteTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.pagorecurrenteactivo.PagoRecurrenteActivoResponse;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import evnevik.PagoRecurrenteServices;
import evnevik.RecurringPaymentUtil;
import evnevik.WompayCardService;

public class LoadRecurringPaymentTask extends AsyncTask {
    /**
     * Cached client data, also passed to the list builder; null when the cache has no client
     * entry.
     */
    private WOMVDatosClienteTO datosCliente;
    private PreferencesManager sessionStore;
    private Fragment fragment;
    private ConsultaDeudaResponse consultaDeudaResponse;
    private PagoRecurrenteActivoResponse pagoRecurrenteActivoResponse;
    private MetodoPagoByMisdnResponse metodoPagoResponse;

    public LoadRecurringPaymentTask(Fragment fragmentParam) {
        this.fragment = fragmentParam;
        this.sessionStore = new PreferencesManager(fragmentParam.getContext());
    }

    /**
     * Does nothing when there is no cached client data; all response fields then remain null.
     */
    protected Void loadRecurringPaymentData(Void... params) {
        try {
            this.datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(this.fragment.getContext(), "CACHE_WOMV_DATOS_CLIENTE");
            if (this.datosCliente != null) {
                ConsultaDeudaRequest consultaDeudaRequest = new ConsultaDeudaRequest();
                // The debt query is keyed by the origin "miwom" and the client's full
                // getRutCompleto value.
                consultaDeudaRequest.setOrigen("miwom");
                consultaDeudaRequest.setRut(this.datosCliente.getRutCompleto());
                Log.d("AppWomMobile", "ConsultaPagoRecurrenteTask: Request Consulta deuda: " + consultaDeudaRequest.toString());
                this.consultaDeudaResponse = PagoRecurrenteServices.servicioConsultaDeuda(this.fragment.getContext(), 3, consultaDeudaRequest);
                Log.d("AppWomMobile", "ConsultaPagoRecurrenteTask: Response Consulta deuda: " + this.consultaDeudaResponse);
                this.pagoRecurrenteActivoResponse = PagoRecurrenteServices.obtenerPagoRecurrenteActivo(this.fragment.getContext(), 3, this.datosCliente.getRutCompleto());
                Log.d("AppWomMobile", "ConsultaPagoRecurrenteTask: Response Pago recurrente activo: " + this.pagoRecurrenteActivoResponse);
                String nroTelefono = this.sessionStore.getDecryptedPreference("NRO_TELEFONO");
                MetodoPagoByMsisdnRequest metodoPagoRequest = new MetodoPagoByMsisdnRequest();
                // Only cards of type "tokenizedCard" linked to the stored phone number are
                // requested.
                metodoPagoRequest.setType("tokenizedCard");
                metodoPagoRequest.setMsisdn(nroTelefono);
                Log.d("AppWomMobile", "ConsultaPagoRecurrenteTask: Request Listado tarjetas enroladas: " + metodoPagoRequest.toString());
                // The card list is taken from the "CACHE_WOMPAY_TARJETAS" entry on the next line
                // rather than from this call's return value.
                WompayCardService.fetchCardsByMsisdn(metodoPagoRequest, 3, this.fragment.getContext());
                this.metodoPagoResponse = (MetodoPagoByMisdnResponse) ServiceCacheParser.getCachedData(this.fragment.getContext(), "CACHE_WOMPAY_TARJETAS");
                Log.d("AppWomMobile", "ConsultaPagoRecurrenteTask: Response Listado tarjetas enroladas: " + this.metodoPagoResponse);
            }

        } catch (Exception anyError) {
            // Catches every exception, so a failure in one call leaves that response and all later
            // ones null instead of failing the task.
            Log.e("AppWomMobile", "[ConsultaPagoRecurrenteTask] doInBackground : Error " + anyError.getMessage(), anyError);
        }

        return null;
    }

    protected void showRecurringPayment(Void unusedVoid) {
        // Built even when loading failed, with null for each response that did not arrive; only a
        // BoletaSeleccionPagoFragment receives the result.
        ListadoPagoRecurrenteTO recurringInfo = RecurringPaymentUtil.buildRecurringPaymentList(this.fragment.getContext(), this.datosCliente, this.consultaDeudaResponse, this.pagoRecurrenteActivoResponse, this.metodoPagoResponse);
        if (this.fragment instanceof BoletaSeleccionPagoFragment) {
            ((BoletaSeleccionPagoFragment) this.fragment).mostrarDatosPago(recurringInfo, this.metodoPagoResponse);
        }
    }

    @Override
    protected Object doInBackground(Object[] postEvent) {
        // Always returns null; the results travel through fields, not through the return value.
        return this.loadRecurringPaymentData();
    }

    @Override
    protected void onPostExecute(Object loadResult) {
        this.showRecurringPayment((Void) loadResult);
    }

    @Override
    protected void onPreExecute() {
        View recurringView;
        // The phrase and the loading layout are only shown when the fragment is a
        // BoletaSeleccionPagoFragment that has a view and a context.
        if (this.fragment != null && this.fragment.getView() != null && this.fragment instanceof BoletaSeleccionPagoFragment && this.fragment.getContext() != null && this.fragment.getView() != null) {
            ((TextView) this.fragment.getView().findViewById(ResourceIds.loadingPhraseText)).setText(WomUtil.getRandomLoadingPhrase(this.fragment.getContext()));
            // The layout lookup is null-checked, unlike the phrase TextView above.
            if (this.fragment.getView().findViewById(ResourceIds.loadingLayout) != null) {
                recurringView = this.fragment.getView().findViewById(ResourceIds.loadingLayout);
                recurringView.setVisibility(View.VISIBLE);
            }

        }
    }
}
