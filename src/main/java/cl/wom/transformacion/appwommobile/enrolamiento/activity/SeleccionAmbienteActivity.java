/*
 * Environment picker with a single button labelled PROD. Tapping it stores the services file name,
 * opens IngresoFacilActivity and closes this screen.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.ServicesConfig;
import cl.wom.transformacion.helpers.WomUtil;

import resources.R;

public class SeleccionAmbienteActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seleccion_ambiente);
        WomUtil.setStatusBarStyle(this, false);

        findViewById(R.id.environmentButton).setOnClickListener(this::onEnvironmentClick);
        ((Button) findViewById(R.id.environmentButton)).setText("Ambiente : PROD");
    }

    private void onEnvironmentClick(View view) {
        goToIngresoFacil();
    }

    private void goToIngresoFacil() {
        new PreferencesManager(this).setPreference("PROPERTIE_FILE", ServicesConfig.servicesFileName);
        Intent intent = new Intent(this, IngresoFacilActivity.class);
        // The launching intent's action and data are forwarded only when data is present, so a
        // data URI that opened this screen reaches IngresoFacilActivity. finish then removes this
        // screen from the back stack.
        if (getIntent().getData() != null) {
            intent.setAction(getIntent().getAction());
            intent.setData(getIntent().getData());
        }
        startActivity(intent);
        finish();
    }
}
