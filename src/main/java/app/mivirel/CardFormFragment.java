/*
 * Runs a step-by-step credit card form inside a host enrollment fragment, keeping the current step
 * in the card object taken from the host (1 number, 2 name, 3 expiry, 5 email; 4 is set just
 * before the host navigates forward). Buttons and keyboard actions call advanceInputStep or
 * goBackInputStep, which change the step, enable the matching field and call showActiveInput.
 * showActiveInput attaches that field's TextWatcher, focuses it, moves the step indicator and
 * re-checks the Next button. Each watcher writes the trimmed text back into the card and calls the
 * checker again. onCreateView must run first, because it sets rootView, host and the card that
 * every other handler reads.
 */
package app.mivirel;

import evnevik.AvailabilityChecker;

import app.analytics.MarcasUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cl.wom.transformacion.appwommobile.marcas.model.MarcasWompayTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.TarjetaDeCredito;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.ListadoPagoRecurrenteTO;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/**
 * Fragment for entering the credit card data step by step during card enrollment.
 */
public class CardFormFragment extends Fragment {

    /**
     * Inflated in onCreateView; every handler and watcher finds its views through it, so none of
     * them may run before the view exists.
     */
    private View rootView;
    /**
     * Looked up by tag in onCreateView; supplies the card, bag and recurrent payment data and
     * receives navigateFront and submitEnrollment.
     */
    private CardEnrollmentFragment host;
    /**
     * Holds the step counter (inputActivo) and every value typed into the form; a null value turns
     * the step handlers into no-ops.
     */
    private TarjetaDeCredito tarjetaDeCredito;
    private ListadoPagoRecurrenteTO listadoPagoRecurrente;
    /**
     * Used only to build the analytics payload in advanceInputStep.
     */
    private BolsaTO bolsa;
    /**
     * Shared by the number and expiry watchers: onTextChanged sets it and afterTextChanged reads
     * it to choose between inserting or dropping a separator.
     */
    private boolean isDeleting;
    /**
     * Matched in onActivityResult so that only the scanner's result fills the card number.
     */
    private static final int REQUEST_SCAN = 42;


    /**
     * Implementation of the button pushed on the main card enrollment fragment.
     */
    private View.OnClickListener backClickListener = v -> onBackButtonClicked(v);

    /**
     * Implementation of the button pushed on the main card enrollment fragment.
     */
    private View.OnClickListener nextClickListener = v -> onNextButtonClicked(v);


    /**
     * Implementation of the button pushed on the main card enrollment fragment.
     */
    private View.OnClickListener scanCardClickListener = v -> onScanCardButtonClicked(v);

    /**
     * Implementation of the button pushed on the email input label on the main card enrollment fragment.
     */
    private TextView.OnEditorActionListener emailEditorActionListener = ( v,  actionId,event) -> onEmailEditorAction( v,  actionId, event);

    /**
     * Implementation of the button pushed on the expiry input label on the main card enrollment fragment.
     */
    private TextView.OnEditorActionListener vigenciaEditorActionListener = ( v,  actionId,  event) -> onVigenciaEditorAction( v,  actionId, event);

    /**
     * Implementation of the button pushed on the name input label on the main card enrollment fragment.
     */
    private TextView.OnEditorActionListener nombreEditorActionListener = (v,  actionId,  event) -> onNombreEditorAction( v,  actionId, event);

    /**
     * Implementation of the button pushed on the card number input label on the main card enrollment fragment.
     */
    private TextView.OnEditorActionListener numeroEditorActionListener = ( v,  actionId,  event) -> onNumeroEditorAction( v,  actionId, event);

    /**
     * Automatically activated when the back button button on the main card enrollment fragment is pushed.
     */
    private void onBackButtonClicked(View v) {
        // Steps back one input; on step 1 the button is hidden and goBackInputStep has no case for
        // it.
        goBackInputStep();
    }


    /**
     * Automatically activated when the advance button on the main card enrollment fragment is pushed.
     */
    private void onNextButtonClicked(View v) {
        // Unlike the keyboard actions, this does not check whether the Next button is enabled; a
        // disabled button does not fire clicks.
        advanceInputStep();
    }


