/*
 * Presents the unsubscribe step for a subscription billed through the carrier, working on the
 * activity-level SubscriptionViewModel. Creating the fragment sends a load analytics event, and
 * each view creation sets the title and resets the view model's attempt count and pending state.
 * The secondary button sends a request event, builds the active plan key and navigates to the
 * loading dialog with a DEACTIVATE action. The primary button simply navigates up without
 * unsubscribing.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.analytics.MarcasUtil
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ActionType
import databinding.UnsubscribeActionBinding
import app.fragment.FragmentTitleHelper
import app.fragment.ViewModelProviders
import resources.StringRes
import subscription.actions.SubscriptionViewModel

/**
 * Fragmento para proceso de despedida (desuscripción) con Carrier Billing.
 */
class UnsubscribeActionFragment : WomBaseFragment() {

    private lateinit var binding: UnsubscribeActionBinding
    private lateinit var subscriptionManagementViewModel: SubscriptionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptionManagementViewModel = with(ViewModelProviders) { getCartViewModelFromActivity() }
        // The event name embeds the view model's title label, so a label "X" gives
        // "CB_X_BAJA_ONLOAD"; being in onCreate it fires once per fragment instance, not once per
        // view.
        MarcasUtil.sendEvent("CB_${subscriptionManagementViewModel.getTitleLabel()}_BAJA_ONLOAD", context, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UnsubscribeActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = subscriptionManagementViewModel.title.value ?: ""

        with(FragmentTitleHelper) { setBoldTitle(title) }

        bindClickListeners()
        // These resets run on every view creation, so each visit to this screen starts the
        // unsubscribe flow from a clean attempt and pending state.
        subscriptionManagementViewModel.resetAttemptCount()
        subscriptionManagementViewModel.resetPendingState()
    }

    private fun bindClickListeners() {
        binding.secondaryButton.setOnClickListener {
            val eventName = "CB_${subscriptionManagementViewModel.getTitleLabel()}_BAJA_SOLICITAR"
            val serviceTitle = getString(StringRes.unsubscribe_service_title)

            // The request event is sent before the key is built, so it is logged even when no
            // navigation follows.
            MarcasUtil.sendEvent(eventName, context, false)

            val offerCode = subscriptionManagementViewModel.buildActivePlanKey()

            // Without a key the click only logs an error and the user stays on this screen.
            if (offerCode == null) {
                Log.e("CB_Error", "No se pudo construir el offerCode combinado para la baja")
                return@setOnClickListener
            }

            // The dialog receives the DEACTIVATE action, the combined key as offerCode and the
            // unsubscribe service title as its message.
            val action =
                UnsubscribeActionFragmentDirections.toFenvoZaLoadingDialog(
                    actionType = ActionType.DEACTIVATE,
                    offerCode = offerCode,
                    message = serviceTitle
                )

            findNavController().navigate(action)
        }

        binding.primaryButton.setOnClickListener {
            // Cancels the unsubscribe by returning to the previous destination.
            findNavController().navigateUp()
        }
    }
}
