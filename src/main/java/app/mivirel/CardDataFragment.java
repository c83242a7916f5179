/*
 * Shows the CVV step of card enrollment and edits the card, bag and recurring payment held by the
 * enclosing enrollment fragment, which it finds under the tag "ENROLAMIENTO_TARJETA". onCreateView
 * must run first because it fetches those objects, wires the listeners and configures the CVV
 * input, and the handlers rely on the rootView it sets. Each edit stores the trimmed CVV on the
 * card and refreshes the next button. The next button, or the keyboard's next action, moves the
 * card's active step from 4 to 5, and the back button moves it from 4 to 3. Both then pop the back
 * stack through the enrollment fragment.
 */
package app.mivirel;

import evnevik.AvailabilityChecker;

import app.analytics.MarcasUtil;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cl.wom.transformacion.appwommobile.marcas.model.MarcasWompayTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.TarjetaDeCredito;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.ListadoPagoRecurrenteTO;

import app.resources4.ResourceIds;
import app.resources4.StringRes;
import app.resources4.ViewIds;

public class CardDataFragment extends Fragment {
    private View rootView;
    private TarjetaDeCredito card;
    private CardEnrollmentFragment enrollmentFragment;
    private BolsaTO bag;
    private ListadoPagoRecurrenteTO recurrentPayment;
    /**
     * The keyboard's next action acts like a tap on the next button, but only while that button is
     * enabled, so a CVV the button rejects cannot advance the step.
     */
    private final TextView.OnEditorActionListener editorActionListener = this::onEditorAction;

    private boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // Masking with IME_MASK_ACTION strips option flags from actionId, so only the action value
        // itself is compared with IME_ACTION_NEXT.
        if ((actionId & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_NEXT) {
            View nextButton = this.rootView.findViewById(ResourceIds.cvvNextButton);
            if (nextButton.isEnabled()) {
                this.advanceStep();
            }
        }

        // Returning false leaves the event unconsumed, so the editor's default handling of the
        // action still runs.
        return false;
    }

