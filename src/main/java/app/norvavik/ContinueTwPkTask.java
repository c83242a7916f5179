/*
 * Sends an entered number to continueSolteTia together with the user's stored phone number and a
 * document id and type taken from the fragment arguments. onPostExecute maps the returned code to
 * one of four outcomes: navigation to step three, an inline error under the number field, a modal
 * dialog, or the error layout. It then hides the loading overlay. A null response, including any
 * swallowed failure, shows the error layout and hides the form.
 */
package app.norvavik;

import app.analytics.MarcasUtil;
import soltetia.SolteTiaNumeroFragment;
import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.resources4.StringRes;
import app.norvavik.services.SolteTiaUtils;
import app.norvavik.services.NorvavikServiciosUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cl.wom.transformacion.appwommobile.tienda.norvavik.activity.ActivacionSolteTiaPasoTresActivity;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.ContinueTwPkResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.DialogoSoltetiaTO;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;

import java.lang.ref.WeakReference;

public class ContinueTwPkTask extends AsyncTask<Void, Void, ContinueTwPkResponse> {

    private SolteTiaNumeroFragment fragment;
    private WeakReference<Context> contextRef;
    private PreferencesManager helper;
    private String numero;

    public ContinueTwPkTask (SolteTiaNumeroFragment fragment, Context context, String numero) {
        this.fragment    = fragment;
        this.contextRef  = new WeakReference<>(context);
        // The preferences helper is built from the strong context passed in, while later UI work
        // goes through the weak reference.
        this.helper      = new PreferencesManager(context);
        this.numero      = numero;
    }

    @Override
    protected void onPreExecute() {
        Typeface front = Typeface.createFromAsset(contextRef.get().getAssets(),
                "fonts/CeraPro-Regular.ttf");

        fragment.getRootView().findViewById(ResourceIds.loadingLayout).setVisibility(View.VISIBLE);
        ((TextView)fragment.getRootView().findViewById(ResourceIds.loadingMessage)).setText(WomUtil.getRandomLoadingPhrase(contextRef.get()));
        ((TextView)fragment.getRootView().findViewById(ResourceIds.loadingMessage)).setTypeface(front);

        // Clears an error layout from a previous run, so a retry starts from the loading overlay
        // alone.
        fragment.getRootView().findViewById(ResourceIds.errorLayout).setVisibility(View.GONE);
    }

    @Override
    protected ContinueTwPkResponse doInBackground(Void... params) {
        // Stays null when either exception type is caught below.
        ContinueTwPkResponse continueTwPkResponse = null;

        try {
            String documentIdentificador, tipoDocumentoIdentificador;

            // Arguments are read on the background thread. With no arguments both values become
            // empty strings; with arguments but a missing key, Bundle.getString yields null
            // instead.
            if (fragment.getArguments() != null) {
                documentIdentificador = fragment.getArguments().getString("KEY_DOC_IDENTIFICADOR");
                tipoDocumentoIdentificador = fragment.getArguments().getString("KEY_TIPO_DOC_IDENTIFICADOR");
            } else {
                documentIdentificador = "";
                tipoDocumentoIdentificador = "";
            }

            // The user's own number is decrypted from preferences under NRO_TELEFONO on the
            // background thread, just before the network call.
            continueTwPkResponse = NorvavikServiciosUtil.continueSolteTia(contextRef.get(), 3, helper.getDecryptedPreference("NRO_TELEFONO"), numero, documentIdentificador, tipoDocumentoIdentificador);
            Log.d("AppWomMobile", "NorvaVik - ContinueTwPkResponse: " + continueTwPkResponse);
        } catch (WomException e) {
            Log.e("AppWomMobile", "NorvaVik - ContinueTwPkResponse Error: ", e);
        } catch (RuntimeException re) {
            Log.e("AppWomMobile", "NorvaVik - ContinueTwPkResponse Error: ", re);
        }

        return continueTwPkResponse;
    }

    @Override
    protected void onPostExecute(ContinueTwPkResponse continueTwPkResponse) {

        if (continueTwPkResponse != null && continueTwPkResponse.getResponse() != null) {
            String codError = continueTwPkResponse.getResponse().getCodError();
            handleResponseCode(codError);
        } else {
            // On a null response the form is hidden behind the error layout; the loading overlay
            // is hidden below in every case.
            fragment.getRootView().findViewById(ResourceIds.errorLayout).setVisibility(View.VISIBLE);
            fragment.getRootView().findViewById(ResourceIds.formLayout).setVisibility(View.GONE);
        }
        fragment.getRootView().findViewById(ResourceIds.loadingLayout).setVisibility(View.GONE);
    }

