/*
 * Shows a bottom sheet with a title, a message, a detail text and an OK button, styled with
 * regular and bold typefaces loaded from assets. Pressing the button or cancelling the sheet both
 * dismiss it. When a target fragment was set, they then call refreshDetalle on that target, which
 * must be a CompraBolsaFragment. The inflated view is kept in rootView so that onStart can reach
 * the bottom sheet container and open it fully.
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

public class MultilineBagErrorDialog extends BottomSheetDialogFragment {

    private View rootView;
    private View.OnClickListener clickListener;

    public MultilineBagErrorDialog() {
        // Built in the constructor so the listener already exists when onCreateView attaches it.
        clickListener = v -> onOkClick(v);
    }

    private void onOkClick(View v) {
        this.dismiss();

        // The target must be a CompraBolsaFragment, because the cast would otherwise throw; with
        // no target set, the sheet just closes.
        if (getTargetFragment() != null) {
            ((CompraBolsaFragment) getTargetFragment()).refreshDetalle();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);

        this.dismiss();

        // Cancelling by back press or outside tap refreshes the target the same way as the OK
        // button, so both exits lead to the same follow-up.
        if (getTargetFragment() != null) {
            ((CompraBolsaFragment) getTargetFragment()).refreshDetalle();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the theme applies when the dialog itself is created.
        setStyle(STYLE_NO_TITLE, ResourceIdsP.BottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WomUtil.logDebug("AppWomMobile", "[DialogoErrorCompraBolsaMutilinea] onCreateView");
        rootView = inflater.inflate(ResourceIds.dialogMultilineBagError, container, false);

        if (getContext() != null) {
            // The typefaces are loaded from the asset files on each inflation, and createFromAsset
            // throws if either file is missing.
            Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
            Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");

            TextView titleView = rootView.findViewById(ViewIds.multilineErrorTitle);
            TextView messageView = rootView.findViewById(ViewIds.multilineErrorMessage);
            TextView detailView = rootView.findViewById(ViewIds.multilineErrorDetail);
            Button okButton = rootView.findViewById(ViewIds.multilineErrorButton);

            titleView.setTypeface(boldFont);
            messageView.setTypeface(regularFont);
            detailView.setTypeface(regularFont);
            okButton.setTypeface(boldFont);

            // The button is looked up again by its id; this is the same view as okButton.
            rootView.findViewById(ViewIds.multilineErrorButton).setOnClickListener(clickListener);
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