    /**
     * Runs after every edit: it stores the trimmed text as the card's CVV, then re-evaluates the
     * next button with bounds chosen by card type.
     */
    TextWatcher cvvWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String cvv = s.toString().trim();
            CardDataFragment.this.card.setCodigoCvv(cvv);
            // The null check comes first because the card type may be unset, and a null type falls
            // to the non-AMEX branch. For example, "amex" matches ignoring case and passes 4 and
            // 4, while "VISA" or null passes 3 and 4.
            if (CardDataFragment.this.card.getTipoTarjeta() != null && CardDataFragment.this.card.getTipoTarjeta().equalsIgnoreCase("AMEX")) {
                AvailabilityChecker.updateButtonState(CardDataFragment.this.rootView.findViewById(ResourceIds.cvvNextButton), CardDataFragment.this.getContext(), cvv, 4, 4, CardDataFragment.this.rootView);
            } else {
                AvailabilityChecker.updateButtonState(CardDataFragment.this.rootView.findViewById(ResourceIds.cvvNextButton), CardDataFragment.this.getContext(), cvv, 3, 4, CardDataFragment.this.rootView);
            }

        }
    };
    private final View.OnClickListener backClickListener = this::onBackClick;

    private void onBackClick(View view) {
        this.goBackStep();
    }

    private final View.OnClickListener nextClickListener = this::onNextClick;

    private void onNextClick(View view) {
        this.advanceStep();
    }

    /**
     * Acts only when the card is at active step 4: it sends the step-4 analytics event built from
     * the bag and recurring payment, sets the step to 5, then asks the enrollment fragment to pop
     * the back stack. A null card or any other step does nothing.
     */
    private void advanceStep() {
        if (this.card != null) {
            int currentStep = this.card.getInputActivo();
            MarcasWompayTO marcas = AvailabilityChecker.buildMarcasWompayTO(this.bag, this.recurrentPayment, "", "", "", "TARJETA DE CREDITO");
            if (currentStep == 4) {
                MarcasUtil.sendWompayEvent("WOMPAY_ENROLAR_TARJETA_PASO4", marcas, this.getContext(), false);
                this.card.setInputActivo(5);
                this.enrollmentFragment.navigateFront(true);
            }
        }

    }

    /**
     * Mirror of advanceStep for the back button: from step 4 it sets the step to 3 and pops the
     * back stack, sending no analytics event. Any other step does nothing.
     */
    private void goBackStep() {
        if (this.card != null && this.card.getInputActivo() == 4) {
            this.card.setInputActivo(3);
            this.enrollmentFragment.navigateFront(true);
        }

    }

    /**
     * Chooses the hint by card type, ignoring case; cardType must be non-null, which onCreateView
     * checks before calling this.
     */
    private void updateCvvHint(String cardType) {
        if (cardType.equalsIgnoreCase("AMEX")) {
            ((EditText) this.rootView.findViewById(ResourceIds.cvvInput)).setHint(StringRes.cvvHintAmex);
        } else {
            ((EditText) this.rootView.findViewById(ResourceIds.cvvInput)).setHint(StringRes.cvvHint);
        }

    }

    /**
     * Runs only at active step 4. It attaches the CVV watcher, enables and focuses the input, then
     * applies hint, length limit and button state by card type. The button is evaluated against
     * the CVV already stored on the card, so it reflects a value kept from an earlier visit
     * without any typing.
     */
    private void configureCvvInput() {
        if (this.card != null && this.card.getInputActivo() == 4) {
            this.card.setInputActivo(4);
            ((EditText) this.rootView.findViewById(ResourceIds.cvvInput)).addTextChangedListener(this.cvvWatcher);
            this.rootView.findViewById(ResourceIds.cvvInput).setEnabled(true);
            this.rootView.findViewById(ResourceIds.cvvInput).requestFocus();
            InputFilter[] filters;
            if (this.card.getTipoTarjeta().equalsIgnoreCase("AMEX")) {
                ((EditText) this.rootView.findViewById(ResourceIds.cvvInput)).setHint(StringRes.cvvHintAmex);
                // setFilters replaces any filters already on the field, limiting input to 4
                // characters for AMEX and 3 otherwise.
                filters = new InputFilter[]{new InputFilter.LengthFilter(4)};
                ((EditText) this.rootView.findViewById(ResourceIds.cvvInput)).setFilters(filters);
                AvailabilityChecker.updateButtonState(this.rootView.findViewById(ResourceIds.cvvNextButton), this.getContext(), this.card.getCodigoCvv(), 4, 4, this.rootView);
            } else {
                ((EditText) this.rootView.findViewById(ResourceIds.cvvInput)).setHint(StringRes.cvvHint);
                filters = new InputFilter[]{new InputFilter.LengthFilter(3)};
                ((EditText) this.rootView.findViewById(ResourceIds.cvvInput)).setFilters(filters);
                AvailabilityChecker.updateButtonState(this.rootView.findViewById(ResourceIds.cvvNextButton), this.getContext(), this.card.getCodigoCvv(), 3, 4, this.rootView);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, since the fragment manager adds the returned
        // view to container itself.
        this.rootView = inflater.inflate(ViewIds.cardDataFragment, container, false);
        FragmentManager manager = this.getFragmentManager();
        if (this.getContext() != null && manager != null) {
            Typeface ceraProRegular = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
            Typeface ceraProBold = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/CeraPro-Bold.ttf");
            // The card, bag and recurring payment come from the enrollment fragment, so both
            // fragments work on the same card object. If that fragment is not found, no listener
            // is wired and card stays null.
            this.enrollmentFragment = (CardEnrollmentFragment) manager.findFragmentByTag("ENROLAMIENTO_TARJETA");
            if (this.enrollmentFragment != null) {
                this.card = this.enrollmentFragment.getCard();
                this.bag = this.enrollmentFragment.getBag();
                this.recurrentPayment = this.enrollmentFragment.getRecurrentPayment();
                TextView enrollmentTitle = this.rootView.findViewById(ResourceIds.cvvTitle);
                enrollmentTitle.setTypeface(ceraProRegular);
                TextView enrollmentDescription = this.rootView.findViewById(ResourceIds.cvvDescription);
                enrollmentDescription.setTypeface(ceraProRegular);
                Button backButton = this.rootView.findViewById(ResourceIds.cvvBackButton);
                backButton.setTypeface(ceraProBold);
                Button nextButton = this.rootView.findViewById(ResourceIds.cvvNextButton);
                nextButton.setTypeface(ceraProBold);
                this.rootView.findViewById(ResourceIds.cvvNextButton).setOnClickListener(this.nextClickListener);
                this.rootView.findViewById(ResourceIds.cvvBackButton).setOnClickListener(this.backClickListener);
                EditText cvvInput = this.rootView.findViewById(ResourceIds.cvvInput);
                cvvInput.setOnEditorActionListener(this.editorActionListener);
                TextView infoText = this.rootView.findViewById(ResourceIds.cvvInfo);
                infoText.setTypeface(ceraProRegular);
                // Called after card is assigned and the listeners are set, since it reads the
                // card's step and type and attaches the watcher.
                this.configureCvvInput();
                // The brand icon and hint are applied only for a non-null, non-empty type.
                if (this.card.getTipoTarjeta() != null && !this.card.getTipoTarjeta().isEmpty()) {
                    AvailabilityChecker.setCardBrandIcon(this.card.getTipoTarjeta(), this.rootView.findViewById(ResourceIds.cardTypeImage), false);
                    this.updateCvvHint(this.card.getTipoTarjeta());
                }
            }
        }

        return this.rootView;
    }
}
