/*
 * Drives a payment-method screen inside a fragment and the recurring-payment settings section
 * below it. The second constructor and bindPaymentMethods pick one of three states: no
 * subscription, card error, or the first enrolled card. Only the enrolled-card state continues
 * into initViews, which looks up the section's views and attaches the switch, radio-group, text
 * and save listeners. Those listeners all share recurringPayments, maxAmount and the looked-up
 * views, so nothing that reads a view field works before initViews has run. The first constructor
 * serves a separate path, where submitRecurringPayment starts an enrollment task.
 */
package app.payment;

import app.payment.task.EnrolarTarjetaTask;

import evnevik.AvailabilityChecker;
import evnevik.RecurringPaymentUtil;

import app.analytics.MarcasUtil;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.DialogoWomPayTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.TarjetaDeCredito;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.MetodoPagoByMisdnResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.ListadoPagoRecurrenteTO;
import cl.wom.transformacion.helpers.WomUtil;

import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.resources4.StringRes;

import app.mivirel.CardMethodsFragment;
import app.mivirel.UnlinkRecurrenceDialog;

public class RecurringPaymentController {
    /**
     * Last positive limit read from recurringPayments, truncated to int. It stays 0 until
     * applyRecurringLimit sees a positive montoMaximo, and onLimitTypeChanged shows it when the
     * limit option is picked.
     */
    private int maxAmount;
    private ListadoPagoRecurrenteTO recurringPayments;
    private Fragment fragment;
    /**
     * card, customerId and cart are set only by the first constructor and read only by
     * submitRecurringPayment; paymentMethods and deleteClickListener are set only by the second
     * constructor.
     */
    private TarjetaDeCredito card;
    private BolsaTO cart;
    private MetodoPagoByMisdnResponse paymentMethods;
    private String customerId;
    /**
     * The edit text, both radio buttons, the switch, amountContainer and the two option texts are
     * assigned only in initViews and stay null until it has run.
     */
    private EditText amountEditText;
    private RadioButton limitRadio;
    private RadioButton unlimitedRadio;
    private SwitchCompat autoRenewSwitch;
    private Typeface boldFont;
    private Typeface regularFont;
    private String limitText;
    private String unlimitedText;
    private ConstraintLayout amountContainer;
    private View.OnClickListener deleteClickListener;

    /**
     * Listener instances are created once as fields, so initViews attaches these same objects
     * every time.
     */
    private final View.OnClickListener confirmClickListener = this::onSaveClicked;
    private final RadioGroup.OnCheckedChangeListener groupCheckListener = this::onLimitTypeChanged;
    /**
     * Reacts to the switch being turned on, turned off while inactive, or turned off while an
     * active recurring payment exists. It is also triggered by the code's own setChecked and
     * performClick calls, not only by the user.
     */
    private final CompoundButton.OnCheckedChangeListener switchCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (fragment == null || fragment.getView() == null || fragment.getActivity()  == null) {
                return;
            }

