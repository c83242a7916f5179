/*
 * Collects a phone number on a SolteTia step, shows inline errors for it and submits it through
 * ContinueTwPkTask. onCreateView sets fonts, a formatting TextWatcher and every click and keyboard
 * listener. A tap outside the field, the keyboard's done action and the continue button all run
 * validarNumero, which stores the field text in numeroIngresado. Submitting formats that stored
 * value with the country code and starts a new task. onResume closes the activity once the
 * app-wide appRunning flag is set.
 */
package soltetia;

import app.analytics.MarcasUtil;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import app.norvavik.ContinueTwPkTask;
import app.norvavik.services.SolteTiaUtils;

import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

public class SolteTiaNumeroFragment extends Fragment {
    private View rootView;
    /**
     * Last field text read by validarNumero, and null until it first runs; both submit paths send
     * this value rather than reading the field again.
     */
    private String numeroIngresado;
    /**
     * Continue sends analytics and validates first, while the error screen's retry goes straight
     * to submitting the stored number.
     */
    private View.OnClickListener onContinuarListener = (view) -> onAnalyticsContinuar();
    private View.OnClickListener onReintentarListener = (view) -> onContinuarClick();
    private View.OnClickListener onVolverListener = (view) -> onVolverClick();
    private View.OnClickListener onTouchRootListener = (view) -> onTouchRoot();
    private TextView.OnEditorActionListener onEditorActionListener = (textView, actionId, keyEvent) -> onEditorActionNumero(actionId);
    private TextWatcher numeroTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        // Worked case: typing "9" then "5" gives "95", which has length 2 and a digit last, so a
        // space goes in before the 5 to give "9 5". The insert calls this method again at length
        // 3, so nothing more is added. Deleting back to "9 " leaves a space last, so nothing is
        // inserted.
        @Override
        public void afterTextChanged(Editable editable) {
            // Inserta un espacio tras el primer dígito ingresado
            if(editable.toString().length() == 2 && Character.isDigit(editable.charAt(editable.length()-1))){
                // The filters are set aside for the insert so that no input filter can alter or
                // reject the added space, and they are put back right after.
                InputFilter[] filters = editable.getFilters();
                editable.setFilters(new InputFilter[0]);
                editable.insert(editable.length()-1, String.valueOf(' '));
                editable.setFilters(filters);
            }
        }
    };

    public View getRootView() {
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView =  inflater.inflate(ViewIds.fragmentSolteTiaNumero, container, false);

        // Fonts and listeners are applied only when a context exists and getLocationOn() is false;
        // otherwise the bare view is returned and no flow on this screen can start.
        if(getContext() != null && !((VariablesGlobales) getContext().getApplicationContext()).getLocationOn()) {
            Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
            Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");

            ((TextView) rootView.findViewById(ResourceIds.lblNumeroTitulo)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblNumeroDescripcion)).setTypeface(regularFont);
            ((TextView) rootView.findViewById(ResourceIds.lblNumeroInstrucciones)).setTypeface(regularFont);
            ((TextView) rootView.findViewById(ResourceIds.lblNumeroPrefijo)).setTypeface(regularFont);
            ((TextView) rootView.findViewById(ResourceIds.lblNumeroNota)).setTypeface(regularFont);
            ((EditText) rootView.findViewById(ResourceIds.edtNumero)).setTypeface(regularFont);
            ((EditText) rootView.findViewById(ResourceIds.edtNumero)).addTextChangedListener(numeroTextWatcher);
            ((Button) rootView.findViewById(ResourceIds.btnContinuarNumero)).setTypeface(boldFont);
            ((Button) rootView.findViewById(ResourceIds.btnCancelarNumero)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblErrorNumero)).setTypeface(regularFont);

            rootView.findViewById(ResourceIds.btnVolverNumero).setOnClickListener(onVolverListener);
            rootView.findViewById(ResourceIds.btnCancelarNumero).setOnClickListener(onVolverListener);
            rootView.findViewById(ResourceIds.btnContinuarNumero).setOnClickListener(onContinuarListener);
            // A click on the root outside the child views hides the keyboard and validates, so the
            // error state updates when the user leaves the field.
            rootView.setOnClickListener(onTouchRootListener);

            //Error pantalla
            ((TextView) rootView.findViewById(ResourceIds.lblErrorTitulo)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblErrorSubtitulo)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblErrorMensaje)).setTypeface(regularFont);
            ((Button) rootView.findViewById(ResourceIds.btnReintentar)).setTypeface(boldFont);
            // Retry resends numeroIngresado as stored, without validating again. Closing the error
            // panel finishes the activity, as the back and cancel buttons do.
            rootView.findViewById(ResourceIds.btnReintentar).setOnClickListener(onReintentarListener);
            rootView.findViewById(ResourceIds.btnCerrarError).setOnClickListener(onVolverListener);

            //Validar numero con ok del keyboard
            ((EditText) rootView.findViewById(ResourceIds.edtNumero)).setOnEditorActionListener(onEditorActionListener);
        }

        return rootView;
    }

    /**
     * Each call builds a fresh task from this fragment, the context and the formatted number. No
     * reference is kept, so nothing in this class cancels it.
     */
    private void consultarDependientes(String phoneNumberUser){
        ContinueTwPkTask followerTask = new ContinueTwPkTask(this, getContext(), phoneNumberUser);
        followerTask.execute(new Void[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
        // SolteTiaPasoTresFragment sets appRunning when its accept button ends the flow, and
        // resuming here with the flag set finishes this activity too. The flag is left set for
        // SolteTiaOpcionesFragment to clear.
        if(getContext() != null && getActivity() != null && ((VariablesGlobales) getContext().getApplicationContext()).getAppRunning()){
            getActivity().finish();
        }
    }

    /**
     * The number sent comes from the last validation, not from any later edit to the field.
     */
    private void onContinuarClick(){
        if(getContext() != null) {
            consultarDependientes(SolteTiaUtils.formatPhoneWithCountryCode(numeroIngresado));
        }
    }

    /**
     * Only the done action, compared after masking, triggers validation. False is returned in
     * every case, so the event is not marked as handled here.
     */
    private boolean onEditorActionNumero(int kbActionCode){
        if((kbActionCode & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE){
            validarNumero();
        }
        return false;
    }

    private void onTouchRoot(){
        if(getActivity() != null) {
            WomUtil.hideKeyboard(getActivity());
            validarNumero();
        }

    }

    private void onAnalyticsContinuar(){
        if(getContext() != null) {
            // The event is sent before validation, so a tap that then stops on an invalid number
            // is still recorded.
            MarcasUtil.sendEvent("ILIMITADO_PASO_3", getContext(), false);
            // The number typed is checked as a tap outside the field checks it; an invalid one stops here.
            validarNumero();
            // Submission goes ahead only when the actionButton view is enabled after validation
            // has run.
            if (!rootView.findViewById(ResourceIds.actionButton).isEnabled()) return;
            consultarDependientes(SolteTiaUtils.formatPhoneWithCountryCode(numeroIngresado));
        }
    }

    private void onVolverClick(){
        if(getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * There are three outcomes. Empty text shows the not-entered error. Text that fails
     * hasMinimumLength, or that matches the cached client line in its country-code form (compared
     * ignoring case), shows the not-valid error. Any other text clears the error state.
     */
    private void validarNumero(){
        EditText edtNumero = (EditText) rootView.findViewById(ResourceIds.edtNumero);
        numeroIngresado = edtNumero.getText().toString();
        TextView lblErrorNumero = rootView.findViewById(ResourceIds.lblErrorNumero);
        ImageView imvAlarm = rootView.findViewById(ResourceIds.imgAlertaNumero);
        WOMVDatosClienteTO datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(getContext(), "CACHE_WOMV_DATOS_CLIENTE");
        if(getContext() != null) {
            if(numeroIngresado.length() > 0) {
                if( !SolteTiaUtils.hasMinimumLength(numeroIngresado) || WomUtil.equalsIgnoreCaseNullSafe(datosCliente.getLinea(), SolteTiaUtils.formatPhoneWithCountryCode(numeroIngresado))) {
                    SolteTiaUtils.showInvalidInputState(getContext(), lblErrorNumero, imvAlarm, "friend_chip_error_numero_no_valido", rootView);
                } else {
                    SolteTiaUtils.clearErrorState(getContext(), lblErrorNumero, imvAlarm, rootView);
                }
            } else {
                SolteTiaUtils.showInvalidInputState(getContext(), lblErrorNumero, imvAlarm, "friend_chip_error_numero_no_ingresado", rootView);
            }
        }
    }
}
