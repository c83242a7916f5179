/*
 * Collects a phone number and puts the prefix 56 in front of it. When the result has 11
 * characters, it is stored in encrypted preferences, a loading overlay is shown and control passes
 * to RefreshHelper. Otherwise the card switches to its error color and the error label replaces
 * the hint until the next tap on the input. The continue button is disabled while a submission
 * runs and is enabled again on failure, in onResume, or when enrollment is blocked. The
 * connection-check and request tasks are kept in fields so onStop and onDestroyView can cancel
 * them.
 */
package app.lorvirel;

import app.util.EnrollmentAttemptManager;

import app.consumo.NoInternetDialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.resources4.ResourceIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;

import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;

import app.refresh.RefreshHelper;

import app.dialogs.MaxAttemptsDialog;

import app.video.InternetCheckTask;
import app.video.RequestCodeTask;

public class PhoneNumberFragment extends Fragment {

    private CardView phoneCard;
    private EditText phoneInput;
    private TextView errorLabel;
    private TextView validLabel;
    private Button continueButton;
    private View rootView;
    /**
     * Created in onCreateView only when a context exists; validatePhone writes the number through
     * it.
     */
    private PreferencesManager preferences;

    private InternetCheckTask internetCheckTask;
    private RequestCodeTask loadTask;

    public PhoneNumberFragment() {
        // Required empty public constructor
    }

