/*
 * Shows SolteTiaPasoTresFragment with the launching intent's extras as its arguments, and turns
 * the back button into a jump to HomeActivity.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cl.wom.core.activity.BaseActivity;
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.helpers.WomUtil;

import soltetia.SolteTiaPasoTresFragment;
import resources.LayoutIds;
import app.resources4.ViewIds;

public class ActivacionSolteTiaPasoTresActivity extends BaseActivity {

    private void loadSolteTiaFragment() {
        Fragment fragment = new SolteTiaPasoTresFragment();
        // Extras are passed without a null check, so an intent without extras leaves the
        // fragment's arguments null.
        fragment.setArguments(this.getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(ViewIds.fragmentContainer, fragment, "FRIEND_CHIP_PASO_3").commit();
    }

    @Override
    public void onBackPressed() {
        // The fragment was added without addToBackStack, so this default handling finishes the
        // activity. The next line then opens HomeActivity instead of returning to whatever screen
        // came before.
        super.onBackPressed();
        this.startActivity(new Intent(ActivacionSolteTiaPasoTresActivity.this, HomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.fragmentContainerActivity);
        WomUtil.setStatusBarStyle(this, false);
        loadSolteTiaFragment();
    }
}
