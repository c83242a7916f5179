/*
 * Screen that hosts VoucherPaymentFragment in the ResourceIds.fr container, hands it the launching
 * intent's extras, and clears the billing cache when the user goes back.
 */
package cl.wom.transformacion.appwommobile.tienda.metodosdepago.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.boletas.service.BillingHelper;
import app.mivirel.VoucherPaymentFragment;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import cl.wom.transformacion.helpers.WomUtil;

public class ComprobantePagoActivity extends FragmentActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BillingHelper.clearBillingCache(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewIds.viewIdLp);
        WomUtil.setStatusBarStyle(this, false);
        // When the activity is recreated, the fragment manager restores the fragment it already
        // held, so adding another one here would stack a duplicate.
        if (savedInstanceState != null) return;
        Fragment fragment = new VoucherPaymentFragment();
        fragment.setArguments(this.getIntent().getExtras());
        // commitAllowingStateLoss does not throw if state was already saved, but then the add can
        // be lost on a later restore.
        this.getSupportFragmentManager().beginTransaction()
                .add(ResourceIds.fr, fragment, "COMPROBANTE_DE_PAGO_FRAGMENT")
                .commitAllowingStateLoss();
    }
}
