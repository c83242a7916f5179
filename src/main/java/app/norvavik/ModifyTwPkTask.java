/*
 * Replaces a previously associated number with a new one through modifySolteTiaNumbers, while a
 * non-cancelable LoadingDialog covers the screen. Validation codes show an inline error inside the
 * edit dialog, which stays open so the number can be corrected. Success, no balance, "9999" and
 * every other code, a null response included, show a result dialog on the fragment and dismiss the
 * edit dialog. The progress dialog is dismissed last, if it was created.
 */
package app.norvavik;

import app.soltetia.SolteTiaDialog;
import soltetia.SolteTiaInfo;
import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.resources4.StringRes;
import app.norvavik.services.SolteTiaUtils;
import app.norvavik.services.NorvavikServiciosUtil;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.DialogoSoltetiaTO;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.ModifyATwPkResponse;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.LoadingDialog;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class ModifyTwPkTask extends AsyncTask<Void, Void, ModifyATwPkResponse> {

    private SolteTiaDialog dialog;
    private Fragment fragment;
    private WeakReference<Context> contextRef;
    private PreferencesManager helper;
    private String numeroNuevo;
    private String numeroAnterior;
    private LoadingDialog progressDialog;

    public ModifyTwPkTask (Fragment fragment, SolteTiaDialog dialog, Context context, String numeroNuevo, String numeroAnterior) {
        this.fragment         = fragment;
        this.dialog           = dialog;
        this.contextRef       = new WeakReference<>(context);
        this.helper           = new PreferencesManager(context);
        this.numeroNuevo      = numeroNuevo;
        this.numeroAnterior   = numeroAnterior;
    }

    @Override
    protected void onPreExecute() {
        // Progress is shown only while the edit dialog is attached to an activity. onPreExecute
        // already runs on the UI thread, so runOnUiThread runs showProgress at once and
        // progressDialog exists before doInBackground starts.
        if (dialog.getActivity() != null){
            dialog.getActivity().runOnUiThread(() -> showProgress());
        }
    }

    private void showProgress() {
        // Uses the weak context's current referent. Making the dialog non-cancelable stops the
        // back key from closing it while the request runs.
        progressDialog = new LoadingDialog(contextRef.get());
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected ModifyATwPkResponse doInBackground(Void... params) {
        ModifyATwPkResponse modifyATwPkResponse = null;

        try {
            // The stored phone number is decrypted on the background thread. Either caught
            // exception leaves the result null without any logging.
            modifyATwPkResponse = NorvavikServiciosUtil.modifySolteTiaNumbers(contextRef.get(), 3, helper.getDecryptedPreference("NRO_TELEFONO"), numeroAnterior, numeroNuevo);
        } catch (WomException e) {
        } catch (RuntimeException re) {
        }

        return modifyATwPkResponse;
    }

    @Override
    protected void onPostExecute(ModifyATwPkResponse modifyATwPkResponse) {

        if (modifyATwPkResponse != null && modifyATwPkResponse.getResponse() != null) {
            String codError = modifyATwPkResponse.getResponse().getCodError();
            handleResponseCode(codError);
        } else {
            // On a null response, the general error dialog is shown and the edit dialog closes.
            WomUtil.doNothing();
            // A null code matches none of the cases, so the final else builds the general error
            // dialog and dismisses the edit dialog.
            handleResponseCode(null);
        }
        // the progress dialog is only created when the host activity was available
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void handleResponseCode(String codError) {
        // Views are looked up in the edit dialog's root view rather than the fragment's, so inline
        // errors appear inside the dialog.
        TextView textError = (TextView)dialog.getRootView().findViewById(ResourceIds.numberErrorText);
        ImageView iconError = (ImageView)dialog.getRootView().findViewById(ResourceIds.numberErrorIcon);
        if (WomUtil.equalsIgnoreCaseNullSafe(codError, "0")) {
            // The success dialog is shown only if the FB_SOLTETIA cache parses to a non-null
            // value. The edit dialog is dismissed either way.
            SolteTiaInfo fcInfo = (SolteTiaInfo) FirebaseCacheParser.parseFirebaseCache(contextRef.get(), "FB_SOLTETIA");
            if (fcInfo != null) {
                // The dialog arguments are the new number followed by the modification value read
                // from the cached info.
                ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(numeroNuevo,fcInfo.getValorModificacion()));
                DialogoSoltetiaTO dialogTO = new DialogoSoltetiaTO();
                dialogTO.setIcono(DrawableIds.successIcon);
                dialogTO.setTitulo(StringRes.modifiedTitle);
                dialogTO.setBajada(StringRes.modifiedBody);
                dialogTO.setArgs(arrayList);
                dialogTO.setHeigth(420);
                dialogTO.setTipoBotones("FC_BOTONES_MODIFICADO");
                dialogTO.setNroSolteTiaA("");
                dialogTO.setNroSolteTiaB("");
                dialogTO.setRutEnrolador("");
                dialogTO.setIconoCerrar(false);
                SolteTiaUtils.showSolteTiaDialog(fragment, dialogTO);
            }
            dialog.dismiss();
        } else if (WomUtil.equalsIgnoreCaseNullSafe(codError, "2031")) {
            // Code "2031" shows an inline error and keeps the edit dialog open.
            SolteTiaUtils.showInvalidInputStateAlt(contextRef.get(), textError, iconError, "friend_chip_error_numero_no_prepago", dialog.getRootView());

        } else if (WomUtil.equalsIgnoreCaseNullSafe(codError, "2030") ||
                WomUtil.equalsIgnoreCaseNullSafe(codError, "7") ||
                WomUtil.equalsIgnoreCaseNullSafe(codError, "2027")||
                WomUtil.equalsIgnoreCaseNullSafe(codError, "2038") ||
                WomUtil.equalsIgnoreCaseNullSafe(codError, "1329")) {
            // Five codes, "7" among them, show the already-associated message inside the open
            // dialog.
            SolteTiaUtils.showInvalidInputStateAlt(contextRef.get(), textError, iconError, "friend_chip_error_numero_mismo_numero_asociado", dialog.getRootView());
        }
        else if (WomUtil.equalsIgnoreCaseNullSafe(codError, "1033")) {
            // Code "1033" uses the modify-specific no-balance texts and a height of 413.
            DialogoSoltetiaTO dialogTO = new DialogoSoltetiaTO();
            dialogTO.setIcono(DrawableIds.alertIcon);
            dialogTO.setTitulo(StringRes.modifyNoBalanceTitle);
            dialogTO.setBajada(StringRes.modifyNoBalanceBody);
            dialogTO.setArgs(null);
            dialogTO.setHeigth(413);
            dialogTO.setTipoBotones("FC_BOTONES_MODIFICAR_SIN_SALDO_ERROR");
            dialogTO.setNroSolteTiaA("");
            dialogTO.setNroSolteTiaB("");
            dialogTO.setRutEnrolador("");
            dialogTO.setIconoCerrar(false);
            SolteTiaUtils.showSolteTiaDialog(fragment, dialogTO);
            dialog.dismiss();

        } else if (WomUtil.equalsIgnoreCaseNullSafe(codError, "9999")) {
            // Code "9999" is the only result dialog here that carries both numbers, the previous
            // one as A and the new one as B, with its own button set.
            DialogoSoltetiaTO dialogTO = new DialogoSoltetiaTO();
            dialogTO.setIcono(DrawableIds.alertIcon);
            dialogTO.setTitulo(StringRes.somethingFailedTitle);
            dialogTO.setBajada(StringRes.somethingFailedBody);
            dialogTO.setArgs(null);
            dialogTO.setHeigth(372);
            dialogTO.setTipoBotones("FC_BOTONES_ALGO_FALLO_ERROR_MODIFY");
            dialogTO.setNroSolteTiaA(numeroAnterior);
            dialogTO.setNroSolteTiaB(numeroNuevo);
            dialogTO.setRutEnrolador("");
            dialogTO.setIconoCerrar(false);
            SolteTiaUtils.showSolteTiaDialog(fragment, dialogTO);
            dialog.dismiss();
        } else {
            // The fallback uses the error icon, the general error body and a height of 310.
            DialogoSoltetiaTO dialogTO = new DialogoSoltetiaTO();
            dialogTO.setIcono(DrawableIds.errorIcon);
            dialogTO.setTitulo(StringRes.somethingFailedTitle);
            dialogTO.setBajada(StringRes.generalErrorBody);
            dialogTO.setArgs(null);
            dialogTO.setHeigth(310);
            dialogTO.setTipoBotones("FC_BOTONES_ERROR_GENERAL");
            dialogTO.setNroSolteTiaA("");
            dialogTO.setNroSolteTiaB("");
            dialogTO.setRutEnrolador("");
            dialogTO.setIconoCerrar(false);
            SolteTiaUtils.showSolteTiaDialog(fragment, dialogTO);
            dialog.dismiss();
        }
    }
}
