/*
 * Shows the contract confirmation fragment on its own screen. onCreate only inflates the layout
 * and runs AnimationHelper.setupActivity. The fragment is built in showConfirmacionFragment, which
 * runs from the callback passed to ResumeDispatcher.dispatch in onResume; it is handed the
 * container R.id.frame_layout and the tag CONFIRMACION_CONTRATACION_NETFLIX.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import cl.wom.transformacion.appwommobile.R;
import cl.wom.transformacion.appwommobile.common.session.ResumeDispatcher;
import cl.wom.transformacion.appwommobile.store.fenvoza.fragments.ConfirmacionContratacionNetflixFragment;
import cl.wom.transformacion.helpers.AnimationHelper;

public class ConfirmacionContratacionNetflixActivity extends FragmentActivity {
    /**
     * Creates a new fragment instance on every call. It is reached only through the
     * ResumeDispatcher callback in onResume.
     */
    private void showConfirmacionFragment() {
        ConfirmacionContratacionNetflixFragment confirmacionContratacionNetflixFragment =
                new ConfirmacionContratacionNetflixFragment();
        FragmentTransaction beginTransaction = this.getSupportFragmentManager().k();
        beginTransaction.c(R.id.frame_layout, confirmacionContratacionNetflixFragment,
                "CONFIRMACION_CONTRATACION_NETFLIX");
        beginTransaction.k();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_confirmacion_contratacion_netflix);
        AnimationHelper.setupActivity(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ConfirmacionContratacionNetflixActivity confirmacionContratacionNetflixActivity = this;
        // The fragment is shown from onResume rather than onCreate, so it appears only if
        // ResumeDispatcher invokes the callback.
        ResumeDispatcher.dispatch(this,
                () -> confirmacionContratacionNetflixActivity.showConfirmacionFragment());

    }
}
