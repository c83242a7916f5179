/*
 * Sends a document type and identifier for SolteTia registration off the UI thread and updates
 * ActivationFragment's view with the result. onPreExecute shows the loading overlay with a random
 * phrase and hides the error panel. doInBackground calls the register service. onPostExecute
 * either shows the error panel or maps codError to opening the step-two activity or to a field
 * error shown through SolteTiaUtils.
 */
package app.norvavik;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources4.ResourceIds;
import app.norvavik.services.SolteTiaUtils;
import app.norvavik.services.NorvavikServiciosUtil;

import cl.wom.transformacion.appwommobile.tienda.norvavik.activity.ActivacionSolteTiaPasoDosActivity;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.RegisterTwPkResponse;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;

import soltetia.ActivationFragment;

import java.lang.ref.WeakReference;

public class SolteTiaRegisterTask extends AsyncTask<Void, Integer, RegisterTwPkResponse> {

    private ActivationFragment fragment;
    private WeakReference<Context> contextRef;
    /**
     * A tipoDocumento of "1" picks the RUT error views in the result branches; any other value
     * picks the ID views.
     */
    private String tipoDocumento;
    private String docIdentificador;

    public SolteTiaRegisterTask(ActivationFragment fragment, Context context, String tipoDocumento, String docIdentificador) {
        this.fragment = fragment;
        this.contextRef = new WeakReference<>(context);
        this.tipoDocumento = tipoDocumento;
        this.docIdentificador = docIdentificador;
    }

    @Override
    protected void onPreExecute() {
        // The regular font is loaded only to style the loading phrase.
        Typeface font = Typeface.createFromAsset(contextRef.get().getAssets(), "fonts/CeraPro-Regular.ttf");

        fragment.getFragmentView().findViewById(ResourceIds.register_loading).setVisibility(View.VISIBLE);
        ((TextView) fragment.getFragmentView().findViewById(ResourceIds.loading_text)).setText(WomUtil.getRandomLoadingPhrase(contextRef.get()));
        ((TextView) fragment.getFragmentView().findViewById(ResourceIds.loading_text)).setTypeface(font);
        fragment.getFragmentView().findViewById(ResourceIds.register_error).setVisibility(View.GONE);
    }

    @Override
    protected RegisterTwPkResponse doInBackground(final Void ... params) {
        // Stays null when the call throws; only WomException and RuntimeException are caught and
        // logged.
        RegisterTwPkResponse registerTwPkResponse = null;

        try {
            registerTwPkResponse = NorvavikServiciosUtil.registerSolteTia(contextRef.get(),
                    3,
                    tipoDocumento,
                    docIdentificador);
            Log.d("AppWomMobile", "NorvaVik - RegisterTwPkResponse: " + registerTwPkResponse);
        } catch (final WomException | RuntimeException wex) {
            Log.e("AppWomMobile", "NorvaVik - RegisterTwPkResponse Error: ", wex);
        }

        return registerTwPkResponse;
    }

    @Override
    protected void onPostExecute(RegisterTwPkResponse registerTwPkResponse) {
        // Without a response or its body, the form is hidden and only the error panel remains. The
        // unknown-code branch below shows the same panel but leaves the form in place.
        if (registerTwPkResponse != null && registerTwPkResponse.getResponse() != null) {
            showRegisterResultView(registerTwPkResponse.getResponse().getCodError());
        } else {
            fragment.getFragmentView().findViewById(ResourceIds.register_error).setVisibility(View.VISIBLE);
            fragment.getFragmentView().findViewById(ResourceIds.register_form).setVisibility(View.GONE);
        }

        // Runs after showRegisterResultView returns, including its early return for a collected
        // context, so the overlay never stays up.
        fragment.getFragmentView().findViewById(ResourceIds.register_loading).setVisibility(View.GONE);
    }