    private boolean onInputTouch(View view, MotionEvent event) {
        // On ACTION_UP the error styling is undone: the hint shows, the error label hides, the
        // compound drawables are removed and the card color is reset. Returning false lets the
        // EditText still handle the touch, so focus and cursor placement behave as usual.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            errorLabel.setVisibility(View.INVISIBLE);
            validLabel.setVisibility(View.VISIBLE);
            phoneInput.setCompoundDrawables(null,null,null,null);
            phoneCard.setCardBackgroundColor(
                ContextCompat.getColor(getActivity(), StringIds.inputNormal));
        }
        return false;
    }

    private boolean onRootTouch(View view, MotionEvent event) {
        // Any touch on the background clears the input's focus and hides the keyboard, and
        // returning false leaves the event unconsumed.
        phoneInput.clearFocus();
        WomUtil.hideKeyboard(getActivity());
        return false;
    }

    private void onSkipClick(View view) {
        submitPhone();
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Masking with IME_MASK_ACTION drops extra flag bits so a Done action still matches.
        // Returning false keeps the editor's default handling.
        int actionFlag = actionId & EditorInfo.IME_MASK_ACTION;
        if (EditorInfo.IME_ACTION_DONE == actionFlag) {
            submitPhone();
        }
        return false;
    }

    private void onContinueClick(View view) {
        submitPhone();
    }

    private View.OnTouchListener touchListener = (v, e) -> onInputTouch(v, e);

    private void restoreFromError() {
        Bundle arguments = getArguments();
        // The saved line is put back into the input only when arguments exist and carry
        // volverDesdeError as true; otherwise the input is left unchanged.
        if (arguments == null) {
            return;
        } else if (getContext() != null && arguments.getBoolean("volverDesdeError")) {
            VariablesGlobales globals = ((VariablesGlobales) getContext().getApplicationContext());
            if (globals.getCustomerLine() != null) {
                String line = globals.getCustomerLine();
                phoneInput.setText(line);
            }
        }
    }

    private boolean validatePhone(String numero) {
        // The check is on length only. With the 56 prefix the user must type 9 digits: "9
        // 12345678" becomes "56912345678", which has 11 characters. The same number is saved under
        // both the phone and the IMSI entries.
        if (numero.length() == 11) {
            try {
                // Guarda lo necesario para la validación.
                preferences.setEncryptedPreference("NRO_TELEFONO", numero);
                preferences.setEncryptedPreference("NRO_IMSI", numero);
                preferences.setEncryptedPreference("RUT_OR_TELEFONO_TYPE", "PHONE");
                return true;
            } catch (WomException exception) {
                Log.e("AppWomMobile", "[IngresarNumeroFragment] validarTelefono Error : ", exception);
            }
        }
        return false;
    }

    // Chequea si tenemos conexión al momento y recomienza el flujo de identifiación.
    public void checkConnection() {
        if (getContext() != null && WomUtil.isNetworkAvailable(getContext().getApplicationContext())) {
            // With a network but enrollment blocked, the max-attempts dialog is shown and the
            // button is enabled again. With a network otherwise, a new InternetCheckTask replaces
            // the stored one.
            if (EnrollmentAttemptManager.isEnrollmentBlocked(getContext())) {
                showMaxAttemptsDialog();
                continueButton.setEnabled(true);
            } else {
                internetCheckTask = new InternetCheckTask(this, getContext(), getActivity());
                internetCheckTask.execute();
            }
        } else if (isResumed() && !isRemoving()) {
            NoInternetDialog productDialog = new NoInternetDialog();
            productDialog.setTargetFragment(PhoneNumberFragment.this, 0);
            productDialog.setCancelable(false);
            productDialog.show(getParentFragmentManager(), "ERROR_INTERNET");
        }
    }

    public void showMaxAttemptsDialog() {
        if (getContext() != null) {
            // The input is cleared and the loading overlay is hidden before the dialog appears,
            // and unlike the no-connection dialog this one can be dismissed.
            phoneInput.setText("");
            rootView.findViewById(ResourceIds.loadingLayout).setVisibility(View.GONE);
            DialogFragment dialog = new MaxAttemptsDialog(this, false);
            dialog.setCancelable(true);
            dialog.show(getParentFragmentManager(), "MAXIMO_INTENTOS");
        }
    }

    // Valida el número del usuario para continuar con el flujo de identificación.
    public void submitPhone() {
        if (getContext() == null || getActivity() == null) {
            return;
        }
        // Disabled first so repeated taps or Done presses cannot start a second submission while
        // one is pending.
        continueButton.setEnabled(false);
        // Spaces, including the one the text watcher inserts, are removed before 56 is prepended.
        String fullNumber = "56" + phoneInput.getText().toString().replace(" ", "");
        if (!fullNumber.isEmpty() && validatePhone(fullNumber)) {
            View progressBar = rootView.findViewById(ResourceIds.loadingLayout);
            progressBar.setVisibility(View.VISIBLE);
            TextView loadingText = rootView.findViewById(ResourceIds.loadingText);
            String phrase = WomUtil.getRandomLoadingPhrase(getContext());
            loadingText.setText(phrase);
            VariablesGlobales globals = (VariablesGlobales) getContext().getApplicationContext();
            globals.setLastScreen(fullNumber);
            globals.setFcmToken(WomUtil.getAppVersionName(getContext()));
            RefreshHelper.refresh(getContext(), PhoneNumberFragment.this);
        } else {
            errorLabel.setVisibility(View.VISIBLE);
            validLabel.setVisibility(View.INVISIBLE);
            phoneCard.setCardBackgroundColor(ContextCompat.getColor(getActivity(), StringIds.inputError));
            continueButton.setEnabled(true);
        }

        // Runs on both branches, so the typed line is kept in globals whether it was valid or not,
        // and restoreFromError reads it back later.
        VariablesGlobales globals = (VariablesGlobales) getContext().getApplicationContext();
        globals.setCustomerLine(phoneInput.getText().toString().replace("+56 ", ""));
    }

    public void startLoading() {
        // Each call creates a new RequestCodeTask and overwrites the stored one, so only the
        // latest one is cancelled in onStop and onDestroyView.
        loadTask = new RequestCodeTask(PhoneNumberFragment.this, getContext());
        loadTask.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        WomUtil.logDebug("AppWomMobile", "[IngresarNumeroFragment] onCreateView");

        rootView = inflater.inflate(ViewIds.fragmentPhoneNumber, null);

        if (getContext() != null) {
            Typeface templarFont = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/CeraPro-Regular.ttf");
            Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/CeraPro-Bold.ttf");

            rootView.setOnTouchListener((v, e) -> onRootTouch(v, e));
            phoneCard = rootView.findViewById(ResourceIds.phoneCard);
            preferences = new PreferencesManager(getContext());

            TextView titleText = rootView.findViewById(ResourceIds.phoneTitle);
            titleText.setTypeface(templarFont);

            TextView subtitleText = rootView.findViewById(ResourceIds.phoneSubtitle);
            subtitleText.setTypeface(templarFont);

            errorLabel = rootView.findViewById(ResourceIds.phoneError);
            errorLabel.setTypeface(templarFont);

            validLabel = rootView.findViewById(ResourceIds.phoneHint);
            validLabel.setTypeface(templarFont);

            phoneInput = rootView.findViewById(ResourceIds.phoneInput);
            // IME_ACTION_DONE makes the keyboard show the Done key that onEditorAction responds
            // to.
            phoneInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            phoneInput.setTypeface(templarFont);
            // Places the cursor at the end of any text already in the input.
            Selection.setSelection(phoneInput.getText(), phoneInput.getText().length());

            View skipButton = rootView.findViewById(ResourceIds.skipButton);
            skipButton.setOnClickListener(v -> onSkipClick(v));

            phoneInput.setOnEditorActionListener((view, text, element) -> onEditorAction(view, text, element));
            phoneInput.setOnTouchListener(touchListener);
            phoneInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable current) {

                    // When the text reaches exactly two characters and the second is a digit, a
                    // space goes in between them, so "91" becomes "9 1". The filters are removed
                    // during the insert so none of them can reject the extra character, then put
                    // back. The insert re-enters afterTextChanged with length 3, so it does not
                    // repeat.
                    if (current.toString().length() == 2) {
                        char lastInput = current.charAt(current.length() - 1);
                        if (Character.isDigit(lastInput)) {
                            InputFilter[] old = current.getFilters();
                            current.setFilters(new InputFilter[]{});
                            current.insert(current.length() - 1, " ");
                            current.setFilters(old);
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                    // Handle only after text changes
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
            });

            continueButton = rootView.findViewById(ResourceIds.continueButton);
            continueButton.setTypeface(boldFont);
            continueButton.setOnClickListener(v -> onContinueClick(v));

            // Runs after the watcher is attached, so restored text also passes through it.
            restoreFromError();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enables the button each time the fragment resumes, in case an earlier submission left it
        // disabled.
        continueButton.setEnabled(true);
    }

    @Override
    public void onStop() {
        // Cancelling on stop keeps a running task from continuing after the screen leaves the
        // foreground; onDestroyView repeats the same cancellation.
        WomUtil.cancelTask(internetCheckTask);
        WomUtil.cancelTask(loadTask);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        WomUtil.cancelTask(internetCheckTask);
        WomUtil.cancelTask(loadTask);
        super.onDestroyView();
    }

}
