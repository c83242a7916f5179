/*
 * Full-screen error dialog fragment with a single button. The button dismisses the dialog and,
 * when the host is not a HomeActivity and the target is a PhoneNumberFragment, asks that fragment
 * to check the connection again. onCreateView builds and styles the view and wires the button,
 * onStart stretches the window, and show adds the fragment through its own transaction.
 */
package app.consumo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.PreferencesManager;

import app.lorvirel.PhoneNumberFragment;

import resources.LayoutIds;
import app.resources4.ViewIds;

public class GeneralErrorDialog extends DialogFragment {

    private static final String TAG = "SelfCareClient";

    /**
     * If a preference read throws, the exception is only printed and dismiss is never reached, so
     * the dialog stays open.
     */
    private void btnEntendidoErrorSinInternetOnClick(View view) {
        try {
            finishWithError();
        } catch (WomException e) {
            e.printStackTrace();
        }

    }

    private void finishWithError() throws WomException {
        PreferencesManager preferencesManager = new PreferencesManager(getContext());
        preferencesManager.getDecryptedPreference("RUT_OR_TELEFONO_TYPE");
        preferencesManager.getDecryptedPreference("RUT_OR_TELEFONO_TYPE");
        dismiss();

        // The retry runs only when both conditions hold: the host is not a HomeActivity and the
        // target fragment is a PhoneNumberFragment. Any other target gets only the dismiss.
        if (!(getActivity() instanceof HomeActivity) && (getTargetFragment() instanceof PhoneNumberFragment)) {
            ((PhoneNumberFragment)getTargetFragment()).checkConnection();
        }

    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WomUtil.log(TAG, "[ErrorGeneralDialog] onCreateView");
        View rootView = inflater.inflate(LayoutIds.generalErrorDialog, container, false);

        if(this.getDialog() != null && this.getDialog().getWindow() != null) {
            // The no-title feature is requested here, before the dialog receives this view as its
            // content. The block is skipped when there is no dialog or window.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable (new ColorDrawable(0x00000000));
            WomUtil.applyDialogStyle(getDialog(), true);
        }

        // Without a context nothing below runs, so the returned view keeps its default fonts and
        // its button has no click listener.
        if (getContext() != null) {
            Typeface cerapro_medium = Typeface.createFromAsset(getContext().getAssets(),"fonts/CeraPro-Regular.ttf");
            Typeface cerapro_bold = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");
            ((TextView)rootView.findViewById(ViewIds.txtTituloError)).setTypeface(cerapro_bold);
            ((TextView)rootView.findViewById(ViewIds.txtMensajeError)).setTypeface(cerapro_medium);
            Button btnOK = rootView.findViewById(ViewIds.btnEntendidoError);
            btnOK.setTypeface(cerapro_bold);

            btnOK.setOnClickListener(view -> btnEntendidoErrorSinInternetOnClick(view));
        }
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // This runs after super.onStart, when the dialog window is showing, so the full-screen
            // size replaces the size the window was given.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Adds and commits the fragment in a plain transaction. Commit throws
        // IllegalStateException once the host has saved its state; that case is only printed, so
        // the dialog is simply not shown.
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
