/*
 * Unlinks a stored payment card in the background and reports the outcome in a dialog on the
 * calling fragment. onPreExecute shows the home activity's overlay. deleteCard first removes the
 * client's recurring payment data and then deletes the card. showDeleteResult hides the overlay
 * and shows a success or error dialog. A failure in the recurring payment step is only logged,
 * while a failure deleting the card yields false. The context is held weakly, so each use reads it
 * back from contextRef.
 */
package app.payment.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.analytics.MarcasUtil;
import app.mivirel.CardMethodsFragment;
import app.resources4.DrawableIds;
import app.resources4.StringRes;
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.DialogoWomPayTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.eliminarmediodepago.EliminarMedioPagoRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.eliminopagorecurrente.EliminoDataPagoRecurrenteResponse;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import evnevik.AvailabilityChecker;
import evnevik.PagoRecurrenteServices;
import evnevik.WompayCardService;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class DeleteCardTask extends AsyncTask {
    private Fragment fragment;
    /**
     * Weak reference to the caller's context, read through get() at each use instead of being kept
     * in a strong field.
     */
    private WeakReference contextRef;
    private String cardId;
    private EliminoDataPagoRecurrenteResponse pagoRecurrenteResponse = null;

    public DeleteCardTask(Fragment fragment, Context context, String cardId) {
        this.fragment = fragment;
        this.contextRef = new WeakReference(context);
        this.cardId = cardId;
    }

    /**
     * Returns false when no cached client data exists or the delete call throws; otherwise it
     * returns the card service's own result.
     */
    protected Boolean deleteCard(Void... params) {
        Boolean deleteResult = false;
        WOMVDatosClienteTO clienteData = (WOMVDatosClienteTO) CacheWomUtil.getCachedData((Context) this.contextRef.get(), "CACHE_WOMV_DATOS_CLIENTE");
        if (clienteData != null) {
            EliminarMedioPagoRequest deleteRequest = new EliminarMedioPagoRequest();
            deleteRequest.setId(this.cardId);

            try {
                Log.d("AppWomMobile", "EliminoPagoRecurrenteTask: Request: " + deleteRequest.toString());
                // Removing the recurring payment data is keyed by the client's getRutCompleto
                // value, not the card id, and runs before the card delete.
                this.pagoRecurrenteResponse = PagoRecurrenteServices.eliminarDataPagoRecurrente((Context) this.contextRef.get(), clienteData.getRutCompleto(), 3);
                Log.d("AppWomMobile", "EliminoPagoRecurrenteTask: Response: " + this.pagoRecurrenteResponse);
            } catch (WomException | IOException anyError) {
                // Only logged, so a failing recurring payment removal does not stop the card
                // deletion below.
                Log.e("AppWomMobile", "[EliminarTarjetaTask] doInBackground: Pago recurrente Error " + anyError.getMessage(), anyError);
            }

            try {
                Log.d("AppWomMobile", "[EliminarTarjetaTask] Request: " + deleteRequest.toString());
                deleteResult = WompayCardService.deleteCard(deleteRequest, 3, (Context) this.contextRef.get());
                Log.d("AppWomMobile", "[EliminarTarjetaTask] Response: " + deleteResult);
            } catch (WomException womError) {
                Log.e("AppWomMobile", "[EliminarTarjetaTask] doInBackground : Error " + womError.getMessage(), womError);
                // Returning here skips the unlink conversion event.
                return false;
            }

            // Sent whenever the delete call returns, whether its result is true or false.
            MarcasUtil.sendEvent("MEDIO_DE_PAGO_DESVINCULAR_CONVERSION", (Context) this.contextRef.get(), false);
            return deleteResult;
        }

        return false;
    }

    /**
     * Does nothing, not even hiding the overlay, when the fragment is null or not attached to an
     * activity.
     */
    protected void showDeleteResult(Boolean deleteSuccess) {
        if (this.fragment != null && this.fragment.getActivity() != null) {
            ((HomeActivity) this.fragment.getActivity()).setOverlayVisible(false);
            String dialogMsg;
            DialogoWomPayTO dialogObject;
            // Both outcomes use the button type "BTN_DESVINCULAR_TARJETA_CASOS". Only success
            // expires the "CACHE_WOMPAY_TARJETAS" entry, which is the entry
            // LoadRecurringPaymentTask reads the card list from.
            if (deleteSuccess) {
                dialogMsg = String.format(((Context) this.contextRef.get()).getString(StringRes.cardUnlinkedMessage));
                dialogObject = new DialogoWomPayTO();
                dialogObject.setIcono(DrawableIds.cardUnlinkedIcon);
                dialogObject.setTitulo(StringRes.cardUnlinkedTitle);
                dialogObject.setBajada(dialogMsg);
                dialogObject.setBotonCerrar(false);
                dialogObject.setTipoBotones("BTN_DESVINCULAR_TARJETA_CASOS");
                dialogObject.setSubscriptionId("");
                AvailabilityChecker.showWomPayDialog(this.fragment, dialogObject);
                CacheWomUtil.expireCache((Context) this.contextRef.get(), "CACHE_WOMPAY_TARJETAS");
            } else {
                dialogMsg = String.format(((Context) this.contextRef.get()).getString(StringRes.cardUnlinkErrorMessage));
                dialogObject = new DialogoWomPayTO();
                dialogObject.setIcono(DrawableIds.cardUnlinkErrorIcon);
                dialogObject.setTitulo(StringRes.cardUnlinkErrorTitle);
                dialogObject.setBajada(dialogMsg);
                dialogObject.setBotonCerrar(false);
                dialogObject.setTipoBotones("BTN_DESVINCULAR_TARJETA_CASOS");
                dialogObject.setSubscriptionId("");
                AvailabilityChecker.showWomPayDialog(this.fragment, dialogObject);
            }

        }
    }

    @Override
    protected Object doInBackground(Object[] deleteInput) {
        // The parameters are ignored; deleteCard reads everything from fields.
        return this.deleteCard();
    }

    @Override
    protected void onPostExecute(Object deleteOutput) {
        this.showDeleteResult((Boolean) deleteOutput);
    }

    @Override
    protected void onPreExecute() {
        // The overlay is only shown for CardMethodsFragment callers, although showDeleteResult
        // hides it for any attached fragment.
        if (this.fragment instanceof CardMethodsFragment && this.fragment.getActivity() != null) {
            ((HomeActivity) this.fragment.getActivity()).setOverlayVisible(true);
        }
    }
}
