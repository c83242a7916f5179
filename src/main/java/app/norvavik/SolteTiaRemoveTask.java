/*
 * Removes the SolteTia association for the msisdnRut held in the application object's NorvaVik
 * catalog, and shows the outcome as a dialog through SolteTiaUtils. onPreExecute opens a
 * non-cancelable loading dialog only when the fragment is a SolteTiaOpcionesFragment.
 * doInBackground calls the remove service. onPostExecute dismisses that dialog and maps codError
 * to a success, "1014" failure or general error dialog. numeroDocumento is used only as the text
 * argument of the success dialog.
 */
package app.norvavik;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import resources.StringRes;
import app.norvavik.services.SolteTiaUtils;
import app.norvavik.services.NorvavikServiciosUtil;

import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.DialogoSoltetiaTO;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.OffTwPkResponse;
import cl.wom.transformacion.helpers.LoadingDialog;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;

import soltetia.SolteTiaOpcionesFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class SolteTiaRemoveTask extends AsyncTask<Void, Integer, OffTwPkResponse> {

    /**
     * Typed as a plain Fragment, so the same task serves any caller. Only SolteTiaOpcionesFragment
     * gets loading UI, while every caller gets the result dialog.
     */
    private Fragment fragment;
    private WeakReference<Context> contextRef;
    private String numeroDocumento;
    /**
     * Set only inside showProgressDialog; it stays null for other fragments or when the activity
     * is missing.
     */
    private LoadingDialog progressDialog;

    public SolteTiaRemoveTask(Fragment fragment, Context context, String numeroDocumento) {
        this.fragment = fragment;
        this.contextRef = new WeakReference<>(context);
        this.numeroDocumento = numeroDocumento;
    }

    @Override
    protected void onPreExecute() {
        Typeface font = Typeface.createFromAsset(contextRef.get().getAssets(), "fonts/CeraPro-Regular.ttf");

        // Only SolteTiaOpcionesFragment exposes the root view that holds loading_text. Any other
        // fragment gets no progress dialog and no loading text, and onPostExecute skips the
        // dismiss under the same check.
        if (!(fragment instanceof SolteTiaOpcionesFragment)) {
            return;
        }

        if (fragment.getActivity() != null) {
            // Activity.runOnUiThread runs the action at once when called on the UI thread, as
            // onPreExecute is. So progressDialog is assigned before doInBackground starts and can
            // be dismissed in onPostExecute.
            fragment.getActivity().runOnUiThread(() -> showProgressDialog());
        }

        ((TextView) ((SolteTiaOpcionesFragment) fragment).getRootView().findViewById(ResourceIds.loading_text))
                .setText(WomUtil.getRandomLoadingPhrase(contextRef.get()));
        ((TextView) ((SolteTiaOpcionesFragment) fragment).getRootView().findViewById(ResourceIds.loading_text))
                .setTypeface(font);
    }

    private void showProgressDialog() {
        progressDialog = new LoadingDialog(contextRef.get());
        // Not cancelable, so the dialog stays until onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected OffTwPkResponse doInBackground(final Void ... params) {
        // The number sent is the catalog's msisdnRut, not numeroDocumento. A missing catalog or
        // inner response throws a NullPointerException, which the RuntimeException catch turns
        // into a null result and the general error dialog.
        VariablesGlobales variablesGlobales = (VariablesGlobales) contextRef.get().getApplicationContext();
        OffTwPkResponse offTwPkResponse = null;

        try {
            offTwPkResponse = NorvavikServiciosUtil.removeSolteTia(contextRef.get(),
                    3,
                    variablesGlobales.getNorvaVikCatalog().getResponse().getMsisdnRut());
        } catch (final WomException | RuntimeException wex) {
            // on failure the response stays null
        }

        return offTwPkResponse;
    }

    @Override
    protected void onPostExecute(OffTwPkResponse offTwPkResponse) {
        if (fragment instanceof SolteTiaOpcionesFragment) {
            WomUtil.dismissDialogSafely(progressDialog);
        }

        // A null response, or one with no body, falls to the general error dialog. The progress
        // dialog above is still dismissed.
        if (offTwPkResponse != null && offTwPkResponse.getResponse() != null) {
            showRemoveResultDialog(offTwPkResponse.getResponse().getCodError());
        } else {
            showRemoveResultDialog(null);
        }
    }

    private void showRemoveResultDialog(String codError) {
        // Code "0" shows the removed dialog, with the close icon off and FC_BOTONES_ELIMINADO
        // buttons. All three dialogs leave NroSolteTiaA, NroSolteTiaB and RutEnrolador empty.
        if (WomUtil.equalsIgnoreCaseNullSafe(codError, "0")) {
            String linea = numeroDocumento;
            // numeroDocumento becomes the single format argument of soltetia_removed_text.
            String[] argumentos = new String[]{linea};
            ArrayList<String> lista = new ArrayList<>(Arrays.asList(argumentos));

            DialogoSoltetiaTO dialogoBomba = new DialogoSoltetiaTO();
            dialogoBomba.setIcono(DrawableIds.ic_soltetia_dialog);
            dialogoBomba.setTitulo(StringRes.soltetia_removed_title);
            dialogoBomba.setBajada(StringRes.soltetia_removed_text);
            dialogoBomba.setArgs(lista);
            dialogoBomba.setHeigth(350);
            dialogoBomba.setTipoBotones("FC_BOTONES_ELIMINADO");
            dialogoBomba.setNroSolteTiaA("");
            dialogoBomba.setNroSolteTiaB("");
            dialogoBomba.setRutEnrolador("");
            dialogoBomba.setIconoCerrar(false);

            SolteTiaUtils.showSolteTiaDialog(fragment, dialogoBomba);
        } else if (WomUtil.equalsIgnoreCaseNullSafe(codError, "1014")) {
            DialogoSoltetiaTO dialogoBomba = new DialogoSoltetiaTO();
            dialogoBomba.setIcono(DrawableIds.ic_soltetia_dialog);
            dialogoBomba.setTitulo(StringRes.soltetia_error_title);
            dialogoBomba.setBajada(StringRes.soltetia_remove_failed_text);
            dialogoBomba.setArgs(null);
            dialogoBomba.setHeigth(350);
            dialogoBomba.setTipoBotones("FC_BOTONES_FALLO_ELIMINAR_ERROR");
            dialogoBomba.setNroSolteTiaA("");
            dialogoBomba.setNroSolteTiaB("");
            dialogoBomba.setRutEnrolador("");
            dialogoBomba.setIconoCerrar(false);

            SolteTiaUtils.showSolteTiaDialog(fragment, dialogoBomba);
        } else {
            // Every other code, including the null passed for a missing response, uses the error
            // icon and a height of 310, smaller than the other two dialogs' 350.
            DialogoSoltetiaTO dialogoBomba = new DialogoSoltetiaTO();
            dialogoBomba.setIcono(DrawableIds.ic_dialog_error);
            dialogoBomba.setTitulo(StringRes.soltetia_error_title);
            dialogoBomba.setBajada(StringRes.soltetia_general_error_text);
            dialogoBomba.setArgs(null);
            dialogoBomba.setHeigth(310);
            dialogoBomba.setTipoBotones("FC_BOTONES_ERROR_GENERAL");
            dialogoBomba.setNroSolteTiaA("");
            dialogoBomba.setNroSolteTiaB("");
            dialogoBomba.setRutEnrolador("");
            dialogoBomba.setIconoCerrar(false);

            SolteTiaUtils.showSolteTiaDialog(fragment, dialogoBomba);
        }
    }
}
