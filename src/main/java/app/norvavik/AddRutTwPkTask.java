/*
 * Submits a RUT, a document number and an associated number to addRutSolteTia and updates the
 * fragment's root view from the reply. onPreExecute shows the loading overlay, and doInBackground
 * makes the call and turns any failure into null. onPostExecute either routes the returned error
 * code through handleResponseCode or, on null, hides the content and shows the request-error
 * layout. The loading overlay is hidden on both paths.
 */
package app.norvavik;

import app.analytics.MarcasUtil;
import soltetia.SolteTiaPasoUnoFragment;
import app.resources4.ResourceIds;
import app.norvavik.services.SolteTiaUtils;
import app.norvavik.services.NorvavikServiciosUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cl.wom.transformacion.appwommobile.tienda.norvavik.activity.ActivacionSolteTiaPasoTresActivity;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.AddRUTTwPkResponse;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;

import java.lang.ref.WeakReference;

public class AddRutTwPkTask extends AsyncTask<Void, Void, AddRUTTwPkResponse> {

    private SolteTiaPasoUnoFragment fragment;
    private WeakReference<Context> contextRef;
    private String rut;
    private String documentNumber;
    private String associatedNumber;

    public AddRutTwPkTask (SolteTiaPasoUnoFragment fragment, Context context, String rut, String documentNumber, String associatedNumber) {
        this.fragment          = fragment;
        this.contextRef        = new WeakReference<>(context);
        this.rut               = rut;
        this.documentNumber    = documentNumber;
        this.associatedNumber  = associatedNumber;
    }

    @Override
    protected void onPreExecute() {
        // contextRef is dereferenced here without a null check, so the context must still be alive
        // when the task starts. The font is loaded from assets on every run.
        Typeface front = Typeface.createFromAsset(contextRef.get().getAssets(),
                "fonts/CeraPro-Regular.ttf");

        fragment.getRootView().findViewById(ResourceIds.loadingLayout).setVisibility(View.VISIBLE);
        ((TextView)fragment.getRootView().findViewById(ResourceIds.loadingMessage)).setText(WomUtil.getRandomLoadingPhrase(contextRef.get()));
        ((TextView)fragment.getRootView().findViewById(ResourceIds.loadingMessage)).setTypeface(front);

        // Hides any error layout left from an earlier attempt, so a retry starts with only the
        // loading overlay visible.
        fragment.getRootView().findViewById(ResourceIds.errorLayout).setVisibility(View.GONE);
    }

    @Override
    protected AddRUTTwPkResponse doInBackground(Void... params) {
        AddRUTTwPkResponse addRUTTwPkResponse = null;

        try {
            addRUTTwPkResponse = NorvavikServiciosUtil.addRutSolteTia(contextRef.get(), 3, rut, documentNumber, associatedNumber);
            Log.d("AppWomMobile", "NorvaVik - AddRUTTwPkResponse: " + addRUTTwPkResponse);
        } catch (WomException e) {
            // Service and runtime failures are both logged and swallowed, which leaves the result
            // null, so onPostExecute takes the request-error path.
            Log.e("AppWomMobile", "NorvaVik - AddRUTTwPkResponse Error: ", e);
        } catch (RuntimeException re) {
            Log.e("AppWomMobile", "NorvaVik - AddRUTTwPkResponse Error: ", re);
        }

        return addRUTTwPkResponse;
    }

    @Override
    protected void onPostExecute(AddRUTTwPkResponse addRUTTwPkResponse) {

        // Both the outer response and its inner response must be non-null. A null error code still
        // goes to handleResponseCode, where it matches no case and ends in the generic error
        // layout.
        if (addRUTTwPkResponse != null && addRUTTwPkResponse.getResponse() != null) {
            String codError = addRUTTwPkResponse.getResponse().getCodError();
            handleResponseCode(codError);
        } else {
            fragment.getRootView().findViewById(ResourceIds.contentLayout).setVisibility(View.GONE);
            fragment.getRootView().findViewById(ResourceIds.requestErrorLayout).setVisibility(View.VISIBLE);
        }
        // Runs after either branch, including the early return on success, because that return
        // only leaves handleResponseCode.
        fragment.getRootView().findViewById(ResourceIds.loadingLayout).setVisibility(View.GONE);
    }

