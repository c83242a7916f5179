/*
 * Shows a bottom sheet with a cancel button and a confirm button for the recurring-payment record
 * passed in the arguments under "PAGO_RECURRENTE_DATA". Confirming starts an
 * UpdateRecurringPaymentTask, built with the target fragment and that record. Cancelling, tapping
 * outside or pressing the cancel button only dismiss the sheet. The caller must set arguments and
 * a target fragment before showing it: without arguments the buttons get no listeners, and without
 * a target fragment confirm does nothing.
 */
package app.mivirel;

import app.payment.task.UpdateRecurringPaymentTask;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.ListadoPagoRecurrenteTO;
import cl.wom.transformacion.helpers.WomUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import resources.R;

public class UnlinkRecurrenceDialog extends BottomSheetDialogFragment {

    /**
     * Kept so that onStart can reach the bottom-sheet container through the view's parent.
     */
    private View dialogView;
    /**
     * Read from the arguments in onCreateView; stays null when the arguments or context are
     * missing.
     */
    private ListadoPagoRecurrenteTO recurrentPayment;

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        dismiss();
    }

    private void confirmUnlink(View v) {
        // Without a target fragment the tap is ignored and the sheet stays open, because the task
        // is built with that fragment.
        if (getTargetFragment() != null) {
            dismiss();
            UpdateRecurringPaymentTask task = new UpdateRecurringPaymentTask(
                    getTargetFragment(), recurrentPayment, false, true);
            task.execute();
            dismiss();
        }
    }

    private void dismissDialog(View v) {
        dismiss();
    }

    private final View.OnClickListener confirmClickListener = this::confirmUnlink;

    private final View.OnClickListener dismissClickListener = this::dismissDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogView = inflater.inflate(R.layout.layout_remove_wompay_dialog, container, false);
        // With no context or arguments the bare layout is returned with no click listeners, so
        // neither button reacts.
        if (getContext() == null || getArguments() == null) {
            return dialogView;
        }
        recurrentPayment = (ListadoPagoRecurrenteTO) getArguments().getSerializable("PAGO_RECURRENTE_DATA");
        dialogView.findViewById(R.id.unlink_cancel_button).setOnClickListener(dismissClickListener);
        dialogView.findViewById(R.id.unlink_confirm_button).setOnClickListener(confirmClickListener);
        return dialogView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The parent exists only once the dialog has attached the view; forcing the expanded state
        // and a peek height of the scaled screen height opens the sheet fully rather than at its
        // default peek.
        if (dialogView != null && dialogView.getParent() != null) {
            BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            mBottomSheetBehavior.setPeekHeight(WomUtil.getScaledScreenHeight());
        }
    }
}
