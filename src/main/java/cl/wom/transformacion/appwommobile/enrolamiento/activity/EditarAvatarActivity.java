/*
 * Hosts the avatar-editing screen. onCreate sets the layout and status bar style, and every
 * onResume runs showEditProfileFragment through RootDetector.guardUnsafeDevice.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cl.wom.transformacion.helpers.WomUtil;

import app.lorvirel.EditAvatarFragment;

import resources.R;

import app.util.RootDetector;

public class EditarAvatarActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_editar_avatar);
        WomUtil.setStatusBarStyle(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RootDetector.guardUnsafeDevice(this, this::showEditProfileFragment);
    }

    private void showEditProfileFragment() {
        // onResume can run many times, so this tag lookup stops a second EditAvatarFragment from
        // being added to the container. A fragment restored after recreation is found the same
        // way.
        if (getSupportFragmentManager().findFragmentByTag("EDITAR_PERFIL") != null) {
            return;
        }
        WomUtil.logDebug("AppWomMobile", "[EditarAvatarActivity] onCreate: Se inicia fragment EditarAvatarFragment");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.editAvatarContainer, new EditAvatarFragment(), "EDITAR_PERFIL").commit();
    }

}
