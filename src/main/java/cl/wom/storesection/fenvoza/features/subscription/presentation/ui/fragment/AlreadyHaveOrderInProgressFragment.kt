/*
 * Shows a screen saying an order is already in progress, reached through the subscription
 * navigation graph. On creation it gets the SubscriptionViewModel and sends an analytics event
 * named after its title label. Once the view exists, it shows the stored title in bold. Both the
 * close button and the back button finish the whole host activity.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import app.analytics.MarcasUtil
import app.binding.FragmentAlreadyHaveOrderInProgressBinding
import app.fragment.FragmentTitleHelper
import app.fragment.ViewModelProviders
import app.nav.args.AlreadyHaveOrderInProgressFragmentArgs
import cl.wom.core.fragment.WomBaseFragment
import subscription.actions.SubscriptionViewModel

class AlreadyHaveOrderInProgressFragment : WomBaseFragment() {
    private lateinit var binding: FragmentAlreadyHaveOrderInProgressBinding
    private lateinit var subscriptionManagementViewModel: SubscriptionViewModel
    private val args by navArgs<AlreadyHaveOrderInProgressFragmentArgs>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptionManagementViewModel = with(ViewModelProviders) { getCartViewModelFromActivity() }
        // The event name embeds the label; a label "X" gives "CB_X_ERROR_ORDEN_EN_CURSO".
        MarcasUtil.sendEvent("CB_${subscriptionManagementViewModel.getTitleLabel()}_ERROR_ORDEN_EN_CURSO",context, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAlreadyHaveOrderInProgressBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is read once rather than observed, and a null value is shown as an empty
        // string.
        val title = subscriptionManagementViewModel.title.value
        with(FragmentTitleHelper) { setBoldTitle(title?:"") }
        setupCloseButton()
        // Back finishes the activity instead of popping the back stack. The callback is bound to
        // the view lifecycle, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }

    }

    private fun setupCloseButton() {
        binding.button.setOnClickListener {
            requireActivity().finish()
        }
    }
}
