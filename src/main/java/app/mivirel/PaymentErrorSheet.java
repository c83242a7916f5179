/*
 * Bottom sheet reporting a payment error, in a timeout or a general variant chosen by the boolean
 * argument "TIME_OUT_BOLETA". onCreateView fills in the content and sends the matching analytics
 * event. onStart then sizes the sheet through its parent view once the content has been attached.
 * Closing by the button or by cancelling dismisses the sheet.
 */
package app.mivirel;

import app.analytics.MarcasUtil;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cl.wom.transformacion.helpers.WomUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.fragment.app.DialogFragment;

import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.resources4.StringRes;
import app.resources4.StyleIds;
import app.resources4.ViewIds;

public class PaymentErrorSheet extends BottomSheetDialogFragment {
    private View contentView;
    private final View.OnClickListener dismissListener = this::onCloseClicked;

    private void onCloseClicked(View view) {
        this.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog is built.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.bottomSheetStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView = inflater.inflate(ViewIds.paymentErrorSheet, container, false);
        // Without a context or arguments, the plain layout is returned: no close listener is set
        // and no event is sent.
        if (this.getContext() != null && this.getArguments() != null) {
            // A missing key reads as false, which gives the general error.
            boolean isTimeOut = this.getArguments().getBoolean("TIME_OUT_BOLETA");
            View closeButton = this.contentView.findViewById(ResourceIds.errorCloseButton);
            closeButton.setOnClickListener(this.dismissListener);
            if (isTimeOut) {
                View mainLayout = this.contentView.findViewById(ResourceIds.errorContainer);
                // Only the timeout case swaps background, title and message; the general case
                // keeps the layout's own content.
                mainLayout.setBackgroundResource(DrawableIds.timeoutBackground);
                TextView errorTitle = this.contentView.findViewById(ResourceIds.errorTitle);
                errorTitle.setText(StringRes.timeoutErrorTitle);
                TextView errorMessage = this.contentView.findViewById(ResourceIds.errorMessage);
                errorMessage.setText(StringRes.timeoutErrorMessage);
                MarcasUtil.sendEvent("BOLETAS_PAGO_ERROR_TIMEOUT", this.getContext(), false);
            } else {
                MarcasUtil.sendEvent("BOLETAS_PAGO_ERROR", this.getContext(), false);
            }
        }

        return this.contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The parent exists only once the dialog has placed the content in its sheet container,
        // which is why this runs in onStart rather than onCreateView.
        if (this.contentView != null && this.contentView.getParent() != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) this.contentView.getParent());
            // Sets the behavior state to 3 and the peek height to the helper's scaled screen
            // height.
            behavior.setState(3);
            behavior.setPeekHeight(WomUtil.getScaledScreenHeight());
        }
    }
}
