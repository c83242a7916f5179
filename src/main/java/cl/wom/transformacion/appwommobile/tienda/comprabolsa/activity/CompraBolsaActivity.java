/*
 * Hosts a CompraBolsaRoamingFragment in the single-container layout, passing the intent extras as
 * its arguments and tagging it "COMPRAR_BOLSAS".
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bolsa.CompraBolsaRoamingFragment;
import resources.LayoutIds;
import app.resources4.ViewIds;
import cl.wom.transformacion.helpers.WomUtil;

public class CompraBolsaActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.fragmentContainerActivity); //Layout
        WomUtil.setStatusBarStyle(this, false);

        // On recreation the fragment manager restores the fragment added earlier, so returning
        // here keeps a second copy out of the container.
        if (savedInstanceState != null) return;
        Fragment fragment = new CompraBolsaRoamingFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager()
                .beginTransaction()
                .add(ViewIds.fragmentContainer, fragment, "COMPRAR_BOLSAS")
                .commit();
    }
}
