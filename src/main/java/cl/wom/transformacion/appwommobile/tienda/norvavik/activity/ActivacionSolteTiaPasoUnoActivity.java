/*
 * Picks the first-step fragment from the "origen" string extra and adds it to the shared container
 * layout under its own tag.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.activity;

import android.content.Intent;
import android.os.Bundle;

import cl.wom.core.activity.BaseActivity;
import cl.wom.transformacion.helpers.WomUtil;

import soltetia.ActivationFragment;
import soltetia.SolteTiaPasoUnoFragment;
import resources.LayoutIds;
import app.resources4.ViewIds;

public class ActivacionSolteTiaPasoUnoActivity extends BaseActivity {


    /**
     * Matching uses WomUtil.equalsIgnoreCaseNullSafe. "1" adds ActivationFragment and "0" adds
     * SolteTiaPasoUnoFragment. Any other value adds nothing and leaves the container empty.
     */
    public void showFragmentForOrigin(String origen) {
        if (WomUtil.equalsIgnoreCaseNullSafe(origen, "1"))
            getSupportFragmentManager().beginTransaction().add(ViewIds.fragmentContainer, new ActivationFragment(), "FRIEND_CHIP_PASO_1").commit();
        else if (WomUtil.equalsIgnoreCaseNullSafe(origen, "0"))
            getSupportFragmentManager().beginTransaction().add(ViewIds.fragmentContainer, new SolteTiaPasoUnoFragment(), "FRIEND_CHIP_PASO_1_SOBRE").commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.fragmentContainerActivity);
        WomUtil.setStatusBarStyle(this, false);
        Intent i = getIntent();
        // When the intent carries no extras, no fragment is chosen and the screen shows only the
        // empty container.
        if (i.getExtras() != null) {
            this.showFragmentForOrigin(i.getStringExtra("origen"));
        }
    }
}
