/*
 * Shows a payment receipt built from two Serializable arguments, a MiviRelResponse voucher and a
 * ListadoPagoRecurrenteTO record, and lets the user email the receipt and toggle automatic
 * payment. onCreateView fills in the amount, card, ticket and date, then pre-fills the email
 * field, which runs the watcher and so sets the confirm button's state. It syncs the switch before
 * attaching the switch listener. Confirm starts EnviarComprobantePagoTask with the current email
 * and card id; switching on starts the recurring-payment task, and switching off opens
 * UnlinkRecurrenceDialog with this fragment as target. updateRecurrentPayment lets other code
 * replace the record and turns the switch off when the new record is inactive.
 */
package app.mivirel;

import evnevik.AvailabilityChecker;
import evnevik.RecurringPaymentUtil;

import app.analytics.MarcasUtil;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.payment.task.EnviarComprobantePagoTask;
import app.boletas.service.BillingHelper;

import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.ListadoPagoRecurrenteTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.mivirel.MiviRelResponse;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.helpers.VariablesGlobales;

import java.text.SimpleDateFormat;
import java.util.Locale;

import resources.R;

public class VoucherPaymentFragment extends Fragment {

    private View rootView;
    private ListadoPagoRecurrenteTO recurrentPayment;
    private MiviRelResponse voucher;
    /**
     * Found in onCreateView only when both arguments are present; the toggle and sync methods
     * depend on that having happened.
     */
    private SwitchCompat autoPaySwitch;
    private Button confirmButton;
    /**
     * Starts as the record's email and is then overwritten by the watcher with the trimmed field
     * text on every edit; this is the address that confirm sends.
     */
    private String email;
    /**
     * Taken from the recurring record, not from the voucher.
     */
    private String cardId;

    /**
     * Reads the voucher date with the pattern yyyy-MM-dd hh:mm:ss and writes it as dd/MM/yy; an
     * empty, missing or unparsable date yields an empty string, because any exception is
     * swallowed.
     */
    private String formatPaymentDate() {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yy", Locale.US);
        String result = "";
        try {
            if (!TextUtils.isEmpty(voucher.getPaymentDate())) {
                result = WomUtil.formatDate(WomUtil.parseDate(voucher.getPaymentDate(), inputFormat), outputFormat);
            }
        } catch (Exception e) {
            // leave empty
        }
        return result;
    }

    /**
     * Parses the amount as a double and casts it to int before currency formatting, so 1990.75
     * becomes 1990; an empty or non-numeric amount gives an empty string.
     */
    private String formatTotalAmount() {
        if (!TextUtils.isEmpty(voucher.getTotalAmount())) {
            try {
                double value = Double.parseDouble(voucher.getTotalAmount());
                return WomUtil.formatCurrency((int) value);
            } catch (NumberFormatException e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Re-checks the address after every edit and keeps the confirm button's enabled state and
     * background in step with the result.
     */
    private final TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            email = s.toString().trim();
            // Input of four characters or fewer disables the button without calling validateEmail,
            // so the field's valid or error styling is left as it was for very short input.
            if (email.length() > 4 && validateEmail(email)) {
                confirmButton.setBackgroundResource(R.drawable.boton_background_enabled);
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setBackgroundResource(R.drawable.boton_background_disabled);
                confirmButton.setEnabled(false);
            }
        }

        // Besides returning the verdict, it restyles the field as valid or invalid; without a
        // context it returns false and leaves the styling unchanged.
        private boolean validateEmail(String email) {
            if (getContext() == null) {
                return false;
            }
            if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showEmailValid(getContext(),
                        rootView.findViewById(R.id.email_title_text), rootView.findViewById(R.id.email_input_box),
                        rootView.findViewById(R.id.email_error_text), rootView.findViewById(R.id.email_error_icon),
                        rootView.findViewById(R.id.email_error_line));
                return true;
            } else {
                showEmailError(getContext(),
                        rootView.findViewById(R.id.email_title_text), rootView.findViewById(R.id.email_input_box),
                        rootView.findViewById(R.id.email_error_text),
                        getContext().getResources().getString(R.string.stringEmailInvalid),
                        rootView.findViewById(R.id.email_error_icon), rootView.findViewById(R.id.email_error_line));
                return false;
            }
        }

        // Arguments bind by position to the title text, input box, error text, error icon and
        // error line: the title takes the error colour, the box takes the error background, and
        // the error text, icon and line are made visible.
        private void showEmailError(Context context, View emailFooter, View emailText,
                                    View emailBg, String errorText,
                                    View emailErrorFooter, View emailCheck) {
            ((TextView) emailFooter).setTextColor(ContextCompat.getColor(context, R.color.colorError));
            emailText.setBackgroundResource(R.drawable.edit_text_box_error_background);
            ((TextView) emailBg).setText(errorText);
            emailErrorFooter.setVisibility(View.VISIBLE);
            emailCheck.setVisibility(View.VISIBLE);
            emailBg.setVisibility(View.VISIBLE);
        }

        // Uses the same positional binding as showEmailError: the title takes the valid colour,
        // the box takes the valid background, and the error text, icon and line are hidden.
        private void showEmailValid(Context context, View emailFooter, View emailText,
                                    View emailBg, View emailErrorFooter, View emailCheck) {
            ((TextView) emailFooter).setTextColor(ContextCompat.getColor(context, R.color.color_tiendav2_valida));
            emailText.setBackgroundResource(R.drawable.edit_text_box_valid_background);
            emailBg.setVisibility(View.GONE);
            emailErrorFooter.setVisibility(View.GONE);
            emailCheck.setVisibility(View.GONE);
        }
    };

