package cl.wom.transformacion.appwommobile.micuenta.obderen.fragment.vdi

import android.os.Bundle
import app.lormefen.ChangePlanFragment
import app.resources4.ResourceIds
import cl.wom.core.activity.BaseActivity
import cl.wom.transformacion.appwommobile.R

/**
 * Plan change offers opened on their own by the /cplanvdi deep link: hosts the offers screen,
 * whose cards lead on to ObdeRenActivity with the offer's identity-check flag.
 */
class ObdeRenVDIOfferParentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_obderen_vdi_offer_parent)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ResourceIds.fragmentContainer, ChangePlanFragment.newInstance(), "CAMBIO_PLAN")
                .commit()
        }
    }
}
