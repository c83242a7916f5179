/*
 * Shows an InboxFragment, tagged NEWS_INTERNAS, in the layout's fragment container. onCreate sets
 * the layout, runs ActivityConfigurator, and passes the fragment insertion to
 * RootDetector.guardUnsafeDevice as a callback. onResume calls the same guard again with no
 * callback.
 */
package cl.wom.transformacion.appwommobile.tienda.news.activity;

import app.billing.ActivityConfigurator;
import app.inbox.fragment.InboxFragment;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import app.util.RootDetector;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class NewsInternasActivity extends FragmentActivity {

    private void showNewsFragment() {
        // Adding is skipped when a fragment with this tag already exists, for example one the
        // fragment manager restored after the activity was recreated, so the container never holds
        // two copies.
        if (this.getSupportFragmentManager().findFragmentByTag("NEWS_INTERNAS") != null) {
            return;
        }
        // commitAllowingStateLoss lets the add run even after the activity state has been saved;
        // the cost is that the transaction can be lost on restore.
        this.getSupportFragmentManager()
                .beginTransaction()
                .add(ResourceIds.fragmentContainer, new InboxFragment(), "NEWS_INTERNAS")
                .commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(ViewIds.activityNewsInternas);

        ActivityConfigurator.configure(this);
        RootDetector.guardUnsafeDevice(this, this::showNewsFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RootDetector.guardUnsafeDevice(this, null);
    }
}
