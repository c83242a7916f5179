/*
 * Collects the customer's document, either a RUT or a foreign ID, checks it inline and submits it
 * through AddRutTwPkTask. The modoIdExtranjero flag decides which input is visible, which
 * validator runs on touches and on the keyboard's done action, and which type code the task gets.
 * onCreateView sets the fonts, the info texts built from the global phone number and every
 * listener. onCambiarModoClick swaps the visible inputs and resets the one being left. Analytics
 * marks go through SolteTiaUtils.ignoreMessage at load and on each button, and onResume finishes
 * the activity once the global appRunning flag is set.
 */
package soltetia;

import app.analytics.MarcasUtil;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import app.norvavik.AddRutTwPkTask;
import app.norvavik.services.SolteTiaUtils;

import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;

public class SolteTiaPasoUnoFragment extends Fragment {
    private View rootView;
    /**
     * Set in onCreateView from the global phone number and sent as the task's last argument; it is
     * never read from an input field.
     */
    private String rutCliente;
    /**
     * False means the RUT input is active. Only onCambiarModoClick changes it, and validation and
     * submission both read it.
     */
    private boolean modoIdExtranjero = false;
    private View.OnClickListener onContinuarListener = (view) -> onContinuarRutClick();
    private View.OnClickListener onCambiarModoListener = (view) -> onCambiarModoClick();
    /**
     * This is a touch listener, not a click listener, so it runs for every touch event the root
     * receives. A single tap can therefore validate more than once.
     */
    private View.OnTouchListener onTouchListener = (view, motionEvent) -> onTouchRoot();
    private View.OnClickListener onVolverListener = (view) -> onVolverClick();
    private View.OnClickListener onReintentarListener = (view) -> onReintentarClick();
    private TextView.OnEditorActionListener onEditorActionListener = (textView, actionId, keyEvent) -> onEditorActionId(actionId);

    public View getRootView() {
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView =  inflater.inflate(ViewIds.fragmentSolteTiaPasoUno, container, false);

        // Fonts, texts and listeners are applied only with a context and getLocationOn() false;
        // otherwise the bare view comes back with nothing wired.
        if(getContext() != null && !((VariablesGlobales) getContext().getApplicationContext()).getLocationOn()) {
            Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
            Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");

            SolteTiaUtils.ignoreMessage(getContext(), "PASO_UNO_SOLTETIA_SOBRE_ONLOAD");

            rutCliente = ((VariablesGlobales) getContext().getApplicationContext()).getPhoneNumber();
            // Both info texts format the same phone number into different string resources. The
            // bold span below covers the last 14 characters of each: a 60-character text is bold
            // from index 46 to 60.
            String infoTextRut = String.format(WomUtil.getStringByName(getContext(), "info_activacion_paso_1_sobre"), SolteTiaUtils.formatMsisdnDisplay(rutCliente));
            String infoTextId = String.format(WomUtil.getStringByName(getContext(), "info_activacion_paso_1_sobre_dni"), SolteTiaUtils.formatMsisdnDisplay(rutCliente));

            ((TextView) rootView.findViewById(ResourceIds.lblPasoUnoTitulo)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblPasoUnoDescripcion)).setTypeface(regularFont);
            ((TextView) rootView.findViewById(ResourceIds.lblInfoRut)).setTypeface(regularFont);
            ((TextView) rootView.findViewById(ResourceIds.lblInfoRut)).setText(WomUtil.createTypefaceSpan(infoTextRut, boldFont, infoTextRut.length()-14, infoTextRut.length()));
            ((TextView) rootView.findViewById(ResourceIds.lblInfoIdExtranjero)).setTypeface(regularFont);
            ((TextView) rootView.findViewById(ResourceIds.lblInfoIdExtranjero)).setText(WomUtil.createTypefaceSpan(infoTextId, boldFont, infoTextId.length()-14, infoTextId.length()));
            ((EditText) rootView.findViewById(ResourceIds.edtRut)).setTypeface(regularFont);
            ((EditText) rootView.findViewById(ResourceIds.edtIdExtranjero)).setTypeface(regularFont);
            ((TextView) rootView.findViewById(ResourceIds.lblMensajeRut)).setTypeface(regularFont);
            ((TextView) rootView.findViewById(ResourceIds.lblErrorIdExtranjero)).setTypeface(regularFont);
            ((TextView) rootView.findViewById(ResourceIds.lblHintRut)).setTypeface(regularFont);
            ((Button) rootView.findViewById(ResourceIds.btnContinuarPasoUno)).setTypeface(boldFont);
            ((Button) rootView.findViewById(ResourceIds.btnCambiarDocumento)).setTypeface(boldFont);
            rootView.findViewById(ResourceIds.btnVolverPasoUno).setOnClickListener(onVolverListener);
            rootView.findViewById(ResourceIds.btnCambiarDocumento).setOnClickListener(onCambiarModoListener);
            rootView.findViewById(ResourceIds.btnContinuarPasoUno).setOnClickListener(onContinuarListener);
            rootView.setOnTouchListener(onTouchListener);

            //Error pantalla
            ((TextView) rootView.findViewById(ResourceIds.lblErrorTitulo)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblErrorSubtitulo)).setTypeface(boldFont);
            ((TextView) rootView.findViewById(ResourceIds.lblErrorMensaje)).setTypeface(regularFont);
            ((Button) rootView.findViewById(ResourceIds.btnReintentar)).setTypeface(boldFont);
            rootView.findViewById(ResourceIds.btnReintentar).setOnClickListener(onReintentarListener);
            rootView.findViewById(ResourceIds.btnCerrarError).setOnClickListener(onVolverListener);

