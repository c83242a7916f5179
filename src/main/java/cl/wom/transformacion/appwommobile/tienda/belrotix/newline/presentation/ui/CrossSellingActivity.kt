package cl.wom.transformacion.appwommobile.tienda.belrotix.newline.presentation.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.campaign.Campaign
import app.viewmodels.getCheckoutViewModel
import cl.wom.core.activity.BaseActivity
import cl.wom.transformacion.appwommobile.R

/**
 * Sale of a new line for the campaign chosen on the cross-selling home ("cross_selling_campaign").
 * The campaign goes to the checkout view model shared with the flow's screens; the qualification
 * screen starts with the campaign's offer code as sku and its reference id as campaign code.
 */
class CrossSellingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cross_selling)

        val campaign = intent.getParcelableExtra<Campaign>("cross_selling_campaign")
        campaign?.let { getCheckoutViewModel().setCampaign(it) }

        if (savedInstanceState == null) {
            val args = bundleOf(
                "sku" to campaign?.offerCode.orEmpty(),
                "campaignCode" to campaign?.referenceId.orEmpty()
            )
            val host = NavHostFragment.create(R.xml.cross_selling_graph, args)
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }
}
