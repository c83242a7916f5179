/*
 * Screen that shows CardEnrollmentFragment with the intent's extras, but only through the callback
 * that onCreate hands to RootDetector.guardUnsafeDevice. onResume calls the same guard again
 * without a callback.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.mivirel.CardEnrollmentFragment;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import app.util.RootDetector;

public class EnrolamientoTarjetaActivity extends FragmentActivity {

    private void showEnrolamientoFragment() {
        // The tag check stops a repeated callback run, or a run after recreation, from adding a
        // duplicate fragment.
        if (this.getSupportFragmentManager().findFragmentByTag("ENROLAMIENTO_TARJETA") != null) {
            return;
        }
        Fragment fragment = new CardEnrollmentFragment();
        fragment.setArguments(this.getIntent().getExtras());
        this.getSupportFragmentManager().beginTransaction()
                .add(ResourceIds.fr, fragment, "ENROLAMIENTO_TARJETA")
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewIds.viewIdLp);
        RootDetector.guardUnsafeDevice(this, this::showEnrolamientoFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null callback means no fragment is added from onResume.
        RootDetector.guardUnsafeDevice(this, null);
    }
}