    private void onCloseClicked(View v) {
        // Does nothing while the fragment is detached. Otherwise it finishes the host activity,
        // hides the keyboard, sets the application's running flag to true and clears the billing
        // cache.
        if (getActivity() != null && getContext() != null) {
            getActivity().finish();
            WomUtil.hideKeyboard(getActivity());
            ((VariablesGlobales) getContext().getApplicationContext()).setAppRunning(true);
            BillingHelper.clearBillingCache(getContext());
        }
    }

    private void onConfirmClicked(View v) {
        if (getActivity() != null) {
            WomUtil.hideKeyboard(getActivity());
            // The button is enabled only after the watcher accepted the address, so email holds
            // the trimmed field text from the last edit or from the pre-fill.
            EnviarComprobantePagoTask task = new EnviarComprobantePagoTask(this, voucher, email, cardId);
            task.execute();
        }
    }

    private void onAutoPayToggled(CompoundButton buttonView, boolean isChecked) {
        if (getActivity() == null) {
            return;
        }
        WomUtil.hideKeyboard(getActivity());
        if (isChecked) {
            // Turning the switch on acts only when the record is not already active: it logs an
            // activation event and starts the recurring-payment task.
            if (!recurrentPayment.isPagoRecurrenteActivo()) {
                MarcasUtil.sendWompayEvent("WOMPAY_ACTIVAR_PAGO_AUT",
                        AvailabilityChecker.buildMarcasWompayTO(null, recurrentPayment, "", "", "", "TARJETA ENROLADA"),
                        getContext(), false);
                RecurringPaymentUtil.startRecurringPaymentTask(this, recurrentPayment);
            }
        } else if (getFragmentManager() != null && recurrentPayment.isPagoRecurrenteActivo()) {
            // Deactivation is confirmed in a dialog; the switch stays on until then
            Bundle args = new Bundle();
            args.putSerializable("PAGO_RECURRENTE_DATA", recurrentPayment);
            UnlinkRecurrenceDialog dialog = new UnlinkRecurrenceDialog();
            dialog.setCancelable(true);
            dialog.setArguments(args);
            // The target lets the dialog's confirm action pass this fragment to
            // UpdateRecurringPaymentTask.
            dialog.setTargetFragment(this, 0);
            dialog.show(getParentFragmentManager(), "AVISO_DESVICULAR_RECURRENNCIA");
            // Re-checking the switch runs this listener again with isChecked true; the record is
            // still active, so that pass only hides the keyboard.
            autoPaySwitch.setChecked(true);
        }
    }