            if (isChecked) {
                WomUtil.expandViewAuto(fragment.getView().findViewById(ResourceIds.recurringAmountPanel));
                fragment.getView().findViewById(ResourceIds.recurringDisabledInfo).setVisibility(View.GONE);

                applyRecurringLimit();

                MarcasUtil.sendEvent("BOLETAS_PAGO_RECURRENTE_ACTIVAR", fragment.getContext(), false);
            } else if (fragment.getFragmentManager() == null || recurringPayments == null || !recurringPayments.isPagoRecurrenteActivo()) {
                WomUtil.collapseViewAuto(fragment.getView().findViewById(ResourceIds.recurringAmountPanel));
                fragment.getView().findViewById(ResourceIds.recurringDisabledInfo).setVisibility(View.VISIBLE);

                WomUtil.hideKeyboard(fragment.getActivity());
            } else {
                Bundle bundle = new Bundle( );
                bundle.putSerializable("PAGO_RECURRENTE_DATA", recurringPayments);

                UnlinkRecurrenceDialog dialogFragment = new UnlinkRecurrenceDialog();
                dialogFragment.setCancelable(true);
                dialogFragment.setArguments(bundle);

                dialogFragment.setTargetFragment(fragment, 0);
                dialogFragment.show(fragment.getParentFragmentManager(), "AVISO_DESVICULAR_RECURRENNCIA");
                // Forces the switch back on while the dialog is open. This re-enters the listener
                // with isChecked true, so the panel expands, the stored limit is applied and the
                // activation event is sent before the deactivation event below.
                autoRenewSwitch.setChecked(true);

                MarcasUtil.sendEvent("BOLETAS_PAGO_RECURRENTE_DESACTIVAR", fragment.getContext(), false);
            }
        }

        // Selects the unlimited option when there is no recurring history or the stored maximum is
        // 0 or less. Otherwise it selects the limit option and fills in the stored maximum.
        private void applyRecurringLimit() {
            if (fragment == null || fragment.getView() == null || fragment.getContext() == null) {
                return;
            }

            if (!hasRecurringPayment() || recurringPayments.getMontoMaximo() <= 0) {
                unlimitedRadio.setChecked(true);
            } else {
                // Assigned before limitRadio is checked because that check fires
                // onLimitTypeChanged, which reads maxAmount to fill the field. Example: a
                // montoMaximo of 15000.9 becomes 15000.
                maxAmount = (int) recurringPayments.getMontoMaximo();
                limitRadio.setChecked(true);
                amountEditText.setText(WomUtil.formatCurrency(maxAmount));
            }
        }
    };
    /**
     * Reformats every edit of the amount field into currency text and keeps the cursor at the end.
     */
    private final TextWatcher amountWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (fragment == null || fragment.getView() == null) {
                return;
            }
            String input = editable.toString();

            // Detached while reformatting so setText does not re-enter this watcher
            amountEditText.removeTextChangedListener(this);

            // Puts back the normal input background, so an error background set by showAmountError
            // is cleared as soon as the text changes.
            setErrorBackground();

            // Empty or one-character input is rewritten as formatted zero. Otherwise the sanitized
            // text is parsed as an int: an empty result or a value beyond int range is treated as
            // zero.
            if (!TextUtils.isEmpty(input) && input.length() > 1) {

                String sanitizedNumber = RecurringPaymentUtil.sanitizeNumber(input);
                int numericValue;
                try {
                    numericValue = Integer.parseInt(sanitizedNumber);
                } catch (NumberFormatException e) {
                    numericValue = 0;
                }

                amountEditText.setText(WomUtil.formatCurrency(numericValue));
                // Moves the cursor to the end because setText would otherwise leave it at the
                // start, and the next digit typed would land before the formatted value.
                amountEditText.setSelection(amountEditText.getText().length());
            } else {
                // Example: onLimitTypeChanged clearing the field to "" lands here, so the disabled
                // field shows formatted zero rather than staying empty.
                amountEditText.setText(WomUtil.formatCurrency(0));
                amountEditText.setSelection(amountEditText.getText().length());
            }

            amountEditText.addTextChangedListener(this);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        private void setErrorBackground() {
            amountContainer.setBackgroundResource(DrawableIds.amountInputBackground);
        }
    };

    /**
     * Sets up the enrollment path used by submitRecurringPayment. paymentMethods and
     * deleteClickListener stay null here, so bindPaymentMethods with this constructor takes the
     * card-error branch.
     */
    public RecurringPaymentController(Fragment fragment, TarjetaDeCredito card, String customerId, BolsaTO cart, ListadoPagoRecurrenteTO recurringPayments) {
        this.card = card;
        this.customerId = customerId;
        this.cart = cart;
        this.recurringPayments = recurringPayments;
        this.fragment = fragment;

        // The fonts are loaded only when a context with assets exists; otherwise boldFont and
        // regularFont stay null.
        if (fragment.getContext() != null && fragment.getContext().getAssets() != null) {
            this.boldFont = Typeface.createFromAsset(fragment.getContext().getAssets(), "fonts/CeraPro-Bold.ttf");
            this.regularFont = Typeface.createFromAsset(fragment.getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
        }
    }

    /**
     * Hides the header view only when the host is a CardMethodsFragment; any other fragment keeps
     * its header.
     */
    private void hideHeader() {
        boolean isCustomizedHeaderFragment = fragment instanceof CardMethodsFragment;

        if (isCustomizedHeaderFragment) {
            if (fragment == null || fragment.getView() == null) {
                return;
            }

            fragment.getView().findViewById(ResourceIds.headerView).setVisibility(View.GONE);
        }
    }

    /**
     * Wires the unlink button so that the dialog it opens carries this card's id.
     */
    private void bindDeleteButton(String idTarjeta) {
        if (fragment == null || fragment.getView() == null) {
            return;
        }

        fragment.getView().findViewById(ResourceIds.unlinkCardButton).setOnClickListener(view -> {
            showUnlinkDialog(idTarjeta, view);
        });
    }

    /**
     * True once the customer has ever had a recurring payment, even if none is active now;
     * applyRecurringLimit uses this rather than the active flag.
     */
    private boolean hasRecurringPayment() {
        return recurringPayments != null && recurringPayments.isRutHaTenidoPagoRecurrente();
    }

    /**
     * Nothing is shown or logged when the fragment has no context.
     */
    private void showUnlinkDialog(String idTarjeta, View view) {
        if (fragment.getContext() != null) {
            String unlinkMessage = String.format(fragment.getString(StringRes.unlinkDialogMessage));

            DialogoWomPayTO dialogoWom = new DialogoWomPayTO();
            dialogoWom.setIcono(DrawableIds.unlinkDialogIcon);
            dialogoWom.setTitulo(StringRes.unlinkDialogTitle);
            dialogoWom.setBajada(unlinkMessage);
            dialogoWom.setBotonCerrar(true);
            dialogoWom.setTipoBotones("BTN_DESVINCULAR_WOM_PAY");
            // The card id travels as the subscription id, which the unlink button type acts on.
            dialogoWom.setSubscriptionId(idTarjeta);

            AvailabilityChecker.showWomPayDialog(fragment, dialogoWom);
            MarcasUtil.sendEvent("MEDIO_DE_PAGO_DESVINCULAR", fragment.getContext(), false);
        }
    }

    /**
     * Unlimited is stored as a maximum of 0, the same value applyRecurringLimit reads as
     * unlimited. A limit must parse to more than 0: a field showing formatted zero leads to
     * showAmountError and nothing is sent. If neither option is checked, nothing happens.
     */
    private void onSaveClicked(View view) {
        if (unlimitedRadio.isChecked()) {
            recurringPayments.setMontoMaximo(0);
            RecurringPaymentUtil.startRecurringPaymentTask(fragment, recurringPayments);
        } else if (limitRadio.isChecked()) {
            String rawAmount = amountEditText.getText().toString();
            String sanitized = RecurringPaymentUtil.sanitizeNumber(rawAmount);

            int amount = Integer.parseInt(sanitized);
            if (amount > 0) {
                recurringPayments.setMontoMaximo(amount);
                RecurringPaymentUtil.startRecurringPaymentTask(fragment, recurringPayments);
            } else {
                showAmountError();
            }
        }
    }

    /**
     * Reads the group's current selection rather than the checkedId argument. It bolds the chosen
     * option's label and sets the other in the regular font, using the texts loaded in initViews.
     */
    private void onLimitTypeChanged(RadioGroup radioGroup, int checkedId) {
        int selectedId = radioGroup.getCheckedRadioButtonId();

        if (selectedId == ResourceIds.limitAmountRadio) {
            limitRadio.setText(WomUtil.createTypefaceSpan(limitText, boldFont, 0, limitText.length()));
            unlimitedRadio.setText(WomUtil.createTypefaceSpan(unlimitedText, regularFont, 0, unlimitedText.length()));

            // A maxAmount of 0 shows formatted zero. Setting the text runs amountWatcher, which
            // reformats it again.
            amountEditText.setText(maxAmount > 0 ? WomUtil.formatCurrency(maxAmount) : WomUtil.formatCurrency(0));
            amountEditText.setEnabled(true);
        } else if (selectedId == ResourceIds.unlimitedAmountRadio) {
            limitRadio.setText(WomUtil.createTypefaceSpan(limitText, regularFont, 0, limitText.length()));
            unlimitedRadio.setText(WomUtil.createTypefaceSpan(unlimitedText, boldFont, 0, unlimitedText.length()));

            // The field is emptied, but amountWatcher then rewrites it to formatted zero.
            // Disabling it and clearing focus stops further edits while unlimited is selected.
            amountEditText.setText("");
            amountEditText.setEnabled(false);
            amountEditText.clearFocus();
        }
    }

    /**
     * The error background stays until the next text change, when amountWatcher puts back the
     * normal one.
     */
    private void showAmountError() {
        amountContainer.setBackgroundResource(DrawableIds.amountInputErrorBackground);
    }

    /**
     * Does nothing unless the context is eligible for recurring payments. A service error shows
     * only the error panel; otherwise the views are looked up, the listeners attached and the
     * switch synced to the loaded data.
     */
    private void initViews() {
        if (fragment == null || fragment.getView() == null || fragment.getContext() == null || fragment.getActivity() == null) {
            return;
        }

        if (RecurringPaymentUtil.isEligibleForRecurringPayment(fragment.getContext())) {
            fragment.getView().findViewById(ResourceIds.recurringPaymentSection).setVisibility(View.VISIBLE);

            if (recurringPayments.isErrorServicio()) {
                fragment.getView().findViewById(ResourceIds.recurringServiceError).setVisibility(View.VISIBLE);
                fragment.getView().findViewById(ResourceIds.recurringPaymentContent).setVisibility(View.GONE);
                fragment.getView().findViewById(ResourceIds.recurringDisabledInfo).setVisibility(View.GONE);
            } else {
                limitText = fragment.getString(StringRes.limitAmountOption);
                unlimitedText = fragment.getString(StringRes.unlimitedAmountOption);

                fragment.getView().findViewById(ResourceIds.recurringServiceError).setVisibility(View.GONE);
                fragment.getView().findViewById(ResourceIds.recurringPaymentContent).setVisibility(View.VISIBLE);
                fragment.getView().findViewById(ResourceIds.recurringDisabledInfo).setVisibility(View.VISIBLE);

                autoRenewSwitch = fragment.getView().findViewById(ResourceIds.recurringPaymentSwitch);
                amountEditText = fragment.getView().findViewById(ResourceIds.maxAmountInput);
                limitRadio = fragment.getView().findViewById(ResourceIds.limitAmountRadio);
                unlimitedRadio = fragment.getView().findViewById(ResourceIds.unlimitedAmountRadio);

                RadioGroup amountTypeGroup = fragment.getView().findViewById(ResourceIds.amountTypeGroup);
                Button saveButton = fragment.getView().findViewById(ResourceIds.saveRecurringButton);

                amountContainer = fragment.getView().findViewById(ResourceIds.maxAmountContainer);

                // Listeners are attached before syncAutoRenew so that its performClick reaches
                // switchCheckListener and the panel state follows.
                amountEditText.addTextChangedListener(amountWatcher);
                autoRenewSwitch.setOnCheckedChangeListener(switchCheckListener);
                amountTypeGroup.setOnCheckedChangeListener(groupCheckListener);
                saveButton.setOnClickListener(confirmClickListener);

                syncAutoRenew();
            }
        }
    }

    /**
     * Each performClick toggles the switch and runs switchCheckListener. The switch is turned off
     * when there is no active payment, no history and it is on. It is turned on when a payment is
     * active and it is off. In every other case it is left alone.
     */
    private void syncAutoRenew() {
        if (fragment == null || fragment.getView() == null) {
            return;
        }

        if (recurringPayments != null) {
            if (!recurringPayments.isPagoRecurrenteActivo() && !recurringPayments.isRutHaTenidoPagoRecurrente() && autoRenewSwitch.isChecked()) {
                autoRenewSwitch.performClick();
            } else if (recurringPayments.isPagoRecurrenteActivo() && !autoRenewSwitch.isChecked()) {
                autoRenewSwitch.performClick();
            }
        }
    }

    /**
     * Only ever turns the switch off, never on. It reads autoRenewSwitch, which initViews assigns.
     */
    private void disableAutoRenewIfInactive() {
        if (fragment == null || fragment.getView() == null) {
            return;
        }

        if (recurringPayments != null && !recurringPayments.isPagoRecurrenteActivo() && autoRenewSwitch.isChecked()) {
            autoRenewSwitch.performClick();
        }
    }

    /**
     * Later saves, the unlink dialog and applyRecurringLimit all read this new object.
     */
    public void updateRecurringPayments(ListadoPagoRecurrenteTO recurringPayments) {
        this.recurringPayments = recurringPayments;
        disableAutoRenewIfInactive();
    }

    /**
     * Returns silently without a fragment context, card or non-empty customerId; otherwise it
     * starts the enrollment task with the data from the first constructor.
     */
    public void submitRecurringPayment() {
        if (fragment == null || fragment.getContext() == null || card == null || customerId == null || customerId.isEmpty()) {
            return;
        }

        EnrolarTarjetaTask TASK = new EnrolarTarjetaTask(fragment, card, customerId, cart, recurringPayments);
        TASK.execute();
    }

    /**
     * Sets up the card-management path used by bindPaymentMethods; listener becomes the action of
     * the no-subscription button.
     */
    public RecurringPaymentController(Fragment fragment, MetodoPagoByMisdnResponse paymentMethods, View.OnClickListener listener, ListadoPagoRecurrenteTO recurringPayments) {
        this.fragment = fragment;
        this.paymentMethods = paymentMethods;

        if (fragment.getContext() != null && fragment.getContext().getAssets() != null) {
            this.boldFont = Typeface.createFromAsset(fragment.getContext().getAssets(), "fonts/CeraPro-Bold.ttf");
            this.regularFont = Typeface.createFromAsset(fragment.getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
        }

        this.deleteClickListener = listener;
        this.recurringPayments = recurringPayments;
    }

    /**
     * Chooses between three mutually exclusive views, then always tries to hide the header.
     */
    public void bindPaymentMethods() {
        if (fragment != null && fragment.getView() != null && fragment.getContext() != null) {
            if (paymentMethods == null || paymentMethods.getListadoTarjetasEnroladas() == null || paymentMethods.getListadoTarjetasEnroladas().isEmpty()) {
                // The no-subscription view requires an error code equal to "404", ignoring case,
                // and an error message containing that exact phrase.
                if (paymentMethods != null && paymentMethods.getErrorResponse() != null && !TextUtils.isEmpty(paymentMethods.getErrorResponse().getMensajeError()) && WomUtil.equalsIgnoreCaseNullSafe(paymentMethods.getErrorResponse().getCodigoError(), "404") && paymentMethods.getErrorResponse().getMensajeError().contains("NO existe suscripcion")) {
                    fragment.getView().findViewById(ResourceIds.noSubscriptionView).setVisibility(View.VISIBLE);
                    fragment.getView().findViewById(ResourceIds.enrolledCardView).setVisibility(View.GONE);
                    fragment.getView().findViewById(ResourceIds.cardErrorView).setVisibility(View.GONE);

                    // The last six characters of the message are shown in bold
                    ((TextView)fragment.getView().findViewById(ResourceIds.noSubscriptionMessage)).setText(WomUtil.createTypefaceSpan(fragment.getString(StringRes.noSubscriptionText), this.boldFont, fragment.getString(StringRes.noSubscriptionText).length() - 6, fragment.getString(StringRes.noSubscriptionText).length()));
                    // The action button runs the listener passed to the second constructor.
                    fragment.getView().findViewById(ResourceIds.noSubscriptionActionButton).setOnClickListener(this.deleteClickListener);

                } else {
                    // Any other empty or failed response, including a null paymentMethods, shows
                    // the generic card error view.
                    fragment.getView().findViewById(ResourceIds.noSubscriptionView).setVisibility(View.GONE);
                    fragment.getView().findViewById(ResourceIds.enrolledCardView).setVisibility(View.GONE);
                    fragment.getView().findViewById(ResourceIds.cardErrorView).setVisibility(View.VISIBLE);
                }
            } else {
                fragment.getView().findViewById(ResourceIds.enrolledCardView).setVisibility(View.VISIBLE);
                fragment.getView().findViewById(ResourceIds.noSubscriptionView).setVisibility(View.GONE);
                fragment.getView().findViewById(ResourceIds.cardErrorView).setVisibility(View.GONE);

                // Only the first enrolled card is shown; its id is also handed to the unlink
                // button.
                String id = paymentMethods.getListadoTarjetasEnroladas().get(0).getId();
                String textoNombre = paymentMethods.getListadoTarjetasEnroladas().get(0).getNombres() + " " + paymentMethods.getListadoTarjetasEnroladas().get(0).getApellidos();
                String textoNumero = String.format(fragment.getContext().getString(StringRes.cardNumberFormat), paymentMethods.getListadoTarjetasEnroladas().get(0).getLastFour());

                AvailabilityChecker.setCardBrandIcon(paymentMethods.getListadoTarjetasEnroladas().get(0).getTipoTarjeta(), fragment.getView().findViewById(ResourceIds.cardBrandIcon), false);

                ((TextView)fragment.getView().findViewById(ResourceIds.cardNumberLabel)).setTypeface(this.regularFont);
                ((TextView)fragment.getView().findViewById(ResourceIds.cardNumberText)).setTypeface(this.regularFont);
                ((TextView)fragment.getView().findViewById(ResourceIds.cardNumberText)).setText(textoNumero);
                ((TextView)fragment.getView().findViewById(ResourceIds.cardHolderLabel)).setTypeface(this.regularFont);
                ((TextView)fragment.getView().findViewById(ResourceIds.cardHolderText)).setTypeface(this.regularFont);
                ((TextView)fragment.getView().findViewById(ResourceIds.cardHolderText)).setText(textoNombre);

                bindDeleteButton(id);


                ((TextView)fragment.getView().findViewById(ResourceIds.paymentTypeLabel)).setTypeface(this.regularFont);
                ((TextView)fragment.getView().findViewById(ResourceIds.paymentTypeText)).setTypeface(this.regularFont);
                ((TextView)fragment.getView().findViewById(ResourceIds.paymentTypeText)).setText(StringRes.paymentTypeDescription);

                // initViews runs only in this branch, so the recurring section is wired only when
                // a card is enrolled.
                initViews();
            }

        }
        // Runs in every case; hideHeader does its own checks.
        hideHeader();
    }
}