    /**
     * Automatically activated when the card scanner button on the main card enrollment fragment is pushed.
     */
    private void onScanCardButtonClicked(View v) {
        // The clear button is wired to this listener in onCreateView, so tapping it opens the
        // scanner.
        launchCardScanner();
    }

    /**
     * Automatically activated when the enter button is pushed on the email input label on the main card enrollment fragment.
     */
    private boolean onEmailEditorAction(TextView v, int actionId, KeyEvent event) {
        // Masking with 0xff keeps only the action bits of actionId and drops IME flags, so the
        // comparison sees the plain action code.
        final int IME_ACTION_MASK = 0x000000ff;
        int currentAction = actionId & IME_ACTION_MASK;
        // The email field is the only one that advances on DONE; it advances only while Next is
        // enabled, so the keyboard cannot skip validation. Returning false leaves the event
        // unconsumed, so the default editor handling still runs.
        if (currentAction == EditorInfo.IME_ACTION_DONE && rootView.findViewById(ViewIds.resNextButton).isEnabled()) {
            advanceInputStep();
        }
        return false;
    }

    /**
     * Automatically activated when the enter button is pushed on the expiry date input label on the main card enrollment fragment.
     */
    private boolean onVigenciaEditorAction(TextView v, int actionId, KeyEvent event) {
        final int IME_ACTION_MASK = 0x000000ff;
        int currentAction = actionId & IME_ACTION_MASK;
        // Advances on the keyboard's NEXT action, only while the Next button is enabled.
        if (currentAction == EditorInfo.IME_ACTION_NEXT && rootView.findViewById(ViewIds.resNextButton).isEnabled()) {
            advanceInputStep();
        }
        return false;
    }

    /**
     * Automatically activated when the enter button is pushed on the cardholder name input label on the main card enrollment fragment.
     */
    private boolean onNombreEditorAction(TextView v, int actionId, KeyEvent event) {
        final int IME_ACTION_MASK = 0x000000ff;
        int currentAction = actionId & IME_ACTION_MASK;
        // Same rule as the expiry field: NEXT advances only when the Next button is enabled.
        if (currentAction == EditorInfo.IME_ACTION_NEXT && rootView.findViewById(ViewIds.resNextButton).isEnabled()) {
            advanceInputStep();
        }
        return false;
    }

    /**
     * Automatically activated when the enter button is pushed on the card number input label on the main card enrollment fragment.
     */
    private boolean onNumeroEditorAction(TextView v, int actionId, KeyEvent event) {
        final int IME_ACTION_MASK = 0x000000ff;
        int currentAction = actionId & IME_ACTION_MASK;
        // Same rule for the number field, whose Next state numeroWatcher keeps current.
        if (currentAction == EditorInfo.IME_ACTION_NEXT && rootView.findViewById(ViewIds.resNextButton).isEnabled()) {
            advanceInputStep();
        }
        return false;
    }

