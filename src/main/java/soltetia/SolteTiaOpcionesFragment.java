/*
 * Shows the SolteTia options screen and reloads its dialog content each time it resumes. onResume
 * either uses up the global appRunning flag, clearing it and switching the HomeActivity bottom
 * navigation to the home tab, or starts a SolteTiaLoadTask. The task reference is kept so onStop
 * and onDestroyView can cancel it. The two option buttons show whichever DialogoSoltetiaTO values
 * were last passed to the public setters. The activation listeners open
 * ActivacionSolteTiaPasoUnoActivity with an origen extra: "1" from this layout's button, or "0"
 * through getActivarListener.
 */
package soltetia;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import app.norvavik.SolteTiaLoadTask;
import app.norvavik.services.SolteTiaUtils;

import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.appwommobile.tienda.norvavik.activity.ActivacionSolteTiaPasoUnoActivity;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.DialogoSoltetiaTO;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfiguracionesGenerales;

/**
 * Options screen for SolteTia. It wires the activation button, the RUT and ID dialog options,
 * and a retry that reloads the dialog content through SolteTiaLoadTask.
 */
public class SolteTiaOpcionesFragment extends Fragment {
    private View rootView;
    /**
     * Most recent load task. Each consultarDialogo call replaces it, so both cancel points act
     * only on the latest one.
     */
    private SolteTiaLoadTask consultaTask;
    /**
     * Read when an option button is tapped. They stay null until the matching setter is called,
     * and a tap passes the current value on as it is.
     */
    private DialogoSoltetiaTO dialogoRut;
    private DialogoSoltetiaTO dialogoId;

