/*
 * Shows the plan chosen on the offers screen, read from a view model shared through the activity.
 * The name, price and feature list are filled once the view exists. The button reads the stored
 * phone number when tapped and passes it to the OTP destination.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.fragment.ViewModelProviders
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import subscription.actions.SubscriptionViewModel

/**
 * The plan chosen on the offers screen (planDetailDestination): its name, price and features, and
 * the button that sends the line's OTP step (SubscriptionInfoFragmentDirections.toSubscriptionOtp).
 */
class SubscriptionInfoFragment : WomBaseFragment() {
    private lateinit var subscriptionManagementViewModel: SubscriptionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taking the view model from the activity gives the instance the offers screen filled, so
        // getOfferDetail returns the chosen plan.
        subscriptionManagementViewModel = with(ViewModelProviders) { getCartViewModelFromActivity() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.subscription_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val plan = subscriptionManagementViewModel.getOfferDetail()
        view.findViewById<TextView>(R.id.subscriptionInfoPlan).text = plan?.planName.orEmpty()
        // A missing or non-numeric price shows as a formatted 0: "9990" gives 9990, but "9.990"
        // gives 0.
        view.findViewById<TextView>(R.id.subscriptionInfoPrice).text = WomUtil.formatCurrency(plan?.price?.toIntOrNull() ?: 0)
        // One feature per line; a null list gives an empty text.
        view.findViewById<TextView>(R.id.subscriptionInfoFeatures).text = plan?.includedFeatures?.features.orEmpty().joinToString("\n")
        view.findViewById<View>(R.id.subscriptionInfoButton).setOnClickListener {
            // Read at tap time; a missing preference sends an empty number.
            val phoneNumber = PreferencesManager(requireContext()).getDecryptedPreference("NRO_TELEFONO").orEmpty()
            findNavController().navigate(SubscriptionInfoFragmentDirections.toSubscriptionOtp(phoneNumber))
        }
    }
}
