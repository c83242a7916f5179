/*
 * Shows a bottom sheet with a title, a message and a retry button, styled with typefaces loaded
 * from assets. Retry acts only when the target fragment is a CompraBolsaFragment. It dismisses the
 * sheet, then calls startWebpay when the IS_ROAMING argument is true, or startWebpayRequest
 * otherwise. Cancelling just closes the sheet, and onStart opens it fully once the view sits in
 * its container.
 */
package app.dialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.ResourceIds;
import app.resources4.ResourceIdsP;
import app.resources4.ViewIds;

import app.dallaza.CompraBolsaFragment;

import cl.wom.transformacion.helpers.WomUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class WebPayErrorDialog extends BottomSheetDialogFragment {

    private View rootView;
    private View.OnClickListener clickListener;

    public WebPayErrorDialog() {
        // Built in the constructor so the listener already exists when onCreateView attaches it.
        clickListener = v -> onRetryClick(v);
    }

    private void onRetryClick(View v) {
        // With any other target, or none, tapping retry does nothing and the sheet stays open.
        if (getTargetFragment() instanceof CompraBolsaFragment) {
            this.dismiss();

            // A missing argument bundle and a missing IS_ROAMING key both count as false and take
            // the startWebpayRequest path; for example, arguments with IS_ROAMING set to true take
            // startWebpay.
            if (getArguments() != null && getArguments().getBoolean("IS_ROAMING", false)) {
                ((CompraBolsaFragment) getTargetFragment()).startWebpay();
            } else {
                ((CompraBolsaFragment) getTargetFragment()).startWebpayRequest();
            }
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Unlike retry, cancelling starts neither payment call.
        this.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, ResourceIdsP.BottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WomUtil.logDebug("AppWomMobile", "[DialogoErrorWebPay] onCreateView");
        rootView = inflater.inflate(ResourceIds.dialogWebpayError, container, false);

        if (getContext() != null) {
            // The fonts are loaded on each inflation, and createFromAsset throws if either asset
            // file is missing.
            Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
            Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");

            TextView titleView = rootView.findViewById(ViewIds.webpayErrorTitle);
            TextView messageView = rootView.findViewById(ViewIds.webpayErrorMessage);
            Button retryButton = rootView.findViewById(ViewIds.webpayRetryButton);

            titleView.setTypeface(boldFont);
            messageView.setTypeface(regularFont);
            retryButton.setTypeface(boldFont);

            // The button is looked up again by its id; this is the same view as retryButton.
            rootView.findViewById(ViewIds.webpayRetryButton).setOnClickListener(clickListener);

        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Done in onStart because the view has a parent only once it is attached; the sheet is
        // expanded, with a peek height equal to the scaled screen height.
        if (rootView != null && rootView.getParent() != null) {
            View parent = (View) rootView.getParent();
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(parent);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setPeekHeight(WomUtil.getScaledScreenHeight());
        }
    }
}
