/*
 * Shows a version notice that slides into view, counts down twelve seconds on a progress bar, then
 * slides away on its own. onCreateView fills the title and text from the arguments, wires the
 * skip, update and close buttons, creates the countdown and starts the entry slide. onResume
 * starts the countdown, rebuilding it after a state save, and onDismiss cancels it. Skipping by
 * button or by timeout records the skip through VersionUpdateUtil; updating also records it and
 * then opens the app's Play Store page.
 */
package app.consumo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cl.wom.transformacion.helpers.VersionUpdateUtil;
import cl.wom.transformacion.helpers.WomUtil;
import resources.LayoutIds;
import app.resources4.ViewIds;

import animation.AnimationConfig;

public class VersionNoticeDialog extends DialogFragment {

    private static final String TAG = "SelfCareClient";

    /**
     * Panel whose top margin is animated; it is assigned in onCreateView and read by omitirAviso
     * and both frame handlers.
     */
    private LinearLayout lyAviso;
    private ProgressBar progressBar;
    private CountDownTimer timerAviso;
    /**
     * Remaining countdown milliseconds from the last tick, used to rebuild the timer after a state
     * save.
     */
    private long time;
    /**
     * Set by onSaveInstanceState so the next onResume builds a fresh timer from time instead of
     * restarting the cancelled one.
     */
    private boolean back;

    private void cerrarAviso() {
        dismiss();
    }

    private void lanzarIntentMarket() {
        // Without a target fragment the update button does nothing, because both the intent launch
        // and its error display go through that fragment.
        if (getTargetFragment() != null) {
            VersionUpdateUtil.registerAvisoOmitido(getContext());
            dismiss();
            final String appPackageName = "com.example.customerapp";//nombre de mi paquete
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            WomUtil.startActivityOrShowError(getTargetFragment(), getTargetFragment().getView(), intent, getContext());
        }
    }

    /**
     * Each animation frame copies the animated int into the panel's top margin and requests layout
     * so the new margin takes effect; deslizarDer does the same for the entry slide.
     */
    private void deslizarIzq(LinearLayout.LayoutParams layoutParams, ValueAnimator valueAnimator) {
        layoutParams.topMargin = (Integer)valueAnimator.getAnimatedValue();
        lyAviso.requestLayout();
    }

    private void accionBtnOmitirAviso(View view) {
        omitirAviso();
    }

    private void accionBtnActualizarAviso(View view) {
        lanzarIntentMarket();
    }

    private void accionBtnxAviso(View view) {
        omitirAviso();
    }

    private void deslizarDer(LinearLayout.LayoutParams layoutParams, ValueAnimator valueAnimator) {
        layoutParams.topMargin = (Integer)valueAnimator.getAnimatedValue();
        lyAviso.requestLayout();
    }

    public void omitirAviso() {
        WomUtil.log(TAG, "[AvisoVersion] omitirAviso");

        // Animates the top margin from its current value to -220 dp, moving the panel up out of
        // view. Because it starts from the current margin, a skip during the entry slide continues
        // from wherever the panel is.
        int[] anchoAnimacion = { ((LinearLayout.LayoutParams)lyAviso.getLayoutParams()).topMargin,
                WomUtil.dpToPx(-220, getContext())};
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)lyAviso.getLayoutParams();
        ValueAnimator a = ValueAnimator.ofInt(anchoAnimacion);
        a.addUpdateListener(valueAnimator -> deslizarIzq(layoutParams, valueAnimator));