    /**
     * Hands out the origen "0" activation listener for use outside this fragment; this layout's
     * own activate button uses the origen "1" listener.
     */
    public View.OnClickListener getActivarListener(){
        return onActivarOrigen0Listener;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * The two activation listeners differ only in the origen extra they put on the intent.
     */
    private View.OnClickListener onActivarOrigen0Listener = (view) -> {
        if (getContext() != null) {
            Intent intent = new Intent(getActivity(), ActivacionSolteTiaPasoUnoActivity.class);
            intent.putExtra("origen", "0");
            startActivity(intent);
        }
    };
    private View.OnClickListener onActivarOrigen1Listener = (view) -> {
        if (getContext() != null) {
            Intent intent = new Intent(getActivity(), ActivacionSolteTiaPasoUnoActivity.class);
            intent.putExtra("origen", "1");
            startActivity(intent);
        }
    };

    private View.OnClickListener onDialogoRutListener = (view) -> SolteTiaUtils.showSolteTiaDialog(this, dialogoRut);

    private View.OnClickListener onDialogoIdListener = (view) -> SolteTiaUtils.showSolteTiaDialog(this, dialogoId);

    /**
     * Retry does nothing once the fragment has lost its context, because the load task is built
     * with that context.
     */
    private View.OnClickListener onReintentarListener = (view) -> {
        if (getContext() != null) {
            consultarDialogo();
        }
    };

    public void setDialogoRut(DialogoSoltetiaTO dialogoRut) {
        this.dialogoRut = dialogoRut;
    }

    public void setDialogoId(DialogoSoltetiaTO dialogoId) {
        this.dialogoId = dialogoId;
    }

    /**
     * Starts a new SolteTiaLoadTask bound to this fragment and stores it so the lifecycle
     * callbacks can cancel it. onResume and retry both call it.
     */
    public void consultarDialogo() {
        consultaTask = new SolteTiaLoadTask(this, getContext());
        consultaTask.execute();
    }

    public static SolteTiaOpcionesFragment newInstance() {
        return new SolteTiaOpcionesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView =  inflater.inflate(ViewIds.fragmentSolteTiaOpciones, container, false);

        // Fonts and listeners are applied only with a context and getLocationOn() false; otherwise
        // no button on this screen responds.
        if(getContext() != null && !((VariablesGlobales) getContext().getApplicationContext()).getLocationOn()){
            Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
            Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");

            ((TextView) rootView.findViewById(ResourceIds.lblSolteTiaTitulo)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblSolteTiaDescripcion)).setTypeface(regularFont);
            ((TextView) rootView.findViewById(ResourceIds.lblSolteTiaBeneficio)).setTypeface(regularFont);
            ((TextView) rootView.findViewById(ResourceIds.lblSolteTiaCondiciones)).setTypeface(regularFont);

            ((Button) rootView.findViewById(ResourceIds.btnActivarSolteTia)).setTypeface(boldFont);
            rootView.findViewById(ResourceIds.btnActivarSolteTia).setOnClickListener(onActivarOrigen1Listener);

            ((TextView) rootView.findViewById(ResourceIds.lblPromoDescripcion)).setTypeface(regularFont);
            ((TextView) rootView.findViewById(ResourceIds.lblPromoDetalle)).setTypeface(regularFont);
            ((TextView) rootView.findViewById(ResourceIds.lblPromoTitulo)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblPromoCondiciones)).setTypeface(regularFont);
            ((TextView) rootView.findViewById(ResourceIds.lblPromoNota)).setTypeface(regularFont);

            ((TextView) rootView.findViewById(ResourceIds.lblActivacionTitulo)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblOpcionRut)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblOpcionId)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblOpcionesNota)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblPlanTitulo)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblPlanNombre)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblPlanDetalle)).setTypeface(regularFont);
            ((TextView) rootView.findViewById(ResourceIds.lblPlanCondiciones)).setTypeface(regularFont);

            rootView.findViewById(ResourceIds.btnOpcionRut).setOnClickListener(onDialogoRutListener);

            // La opción solo queda activa si SolteTia está habilitado en la configuración general
            ConfiguracionesGenerales configuracionesGenerales = (ConfiguracionesGenerales) FirebaseCacheParser.parseFirebaseCache(getContext(), "FB_CONFIGURACIONES_GENERALES");
            if(configuracionesGenerales != null && configuracionesGenerales.isSolteTia()) {
                rootView.findViewById(ResourceIds.btnOpcionId).setOnClickListener(onDialogoIdListener);
            } else {
                // This branch also covers a FB_CONFIGURACIONES_GENERALES cache that can't be
                // parsed. Here the ID button gets no listener, and its button, icon and label are
                // dimmed to half opacity.
                rootView.findViewById(ResourceIds.btnOpcionId).setAlpha(0.5f);
                rootView.findViewById(ResourceIds.imgOpcionId).setAlpha(0.5f);
                rootView.findViewById(ResourceIds.lblOpcionId).setAlpha(0.5f);
            }

            ((TextView) rootView.findViewById(ResourceIds.lblErrorOpcionesTitulo)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblErrorOpcionesMensaje)).setTypeface(regularFont);
            ((Button) rootView.findViewById(ResourceIds.btnReintentarOpciones)).setTypeface(boldFont);
            rootView.findViewById(ResourceIds.btnReintentarOpciones).setOnClickListener(onReintentarListener);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending load when the view is torn down. onStop does the same, so a load
        // started on resume is stopped once the screen leaves the foreground.
        WomUtil.cancelTask(consultaTask);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag set by SolteTiaPasoTresFragment on accept is used up once here: it is reset to
        // false and the home tab is selected instead of loading. The cast assumes the host is
        // HomeActivity. Without the flag, every resume starts a new load.
        if(getContext() != null && ((VariablesGlobales) getContext().getApplicationContext()).getAppRunning()) {
            ((VariablesGlobales) getContext().getApplicationContext()).setAppRunning(false);
            ((HomeActivity)getActivity()).getBottomNavigation().setSelectedItemId(ResourceIds.navInicio);
        } else {
            consultarDialogo();
        }
    }

    @Override
    public void onStop() {
        WomUtil.cancelTask(consultaTask);
        super.onStop();
    }


}
