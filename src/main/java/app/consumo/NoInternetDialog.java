/*
 * Full-screen no-internet dialog whose button retries the connection. When the network is
 * available again, it dismisses itself and hands control back to whichever host opened it, either
 * the hosting activity or the target fragment. onCreateView styles the view and wires the button
 * only while the application's location flag is off, and onStart sizes the window to fill the
 * screen.
 */
package app.consumo;

import app.home.BoletasHomeFragment;

import app.notification.client.HelpFragment;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cl.wom.multiproducto.ui.activity.MainActivity;
import cl.wom.transformacion.appwommobile.enrolamiento.activity.CargaInicialActivity;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.helpers.VariablesGlobales;

import app.brands.StoreFragment;

import app.lorvirel.PhoneNumberFragment;
import app.lorvirel.IngresarCodigoFragment;

import resources.LayoutIds;
import app.resources4.ViewIds;

public class NoInternetDialog extends DialogFragment {

    private static final String TAG = "SelfCareClient";

    private void btnEntendidoErrorSinInternetOnClick(View view) {
        retryInternetConnection();
    }

    /**
     * Does nothing while the network is still unavailable, so the dialog stays open and the user
     * can press again.
     */
    private void retryInternetConnection() {
        if (WomUtil.isNetworkAvailable(getContext())) {
            dismiss();
            // The first matching branch wins. A CargaInicialActivity host is checked before any
            // target fragment, and the MainActivity branch is reached only when the target matches
            // none of the listed fragment types. StoreFragment and IngresarCodigoFragment targets
            // get only the dismiss above.
            if (getActivity() instanceof CargaInicialActivity) {
                ((CargaInicialActivity) getActivity()).routeToNextScreen();
            } else if (getTargetFragment() instanceof ConsumoFragment) {
                ((ConsumoFragment) getTargetFragment()).checkConnectionAndPromos();
            } else if (getTargetFragment() instanceof BoletasHomeFragment) {
                ((BoletasHomeFragment) getTargetFragment()).showHomeDialogs();
            } else if (getTargetFragment() instanceof StoreFragment) {
                // la tienda no necesita accion adicional
            } else if (getTargetFragment() instanceof HelpFragment) {
                ((HelpFragment) getTargetFragment()).checkInternetConnection();
            } else if (getTargetFragment() instanceof PhoneNumberFragment) {
                ((PhoneNumberFragment) getTargetFragment()).checkConnection();
            } else if (getTargetFragment() instanceof IngresarCodigoFragment) {
                // el ingreso de codigo no necesita accion adicional
            } else if (getActivity() instanceof MainActivity) {
                this.dismissAllowingStateLoss();
            }
        }

    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "[ErrorSinInternetDialog] onCreateView: Se crea la vista");

        View rootView = inflater.inflate(LayoutIds.noInternetDialog, container, false);
        VariablesGlobales variablesGlobales = null;

        if (getContext() != null) {
            // The application object must be a VariablesGlobales, or this cast throws
            // ClassCastException.
            variablesGlobales = (VariablesGlobales) getContext().getApplicationContext();
            // With location on, the view is returned unstyled and the button gets no listener, so
            // pressing it does nothing.
            if (!variablesGlobales.getLocationOn()) {
                if (this.getDialog().getWindow() != null) {
                    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                    WomUtil.applyDialogStyle(getDialog(), true);
                }

                Typeface cerapro_medium = Typeface.createFromAsset(getContext().getAssets(),"fonts/CeraPro-Regular.ttf");
                Typeface cerapro_bold = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");
                ((TextView)rootView.findViewById(ViewIds.txtTituloError)).setTypeface(cerapro_bold);
                ((TextView)rootView.findViewById(ViewIds.txtMensajeError)).setTypeface(cerapro_medium);
                // This layout uses its own button id, btnEntendidoSinInternet, not the one used by
                // the general error dialog.
                Button btnOK = rootView.findViewById(ViewIds.btnEntendidoSinInternet);
                btnOK.setTypeface(cerapro_bold);
                btnOK.setOnClickListener(view -> btnEntendidoErrorSinInternetOnClick(view));

                Log.d(TAG, "[ErrorSinInternetDialog] onCreateView: Fin");
            }
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "[ErrorSinInternetDialog] onStart: Se setea alto/ancho del dialog ");
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Set after super.onStart, once the window is showing, so the dialog covers the whole
            // screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