    /**
     * Opens an external activity for reading a physical card number.
     */
    private void launchCardScanner() {
        // Starts the card scanning activity; its result comes back through onActivityResult with
        // REQUEST_SCAN.
        Intent scanIntent = new Intent(getContext(), CardIOActivity.class);
        scanIntent.putExtra("io.card.payment.hideLogo", false);
        scanIntent.putExtra("io.card.payment.scanInstructions","");
        // These flags ask the scanner to skip its manual entry and confirmation screens and to
        // read the expiry as well as the number.
        scanIntent.putExtra("io.card.payment.suppressManual", true);
        scanIntent.putExtra("io.card.payment.suppressConfirmation", true);
        scanIntent.putExtra("io.card.payment.requireExpiry", true);
        scanIntent.putExtra("io.card.payment.scanExpiry", true);
        // Calling startActivityForResult on the fragment sends the result back to this fragment's
        // onActivityResult.
        startActivityForResult(scanIntent, REQUEST_SCAN);
    }
    /**
     * Modifies the view depending on the current step.
     */
    private void advanceInputStep() {
        // Does nothing without a card, for example when onCreateView skipped setup because the
        // context or fragment manager was missing.
        if(tarjetaDeCredito != null) {
            int inputActivo = tarjetaDeCredito.getInputActivo();
            // Analytics payload sent for each completed step
            MarcasWompayTO marca = AvailabilityChecker.buildMarcasWompayTO(bolsa, listadoPagoRecurrente, "", "", "", "TARJETA DE CREDITO");
            switch (inputActivo) {
                case 1:
                    MarcasUtil.sendWompayEvent("WOMPAY_ENROLAR_TARJETA_PASO1", marca, getContext(), false);
                    // Step 1 to 2: lock the number, unlock the name and show Back, because step 2
                    // can go back.
                    rootView.findViewById(ViewIds.resCardNumberInput).setEnabled(false);
                    rootView.findViewById(ViewIds.resNombreInput).setEnabled(true);
                    rootView.findViewById(ViewIds.resVigenciaInput).setEnabled(false);
                    rootView.findViewById(ViewIds.resBackButton).setVisibility(View.VISIBLE);
                    // The step is set before showActiveInput because that method switches on the
                    // stored value.
                    tarjetaDeCredito.setInputActivo(2);
                    showActiveInput();
                    break;
                case 2:
                    MarcasUtil.sendWompayEvent("WOMPAY_ENROLAR_TARJETA_PASO2", marca, getContext(), false);
                    // Step 2 to 3: only the expiry field stays enabled.
                    rootView.findViewById(ViewIds.resCardNumberInput).setEnabled(false);
                    rootView.findViewById(ViewIds.resNombreInput).setEnabled(false);
                    rootView.findViewById(ViewIds.resVigenciaInput).setEnabled(true);
                    tarjetaDeCredito.setInputActivo(3);
                    showActiveInput();
                    break;
                case 3:
                    MarcasUtil.sendWompayEvent("WOMPAY_ENROLAR_TARJETA_PASO3", marca, getContext(), false);
                    // After the expiry this fragment does not call showActiveInput; it stores step
                    // 4 and lets the host move forward.
                    tarjetaDeCredito.setInputActivo(4);
                    host.navigateFront(false);
                    break;
                case 5:
                    MarcasUtil.sendWompayEvent("WOMPAY_ENROLAR_TARJETA_PASO5", marca, getContext(), false);
                    // The email step submits through the host and leaves the step at 5.
                    host.submitEnrollment();
                    break;
            }
        }
    }

    /**
     * Modifies the view depending on the current step.
     */
    private void goBackInputStep() {
        if(tarjetaDeCredito != null) {
            // Each case undoes one forward move; step 1 has no case, so Back on the first input is
            // a no-op.
            switch (tarjetaDeCredito.getInputActivo()) {
                // Going back from email sets step 4 and makes the same navigateFront(false) call
                // as the forward move from the expiry.
                case 5:
                    tarjetaDeCredito.setInputActivo(4);
                    host.navigateFront(false);
                    break;
                case 4:
                    // From step 4 the form returns to the expiry field with Back visible,
                    // mirroring the 2 to 3 move.
                    rootView.findViewById(ViewIds.resCardNumberInput).setEnabled(false);
                    rootView.findViewById(ViewIds.resNombreInput).setEnabled(false);
                    rootView.findViewById(ViewIds.resVigenciaInput).setEnabled(true);
                    rootView.findViewById(ViewIds.resBackButton).setVisibility(View.VISIBLE);
                    tarjetaDeCredito.setInputActivo(3);
                    showActiveInput();
                    break;
                case 3:
                    // From step 3 the form returns to the name field.
                    rootView.findViewById(ViewIds.resCardNumberInput).setEnabled(false);
                    rootView.findViewById(ViewIds.resNombreInput).setEnabled(true);
                    rootView.findViewById(ViewIds.resVigenciaInput).setEnabled(false);
                    rootView.findViewById(ViewIds.resBackButton).setVisibility(View.VISIBLE);
                    tarjetaDeCredito.setInputActivo(2);
                    showActiveInput();
                    break;
                case 2:
                    // From step 2 the form returns to the number field; showActiveInput hides Back
                    // again on step 1.
                    rootView.findViewById(ViewIds.resCardNumberInput).setEnabled(true);
                    rootView.findViewById(ViewIds.resNombreInput).setEnabled(false);
                    rootView.findViewById(ViewIds.resVigenciaInput).setEnabled(false);
                    tarjetaDeCredito.setInputActivo(1);
                    showActiveInput();
                    break;
                }
        }
    }