            //Valida el campo cuando el usuario presiona el boton ok en el keyboard
            ((EditText) rootView.findViewById(ResourceIds.edtRut)).setOnEditorActionListener(onEditorActionListener);
            ((EditText) rootView.findViewById(ResourceIds.edtIdExtranjero)).setOnEditorActionListener(onEditorActionListener);
        }

        return rootView;
    }

    /**
     * Builds one AddRutTwPkTask per call from the active mode's field. The type code is "2" for a
     * foreign ID and "1" for a RUT. The task gets the text as it stands (dashed if validarRut
     * rewrote it) and rutCliente. No validation runs here, so continue and retry submit whatever
     * the field holds.
     */
    private void consultarCliente() {
        if(getContext() != null) {
            AsyncTask followerTask = null;
            String userRut;
            if(modoIdExtranjero) {
                SolteTiaUtils.ignoreMessage(getContext(), "BTN_ACTIVAR_ID_EXTRANJERO_SOLTETIA_SOBRE");

                EditText edtIdExtranjero = (EditText) rootView.findViewById(ResourceIds.edtIdExtranjero);
                userRut = edtIdExtranjero.getText().toString();
                followerTask = new AddRutTwPkTask(this, getContext(), "2", userRut, rutCliente);
            } else {
                SolteTiaUtils.ignoreMessage(getContext(), "BTN_ACTIVAR_RUT_SOLTETIA_SOBRE");

                EditText edtRut = (EditText) rootView.findViewById(ResourceIds.edtRut);
                userRut = edtRut.getText().toString();
                followerTask = new AddRutTwPkTask(this, getContext(), "1", userRut, rutCliente);
            }
            followerTask.execute(new Void[0]);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set by SolteTiaPasoTresFragment's accept button; resuming with it set
        // finishes this step's activity as well.
        if(getContext() != null && getActivity() != null && ((VariablesGlobales) getContext().getApplicationContext()).getAppRunning()){
            getActivity().finish();
        }
    }

    private void onReintentarClick(){
        if(getContext() != null) {
            // Retry sends its mark and then repeats the same query, built from the current mode
            // and field text.
            SolteTiaUtils.ignoreMessage(getContext(), "BTN_REINTENTAR_SOLTETIA_PASO_UNO_SOBRE");
            consultarCliente();
        }
    }

    /**
     * Only the active mode's validator runs, whichever of the two fields raised the action.
     */
    private boolean onEditorActionId(int kbActionCode){
        // Masking with IME_MASK_ACTION drops the IME flag bits.
        // Returning false leaves the action unconsumed, so default handling still runs.
        if(getActivity() != null && (kbActionCode & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE){
            if(modoIdExtranjero){
                validarIdExtranjero();
            } else {
                validarRut();
            }
        }
        return false;
    }

    /**
     * Hides the keyboard, then validates only the active input. Returning false leaves the touch
     * unconsumed, so the view's other handling still gets it.
     */
    private boolean onTouchRoot(){
        if(getActivity() != null) {
            WomUtil.hideKeyboard(getActivity());
            if(modoIdExtranjero){
                validarIdExtranjero();
            } else {
                validarRut();
            }
        }
        return false;
    }

    private void onContinuarRutClick(){
        if(getContext() != null) {
            // The ILIMITADO_PASO_2 event is sent on every continue tap, before the query starts.
            MarcasUtil.sendEvent("ILIMITADO_PASO_2", getContext(), false);
            consultarCliente();
        }
    }

    /**
     * Toggles between the two inputs. The one being left is hidden and its text is cleared, so a
     * later switch back starts empty. The switch button's label then names the other mode.
     */
    private void onCambiarModoClick(){
        if(getContext() != null) {
            if (!modoIdExtranjero) {
                modoIdExtranjero = true;
                rootView.findViewById(ResourceIds.lblInfoRut).setVisibility(View.GONE);
                rootView.findViewById(ResourceIds.layoutRut).setVisibility(View.GONE);
                ((TextView) rootView.findViewById(ResourceIds.edtRut)).setText("");

                TextView lblErrorRut;
                CardView rutCardView;
                lblErrorRut = rootView.findViewById(ResourceIds.lblMensajeRut);
                rutCardView = rootView.findViewById(ResourceIds.cardRut);
                Button btnContinuar = rootView.findViewById(ResourceIds.btnContinuarPasoUno);

                // The RUT side's message label and card, with the shared continue button, go to
                // showDniPlaceholder as the RUT input is hidden.
                SolteTiaUtils.showDniPlaceholder(getContext(), lblErrorRut, rutCardView, btnContinuar);

                rootView.findViewById(ResourceIds.layoutIdExtranjero).setVisibility(View.VISIBLE);
                rootView.findViewById(ResourceIds.lblInfoIdExtranjero).setVisibility(View.VISIBLE);
                ((Button) rootView.findViewById(ResourceIds.btnCambiarDocumento)).setText(WomUtil.getStringByName(getContext(), "activacion_paso_1_con_rut"));
            } else {
                modoIdExtranjero = false;
                rootView.findViewById(ResourceIds.layoutIdExtranjero).setVisibility(View.GONE);
                rootView.findViewById(ResourceIds.lblInfoIdExtranjero).setVisibility(View.GONE);
                ((TextView) rootView.findViewById(ResourceIds.edtIdExtranjero)).setText("");

                TextView lblErrorDni;
                CardView dniCardView;
                lblErrorDni = rootView.findViewById(ResourceIds.lblErrorIdExtranjero);
                dniCardView = rootView.findViewById(ResourceIds.cardIdExtranjero);
                Button btnContinuar = rootView.findViewById(ResourceIds.btnContinuarPasoUno);

                // Mirror of the other branch: the ID side's label and card go to
                // showRutPlaceholder as the ID input is hidden.
                SolteTiaUtils.showRutPlaceholder(getContext(), lblErrorDni, dniCardView, btnContinuar);

                rootView.findViewById(ResourceIds.lblInfoRut).setVisibility(View.VISIBLE);
                rootView.findViewById(ResourceIds.layoutRut).setVisibility(View.VISIBLE);
                ((Button) rootView.findViewById(ResourceIds.btnCambiarDocumento)).setText(WomUtil.getStringByName(getContext(), "activacion_paso_1_id_extranjero"));
            }
        }
    }

    private void onVolverClick(){
        if(getActivity() != null) {
            SolteTiaUtils.ignoreMessage(getContext(), "BTN_VOLVER_SOLTETIA_PASO_UNO_SOBRE");
            getActivity().finish();
        }
    }

    /**
     * Empty input leaves the current state as it is. Only length is checked: "123" shows the
     * id-not-valid error, while "1234" restores the default state. The alert image is the same one
     * the RUT validator uses.
     */
    private void validarIdExtranjero(){
        EditText edtIdExtranjero = (EditText) rootView.findViewById(ResourceIds.edtIdExtranjero);
        String idInput = edtIdExtranjero.getText().toString();

        TextView lblErrorDni = rootView.findViewById(ResourceIds.lblErrorIdExtranjero);
        ImageView imvDni = rootView.findViewById(ResourceIds.imgAlertaPasoUno);
        Button btnContinuar = rootView.findViewById(ResourceIds.btnContinuarPasoUno);

        if (idInput.length() > 0) {
            if (idInput.length() < 4) {
                SolteTiaUtils.showInvalidState(getContext(), lblErrorDni, imvDni, "friend_chip_error_id_no_valido", btnContinuar, edtIdExtranjero);
            } else {
                SolteTiaUtils.showDefaultState(getContext(), lblErrorDni, imvDni, btnContinuar, edtIdExtranjero);
            }
        }
    }

    /**
     * Runs only with a context and non-empty text. A RUT rejected by validateRut shows the error
     * and hides the hint. An accepted one is rewritten in the field and the hint is shown again.
     */
    private void validarRut(){
        EditText edtRut = (EditText) rootView.findViewById(ResourceIds.edtRut);
        String rutInput = edtRut.getText().toString();

        TextView lblErrorRut = rootView.findViewById(ResourceIds.lblErrorRut);
        ImageView imvAlarm = rootView.findViewById(ResourceIds.imgAlertaPasoUno);
        Button btnContinuar = rootView.findViewById(ResourceIds.btnContinuarPasoUno);
        TextView lblHint = rootView.findViewById(ResourceIds.lblHintRut);

        if(getContext() != null && rutInput.length() > 0){
            if (!SolteTiaUtils.validateRut(rutInput)) {
                SolteTiaUtils.showInvalidStateHidingHint(getContext(), lblErrorRut, imvAlarm, "friend_chip_error_rut_no_valido", btnContinuar, edtRut, lblHint);
            } else {
                // Replacing the field text means consultarCliente later sends the dashed form, and
                // any further validation runs validateRut on that dashed text.
                edtRut.setText(SolteTiaUtils.addRutDash(rutInput));
                SolteTiaUtils.showDefaultStateShowingHint(getContext(), lblErrorRut, imvAlarm, btnContinuar, edtRut, lblHint);
            }
        }
    }
}