    private void handleResponseCode(String codError) {
        TextView textError = (TextView)fragment.getRootView().findViewById(ResourceIds.numberErrorText);
        ImageView iconError = (ImageView)fragment.getRootView().findViewById(ResourceIds.numberErrorIcon);
        // On "0" the event is sent before the activity starts, and only the entered number is
        // passed as an extra. A collected context skips both.
        if (WomUtil.equalsIgnoreCaseNullSafe(codError, "0")) {
            Context context = contextRef.get();
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, ActivacionSolteTiaPasoTresActivity.class);
            intent.putExtra("NUMERO_ASOCIADO", numero);
            MarcasUtil.sendEvent("ILIMITADO_PASO_CONVERSION", contextRef.get(), false);
            fragment.startActivity(intent);
        } else if (WomUtil.equalsIgnoreCaseNullSafe(codError, "2031")) {
            MarcasUtil.sendEvent("ILIMITADO_ERROR", contextRef.get(), false);
            SolteTiaUtils.showInvalidInputState(contextRef.get(), textError, iconError, "friend_chip_error_numero_no_prepago",
                    fragment.getRootView());

        } else if (WomUtil.equalsIgnoreCaseNullSafe(codError, "2030") ||
                WomUtil.equalsIgnoreCaseNullSafe(codError, "2027") ||
                WomUtil.equalsIgnoreCaseNullSafe(codError, "2038") ||
                WomUtil.equalsIgnoreCaseNullSafe(codError, "1329")) {
            // These four codes all show the same already-associated message on the number field.
            MarcasUtil.sendEvent("ILIMITADO_ERROR", contextRef.get(), false);
            SolteTiaUtils.showInvalidInputState(contextRef.get(), textError, iconError, "friend_chip_error_numero_mismo_numero_asociado",
                    fragment.getRootView());
        }
        else if (WomUtil.equalsIgnoreCaseNullSafe(codError, "1033")) {
            // Code "1033" opens a no-balance dialog (height 372, no close icon, empty numbers and
            // RUT) and sends its own analytics event instead of the generic error event.
            DialogoSoltetiaTO dialog = new DialogoSoltetiaTO();
            dialog.setIcono(DrawableIds.alertIcon);
            dialog.setTitulo(StringRes.noBalanceTitle);
            dialog.setBajada(StringRes.noBalanceBody);
            dialog.setArgs(null);
            dialog.setHeigth(372);
            dialog.setTipoBotones("FC_BOTONES_SIN_SALDO_ERROR");
            dialog.setNroSolteTiaA("");
            dialog.setNroSolteTiaB("");
            dialog.setRutEnrolador("");
            dialog.setIconoCerrar(false);
            MarcasUtil.sendEvent("ILIMITADO_PASO_3_SIN_SALDO", contextRef.get(), false);
            SolteTiaUtils.showSolteTiaDialog(fragment, dialog);
        } else if (WomUtil.equalsIgnoreCaseNullSafe(codError, "9999")) {
            // Code "9999" builds the same dialog shape as "1033" but with the something-failed
            // texts and its own button set.
            DialogoSoltetiaTO dialog = new DialogoSoltetiaTO();
            dialog.setIcono(DrawableIds.alertIcon);
            dialog.setTitulo(StringRes.somethingFailedTitle);
            dialog.setBajada(StringRes.somethingFailedBody);
            dialog.setArgs(null);
            dialog.setHeigth(372);
            dialog.setTipoBotones("FC_BOTONES_ALGO_FALLO_ERROR");
            dialog.setNroSolteTiaA("");
            dialog.setNroSolteTiaB("");
            dialog.setRutEnrolador("");
            dialog.setIconoCerrar(false);
            MarcasUtil.sendEvent("ILIMITADO_ERROR", contextRef.get(), false);
            SolteTiaUtils.showSolteTiaDialog(fragment, dialog);
        } else {
            // Any other code shows the error layout but leaves the form visible.
            MarcasUtil.sendEvent("ILIMITADO_ERROR", contextRef.get(), false);
            fragment.getRootView().findViewById(ResourceIds.errorLayout).setVisibility(View.VISIBLE);
        }
    }
}