    /**
     * Displays active input using pre-defined styles.
     */
    private void showActiveInput() {
        // Needs a context for the input method service; without one the step is left unchanged and
        // nothing is shown.
        if (tarjetaDeCredito != null && getContext() != null) {
            int inputActivo = tarjetaDeCredito.getInputActivo();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            switch (inputActivo) {
                // Handles step 1 and any value not listed (including 4 and 0) by resetting the
                // step to 1. For example, if the view is created while the card is at step 4, the
                // form starts again at the card number.
                default:
                    // Removing the watcher before adding it keeps repeated calls from stacking two
                    // copies on the same field; removing a watcher that is not attached has no
                    // effect.
                    tarjetaDeCredito.setInputActivo(1);
                    ((EditText) rootView.findViewById(ViewIds.resCardNumberInput)).removeTextChangedListener(numeroWatcher);
                    ((EditText) rootView.findViewById(ViewIds.resCardNumberInput)).addTextChangedListener(numeroWatcher);
                    rootView.findViewById(ViewIds.resCardNumberInput).setEnabled(true);
                    rootView.findViewById(ViewIds.resCardNumberInput).requestFocus();
                    // SHOW_IMPLICIT asks for the soft keyboard on the newly focused field.
                    imm.showSoftInput(rootView.findViewById(ViewIds.resCardNumberInput), InputMethodManager.SHOW_IMPLICIT);
                    rootView.findViewById(ViewIds.resBackButton).setVisibility(View.GONE);
                    // Only the active step's indicator gets the active drawable; the other two are
                    // cleared.
                    rootView.findViewById(ViewIds.resIndicatorNombre).setBackgroundResource(0);
                    rootView.findViewById(ViewIds.resIndicatorVigencia).setBackgroundResource(0);
                    rootView.findViewById(ViewIds.resIndicatorNumero).setBackgroundResource(DrawableIds.drawableStepActive);
                    // Uses the same arguments as numeroWatcher, so on entry the Next state
                    // reflects the number already stored.
                    AvailabilityChecker.validateInput(rootView.findViewById(ViewIds.resNextButton), getContext(),
                            tarjetaDeCredito.getNroTarjeta(), 17, 1, rootView);

                    break;
                case 2:
                    tarjetaDeCredito.setInputActivo(2);
                    ((EditText) rootView.findViewById(ViewIds.resNombreInput)).removeTextChangedListener(nombreWatcher);
                    ((EditText) rootView.findViewById(ViewIds.resNombreInput)).addTextChangedListener(nombreWatcher);
                    rootView.findViewById(ViewIds.resNombreInput).setEnabled(true);
                    rootView.findViewById(ViewIds.resNombreInput).requestFocus();
                    // After the keyboard is shown, setFilters replaces any filters the name field
                    // already had with AllCaps, so letters reach nameWatcher in upper case.
                    imm.showSoftInput(rootView.findViewById(ViewIds.resNombreInput), InputMethodManager.SHOW_IMPLICIT);
                    rootView.findViewById(ViewIds.resBackButton).setVisibility(View.VISIBLE);
                    ((EditText) rootView.findViewById(ViewIds.resNombreInput))
                            .setFilters(new InputFilter[] {new InputFilter.AllCaps()});
                    rootView.findViewById(ViewIds.resIndicatorVigencia).setBackgroundResource(0);
                    rootView.findViewById(ViewIds.resIndicatorNumero).setBackgroundResource(0);
                    rootView.findViewById(ViewIds.resIndicatorNombre).setBackgroundResource(DrawableIds.drawableStepActive);
                    // Re-checks the stored name so Next is enabled correctly when returning to
                    // this step.
                    AvailabilityChecker.validateName(rootView.findViewById(ViewIds.resNextButton), getContext(),
                            tarjetaDeCredito.getNombreApellido(), 1);
                    break;
                case 3:
                    tarjetaDeCredito.setInputActivo(3);
                    ((EditText) rootView.findViewById(ViewIds.resVigenciaInput)).removeTextChangedListener(vigenciaWatcher);
                    ((EditText) rootView.findViewById(ViewIds.resVigenciaInput)).addTextChangedListener(vigenciaWatcher);
                    rootView.findViewById(ViewIds.resVigenciaInput).setEnabled(true);
                    rootView.findViewById(ViewIds.resVigenciaInput).requestFocus();
                    imm.showSoftInput(rootView.findViewById(ViewIds.resVigenciaInput), InputMethodManager.SHOW_IMPLICIT);
                    rootView.findViewById(ViewIds.resBackButton).setVisibility(View.VISIBLE);
                    // The scan button is hidden on the expiry and email steps; on the number step
                    // numeroWatcher decides its visibility.
                    rootView.findViewById(ViewIds.resClearButton).setVisibility(View.GONE);
                    rootView.findViewById(ViewIds.resIndicatorNumero).setBackgroundResource(0);
                    rootView.findViewById(ViewIds.resIndicatorNombre).setBackgroundResource(0);
                    rootView.findViewById(ViewIds.resIndicatorVigencia).setBackgroundResource(DrawableIds.drawableStepActive);
                    // Uses the same arguments as vigenciaWatcher, checking the stored expiry.
                    AvailabilityChecker.validateInput(rootView.findViewById(ViewIds.resNextButton), getContext(),
                            tarjetaDeCredito.getVigencia(), 5, 3, rootView);

                    break;
                case 5:
                    tarjetaDeCredito.setInputActivo(5);
                    // The email step swaps the hidden placeholder for the email container; unlike
                    // the other steps, no soft keyboard is requested here.
                    rootView.findViewById(ViewIds.resEmailStepHidden).setVisibility(View.GONE);
                    rootView.findViewById(ViewIds.resEmailStepContainer).setVisibility(View.VISIBLE);
                    ((EditText) rootView.findViewById(ViewIds.resEmailInput)).removeTextChangedListener(emailWatcher);
                    ((EditText) rootView.findViewById(ViewIds.resEmailInput)).addTextChangedListener(emailWatcher);
                    rootView.findViewById(ViewIds.resEmailInput).requestFocus();
                    rootView.findViewById(ViewIds.resBackButton).setVisibility(View.VISIBLE);
                    rootView.findViewById(ViewIds.resClearButton).setVisibility(View.GONE);
                    AvailabilityChecker.validateInput(rootView.findViewById(ViewIds.resNextButton), getContext(),
                            tarjetaDeCredito.getEmail(), 4, 5,  rootView);
                    // Fades the dimmable container once the email step is shown.
                    dimContainer();
                    break;
            }
        }
    }

