/*
 * Shows the last SolteTia step, with the associated number and the promotion's validity, and its
 * accept button ends the flow. The number comes from the NUMERO_ASOCIADO argument, or from the
 * global phone number when a sobre argument is present. Both display texts depend on the
 * FB_SOLTETIA cache. Accepting sets the app-wide appRunning flag, which the other SolteTia
 * fragments check in onResume to finish their activities or return to the home tab.
 */
package soltetia;

import soltetia.SolteTiaInfo;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import app.norvavik.services.SolteTiaUtils;

import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;

public class SolteTiaPasoTresFragment extends Fragment {
    private String numeroAsociado;
    private View.OnClickListener onAceptarListener = (view) -> onAceptarClick();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView =  inflater.inflate(ViewIds.fragmentSolteTiaPasoTres, container, false);
        // Without an arguments Bundle nothing is set up, including the accept listener, so the
        // plain layout is shown.
        if(getContext() != null && getArguments() != null && !((VariablesGlobales) getContext().getApplicationContext()).getLocationOn()){

            Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
            Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");

            ((TextView) rootView.findViewById(ResourceIds.lblPasoTresTitulo)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblPasoTresDescripcion)).setTypeface(regularFont);
            ((TextView) rootView.findViewById(ResourceIds.lblPasoTresSubtitulo)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblNumeroAsociado)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblVigencia)).setTypeface(regularFont);
            ((Button) rootView.findViewById(ResourceIds.btnAceptar)).setTypeface(boldFont);
            rootView.findViewById(ResourceIds.btnAceptar).setOnClickListener(onAceptarListener);

            if(getArguments().getString("NUMERO_ASOCIADO") != null) {
                numeroAsociado = getArguments().getString("NUMERO_ASOCIADO");
            }

            // The sobre check runs second, so when both arguments are present the global phone
            // number replaces NUMERO_ASOCIADO and the background image is swapped.
            if(getArguments().getString("sobre") != null) {
                rootView.findViewById(ResourceIds.imgPasoTres).setBackgroundResource(DrawableIds.solteTiaBackground);
                numeroAsociado = ((VariablesGlobales) getContext().getApplicationContext()).getPhoneNumber();
            }

            SolteTiaInfo solteTiaInfo = (SolteTiaInfo) FirebaseCacheParser.parseFirebaseCache(getContext(), "FB_SOLTETIA");

            // The number and validity are written only when the FB_SOLTETIA cache parses.
            // Otherwise the labels keep their layout text.
            if(solteTiaInfo != null) {
                numeroAsociado = SolteTiaUtils.formatMsisdnDisplay(numeroAsociado);
                // The info_activacion_paso_3 string is used as the format pattern, with the cached
                // validity as its argument.
                String vigenciaPromo = String.format(WomUtil.getStringByName(getContext(), "info_activacion_paso_3"), solteTiaInfo.getVigencia());

                ((TextView) rootView.findViewById(ResourceIds.lblVigencia)).setText(vigenciaPromo);
                ((TextView) rootView.findViewById(ResourceIds.lblNumeroAsociado)).setText(numeroAsociado);
            }
        }
        return rootView;
    }

    /**
     * The flag is set before finish so that the screens resumed afterwards already see it.
     */
    private void onAceptarClick(){
        if(getContext() != null) {
            ((VariablesGlobales) getContext().getApplicationContext()).setAppRunning(true);
            getActivity().finish();
        }
    }
}