    private void handleResponseCode(String codError) {
        TextView textRutInvalid = (TextView)fragment.getRootView().findViewById(ResourceIds.rutErrorText);
        TextView textRutYaAsociado = (TextView)fragment.getRootView().findViewById(ResourceIds.idErrorText);
        TextView textRutNoAsocidado = (TextView)fragment.getRootView().findViewById(ResourceIds.rutHintText);
        ImageView iconError = (ImageView)fragment.getRootView().findViewById(ResourceIds.rutErrorIcon);
        ImageView iconErrorN = (ImageView)fragment.getRootView().findViewById(ResourceIds.idErrorIcon);
        Button btnAceptar = (Button)fragment.getRootView().findViewById(ResourceIds.acceptButton);
        // Codes are compared as strings, ignoring case and tolerating null. On "0" with a
        // collected context, navigation is skipped without notice. Otherwise step three opens with
        // the associated number and a fixed "sobre" extra of "0", and the conversion event is sent
        // after startActivity.
        if (WomUtil.equalsIgnoreCaseNullSafe(codError, "0")) {
            Context context = contextRef.get();
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, ActivacionSolteTiaPasoTresActivity.class);
            intent.putExtra("NUMERO_ASOCIADO", associatedNumber);
            intent.putExtra("sobre", "0");
            fragment.startActivity(intent);
            MarcasUtil.sendEvent("ILIMITADO_PASO_CONVERSION", contextRef.get(), false);
        } else if (WomUtil.equalsIgnoreCaseNullSafe(codError, "1")) {
            MarcasUtil.sendEvent("ILIMITADO_ERROR", contextRef.get(), false);
            SolteTiaUtils.showInvalidStateHidingHint(contextRef.get(), textRutInvalid, iconError,
                    "friend_chip_error_rut_no_ingresado", btnAceptar, textRutInvalid, textRutNoAsocidado);

        } else if (WomUtil.equalsIgnoreCaseNullSafe(codError, "5") || WomUtil.equalsIgnoreCaseNullSafe(codError, "9")) {
            MarcasUtil.sendEvent("ILIMITADO_ERROR", contextRef.get(), false);
            // For codes "5" and "9" the message depends on the rut field itself. When rut equals
            // "1", the already-associated RUT message shows on the RUT field; otherwise the
            // already-associated ID message shows on the ID field.
            if (WomUtil.equalsIgnoreCaseNullSafe(rut, "1")) {
                SolteTiaUtils.showInvalidStateHidingHint(contextRef.get(), textRutInvalid, iconError,
                        "friend_chip_error_rut_ya_asociado", btnAceptar, textRutInvalid, textRutNoAsocidado);
            } else {
                SolteTiaUtils.showInvalidState(contextRef.get(), textRutYaAsociado, iconErrorN,
                        "friend_chip_error_id_ya_asociado", btnAceptar, textRutYaAsociado);
            }
        }
        else if (WomUtil.equalsIgnoreCaseNullSafe(codError, "7")) {
            MarcasUtil.sendEvent("ILIMITADO_ERROR", contextRef.get(), false);
            SolteTiaUtils.showInvalidStateHidingHint(contextRef.get(), textRutInvalid, iconError,
                    "friend_chip_error_rut_no_valido", btnAceptar, textRutInvalid, textRutNoAsocidado);
        }
        else {
            // Unknown codes show the error layout but, unlike the null-response path, leave the
            // content layout visible.
            MarcasUtil.sendEvent("ILIMITADO_ERROR", contextRef.get(), false);
            fragment.getRootView().findViewById(ResourceIds.errorLayout).setVisibility(View.VISIBLE);
        }
    }
}
