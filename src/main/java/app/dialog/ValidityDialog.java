/*
 * Shows a bottom sheet whose confirm button calls loadBundles on the target fragment and then
 * closes the sheet. The button is wired only when arguments are present and the target is a
 * BundleBuilderFragment. Without these, the sheet can only be closed by cancelling it.
 * onCreateView also stores the "vigencia" argument in a field, and onStart expands the sheet once
 * its view is attached.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.ResourceIds;
import app.resources4.ResourceIdsP;
import app.resources4.ViewIds;

import app.dallaza.BundleBuilderFragment;

import cl.wom.transformacion.helpers.WomUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ValidityDialog extends BottomSheetDialogFragment {

    /**
     * Holds the "vigencia" string argument, set in onCreateView; it stays null when there are no
     * arguments.
     */
    String validity;
    private View rootView;

    private void onConfirmClick(View v) {
        ((BundleBuilderFragment) getTargetFragment()).loadBundles();
        this.dismiss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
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
        rootView = inflater.inflate(ResourceIds.dialogValidity, container, false);

        if (getContext() != null && getArguments() != null) {
            validity = getArguments().getString("vigencia");

            if (getTargetFragment() instanceof BundleBuilderFragment) {
                rootView.findViewById(ViewIds.validityConfirmButton).setOnClickListener(this::onConfirmClick);
            }
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Before attachment the view has no parent, so the sheet is expanded here, with a peek
        // height of the scaled screen height.
        if (rootView != null && rootView.getParent() != null) {
            View decorView = (View) rootView.getParent();
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(decorView);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setPeekHeight(WomUtil.getScaledScreenHeight());
        }
    }
}
