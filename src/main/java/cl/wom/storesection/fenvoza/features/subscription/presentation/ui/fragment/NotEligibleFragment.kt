/*
 * Shows a closing screen for a subscription that does not apply, where the one button and the back
 * press both finish the hosting activity. onCreate fetches the subscription view model through
 * ViewModelProviders and sends an event. It must therefore run before onViewCreated, which reads
 * the view model's title for the bold header.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import app.analytics.MarcasUtil
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import app.binding.CardActionBinding
import app.fragment.FragmentTitleHelper
import app.fragment.ViewModelProviders
import app.nav.args.NotEligibleFragmentArgs
import subscription.actions.SubscriptionViewModel

class NotEligibleFragment : BaseFragment() {

    private lateinit var binding: CardActionBinding

    private lateinit var subscriptionManagementViewModel: SubscriptionViewModel

    private val args: NotEligibleFragmentArgs by navArgs()

    private fun bindListeners() {
        binding.si.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscriptionManagementViewModel = with(ViewModelProviders) { getCartViewModelFromActivity() }

        // The event name wraps the view model's title label, so a label of X gives CB_X_NOAPLICA.
        // It is sent once per fragment creation, not once per view creation.
        MarcasUtil.sendEvent("CB_${subscriptionManagementViewModel.getTitleLabel()}_NOAPLICA", context, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(FragmentTitleHelper) { setBoldTitle(subscriptionManagementViewModel.title.value ?: "") }
        bindListeners()
        // Bound to viewLifecycleOwner, so the callback is dropped together with the view. Back
        // press finishes the whole activity instead of popping the navigation stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }
    }
}