        // The skip is recorded and the dialog dismissed only when the 300 ms slide ends, so the
        // exit movement is seen first.
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                VersionUpdateUtil.registerAvisoOmitido(getContext());
                cerrarAviso();
            }
        });
        a.setDuration(300L);
        a.start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WomUtil.log(TAG, "[AvisoVersion] onCreateView");

        View rootView = inflater.inflate(LayoutIds.versionNoticeDialog, container, false);

        if(getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable (new ColorDrawable(0x00000000));
            WomUtil.applyDialogStyle(getDialog(), true);
        }

        // Callers must pass arguments, because the timer, progress bar and panel are set only in
        // this branch and onResume, onDismiss and omitirAviso use them.
        if (getContext() != null && getArguments() != null) {
            Typeface cerapro_med = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
            Typeface cerapro_bold = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");

            String titulo = (String) getArguments().get("TITULO");
            String aviso = (String) getArguments().get("AVISO");

            ((TextView) rootView.findViewById(ViewIds.txtTituloAviso)).setTypeface(cerapro_bold);
            ((TextView) rootView.findViewById(ViewIds.txtTituloAviso)).setText(titulo);
            ((TextView) rootView.findViewById(ViewIds.txtAviso)).setTypeface(cerapro_med);
            ((TextView) rootView.findViewById(ViewIds.txtAviso)).setText(aviso);

            Button btnOmitir = rootView.findViewById(ViewIds.btnOmitirAviso);
            btnOmitir.setTypeface(cerapro_bold);
            btnOmitir.setOnClickListener(view -> accionBtnOmitirAviso(view));

            Button btnActualizar = rootView.findViewById(ViewIds.btnActualizarAviso);
            btnActualizar.setTypeface(cerapro_bold);
            btnActualizar.setOnClickListener(view -> accionBtnActualizarAviso(view));

            View btnCerrar = rootView.findViewById(ViewIds.btnCerrarAviso);
            btnCerrar.setOnClickListener(view -> accionBtnxAviso(view));

            progressBar = (ProgressBar) rootView.findViewById(ViewIds.progressBarAviso);

            // Twelve seconds. The bar starts full and drains as onTick reports the remaining time
            // every 10 ms; for example, after 3 s it shows 9000 of 12000.
            int duracionAviso = 12000;

            progressBar.setMax(duracionAviso);
            progressBar.setProgress(duracionAviso);
            // Created but not started here; onResume starts it.
            timerAviso = new CountDownTimer(duracionAviso, 10) {
                @Override
                public void onTick(long tempo) {
                    time = tempo;
                    progressBar.setProgress((int)tempo);
                }

                @Override
                public void onFinish() {
                    omitirAviso();
                }
            };

            // Assigns lyAviso inline and slides its top margin from the layout's initial value to
            // 0 over one second.
            int[] anchoAnimacion = { ((LinearLayout.LayoutParams)(lyAviso = rootView.findViewById(ViewIds.lyAviso)).getLayoutParams()).topMargin,0};

            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)lyAviso.getLayoutParams();
            ValueAnimator a = ValueAnimator.ofInt(anchoAnimacion);
            a.addUpdateListener(valueAnimator -> deslizarDer(layoutParams, valueAnimator));
            a.setInterpolator(AnimationConfig.getInstance().getInterpolator());
            a.setDuration(1000L);
            // la animacion de entrada arranca con un pequeño retraso
            new CountDownTimer(200, 200) {
                @Override
                public void onTick(long millisUntilDone) {}

                @Override
                public void onFinish() {
                    a.start();
                }
            }.start();
            back = false;
        }

        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        WomUtil.log(TAG, "[AvisoVersion] onDismiss");
        // Cancelling keeps a pending onFinish from calling omitirAviso after the dialog is gone.
        timerAviso.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();

        WomUtil.log(TAG, "[AvisoVersion] onResume");
        // A cancelled CountDownTimer is not resumed, so a new one is built from the last remaining
        // time. For example, if it was saved at 5000 ms, the bar keeps draining from 5000 of
        // 12000.
        if (back) {
            back = false;
            timerAviso = new CountDownTimer(time, 10) {
                @Override
                public void onTick(long tempo) {
                    time = tempo;
                    progressBar.setProgress((int)tempo);
                }

                @Override
                public void onFinish() {
                    omitirAviso();
                }
            };
            timerAviso.start();
        } else {
            timerAviso.start();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        WomUtil.log(TAG, "[AvisoVersion] onSaveInstanceState");
        // Pauses the countdown while state is saved; back makes onResume continue from time rather
        // than restart the original twelve seconds.
        timerAviso.cancel();
        back = true;
        outState.putLong("time", time);
        outState.putBoolean("back", back);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null) {
            // Set after super.onStart, once the window is showing, so the dialog covers the whole
            // screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
