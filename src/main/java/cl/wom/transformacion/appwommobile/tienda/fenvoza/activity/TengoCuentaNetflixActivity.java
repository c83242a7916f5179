/*
 * Screen for a user who already has an account with the streaming service. onCreate loads the
 * regular and bold CeraPro fonts, applies bold to the titles and the cancel button and regular to
 * the info texts, and wires two buttons. Back goes through onBackPressed. The cancel-membership
 * button passes a VIEW intent for an external account page, along with the
 * R.id.ll_tengo_cuenta_netflix view, to AnimationHelper.openIntent.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cl.wom.transformacion.appwommobile.R;
import cl.wom.transformacion.helpers.AnimationHelper;

public class TengoCuentaNetflixActivity extends AppCompatActivity {
    /**
     * Field initializers build these listeners at construction; they call their handlers only at
     * click time, after onCreate has set the layout.
     */
    private View.OnClickListener onBackClickListener = (view) -> onBackClick(view);

    private View.OnClickListener onCancelarClickListener = (view) -> onCancelarMembresiaClick(view);


    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onCancelarMembresiaClick(View view) {
        // The intent names no activity class, so the system chooses whatever handler is registered
        // for the web address.
        AnimationHelper.openIntent(this, findViewById(R.id.ll_tengo_cuenta_netflix),
                new Intent("android.intent.action.VIEW",
                        Uri.parse("https://www.netflix.com/yourAccount")), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tengo_cuenta_netflix);
        AnimationHelper.setupActivity(this, false);
        Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "fonts/CeraPro-Regular.ttf");
        Typeface createFromAsset2 = Typeface.createFromAsset(getAssets(), "fonts/CeraPro-Bold.ttf");
        ((TextView) findViewById(R.id.tv_tengo_cuenta_netflix)).setTypeface(createFromAsset2);
        ((TextView) findViewById(R.id.tv_ya_tengo_cuenta)).setTypeface(createFromAsset2);
        ((TextView) findViewById(R.id.tv_ya_tengo_cuenta_info)).setTypeface(createFromAsset);
        ((TextView) findViewById(R.id.tv_ya_tengo_cuenta_1)).setTypeface(createFromAsset);
        ((TextView) findViewById(R.id.tv_ya_tengo_cuenta_2)).setTypeface(createFromAsset);
        ((TextView) findViewById(R.id.tv_ya_tengo_cuenta_3)).setTypeface(createFromAsset);
        ((Button) findViewById(R.id.btn_tengo_cuenta_cancelar_membresia)).setTypeface(createFromAsset2);
        // The back control uses the id ll_tipo_cuenta_netflix_back, the same id
        // TipoCuentaNetfixActivity binds in its own layout.
        findViewById(R.id.ll_tipo_cuenta_netflix_back)
                .setOnClickListener(this.onBackClickListener);
        findViewById(R.id.btn_tengo_cuenta_cancelar_membresia)
                .setOnClickListener(this.onCancelarClickListener);
    }
}
