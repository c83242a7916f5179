package cl.wom.transformacion.helpers;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.resources4.ResourceIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;

/**
 * Full-screen dialog showing the loading layout.
 */
public class LoadingDialog extends Dialog {

    /**
     * Creates the loading dialog and assigns a random loading phrase.
     *
     * @param context android context
     */
    public LoadingDialog(Context context) {
        super(context);
        WomUtil.logDebug("AppWomMobile", "[DialogCargando] DialogCargando:");
        // This must come before setContentView, otherwise Android throws when the feature is
        // requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ViewIds.dialogLoading);
        // This blocks only outside taps. The back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        if(getWindow()!=null) {
            getWindow().setBackgroundDrawableResource(StringIds.dialogBackground);
        }
        WomUtil.applyDialogStyle(this,true);
        TextView txtView1 = findViewById(ResourceIds.loadingPhrase);
        String random = WomUtil.getRandomLoadingPhrase(context);
        txtView1.setText(random);
    }

    /**
     * Expands the dialog window to full screen when shown.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(getWindow()!=null) {
            // The full-screen size is applied on every show, after the window exists.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
