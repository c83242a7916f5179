/*
 * Opens the bag-detail screen: onCreate records a purchase flag in preferences, then hands
 * showDetalleFragment to RootDetector.guardUnsafeDevice as its callback, and onResume repeats that
 * device check without a callback. returnToHomeOrCache is the public exit path and always finishes
 * the activity.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dallaza.CompraBolsaFragment;
import resources.LayoutIds;
import app.resources4.ViewIds;
import app.util.RootDetector;
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.WomUtil;

public class DetalleBolsaActivity extends FragmentActivity {

    private void showDetalleFragment() {
        Fragment fragment = new CompraBolsaFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .add(ViewIds.fragmentContainer, fragment, "DETALLE_BOLSA")
                .commit();
    }

    /**
     * With no NRO_MULTILINEA extra, it starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP so
     * activities above an existing home instance are cleared. With one, it expires the cache key
     * built from the fixed prefix plus that number, e.g. "5691" gives
     * CACHE_WOMVOLUTION_001_CONSUMOS5691.
     */
    public void returnToHomeOrCache() {
        String nroMultilinea = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            nroMultilinea = getIntent().getExtras().getString("NRO_MULTILINEA");
        }

        if (nroMultilinea == null) {
            Intent i = new Intent(this, HomeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(i);
        } else {
            CacheWomUtil.expireCache(this, "CACHE_WOMVOLUTION_001_CONSUMOS" + nroMultilinea);
        }

        this.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.detalleBolsaActivity); //Layout
        WomUtil.setStatusBarStyle(this, false);

        // The flag is written before the device check, so it is set whether or not the fragment is
        // later shown.
        new PreferencesManager(this).setPreference("cliente_compra_bolsa", Boolean.TRUE);
        WomUtil.logDebug("AppWomMobile", "[DetalleBolsaActivity] onCreate: Se inicia fragment");
        RootDetector.guardUnsafeDevice(this, this::showDetalleFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing null re-runs the check on each resume without asking for the fragment to be
        // added again.
        RootDetector.guardUnsafeDevice(this, null);
    }
}