    /**
     * Can only check the switch, never clear it; clearing an inactive state is left to
     * uncheckSwitchIfInactive.
     */
    private void applyRecurrentState(ListadoPagoRecurrenteTO recurrentPayment) {
        if (recurrentPayment.isPagoRecurrenteActivo()) {
            autoPaySwitch.setChecked(true);
        }
    }

    /**
     * performClick toggles the switch and so runs onAutoPayToggled with isChecked false; because
     * the record is inactive, no unlink dialog opens and the switch simply ends up off.
     */
    private void uncheckSwitchIfInactive() {
        if (recurrentPayment != null && !recurrentPayment.isPagoRecurrenteActivo() && autoPaySwitch.isChecked()) {
            autoPaySwitch.performClick();
        }
    }

    /**
     * Syncs the switch in one direction only: an inactive record clears it, while an active record
     * leaves it as it is.
     */
    public void updateRecurrentPayment(ListadoPagoRecurrenteTO payment) {
        recurrentPayment = payment;
        uncheckSwitchIfInactive();
    }

    private final View.OnClickListener closeClickListener = this::onCloseClicked;

    private final View.OnClickListener confirmClickListener = this::onConfirmClicked;

    private final CompoundButton.OnCheckedChangeListener autoPayCheckListener = this::onAutoPayToggled;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_voucher_payment, parent, false);
        if (getContext() == null || getArguments() == null) {
            return rootView;
        }
        voucher = (MiviRelResponse) getArguments().getSerializable("PAGO_BOLETA_VOUCHER_DATA");
        recurrentPayment = (ListadoPagoRecurrenteTO) getArguments().getSerializable("PAGO_RECURRENTE_DATA");
        // Both objects are required; if either is missing, the layout is returned unfilled and
        // with no listeners.
        if (voucher == null || recurrentPayment == null) {
            return rootView;
        }
        // The conversion event is logged every time a view is created with valid arguments,
        // including when the view is recreated.
        MarcasUtil.sendWompayEvent("WOMPAY_CONVERSION",
                AvailabilityChecker.buildMarcasWompayTO(null, recurrentPayment, "", "", "EXITO", "TARJETA ENROLADA"),
                getContext(), false);

        autoPaySwitch = rootView.findViewById(R.id.auto_pay_switch);
        TextView emailInput = (EditText) rootView.findViewById(R.id.email_input);
        email = recurrentPayment.getEmail();
        cardId = recurrentPayment.getCardId();
        // Inserts the voucher's last four digits into the stringCardEndingIn format string.
        String cardLabel = String.format(getString(R.string.stringCardEndingIn), voucher.getLastFour());

        confirmButton = rootView.findViewById(R.id.send_voucher_button);
        TextView totalAmountText = rootView.findViewById(R.id.voucher_amount_text);
        totalAmountText.setText(formatTotalAmount());

        AvailabilityChecker.setCardBrandIcon(voucher.getCardType(), rootView.findViewById(R.id.voucher_card_type_icon), true);

        TextView cardLabelText = rootView.findViewById(R.id.voucher_card_text);
        cardLabelText.setText(cardLabel);

        TextView ticketText = rootView.findViewById(R.id.voucher_ticket_text);
        ticketText.setText(voucher.getTicketNumber());

        TextView dateText = rootView.findViewById(R.id.voucher_date_text);
        dateText.setText(formatPaymentDate());

        // The watcher is attached before the text is set, so the pre-fill runs validation, sets
        // the email field and enables or disables the button.
        emailInput.addTextChangedListener(emailWatcher);
        emailInput.setText(recurrentPayment.getEmail());

        confirmButton.setOnClickListener(confirmClickListener);
        rootView.findViewById(R.id.voucher_close_button).setOnClickListener(closeClickListener);
        rootView.findViewById(R.id.voucher_close_icon).setOnClickListener(closeClickListener);

        // The saved state is applied before the listener is attached, so restoring an active
        // switch starts no task and opens no dialog.
        applyRecurrentState(recurrentPayment);
        autoPaySwitch.setOnCheckedChangeListener(autoPayCheckListener);

        return rootView;
    }
}
