/*
 * Drives a screen where a code is typed into four separate fields: typing moves focus to the next
 * empty field, and once all are filled a 1.5-second timer runs a maintenance check and then
 * submits the code. Text, key, click and focus listeners built in the constructor are attached to
 * the fields in onCreateView. They coordinate through the flags ignoreTextChange, backspacePending
 * and canVerify and the shared code string. Submission checks length and connectivity before
 * starting a ValidateCodeTask, requestCode starts a RequestCodeTask, and both tasks are cancelled
 * in onStop and onDestroyView. Errors empty and tint the fields, and a later click or focus change
 * on a field removes the tint.
 */
package app.lorvirel;

import app.fragment.timeout.MantencionUtil;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.WomUtil;
import app.resources4.R;

import app.consumo.NoInternetDialog;
import app.util.EnrollmentAttemptManager;

import app.dialogs.MaxAttemptsDialog;

import app.video.RequestCodeTask;
import app.video.ValidateCodeTask;

public class IngresarCodigoFragment extends Fragment {

    private View rootView;

    private TextWatcher codeTextWatcher;

    private Typeface regularTypeface;

    private Typeface boldTypeface;

    /**
     * Last assembled value of the four fields: written by collectCode and checkCodeComplete, reset
     * to empty by clearFields, and read by submitCode.
     */
    private String code;

    private RequestCodeTask requestCodeTask;

    private ValidateCodeTask validateCodeTask;

    /**
     * Holds at most one pending delayed submit; startDelayedSubmit cancels the previous one before
     * replacing it, so each new edit restarts the 1.5-second wait.
     */
    private CountDownTimer countDownTimer;

    /**
     * Set true around programmatic edits (clearing fields, backspace handling, error display) so
     * the text watcher does not treat them as typing and move focus or start the timer.
     */
    private boolean ignoreTextChange;

    /**
     * onFieldKey runs for both key-down and key-up of one delete press, and toggling this flag
     * lets the second event of a pair be told apart from the first.
     */
    private boolean backspacePending;

    /**
     * Set true in onCreateView and false in navigateToPhoneNumber; checkCodeComplete refuses to
     * submit while it is false, so a delayed submit finishing after navigation does nothing.
     */
    private boolean canVerify;

    private View.OnClickListener fieldClickListener;

    private View.OnFocusChangeListener fieldFocusListener;

    private View.OnKeyListener fieldKeyListener;

    private View.OnClickListener backClickListener;

    private TextView errorText;

