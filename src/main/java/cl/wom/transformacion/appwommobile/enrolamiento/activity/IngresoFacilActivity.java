/*
 * Screen where the phone number is entered. Once RootDetector.guardUnsafeDevice lets
 * showEnterNumberFragment run, the services file name is saved to preferences and
 * PhoneNumberFragment fills the container.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cl.wom.transformacion.helpers.FirebaseUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.ServicesConfig;
import cl.wom.transformacion.helpers.WomUtil;

import errors.ErrorDarkSideFragment;

import app.lorvirel.PhoneNumberFragment;

import resources.R;

import app.util.RootDetector;

public class IngresoFacilActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingreso_facil);

        WomUtil.setStatusBarStyle(this, false);
        RootDetector.guardUnsafeDevice(this, this::showEnterNumberFragment);
    }

    @Override
    public void onBackPressed() {
        // Back is passed on only while the fragment tagged errorDarkSide exists and is visible. In
        // every other state the press is swallowed and nothing happens.
        ErrorDarkSideFragment fragment = (ErrorDarkSideFragment) getSupportFragmentManager().findFragmentByTag("errorDarkSide");
        if (fragment != null && fragment.isVisible())
            super.onBackPressed();
    }

    private void showEnterNumberFragment() {
        PreferencesManager preferencesManager = new PreferencesManager(this);

        preferencesManager.setPreference("PROPERTIE_FILE", ServicesConfig.servicesFileName);

        // If the activity was started with CIERRE_SESION or HOME_BAM set to true, the Firebase
        // cache TTL is loaded with 0 before the number fragment appears. A missing extras bundle
        // counts as neither flag being set.
        if ((getIntent().getExtras() != null && getIntent().getExtras().getBoolean("CIERRE_SESION", false))
                || (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("HOME_BAM", false))) {
            FirebaseUtil.loadCacheTtl(getApplicationContext(), 0);
        }
        // replace, not add, so a recreated activity ends up with only one PhoneNumberFragment in
        // the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.ingresoFacilContainer, new PhoneNumberFragment(), "INGRESAR_NUMERO").commit();
    }
}
