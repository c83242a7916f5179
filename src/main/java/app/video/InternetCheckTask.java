/*
 * Runs a network check off the main thread and acts on the result back on it, against the phone
 * number fragment given at construction. The activity and fragment are checked again after the
 * check, since either may have gone away in the meantime.
 */
package app.video;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import app.consumo.NoInternetDialog;
import app.lorvirel.PhoneNumberFragment;
import cl.wom.transformacion.helpers.WomUtil;

/**
 * Checks the connection before the enrolment code is requested: online, the phone number screen
 * starts loading (the code request); offline, the no-connection notice opens over it.
 */
public class InternetCheckTask extends AsyncTask<Void, Void, Boolean> {

    private final PhoneNumberFragment fragment;
    private final Context context;
    private final Activity activity;

    public InternetCheckTask(PhoneNumberFragment fragment, Context context, Activity activity) {
        this.fragment = fragment;
        // The check uses the application context, so the task does not hold on to the passed
        // context.
        this.context = context.getApplicationContext();
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return WomUtil.isNetworkAvailable(context);
    }

    @Override
    protected void onPostExecute(Boolean online) {
        // A missing or finishing activity, or a fragment that is no longer added, ends here with
        // no loading and no dialog.
        if (activity == null || activity.isFinishing() || !fragment.isAdded()) {
            return;
        }
        if (online) {
            fragment.startLoading();
        } else {
            NoInternetDialog dialog = new NoInternetDialog();
            // The target fragment links the dialog back to the phone number fragment. Because the
            // dialog is not cancelable, the back key and outside taps do not dismiss it.
            dialog.setTargetFragment(fragment, 0);
            dialog.setCancelable(false);
            dialog.show(fragment.getParentFragmentManager(), "ERROR_INTERNET");
        }
    }
}
