/*
 * Shows a request-in-process detail screen filled from the subscription view model: an icon from
 * the first detail entry, the user name and a formatted progress value. Three clickable areas
 * close the activity, open the subscription history for the detail's offer code, or show a dialog
 * tagged FaqDialog. The view model is set in onCreate before onViewCreated binds the data. Values
 * are read once at bind time rather than observed, so later changes are not shown.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.helpers.WomUtil
import app.binding.DetailDialogBinding
import app.fenvoza.FenvoZaLoadingDialogFragment
import app.fragment.FragmentTitleHelper
import app.fragment.ViewModelProviders
import app.utils.loadImageFill
import subscription.actions.SubscriptionViewModel

class RequestInProcessFragment : BaseFragment() {

    private lateinit var binding: DetailDialogBinding

    private lateinit var subscriptionManagementViewModel: SubscriptionViewModel

    private fun bindData() {
        // Takes only the first detail entry. A null state, a null list or an empty list leaves
        // dialogDetail null, and the icon then falls back to an empty string.
        val dialogDetail = subscriptionManagementViewModel.detailState.value?.detailCB?.firstOrNull()

        binding.imageView.loadImageFill(dialogDetail?.icon ?: "")

        binding.footerText.text = subscriptionManagementViewModel.userName.value

        binding.captionText.text = WomUtil.formatCurrencyInteger(subscriptionManagementViewModel.progress.value)

        binding.closeButton.setOnClickListener(::onCloseClick)
        binding.bodyFrame.setOnClickListener(::onSupportClick)
        binding.headerFrame.setOnClickListener(::onFaqClick)
    }

    private fun onCloseClick(view: View) {
        requireActivity().finish()
    }

    private fun onSupportClick(view: View) {
        // A null offer code from getDetailOfferCode is replaced by an empty string before
        // navigating, so the history screen always receives a string argument.
        val offerCode = subscriptionManagementViewModel.getDetailOfferCode() ?: ""
        findNavController().navigate(RequestInProcessDirections.actionToSubscriptionHistory(offerCode))
    }

    private fun onFaqClick(view: View) {
        FenvoZaLoadingDialogFragment().show(parentFragmentManager, "FaqDialog")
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
        binding = DetailDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(FragmentTitleHelper) { setBoldTitle(subscriptionManagementViewModel.title.value ?: "") }
        bindData()
    }
}
