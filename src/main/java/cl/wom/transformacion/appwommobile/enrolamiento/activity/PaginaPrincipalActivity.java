/*
 * Start-up router. On create and on every resume it runs routeToStartScreen through
 * RootDetector.guardUnsafeDevice. That method either shows HomeFragment under the tag BAM or
 * starts IngresoFacilActivity and finishes this activity. The choice depends on two stored
 * preferences, PRIMER_INICIO and HOME_ACTIVO. Pressing back while the BAM fragment is visible also
 * leads to IngresoFacilActivity.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.WomUtil;

import app.lorvirel.HomeFragment;

import resources.R;

import app.util.RootDetector;

public class PaginaPrincipalActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WomUtil.setStatusBarStyle(this, false);
        RootDetector.guardUnsafeDevice(this, this::routeToStartScreen);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RootDetector.guardUnsafeDevice(this, this::routeToStartScreen);
    }

    @Override
    public void onBackPressed() {
        // If the BAM fragment is missing or not visible, the press does nothing, so back never
        // closes this activity on its own.
        HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("BAM");
        if(homeFragment != null && homeFragment.isVisible()) {
           FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
           fragmentTransaction.remove(homeFragment);

            Intent intent = new Intent(this, IngresoFacilActivity.class);
            startActivity(intent);
            finish();
        } //if
    } //onBackPressed

    private void routeToStartScreen() {
        PreferencesManager preferencesManager = new PreferencesManager(this);
        // PRIMER_INICIO defaults to true, so a device with no stored value goes to
        // IngresoFacilActivity. For example, PRIMER_INICIO false with HOME_ACTIVO equal to BAM
        // shows the home fragment, and any other combination leaves.
        boolean flagFirstTimeScreen = preferencesManager.getBooleanPreference("PRIMER_INICIO", true);
        String hasHomeSession = preferencesManager.getStringPreference("HOME_ACTIVO");
        if(!flagFirstTimeScreen && WomUtil.isEqual(hasHomeSession, "BAM")) {
            // The layout is set only on this path, because the other path finishes without one.
            // A resume finds both already there; a restored activity gets its "BAM" fragment back
            // in super.onCreate and needs only the layout.
            if(findViewById(R.id.bamContainer) == null) {
                setContentView(R.layout.activity_pagina_principal);
            }
            // The tag check stops the repeated calls from onCreate and onResume from stacking
            // several HomeFragment instances.
            if(getSupportFragmentManager().findFragmentByTag("BAM") == null) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                HomeFragment homeFragment = new HomeFragment();
                fragmentTransaction.add(R.id.bamContainer, homeFragment, "BAM").commit();
            }
        } else {
            Intent intent = new Intent(this, IngresoFacilActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
