/*
 * Shows a SolteTiaNumeroFragment inside a full-screen fragment container, handing it the extras
 * that started the activity as its arguments.
 */
package cl.wom.transformacion.appwommobile.tienda.norvavik.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cl.wom.core.activity.BaseActivity;
import cl.wom.transformacion.helpers.WomUtil;

import soltetia.SolteTiaNumeroFragment;
import resources.LayoutIds;
import app.resources4.ViewIds;

public class ActivacionSolteTiaPasoDosActivity extends BaseActivity {

    /**
     * Extras are copied onto the fragment only when present, so the fragment gets no arguments
     * bundle when the intent has none.
     */
    private void loadSolteTiaFragment() {
        Fragment fragment = new SolteTiaNumeroFragment();
        if (this.getIntent().getExtras() != null) {
            fragment.setArguments(this.getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction().add(ViewIds.fragmentContainer, fragment, "FRIEND_CHIP_PASO_2").commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container layout must be set before loading the fragment, because the transaction
        // adds it into ViewIds.fragmentContainer.
        this.setContentView(LayoutIds.fragmentContainerActivity);
        WomUtil.setStatusBarStyle(this, false);
        loadSolteTiaFragment();
    }
}
