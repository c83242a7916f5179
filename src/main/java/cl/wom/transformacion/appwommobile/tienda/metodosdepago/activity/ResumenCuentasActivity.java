/*
 * Screen that lays out the container and, on every resume, asks RootDetector.guardUnsafeDevice to
 * run showResumenFragment, which places BoletaSeleccionPagoFragment in ResourceIds.fr.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.mivirel.BoletaSeleccionPagoFragment;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import app.util.RootDetector;
import cl.wom.transformacion.helpers.WomUtil;

public class ResumenCuentasActivity extends FragmentActivity {

    private void showResumenFragment() {
        // onResume runs on every return to the screen, so this tag check keeps repeated callbacks
        // from replacing the fragment already shown.
        if (getSupportFragmentManager().findFragmentByTag("RESUMEN_CUENTAS_FRGMENT") != null) {
            return;
        }
        // Unlike the other screens, no intent extras are passed to this fragment as arguments.
        Fragment fragment = new BoletaSeleccionPagoFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(ResourceIds.fr, fragment, "RESUMEN_CUENTAS_FRGMENT")
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewIds.viewIdLp);
        WomUtil.setStatusBarStyle(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RootDetector.guardUnsafeDevice(this, this::showResumenFragment);
    }
}
