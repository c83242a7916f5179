/*
 * Screen that only inflates the ViewIds.viewIdLc layout through BaseActivity and applies the
 * status bar style with the flag false.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.activity;

import android.os.Bundle;

import app.resources4.ViewIds;
import cl.wom.core.activity.BaseActivity;
import cl.wom.transformacion.helpers.WomUtil;

public class AgregarCuentasActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewIds.viewIdLc);
        WomUtil.setStatusBarStyle(this, false);
    }

}
