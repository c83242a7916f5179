/*
 * Shows a bottom sheet with a title, a description and one button, and logs an analytics event
 * when the fragment is created. onCreate sets the style and sends the event. onCreateView inflates
 * the layout, applies fonts and wires the button to endSession. onStart then expands the sheet
 * once the inflated view has a parent. rootView carries the view from onCreateView to onStart.
 */
package app.dialogs.subscription;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cl.wom.fenvoza.netflix.TipoCuentaNetfixActivity;
import cl.wom.transformacion.helpers.WomUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.analytics.MarcasUtil;
import app.resources4.R;

public class NetflixAttemptsDialog extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and read in onStart, where its parent view is the bottom sheet
     * container.
     */
    private View rootView;

    public NetflixAttemptsDialog() {
    }

    /**
     * Click handler for the single button; the signature takes a View so it fits
     * View.OnClickListener as a method reference.
     */
    private void endSession(View v) {
        // removes this dialog and closes the hosting and account type screens
        this.getParentFragmentManager().beginTransaction().remove(this).commit();

        // The removal commit is asynchronous, so the hosting activity is finished after the
        // removal has only been scheduled.
        this.getActivity().finish();

        // The static reference is null-checked, so the account type screen is finished only when
        // that reference is set.
        if (TipoCuentaNetfixActivity.instance != null) {
            TipoCuentaNetfixActivity.instance.finish();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        this.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialogAnimacion);

        // Sent from onCreate, so it fires once per fragment creation rather than on each view
        // rebuild.
        MarcasUtil.sendEvent("NETFLIX_LIMITE_INTENTOS",getContext(), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        WomUtil.logDebug("MobileApp", "[DialogExcesoIntentosNetflix] onCreateView");

        rootView = inflater.inflate(R.layout.dialog_supero_intentos, container, false);

        // Without a context, neither the fonts nor the click listener are applied, and the button
        // then does nothing.
        if (this.getContext() != null) {

            Typeface fontRegular = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
            Typeface fontBold = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/CeraPro-Bold.ttf");


            ((TextView) rootView.findViewById(R.id.tvDialogErrorTitle)).setTypeface(fontBold);
            ((TextView) rootView.findViewById(R.id.tvDialogErrorDescription)).setTypeface(fontRegular);

            ((Button) rootView.findViewById(R.id.buttonEntendido)).setTypeface(fontBold);

            rootView.findViewById(R.id.buttonEntendido).setOnClickListener(this::endSession);
        }



        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The parent stays null until the dialog attaches the view; the guard skips the sheet
        // setup in that case.
        if (rootView != null && rootView.getParent() != null) {
            final BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) rootView.getParent());
            // 3 is BottomSheetBehavior.STATE_EXPANDED, and the peek height is set to WomUtil's
            // scaled screen height.
            behavior.setState(3);
            behavior.setPeekHeight(WomUtil.getScaledScreenHeight());
        }
    }

}
