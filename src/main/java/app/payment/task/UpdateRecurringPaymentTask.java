/*
 * Turns a client's recurring card payment on or off, or removes it, in the background and reflects
 * the result on the calling screen. onPreExecute shows a loading dialog. updateRecurringPayment
 * sends either an update or a delete request. showResult dismisses the dialog and shows a
 * snackbar, unchecking the switch when the payment ends up inactive. The update path returns its
 * response, while the delete path stores its response in deleteResponse and returns null, so
 * showResult tells the two apart through that field. The result is written back to
 * CardMethodsFragment or VoucherPaymentFragment.
 */
package app.payment.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import app.analytics.MarcasUtil;
import app.mivirel.CardMethodsFragment;
import cl.wom.transformacion.helpers.LoadingDialog;
import app.mivirel.VoucherPaymentFragment;
import app.resources4.ResourceIds;
import app.resources4.StringRes;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.actualizardatapagorecurrente.Account;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.actualizardatapagorecurrente.ActualizarDataPagoRecurrenteRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.actualizardatapagorecurrente.ActualizarDataPagoRecurrenteResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.ListadoPagoRecurrenteTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.eliminopagorecurrente.EliminoDataPagoRecurrenteResponse;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import evnevik.PagoRecurrenteServices;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UpdateRecurringPaymentTask extends AsyncTask {
    private boolean activeFlag;
    /**
     * When true, the delete request is sent even if the client has had a recurring payment before.
     */
    private boolean forceDelete;
    private Fragment fragment;
    private WeakReference contextRef;
    private LoadingDialog loadingDialog;
    private ListadoPagoRecurrenteTO recurringPaymentTO;
    private PreferencesManager sessionStore;
    private ActualizarDataPagoRecurrenteResponse updateResponse = null;
    private EliminoDataPagoRecurrenteResponse deleteResponse = null;

    public UpdateRecurringPaymentTask(Fragment fragment, ListadoPagoRecurrenteTO recurringPaymentTO, boolean activeFlag, boolean forceDelete) {
        this.contextRef = new WeakReference(fragment.getContext());
        this.recurringPaymentTO = recurringPaymentTO;
        this.activeFlag = activeFlag;
        this.forceDelete = forceDelete;
        this.fragment = fragment;
        this.sessionStore = new PreferencesManager(fragment.getContext());
    }

    /**
     * Called only with a non-null update response. CardMethodsFragment gets both the active flag
     * and the maximum amount, VoucherPaymentFragment gets only the active flag, and any other
     * fragment gets nothing.
     */
    private void applyResultToFragment() {
        if (this.fragment instanceof CardMethodsFragment) {
            this.recurringPaymentTO.setPagoRecurrenteActivo(this.updateResponse.getActive());
            this.recurringPaymentTO.setMontoMaximo(this.updateResponse.getMaxAmount().floatValue());
            ((CardMethodsFragment) this.fragment).showRecurrentPayment(this.recurringPaymentTO);
        } else {
            if (!(this.fragment instanceof VoucherPaymentFragment)) {
                return;
            }
            this.recurringPaymentTO.setPagoRecurrenteActivo(this.updateResponse.getActive());
            ((VoucherPaymentFragment) this.fragment).updateRecurrentPayment(this.recurringPaymentTO);
        }
    }

    /**
     * Keeps the model and the on-screen switch in step after a deactivation or a removal.
     */
    private void deactivateSwitch() {
        this.recurringPaymentTO.setPagoRecurrenteActivo(false);
        ((SwitchCompat) this.fragment.getView().findViewById(ResourceIds.recurringPaymentSwitch)).setChecked(false);
    }

    /**
     * Snackbar anchor: the root layout that matches the fragment type. It is null for any other
     * fragment or a missing view, and showResult then shows no message at all.
     */
    private View findToggleView() {
        View checkResult = null;
        Fragment fragment = this.fragment;
        if (fragment == null || fragment.getView() == null) {
            return null;
        }

        if (this.fragment instanceof CardMethodsFragment) {
            checkResult = this.fragment.getView().findViewById(ResourceIds.cardMethodsLayout);
        } else if (this.fragment instanceof VoucherPaymentFragment) {
            checkResult = this.fragment.getView().findViewById(ResourceIds.voucherPaymentLayout);
        }

        return checkResult;
    }

    /**
     * Returns null when the model or the cached client data is missing, when the service throws,
     * and on the delete path.
     */
    protected ActualizarDataPagoRecurrenteResponse updateRecurringPayment(Void... params) {
        WOMVDatosClienteTO clienteData = (WOMVDatosClienteTO) CacheWomUtil.getCachedData((Context) this.contextRef.get(), "CACHE_WOMV_DATOS_CLIENTE");
        try {
            if (this.recurringPaymentTO == null || clienteData == null) {
                return null;
            }
            String nroTelefono = this.sessionStore.getDecryptedPreference("NRO_TELEFONO");
            Account account = new Account();
            account.setAccountNumber(clienteData.getCodigoCuenta());
            account.setBillCycle(clienteData.getIdCicloFacturacion());
            account.setType("movil");
            // The request carries a single account: the client's account code and billing cycle,
            // with type "movil".
            List<Account> cuentas = new ArrayList<>();
            cuentas.add(account);
            ActualizarDataPagoRecurrenteRequest request = new ActualizarDataPagoRecurrenteRequest();
            request.setCustomerId("0");
            request.setCardId(this.recurringPaymentTO.getCardId());
            request.setMaxAmount(this.recurringPaymentTO.getMontoMaximo());
            request.setMsisdn(nroTelefono);
            request.setActive(this.activeFlag);
            request.setAccounts(cuentas);
            request.setChannel("APP");
            // Updates only when the client has had a recurring payment and no delete is forced.
            // For example, isRutHaTenidoPagoRecurrente false or forceDelete true goes to the
            // delete branch.
            if (this.recurringPaymentTO.isRutHaTenidoPagoRecurrente() && !this.forceDelete) {
                this.updateResponse = PagoRecurrenteServices.actualizarDataPagoRecurrente((Context) this.contextRef.get(), request, clienteData.getRutCompleto(), 3);
                Log.d("AppWomMobile", "ActualizarPagoRecurrenteTask: Response: " + this.updateResponse);
            } else {
                this.deleteResponse = PagoRecurrenteServices.eliminarDataPagoRecurrente((Context) this.contextRef.get(), clienteData.getRutCompleto(), 3);
                Log.d("AppWomMobile", "EliminoPagoRecurrenteTask: Response: " + this.deleteResponse);
                // After a removal the model no longer marks the client as having had a recurring
                // payment, so a later task built from this model also takes the delete branch.
                this.recurringPaymentTO.setRutHaTenidoPagoRecurrente(false);
            }

            // Sent after either branch returns without throwing, whatever activeFlag is.
            MarcasUtil.sendEvent("BOLETAS_PAGO_RECURRENTE_DESACTIVAR_CONVERSION", this.fragment.getContext(), false);
            return this.updateResponse;
        } catch (Exception anyException) {
            Log.e("AppWomMobile", "[ActualizarPagoRecurrenteTask] doInBackground : Error " + anyException.getMessage(), anyException);
        }
        return null;
    }

    protected void showResult(ActualizarDataPagoRecurrenteResponse responseResult) {
        // Dismissed first so the dialog closes even when the fragment or its view is gone and the
        // method returns early.
        this.loadingDialog.dismiss();
        View targetView = this.findToggleView();
        if (this.fragment == null || this.fragment.getView() == null || targetView == null) {
            return;
        }

        // An update response decides by its own active flag: active shows the activated message,
        // while inactive shows the deactivated message and unchecks the switch.
        if (responseResult != null) {
            if (responseResult.getActive()) {
                WomUtil.showSnackbar(this.fragment, targetView, -1, StringRes.recurringPaymentActivatedMessage);
            } else {
                WomUtil.showSnackbar(this.fragment, targetView, -1, StringRes.recurringPaymentDeactivatedMessage);
                this.deactivateSwitch();
            }

            this.applyResultToFragment();
        } else if (this.deleteResponse != null) {
            WomUtil.showSnackbar(this.fragment, targetView, -1, StringRes.recurringPaymentDeactivatedMessage);
            this.deactivateSwitch();
        } else {
            // Reached when there is neither response, because of missing model or client data or a
            // thrown service error.
            WomUtil.showSnackbar(this.fragment, targetView, -1, StringRes.recurringPaymentErrorMessage);
        }
    }

    @Override
    protected Object doInBackground(Object[] arrayOfObject) {
        return this.updateRecurringPayment();
    }

    @Override
    protected void onPostExecute(Object updateResult) {
        this.showResult((ActualizarDataPagoRecurrenteResponse) updateResult);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown before the request starts, on the context captured in the constructor.
        this.loadingDialog = new LoadingDialog((Context) this.contextRef.get());
        this.loadingDialog.show();
    }
}