    /**
     * Animates the container's alpha from 1 to 0.7.
     */
    public void dimContainer() {
        // rootView is null before onCreateView, so calling this early does nothing.
        if (rootView != null) {
            // Animates the container's alpha from 1 down to 0.7.
            AvailabilityChecker.animateAlpha(rootView.findViewById(ViewIds.resDimmableContainer),1, (float) 0.7 , getContext());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to the base class before handling the scan.
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_SCAN) {
            // Ignores cancelled scans or results without the scan extra.
            if(data != null && data.hasExtra("io.card.payment.scanResult")) {
                CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
                // A null or empty formatted number is skipped, so the field keeps whatever it
                // already had.
                if(scanResult != null && scanResult.getFormattedCardNumber() != null && !scanResult.getFormattedCardNumber().isEmpty()) {
                    // Setting the text fires numeroWatcher if it is attached, which stores the
                    // number, detects the brand and re-checks Next.
                    String number = scanResult.getFormattedCardNumber();
                    ((EditText) rootView.findViewById(ViewIds.resCardNumberInput)).setText(number);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to its
        // container.
        rootView = inflater.inflate(ResourceIds.layoutCardEnrollmentStep, container, false);
        FragmentManager fm = getFragmentManager();

        // Without a context or fragment manager, only the bare layout is returned: no listeners
        // are set and the card stays null.
        if(getContext() != null && fm != null) {
            // Both typefaces are loaded from assets each time the view is created.
            Typeface tf_r = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
            Typeface tf_b = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");

            // The host must already be added under this tag, because it is dereferenced right
            // after the lookup.
            host = (CardEnrollmentFragment) fm.findFragmentByTag("ENROLAMIENTO_TARJETA");

            rootView.findViewById(ViewIds.resClearButton).setOnClickListener(scanCardClickListener);
            // All later step changes and typed values are read from and written to this card
            // object.
            tarjetaDeCredito = host.getCard();
            bolsa = host.getBag();
            listadoPagoRecurrente = host.getRecurrentPayment();

            ((TextView) rootView.findViewById(ViewIds.resCardNumberLabel)).setTypeface(tf_r);
            ((EditText) rootView.findViewById(ViewIds.resCardNumberInput)).setTypeface(tf_r);
            ((TextView) rootView.findViewById(ViewIds.resNombreLabel)).setTypeface(tf_r);
            ((EditText) rootView.findViewById(ViewIds.resNombreInput)).setTypeface(tf_r);
            ((TextView) rootView.findViewById(ViewIds.resVigenciaLabel)).setTypeface(tf_r);
            ((EditText) rootView.findViewById(ViewIds.resVigenciaInput)).setTypeface(tf_r);
            ((TextView) rootView.findViewById(ViewIds.resCardDataHint)).setTypeface(tf_r);
            ((Button) rootView.findViewById(ViewIds.resNextButton)).setTypeface(tf_b);
            ((Button) rootView.findViewById(ViewIds.resBackButton)).setTypeface(tf_b);
            ((TextView) rootView.findViewById(ViewIds.resEmailLabel)).setTypeface(tf_r);
            ((EditText) rootView.findViewById(ViewIds.resEmailInput)).setTypeface(tf_r);
            ((TextView) rootView.findViewById(ViewIds.resEmailHint)).setTypeface(tf_r);
            ((TextView) rootView.findViewById(ViewIds.resFooterText)).setTypeface(tf_r);

            // Click and editor listeners are wired before showActiveInput, so the first step shown
            // can react at once.
            rootView.findViewById(ViewIds.resNextButton).setOnClickListener(nextClickListener);
            rootView.findViewById(ViewIds.resBackButton).setOnClickListener(backClickListener);
            ((EditText) rootView.findViewById(ViewIds.resCardNumberInput)).setOnEditorActionListener(numeroEditorActionListener);
            ((EditText) rootView.findViewById(ViewIds.resNombreInput)).setOnEditorActionListener(nombreEditorActionListener);
            ((EditText) rootView.findViewById(ViewIds.resVigenciaInput)).setOnEditorActionListener(vigenciaEditorActionListener);
            ((EditText) rootView.findViewById(ViewIds.resEmailInput)).setOnEditorActionListener(emailEditorActionListener);

            // Restores the step stored on the card, resetting unlisted values to the number step.
            showActiveInput();

            // Shows the brand icon again if the card's type is already known, for example after
            // returning to this fragment.
            if(tarjetaDeCredito != null && tarjetaDeCredito.getTipoTarjeta() != null && !tarjetaDeCredito.getTipoTarjeta().isEmpty()) {
                AvailabilityChecker.setCardBrandIcon(tarjetaDeCredito.getTipoTarjeta(), rootView.findViewById(ViewIds.resCardBrandImage), false);
            }
        }
        return rootView;
    }

    /**
     * Attached to the email field only by showActiveInput on step 5; it stores the trimmed email
     * and re-checks Next.
     */
    TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming drops leading and trailing spaces before the value is stored and checked.
            String normalizedString = s.toString().trim();
            tarjetaDeCredito.setEmail(normalizedString);
            // Uses the same arguments as the email step in showActiveInput.
            AvailabilityChecker.validateInput(rootView.findViewById(ViewIds.resNextButton),
                    getContext(), normalizedString, 4, 5,rootView);
        }
    };

    /**
     * Formats the card number into groups of four as the user types, stores it on the card and
     * updates the brand icon and Next state.
     */
    TextWatcher numeroWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // before is the number of characters replaced; a single typed character gives 0, and a
            // backspace or a whole-text setText gives a positive count.
            if (before == 0) {
                isDeleting = false;
            } else {
                isDeleting = true;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A length that is a positive multiple of 5 triggers formatting. For example, typing
            // the fifth digit of "12345" inserts a space at index 4 to give "1234 5" and moves the
            // caret to the end. The same happens at length 10: "1234 56789" becomes "1234 5678 9".
            String normalizedString = s.toString().trim();
            int spaces = normalizedString.length();
            EditText userInput = rootView.findViewById(ViewIds.resCardNumberInput);
            StringBuilder inputSpaces = new StringBuilder();
            inputSpaces.append(normalizedString);

            if (spaces > 0 && spaces % 5 == 0) {
                // Do not increase count when user is deleting character
                if (isDeleting) {
                    // While deleting, only the stored copy drops its last character; the field
                    // text is left as it is.
                    inputSpaces.deleteCharAt(--spaces);
                } else {
                    inputSpaces.insert(--spaces, " ");
                    // setText calls this watcher again with the spaced text. Because that length
                    // is no longer a multiple of 5, the nested call stores it as is.
                    userInput.setText(inputSpaces);
                    userInput.setSelection(userInput.getText().length());
                }
            } else if (spaces != 0) {
                rootView.findViewById(ViewIds.resClearButton).setVisibility(View.GONE);
            } else {
                rootView.findViewById(ViewIds.resClearButton).setVisibility(View.VISIBLE);
            }

            // The number must be stored before detectCardType, which reads it from the card.
            tarjetaDeCredito.setNroTarjeta(inputSpaces.toString());
            AvailabilityChecker.detectCardType(tarjetaDeCredito);

            // The icon changes only when a type is detected, so an unknown prefix leaves the
            // previous icon in place.
            if(tarjetaDeCredito.getTipoTarjeta() != null && !tarjetaDeCredito.getTipoTarjeta().isEmpty()) {
                AvailabilityChecker.setCardBrandIcon(tarjetaDeCredito.getTipoTarjeta(), rootView.findViewById(ViewIds.resCardBrandImage), false);
            }

            // This looks up Next through the host's view, unlike the other watchers, and checks
            // normalizedString from before the space was inserted. After the fifth digit this call
            // checks "12345", while the nested call checks "1234 5".
            AvailabilityChecker.validateInput(host.getView().findViewById(ViewIds.resNextButton),
                    getContext(), normalizedString, 17, 1, rootView);
        }
    };

