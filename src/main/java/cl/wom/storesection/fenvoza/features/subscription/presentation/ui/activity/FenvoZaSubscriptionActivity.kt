/*
 * Hosts the subscription flow in a header-section layout. onCreate reads the offer code and
 * service title from the launching intent, stores the title in the SubscriptionViewModel and then
 * starts the subscription navigation graph with the offer code as its start argument. The layout
 * must be set before navigateWithOfferCode runs, since that method looks up the NavHostFragment
 * inside it.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.billing.ActivityConfigurator
import app.binding.HeaderSectionBinding
import app.fragment.ViewModelProviders
import app.resources4.NavigationGraphIds
import app.resources4.ResourceIds
import cl.wom.core.activity.BaseActivity
import subscription.actions.SubscriptionViewModel

class FenvoZaSubscriptionActivity : BaseActivity() {

    companion object {

    }

    private lateinit var binding: HeaderSectionBinding
    private lateinit var subscriptionManagementViewModel: SubscriptionViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeaderSectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        subscriptionManagementViewModel = with(ViewModelProviders) { getCartViewModelFromOwner() }

        val offerCode = intent.getStringExtra("EXTRA_OFFER_CODE")
        // A missing title becomes an empty string, while a missing offer code stays null and is
        // passed on as null.
        val title = intent.getStringExtra("EXTRA_SERVICE_TITLE") ?:""

        subscriptionManagementViewModel.setTitle(title)
        navigateWithOfferCode(offerCode)
        ActivityConfigurator.configure(
            activity = this,
        )
    }

    private fun navigateWithOfferCode(offerCode: String?) {
        // The cast throws if the container in the layout set above holds no NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(NavigationGraphIds.subscriptionGraph)
        // The start destination is set in code before setGraph, so the arguments below go to that
        // destination.
        graph.setStartDestination(ResourceIds.startDestination)
        // The key "offerCode" is the name the start destination reads its argument under.
        val args = bundleOf("offerCode" to offerCode)
        navController.setGraph(graph, args)
    }


}
