package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.lorvirel.IngresarCodigoFragment;
import app.resources4.R;

/**
 * Tells the user that the enrolment attempt limit was reached. Closing it from the code screen
 * goes back to the phone number screen; from the phone number screen it only closes.
 */
public class MaxAttemptsDialog extends BottomSheetDialogFragment {

    private final Fragment host;
    private final boolean fromCodeScreen;

    public MaxAttemptsDialog(Fragment host, Boolean fromCodeScreen) {
        this.host = host;
        this.fromCodeScreen = Boolean.TRUE.equals(fromCodeScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_supero_intentos, container, false);
        rootView.findViewById(R.id.buttonEntendido).setOnClickListener(this::onUnderstoodClick);
        return rootView;
    }

    private void onUnderstoodClick(View view) {
        dismiss();
        if (fromCodeScreen && host instanceof IngresarCodigoFragment) {
            ((IngresarCodigoFragment) host).navigateToPhoneNumber();
        }
    }
}