    /**
     * Attached on step 2; stores the trimmed, already upper-cased name and re-checks Next.
     */
    TextWatcher nombreWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The trimmed name is what gets stored and checked.
            String normalizedString = s.toString().trim();
            tarjetaDeCredito.setNombreApellido(normalizedString);
            AvailabilityChecker.validateName(rootView.findViewById(ViewIds.resNextButton),
                    getContext(), normalizedString, 1);
        }
    };

    /**
     * Inserts a slash into the expiry as it is typed, stores it on the card and re-checks Next.
     */
    TextWatcher vigenciaWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same rule as the number watcher: any replaced character counts as deleting.
            if (before == 0) {
                isDeleting = false;
            } else {
                isDeleting = true;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A length that is a positive multiple of 3 triggers formatting. Typing "123" inserts
            // "/" at index 2, giving "12/3". Going from "12/3" back to "12/" while deleting stores
            // "12" but leaves "12/" in the field.
            String normalizedString = s.toString().trim();
            int spaces = normalizedString.length();
            EditText userInput = rootView.findViewById(ViewIds.resVigenciaInput);
            StringBuilder inputSpaces = new StringBuilder();
            inputSpaces.append(normalizedString);

            if (spaces > 0 && spaces % 3 == 0) {
                // Do not increase count when user is deleting character
                if (isDeleting) {
                    inputSpaces.deleteCharAt(--spaces);
                } else {
                    inputSpaces.insert(--spaces, "/");
                    // setText calls this watcher again; "12/3" has length 4, so the nested call
                    // makes no further change.
                    userInput.setText(inputSpaces);
                    userInput.setSelection(userInput.getText().length());
                }
            }

            // The scan button is not touched here; showActiveInput hides it on this step.
            tarjetaDeCredito.setVigencia(inputSpaces.toString());
            AvailabilityChecker.validateInput(rootView.findViewById(ViewIds.resNextButton),
                    getContext(), normalizedString, 5, 3, rootView);
        }
    };
}
