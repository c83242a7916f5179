/*
 * Shows a bottom sheet with an image, a title and a message taken from fixed resources, and one
 * button that passes this dialog to CompraBolsasUtil.cerrarDialogYReload. onCreateView inflates
 * the view and keeps it in rootView. onStart runs after that view is attached to the sheet
 * container, so it can reach the container through rootView and open the sheet fully.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.resources4.ResourceIdsP;
import app.resources4.StringRes;
import app.resources4.ViewIds;

import app.bolsas.CompraBolsasUtil;

import cl.wom.transformacion.helpers.WomUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BagErrorDialog extends BottomSheetDialogFragment {

    private View rootView;
    /**
     * Created once in the constructor, so the same listener instance is attached each time the
     * view is inflated.
     */
    private View.OnClickListener clickListener;

    public BagErrorDialog() {
        clickListener = v -> onDismissClick(v);
    }

    private void onDismissClick(View v) {
        // The fragment is passed to the helper instead of being dismissed here, so closing and any
        // follow-up are left to CompraBolsasUtil.cerrarDialogYReload.
        CompraBolsasUtil.cerrarDialogYReload(this);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Dismisses explicitly after the framework's own cancel handling, which runs on a back
        // press or a tap outside the sheet.
        this.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the no-title style and the bottom
        // sheet theme to take effect.
        setStyle(STYLE_NO_TITLE, ResourceIdsP.BottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WomUtil.logDebug("AppWomMobile", "[DialogoErrorCompraBolsa] onCreateView");
        rootView = inflater.inflate(ResourceIds.dialogBagError, container, false);

        // Without a context the bare layout is returned with no texts and no listener, so the
        // button then does nothing.
        if (getContext() != null) {
            rootView.findViewById(ViewIds.bagErrorButton).setOnClickListener(clickListener);

            rootView.findViewById(ViewIds.bagErrorImage).setBackgroundResource(DrawableIds.ani_back);
            ((TextView) rootView.findViewById(ViewIds.bagErrorTitleText)).setText(StringRes.bagErrorTitle);
            ((TextView) rootView.findViewById(ViewIds.bagErrorMessageText)).setText(StringRes.bagErrorMessage);
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The parent exists only once the sheet container holds the view, and
        // BottomSheetBehavior.from throws if that parent carries no bottom sheet behavior.
        if (rootView != null && rootView.getParent() != null) {
            View parent = (View) rootView.getParent();
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(parent);
            // Expanding and setting the peek height to the scaled screen height means a collapsed
            // state would still show the sheet at that height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setPeekHeight(WomUtil.getScaledScreenHeight());
        }
    }
}
