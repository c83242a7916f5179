package cl.wom.transformacion.appwommobile.micuenta.otraslineas.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dallaza.DallaZaFragment;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import app.util.RootDetector;

import cl.wom.transformacion.helpers.WomUtil;

/**
 * Actividad para comprar bolsas para una multilínea
 */

public class CompraBolsaMultilinea extends FragmentActivity {

	/**
	 * Método para desplegar la vista de compra de bolsas
	 */
	private void mostrarCompraBolsas() {
		if (getSupportFragmentManager().findFragmentByTag("COMPRAR_BOLSAS") != null) {
			return;
		}
		Fragment frag = new DallaZaFragment();
		frag.setArguments(getIntent().getExtras());
		// An existing fragment under the tag COMPRAR_BOLSAS is kept, so only one is built even though
		// this runs on every resume. Its arguments are this activity's extras, NRO_MULTILINEA and
		// SEGMENTO_MULTILINEA.
		getSupportFragmentManager().beginTransaction().replace(ResourceIds.fragmentContainer, frag, "COMPRAR_BOLSAS").commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ViewIds.activityCompraBolsaMultilinea);
		WomUtil.setStatusBarStyle(this, false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The purchase view is only built when RootDetector runs the callback. Checking in
		// onResume repeats the guard every time the screen returns.
		RootDetector.guardUnsafeDevice(this, () -> mostrarCompraBolsas());
	}

}