    private void showRegisterResultView(String codError) {
        // Every view is looked up before branching, even though the success branch uses none of
        // them.
        TextView mRutError = (TextView) fragment.getFragmentView().findViewById(ResourceIds.rut_error_text);
        TextView mRutIdError = (TextView) fragment.getFragmentView().findViewById(ResourceIds.id_error_text);
        TextView mTextoEquivocadoId = (TextView) fragment.getFragmentView().findViewById(ResourceIds.rut_wrong_text);
        TextView mTextoEquivocadoRut = (TextView) fragment.getFragmentView().findViewById(ResourceIds.id_wrong_text);
        TextView mTextoCorrectoId = (TextView) fragment.getFragmentView().findViewById(ResourceIds.correct_text);
        ImageView mLogoRut = (ImageView) fragment.getFragmentView().findViewById(ResourceIds.rut_logo);
        ImageView mLogoId = (ImageView) fragment.getFragmentView().findViewById(ResourceIds.id_logo);
        Button btnAvanzarPasoDos = (Button) fragment.getFragmentView().findViewById(ResourceIds.next_step_button);

        // Codes "0" and "6" both lead to step two. If the context has been collected, nothing is
        // started and the user stays on the form.
        if (WomUtil.equalsIgnoreCaseNullSafe(codError, "0") || WomUtil.equalsIgnoreCaseNullSafe(codError, "6")) {
            Context context = contextRef.get();
            if (context == null) {
                return;
            }
            Intent siguientePasoIntent = new Intent(context, ActivacionSolteTiaPasoDosActivity.class);
            // Both document values go to step two under KEY_TIPO_DOC_IDENTIFICADOR and
            // KEY_DOC_IDENTIFICADOR.
            Bundle b = new Bundle();
            b.putString("KEY_TIPO_DOC_IDENTIFICADOR", tipoDocumento);
            b.putString("KEY_DOC_IDENTIFICADOR", docIdentificador);
            siguientePasoIntent.putExtras(b);
            fragment.startActivity(siguientePasoIntent);
        } else if (WomUtil.equalsIgnoreCaseNullSafe(codError, "1")) {
            // Code "1" marks a missing document. Example: tipoDocumento "1" shows
            // friend_chip_error_rut_no_ingresado on the RUT views through the hint-hiding helper;
            // "2" shows friend_chip_error_id_no_ingresado on the ID views.
            if (WomUtil.equalsIgnoreCaseNullSafe(tipoDocumento, "1")) {
                //MUESTRA RUT ERROR
                SolteTiaUtils.showInvalidStateHidingHint(contextRef.get(), mTextoEquivocadoId, mLogoRut, "friend_chip_error_rut_no_ingresado", btnAvanzarPasoDos, mRutError, mTextoCorrectoId);
            } else {
                //MUESTRA ID ERROR
                SolteTiaUtils.showInvalidState(contextRef.get(), mTextoEquivocadoRut, mLogoId, "friend_chip_error_id_no_ingresado", btnAvanzarPasoDos, mRutIdError);
            }
        } else if (WomUtil.equalsIgnoreCaseNullSafe(codError, "7")) {
            //MUESTRA RUT NO VALIDO ERROR
            SolteTiaUtils.showInvalidStateHidingHint(contextRef.get(), mTextoEquivocadoId, mLogoRut, "friend_chip_error_rut_no_valido", btnAvanzarPasoDos, mRutError, mTextoCorrectoId);
        } else if (WomUtil.equalsIgnoreCaseNullSafe(codError, "8")) {
            // For RUT, code "8" shows friend_chip_error_rut_ya_asociado. Other document types
            // reuse the not-entered ID message, the same as code "1".
            if (WomUtil.equalsIgnoreCaseNullSafe(tipoDocumento, "1")) {
                //MUESTRA YA INGRESADO RUT ERROR
                SolteTiaUtils.showInvalidStateHidingHint(contextRef.get(), mTextoEquivocadoId, mLogoRut, "friend_chip_error_rut_ya_asociado", btnAvanzarPasoDos, mRutError, mTextoCorrectoId);
            } else {
                //MUESTRA ID ERROR
                SolteTiaUtils.showInvalidState(contextRef.get(), mTextoEquivocadoRut, mLogoId, "friend_chip_error_id_no_ingresado", btnAvanzarPasoDos, mRutIdError);
            }
        } else {
            // Any other code, including a null one, shows the error panel over the form and keeps
            // the user on this step.
            fragment.getFragmentView().findViewById(ResourceIds.register_error).setVisibility(View.VISIBLE);
        }
    }
}