    /**
     * The listeners are created once here so the same instances can be attached to every field in
     * bindListeners; each only forwards to a private handler below.
     */
    public IngresarCodigoFragment() {
        codeTextWatcher = new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Edits made by clearFields, showError or onFieldKey set ignoreTextChange first,
                // so only typed input reaches advanceFocus.
                if (!ignoreTextChange) {
                    advanceFocus();
                }
            }
        };

        fieldClickListener = clicked -> onFieldClicked(clicked);

        fieldFocusListener = (view, hasFocus) -> {
            onFieldFocusChanged(view, hasFocus);
        };

        fieldKeyListener = (view, keyCode, event) -> onFieldKey(view, keyCode, event);

        backClickListener = view -> onBackClicked(view);
    }

    /**
     * The timer is null until the first startDelayedSubmit, hence the check.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Submit-button path: re-reads all four fields and hands the result to submitCode, which does
     * the length check itself, so a partial entry here produces the incomplete-code error instead
     * of being ignored.
     */
    private void collectCode() {
        WomUtil.hideKeyboard(getActivity());
        EditText firstField = (EditText) rootView.findViewById(R.id.code_digit_1);
        EditText secondField = (EditText) rootView.findViewById(R.id.code_digit_2);
        EditText thirdField = (EditText) rootView.findViewById(R.id.code_digit_3);
        EditText fourthField = (EditText) rootView.findViewById(R.id.code_digit_4);
        // The leading empty string makes + join the Editable contents as text; fields holding 1,
        // 2, 3 and 4 give "1234".
        code = "" + firstField.getText() + secondField.getText() + thirdField.getText() + fourthField.getText();
        submitCode();
    }

    /**
     * Timer path: the same read as collectCode, but it submits only when the result is exactly
     * four characters and canVerify is true; anything shorter is left alone with no error shown.
     */
    private void checkCodeComplete() {
        EditText firstField = (EditText) rootView.findViewById(R.id.code_digit_1);
        EditText secondField = (EditText) rootView.findViewById(R.id.code_digit_2);
        EditText thirdField = (EditText) rootView.findViewById(R.id.code_digit_3);
        EditText fourthField = (EditText) rootView.findViewById(R.id.code_digit_4);
        code = "" + firstField.getText() + secondField.getText() + thirdField.getText() + fourthField.getText();
        if (code.length() == 4 && canVerify) {
            submitCode();
        }
    }

    private void onFieldClicked(View view) {
        clearErrorState();
    }

    /**
     * Runs both when a field gains and when it loses focus, so moving between fields, including
     * the focus request in clearFields, also clears the error state.
     */
    private void onFieldFocusChanged(View view, boolean hasFocus) {
        clearErrorState();
    }

    // Backspace on an empty field clears the previous field and moves focus back to it.
    private boolean onFieldKey(View view, int keyCode, KeyEvent event) {
        // Neither key-down nor key-up is filtered, so one delete press runs this twice; returning
        // false lets the field's own delete handling still run.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Keeps the clear() on the previous field from reaching advanceFocus through the text
            // watcher.
            ignoreTextChange = true;
            int id = view.getId();
            // The previous field here is field 1, which has no key listener, so the key-up that
            // lands there is never seen and backspacePending is left as it is.
            if (id == rootView.findViewById(R.id.code_digit_2).getId()) {
                if (((EditText) rootView.findViewById(R.id.code_digit_2)).getText().toString().isEmpty() && !backspacePending) {
                    EditText previousField = (EditText) rootView.findViewById(R.id.code_digit_1);
                    previousField.getText().clear();
                    previousField.requestFocus();
                } else {
                    // In a non-empty field the down and up events each flip the flag, returning it
                    // to its start value. Example: after an empty field 3 moved focus here with
                    // the flag true, the key-up finds field 2 empty but flips the flag to false
                    // instead of clearing field 1.
                    backspacePending = !backspacePending;
                }
                ignoreTextChange = false;
            } else if (id == rootView.findViewById(R.id.code_digit_3).getId()) {
                if (((EditText) rootView.findViewById(R.id.code_digit_3)).getText().toString().isEmpty() && !backspacePending) {
                    EditText previousField = (EditText) rootView.findViewById(R.id.code_digit_2);
                    previousField.getText().clear();
                    previousField.requestFocus();
                    // The matching key-up reaches the newly focused field and must be ignored there.
                    backspacePending = true;
                } else {
                    backspacePending = !backspacePending;
                }
                ignoreTextChange = false;
            } else if (id == rootView.findViewById(R.id.code_digit_4).getId()) {
                if (((EditText) rootView.findViewById(R.id.code_digit_4)).getText().toString().isEmpty() && !backspacePending) {
                    EditText previousField = (EditText) rootView.findViewById(R.id.code_digit_3);
                    previousField.getText().clear();
                    previousField.requestFocus();
                    // The matching key-up reaches the newly focused field and must be ignored there.
                    backspacePending = true;
                } else {
                    backspacePending = !backspacePending;
                }
                ignoreTextChange = false;
            }
        }
        return false;
    }

    private void onBackClicked(View view) {
        navigateToPhoneNumber();
    }

    /**
     * Touching the background hides the keyboard; returning false leaves the touch unconsumed.
     */
    private boolean onRootTouch(View view, MotionEvent event) {
        WomUtil.hideKeyboard(getActivity());
        return false;
    }

    /**
     * collectCode is passed as the callback of the maintenance check rather than called directly.
     */
    private void onSubmitClicked(View view) {
        MantencionUtil.checkMaintenance(getContext(), this, getActivity(), () -> collectCode());
    }

    /**
     * Asks for a new code directly, without the maintenance check used by the submit paths.
     */
    private void onRetryClicked(View view) {
        requestCode();
    }

    /**
     * Submits the value last stored in code without re-reading the fields, unlike the submit
     * button; after clearFields that value is empty and submitCode just clears the fields again.
     */
    private void onHelpClicked(View view) {
        MantencionUtil.checkMaintenance(getContext(), this, getActivity(), () -> submitCode());
    }

    private void clearErrorState() {
        rootView.findViewById(R.id.code_digit_1).setBackgroundResource(R.drawable.bg_code_field);
        rootView.findViewById(R.id.code_digit_2).setBackgroundResource(R.drawable.bg_code_field);
        rootView.findViewById(R.id.code_digit_3).setBackgroundResource(R.drawable.bg_code_field);
        rootView.findViewById(R.id.code_digit_4).setBackgroundResource(R.drawable.bg_code_field);
        // INVISIBLE rather than GONE keeps the message's layout space, so the fields do not shift
        // when the error appears or clears.
        errorText.setVisibility(View.INVISIBLE);
    }

    /**
     * Applies the typefaces, so they must be loaded before this runs. Field 1 gets no key
     * listener, so delete there is handled by the EditText alone.
     */
    private void bindListeners() {
        ((TextView) rootView.findViewById(R.id.title_text)).setTypeface(regularTypeface);
        ((TextView) rootView.findViewById(R.id.back_text)).setTypeface(boldTypeface);
        ((TextView) rootView.findViewById(R.id.code_digit_1)).setTypeface(regularTypeface);
        ((TextView) rootView.findViewById(R.id.code_digit_2)).setTypeface(regularTypeface);
        ((TextView) rootView.findViewById(R.id.code_digit_3)).setTypeface(regularTypeface);
        ((TextView) rootView.findViewById(R.id.code_digit_4)).setTypeface(regularTypeface);
        ((TextView) rootView.findViewById(R.id.code_digit_1)).addTextChangedListener(codeTextWatcher);
        ((TextView) rootView.findViewById(R.id.code_digit_2)).addTextChangedListener(codeTextWatcher);
        ((TextView) rootView.findViewById(R.id.code_digit_3)).addTextChangedListener(codeTextWatcher);
        ((TextView) rootView.findViewById(R.id.code_digit_4)).addTextChangedListener(codeTextWatcher);
        rootView.findViewById(R.id.code_digit_1).setOnClickListener(fieldClickListener);
        rootView.findViewById(R.id.code_digit_2).setOnClickListener(fieldClickListener);
        rootView.findViewById(R.id.code_digit_3).setOnClickListener(fieldClickListener);
        rootView.findViewById(R.id.code_digit_4).setOnClickListener(fieldClickListener);
        rootView.findViewById(R.id.code_digit_2).setOnKeyListener(fieldKeyListener);
        rootView.findViewById(R.id.code_digit_3).setOnKeyListener(fieldKeyListener);
        rootView.findViewById(R.id.code_digit_4).setOnKeyListener(fieldKeyListener);
        rootView.findViewById(R.id.code_digit_1).setOnFocusChangeListener(fieldFocusListener);
        rootView.findViewById(R.id.code_digit_2).setOnFocusChangeListener(fieldFocusListener);
        rootView.findViewById(R.id.code_digit_3).setOnFocusChangeListener(fieldFocusListener);
        rootView.findViewById(R.id.code_digit_4).setOnFocusChangeListener(fieldFocusListener);
        rootView.findViewById(R.id.back_button).setOnClickListener(backClickListener);
    }

    private void startDelayedSubmit() {
        cancelTimer();
        // A one-shot 1.5-second countdown; with the interval equal to the total, only onFinish
        // does any work.
        countDownTimer = new CountDownTimer(1500L, 1500L) {
            @Override
            public void onFinish() {
                Context context = getContext();
                Fragment fragment = IngresarCodigoFragment.this;
                FragmentActivity activity = fragment.getActivity();
                IngresarCodigoFragment fragment2 = IngresarCodigoFragment.this;
                // checkCodeComplete is the maintenance-check callback, so the fields are read when
                // the timer finishes, not when it started.
                MantencionUtil.checkMaintenance(context, fragment, activity, () -> fragment2.checkCodeComplete());
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        }.start();
    }

    /**
     * Runs when field 1 held focus. If it is now non-empty, focus goes to the first empty field
     * among 2, 3, 4 in that order, and if none is empty the delayed submit starts; if field 1 is
     * empty after a deletion, nothing happens. Example: 1 and 2 filled, 3 empty, so field 3 gets
     * focus.
     */
    private void focusNextEmptyFromFirst() {
        String firstValue = ((TextView) rootView.findViewById(R.id.code_digit_1)).getText().toString();
        if (!firstValue.isEmpty()) {
            if (((TextView) rootView.findViewById(R.id.code_digit_2)).getText().toString().isEmpty()) {
                rootView.findViewById(R.id.code_digit_2).requestFocus();
            } else if (((TextView) rootView.findViewById(R.id.code_digit_3)).getText().toString().isEmpty()) {
                rootView.findViewById(R.id.code_digit_3).requestFocus();
            } else if (((TextView) rootView.findViewById(R.id.code_digit_4)).getText().toString().isEmpty()) {
                rootView.findViewById(R.id.code_digit_4).requestFocus();
            } else {
                startDelayedSubmit();
            }
        }
    }

    /**
     * Same rule for field 2, but the search starts at field 1, so a character typed here while
     * field 1 is empty sends focus back to field 1.
     */
    private void focusNextEmptyFromSecond() {
        String secondValue = ((TextView) rootView.findViewById(R.id.code_digit_2)).getText().toString();
        if (!secondValue.isEmpty()) {
            if (((TextView) rootView.findViewById(R.id.code_digit_1)).getText().toString().isEmpty()) {
                rootView.findViewById(R.id.code_digit_1).requestFocus();
            } else if (((TextView) rootView.findViewById(R.id.code_digit_3)).getText().toString().isEmpty()) {
                rootView.findViewById(R.id.code_digit_3).requestFocus();
            } else if (((TextView) rootView.findViewById(R.id.code_digit_4)).getText().toString().isEmpty()) {
                rootView.findViewById(R.id.code_digit_4).requestFocus();
            } else {
                startDelayedSubmit();
            }
        }
    }

    /**
     * Same rule for field 3, checking fields 1, 2 and 4 in that order.
     */
    private void focusNextEmptyFromThird() {
        String thirdValue = ((TextView) rootView.findViewById(R.id.code_digit_3)).getText().toString();
        if (!thirdValue.isEmpty()) {
            if (((TextView) rootView.findViewById(R.id.code_digit_1)).getText().toString().isEmpty()) {
                rootView.findViewById(R.id.code_digit_1).requestFocus();
            } else if (((TextView) rootView.findViewById(R.id.code_digit_2)).getText().toString().isEmpty()) {
                rootView.findViewById(R.id.code_digit_2).requestFocus();
            } else if (((TextView) rootView.findViewById(R.id.code_digit_4)).getText().toString().isEmpty()) {
                rootView.findViewById(R.id.code_digit_4).requestFocus();
            } else {
                startDelayedSubmit();
            }
        }
    }

    /**
     * Without a context or network nothing happens and no dialog is shown. Each call replaces
     * requestCodeTask, so only the latest task is cancelled in onStop and onDestroyView.
     */
    public void requestCode() {
        if (getContext() != null && WomUtil.isNetworkAvailable(getContext())) {
            requestCodeTask = new RequestCodeTask(this, getContext());
            requestCodeTask.execute();
        }
    }

    /**
     * Dispatches on whichever view holds focus after the edit; no activity or no focused view
     * means nothing happens. Field 4 has no helper and falls into the last branch, so typing there
     * starts the delayed submit even with earlier fields empty; checkCodeComplete then rejects
     * anything shorter than four characters.
     */
    public void advanceFocus() {
        if (getActivity() != null) {
            View focusedView = (EditText) getActivity().getCurrentFocus();
            if (focusedView != null) {
                if (focusedView.getId() == rootView.findViewById(R.id.code_digit_1).getId()) {
                    focusNextEmptyFromFirst();
                } else if (focusedView.getId() == rootView.findViewById(R.id.code_digit_2).getId()) {
                    focusNextEmptyFromSecond();
                } else if (focusedView.getId() == rootView.findViewById(R.id.code_digit_3).getId()) {
                    focusNextEmptyFromThird();
                } else {
                    startDelayedSubmit();
                }
            }
        }
    }

    public void showError(int messageResId) {
        ignoreTextChange = true;
        clearFields();
        // The fields are cleared first because clearFields requests focus on field 1, which can
        // run clearErrorState; showing the error afterwards keeps it from being hidden at once.
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(messageResId);
        rootView.findViewById(R.id.code_digit_1).setBackgroundResource(R.drawable.bg_code_field_error);
        rootView.findViewById(R.id.code_digit_2).setBackgroundResource(R.drawable.bg_code_field_error);
        rootView.findViewById(R.id.code_digit_3).setBackgroundResource(R.drawable.bg_code_field_error);
        rootView.findViewById(R.id.code_digit_4).setBackgroundResource(R.drawable.bg_code_field_error);
    }

    /**
     * canVerify is cleared before the transaction so a pending delayed submit is refused. The
     * replacement is committed without addToBackStack.
     */
    public void navigateToPhoneNumber() {
        if (getActivity() != null) {
            canVerify = false;
            WomUtil.hideKeyboard(getActivity());
            getParentFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                        android.R.anim.fade_in, android.R.anim.fade_out)
                    .replace(R.id.ingresoFacilContainer, new PhoneNumberFragment(), "codigo")
                    .commit();
        }
    }

    public void showMaxAttemptsDialog() {
        if (getContext() != null) {
            DialogFragment dialog = new MaxAttemptsDialog(this, Boolean.TRUE);
            // Non-cancelable, so back presses and outside touches do not dismiss it; nothing is
            // shown when the fragment has no context.
            dialog.setCancelable(false);
            dialog.show(getParentFragmentManager(), "MAXIMO_INTENTOS");
        }
    }

    /**
     * Callers set ignoreTextChange to true first, because each setText("") would otherwise fire
     * the text watcher; this method sets the flag back to false at the end. code is reset too, so
     * a later help-button submit sees an empty value.
     */
    public void clearFields() {
        TextView firstField = (EditText) rootView.findViewById(R.id.code_digit_1);
        TextView secondField = (EditText) rootView.findViewById(R.id.code_digit_2);
        TextView thirdField = (EditText) rootView.findViewById(R.id.code_digit_3);
        TextView fourthField = (EditText) rootView.findViewById(R.id.code_digit_4);
        firstField.setText("");
        secondField.setText("");
        thirdField.setText("");
        fourthField.setText("");
        code = "";
        rootView.findViewById(R.id.code_digit_1).requestFocus();
        ignoreTextChange = false;
    }

    public void submitCode() {
        // Cancelling first stops a pending delayed submit from firing after this one.
        cancelTimer();

        String currentCode = code;
        // Empty code clears silently; one to three characters clear the fields and show the
        // incomplete-code error; more than four characters, or a four-character code with no
        // activity, return with nothing changed. Example: "12" has length 2, so the fields are
        // cleared and the error shown.
        if (getActivity() == null || currentCode.isEmpty() || currentCode.length() != 4) {

            if (currentCode.isEmpty()) {
                ignoreTextChange = true;
                clearFields();
            } else if (currentCode.length() < 4) {
                ignoreTextChange = true;
                clearFields();
                showError(R.string.codigo_incompleto);
            }
            return;
        }

        // Without a context or network, a non-cancelable no-internet dialog is shown and the typed
        // code stays in the fields.
        boolean isNetworkAvailable = getContext() != null && WomUtil.isNetworkAvailable(getContext());
        if (!isNetworkAvailable) {
            DialogFragment dialog = new NoInternetDialog();
            dialog.setCancelable(false);
            dialog.show(getParentFragmentManager(), "ERROR_INTERNET");
            return;
        }

        WomUtil.hideKeyboard(getActivity());
        validateCodeTask = new ValidateCodeTask(this, currentCode, getContext());
        validateCodeTask.execute();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        WomUtil.logDebug("SampleApp", "[IngresarCodigoFragment] onCreateView");
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root view.
        rootView = layoutInflater.inflate(R.layout.fragment_lorvirel, null);
        if (getContext() != null) {

            Context context = getContext();
            // Loaded before bindListeners, which applies both typefaces.
            regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Regular.ttf");
            boldTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");
            bindListeners();
            PreferencesManager preferencesManager = new PreferencesManager(getContext());
            canVerify = true;
            try {
                String encryptedPhone = preferencesManager.getDecryptedPreference("NRO_TELEFONO");

                // Formats the stored number as "+CC N NNNN rest".
                StringBuilder numberBuilder = new StringBuilder();
                // Example: "12345678901" is cut at 2, 3 and 7 into "+12 3 4567 8901". A non-empty
                // value shorter than seven characters makes substring throw, which the catch logs,
                // leaving the phone text unset; null or empty puts an empty number in the text.
                if (encryptedPhone != null && encryptedPhone.length() > 0) {
                    numberBuilder.append('+');

                    int areaStart = 0;
                    int areaEnd = 2;
                    numberBuilder.append(encryptedPhone.substring(areaStart, areaEnd));
                    numberBuilder.append(' ');

                    int prefixStart = 2;
                    int prefixEnd = 3;
                    numberBuilder.append(encryptedPhone.substring(prefixStart, prefixEnd));
                    numberBuilder.append(' ');

                    int middleStart = 3;
                    int middleEnd = 7;
                    numberBuilder.append(encryptedPhone.substring(middleStart, middleEnd));
                    numberBuilder.append(' ');

                    int suffixStart = 7;
                    int suffixEnd = encryptedPhone.length();
                    numberBuilder.append(encryptedPhone.substring(suffixStart, suffixEnd));
                }

                String displayText = String.format(getString(R.string.pin_text), numberBuilder);
                TextView numberText = (TextView) rootView.findViewById(R.id.phone_number_text);
                numberText.setText(displayText);
                numberText.setTypeface(boldTypeface);

            } catch (Exception e) {
                // A failure here is logged and the rest of the setup continues.
                Log.e("SampleApp", "[IngresarCodigoFragment] onCreateView, al intentar rescatar linea encriptada", e);
            }

            // errorText must be set before clearFields, whose focus request can reach
            // clearErrorState, which uses it.
            errorText = (TextView) rootView.findViewById(R.id.error_text);
            errorText.setTypeface(regularTypeface);
            // Stops the watcher reacting while clearFields empties the fields; clearFields sets
            // the flag back to false.
            ignoreTextChange = true;
            clearFields();
            rootView.setOnTouchListener((v, event) -> onRootTouch(v, event));
            Button submitButton = (Button) rootView.findViewById(R.id.submit_button);
            submitButton.setTypeface(boldTypeface);
            submitButton.setOnClickListener(v -> onSubmitClicked(v));
            ((TextView) rootView.findViewById(R.id.resend_hint_text)).setTypeface(regularTypeface);
            ((TextView) rootView.findViewById(R.id.resend_text)).setTypeface(boldTypeface);
            ((RelativeLayout) rootView.findViewById(R.id.resend_layout)).setOnClickListener(v -> onRetryClicked(v));
            rootView.findViewById(R.id.help_button).setOnClickListener(v -> onHelpClicked(v));
            // Checked after every listener is bound, so the dialog opens over a fully set-up
            // screen.
            if (EnrollmentAttemptManager.consumeRedirection(getContext())) {
                showMaxAttemptsDialog();
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Both tasks were given this fragment when created, so they are cancelled when the view
        // goes away.
        WomUtil.cancelTask(requestCodeTask);
        WomUtil.cancelTask(validateCodeTask);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clicking the submit button on every resume runs onSubmitClicked: the maintenance check,
        // then collectCode on whatever the fields hold; with all four empty, submitCode only
        // clears them again.
        View submitButton = rootView.findViewById(R.id.submit_button);
        submitButton.performClick();
    }

    @Override
    public void onStop() {
        // Same cancellation as onDestroyView, done here as well because onStop runs without the
        // view being destroyed.
        WomUtil.cancelTask(requestCodeTask);
        WomUtil.cancelTask(validateCodeTask);

        super.onStop();

    }
}
