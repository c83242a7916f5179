/*
 * Hosts a BundleBuilderFragment in the single-container layout, handing the launching intent's
 * extras to it as arguments and tagging it "ARMA_TU_BOLSA".
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.dallaza.BundleBuilderFragment;
import resources.LayoutIds;
import app.resources4.ViewIds;
import cl.wom.transformacion.helpers.WomUtil;

public class ArmaTuBolsaActivity extends FragmentActivity {
    BundleBuilderFragment fragment;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(LayoutIds.fragmentContainerActivity); //Layout
        WomUtil.setStatusBarStyle(this, false);

        WomUtil.logDebug("AppWomMobile", "[ArmaTuBolsaActivity] onCreate: Se inicia fragment");

        // This runs on every onCreate, including recreation. commitAllowingStateLoss lets the add
        // go through even after the activity state was saved, accepting that the transaction may
        // be lost on restore.
        fragment = new BundleBuilderFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .add(ViewIds.fragmentContainer, fragment, "ARMA_TU_BOLSA")
                .commitAllowingStateLoss();
    }
}
