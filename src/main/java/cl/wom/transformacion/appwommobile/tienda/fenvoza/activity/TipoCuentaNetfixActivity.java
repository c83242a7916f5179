/*
 * Screen where the user picks their account situation. The "tengo cuenta" button opens
 * TengoCuentaNetflixActivity, while both the expired-account and no-account buttons open
 * ConfirmacionContratacionNetflixActivity. ResumeDispatcher.dispatch runs with a null callback at
 * the end of onCreate and again on each resume. onResume first closes the screen when the
 * application reports shouldFinish().
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cl.wom.transformacion.appwommobile.R;
import cl.wom.transformacion.appwommobile.common.session.ResumeDispatcher;
import cl.wom.transformacion.helpers.AnimationHelper;
import cl.wom.transformacion.helpers.VariablesGlobales;

public class TipoCuentaNetfixActivity extends AppCompatActivity {
    /**
     * Static handle assigned to each new instance at the end of onCreate, so it points at the most
     * recently created screen.
     */
    public static TipoCuentaNetfixActivity currentInstance = null;
    private View.OnClickListener onBackClickListener = (view) -> onBackClick(view);

    private View.OnClickListener onContratarClickListener = (view) -> onContratarClick(view);

    private View.OnClickListener onTengoCuentaClickListener = (view) -> onTengoCuentaClick(view);


    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onTengoCuentaClick(View view) {
        Intent intent = new Intent(this, TengoCuentaNetflixActivity.class);
        startActivity(intent);
    }

    private void onContratarClick(View view) {
        Intent intent = new Intent(this, ConfirmacionContratacionNetflixActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tipo_cuenta_netflix);
        AnimationHelper.setupActivity(this, false);
        findViewById(R.id.ll_tipo_cuenta_netflix_back)
                .setOnClickListener(this.onBackClickListener);
        findViewById(R.id.btn_tengo_cuenta).setOnClickListener(this.onTengoCuentaClickListener);
        // Expired and missing accounts share one listener, so both lead to the same confirmation
        // screen.
        findViewById(R.id.btn_cuenta_expirada).setOnClickListener(this.onContratarClickListener);
        findViewById(R.id.btn_no_tengo_cuenta).setOnClickListener(this.onContratarClickListener);
        ResumeDispatcher.dispatch(this, null);
        currentInstance = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returns right after finish() so that dispatch does not run for a screen that is closing.
        if (((VariablesGlobales) getApplicationContext()).shouldFinish()) {
            finish();
            return;
        }
        ResumeDispatcher.dispatch(this, null);
    }
}
