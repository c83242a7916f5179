/*
 * Asks the user to confirm reactivating a subscription. The secondary button builds the offer code
 * and opens a loading dialog with a REACTIVATE action, while the primary button goes back. The
 * subscription view model is taken in onCreate and is read by the reactivate handler and by
 * onViewCreated. onViewCreated also clears the view model's attempt count and pending state each
 * time the view is built.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.analytics.MarcasUtil
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ActionType
import app.binding.FragmentReactivateSubscriptionActionBinding
import app.fragment.FragmentTitleHelper
import app.fragment.ViewModelProviders
import resources.StringRes
import subscription.actions.SubscriptionViewModel

class ReactivateSubscriptionActionFragment : BaseFragment() {

    private lateinit var binding: FragmentReactivateSubscriptionActionBinding

    private lateinit var subscriptionManagementViewModel: SubscriptionViewModel

    private fun bindListeners() {
        binding.secondaryButton.setOnClickListener(::onReactivateClick)
        binding.primaryButton.setOnClickListener(::onDismissClick)
    }

    private fun onReactivateClick(view: View) {
        val scopeName = subscriptionManagementViewModel.getTitleLabel()
        val actionConfirmName = getString(StringRes.reactivateConfirmName)
        MarcasUtil.sendCBEvent("TOOLBOX_REANUDAR_SUSCRIPCION_CONFIRMAR", scopeName, context, false)

        // buildActivePlanKey may return null. In that case the error is logged and the click ends
        // here with no navigation, even though the confirm event has already been sent.
        val offerCode = subscriptionManagementViewModel.buildActivePlanKey()
        if (offerCode == null) {
            Log.e("CB_Error", "No se pudo construir el offerCode combinado para la reactivacion")
            return
        }

        // The loading dialog receives the action type, the combined offer code and the confirm
        // text read from string resources.
        findNavController().navigate(
            ReactivateSubscriptionDirections.actionToLoadingDialog(
                actionType = ActionType.REACTIVATE,
                offerCode = offerCode,
                message = actionConfirmName
            )
        )
    }

    private fun onDismissClick(view: View) {
        // Writes false under shouldShowUnsubscribedSnackbar into the previous entry's saved state
        // before popping, so that screen can read it once it is back on top. With no previous
        // entry, the ?. chain skips the write.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "shouldShowUnsubscribedSnackbar",
            false
        )
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscriptionManagementViewModel = with(ViewModelProviders) { getCartViewModelFromActivity() }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReactivateSubscriptionActionBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(FragmentTitleHelper) { setBoldTitle(subscriptionManagementViewModel.title.value ?: "") }
        bindListeners()
        // Runs on every view creation, including a return from the back stack, so both counters
        // start fresh whenever this screen is shown.
        subscriptionManagementViewModel.resetAttemptCount()
        subscriptionManagementViewModel.resetPendingState()
    }
}
