/*
 * Shows the status of the current subscription from an activity-level SubscriptionViewModel whose
 * detailState LiveData is observed for the life of the view. Each emitted detail fills the plan
 * name, logo, price, effective date and email message from the first detailCB entry's active plan,
 * or from the view model's temporaryData when that plan is missing. A reactivation snackbar is
 * shown once when the back stack entry's saved state carries the "shouldShowReactivatedSnackbar"
 * flag, and the flag is then cleared. Back press finishes the activity, and the three buttons open
 * the catalog, the subscription history or a dialog.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.fenvoza.FenvoZaLoadingDialogFragment
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.storesection.fenvoza.features.subscription.domain.model.FenvoZaServiceDetailResponse
import cl.wom.transformacion.helpers.WomUtil
import databinding.SubscriptionStatusBinding
import app.fragment.FragmentTitleHelper
import app.fragment.ViewModelProviders
import resources.IdRes
import resources.StringRes
import subscription.actions.SubscriptionViewModel
import app.ui.FormUtils
import app.ui.SnackbarHelper
import app.utils.loadImageFill

class SubscriptionStatusFragment : WomBaseFragment() {

    private lateinit var binding: SubscriptionStatusBinding
    /**
     * Assigned in onCreate, before any view callback reads it, so every later method can assume it
     * is initialized.
     */
    private lateinit var subscriptionManagementViewModel: SubscriptionViewModel
    /**
     * Set only when showReactivatedSnackbarIfNeeded actually shows the snackbar, which runs before
     * the check below, so the call order in onViewCreated matters.
     */
    private var reactivatedSnackbarPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptionManagementViewModel = with(ViewModelProviders) { getCartViewModelFromActivity() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SubscriptionStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the fallback data once the fragment goes away, so a later bind without an active plan
        // has nothing to show until it is set again.
        subscriptionManagementViewModel.setTemporaryData(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null title falls back to an empty string, so the title helper always gets a non-null
        // value.
        val title = subscriptionManagementViewModel.title.value ?: ""

        with(FragmentTitleHelper) { setBoldTitle(title) }

        observeSubscriptionDetail()
        showReactivatedSnackbarIfNeeded()
        bindClickListeners()

        // Back press finishes the whole activity instead of popping this fragment; tying the
        // callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            requireActivity().finish()
        }
        if (reactivatedSnackbarPending) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner
            ) {
                requireActivity().finish()
            }
        }
        // Writing false here means a later view creation from the same back stack entry will not
        // show the snackbar again, even when it was not shown this time.
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.set("shouldShowReactivatedSnackbar", false)
    }

    private fun bindClickListeners() {
        binding.primaryButton.setOnClickListener {
            findNavController().navigate(IdRes.catalog_store)
        }

        binding.rightFrame.setOnClickListener {
            // A null offer code is sent to the history screen as an empty string.
            val offerCode = subscriptionManagementViewModel.getDetailOfferCode().orEmpty()

            findNavController().navigate(
                SubscriptionStatusFragmentDirections.toSubscriptionHistory(
                    offerCode = offerCode
                )
            )
        }

        binding.leftFrame.setOnClickListener {
            // Shown on the parent fragment manager under the tag "FaqDialog".
            FenvoZaLoadingDialogFragment()
                .show(parentFragmentManager, "FaqDialog")
        }
    }

    /**
     * Observa el LiveData del detalle de suscripción.
     */
    private fun observeSubscriptionDetail() {
        // The observer follows the view lifecycle, and each view creation builds a new handler
        // bound to the current binding, so an old binding is never written after its view is gone.
        subscriptionManagementViewModel.detailState.observe(
            viewLifecycleOwner,
            Observer(SubscriptionDetailHandler(binding, this)::bindSubscriptionDetails)
        )
    }

    private fun showReactivatedSnackbarIfNeeded() {
        val stateHandle = findNavController()
            .currentBackStackEntry
            ?.savedStateHandle

        // A missing back stack entry, missing handle or missing key all count as false.
        val shouldShow = stateHandle
            ?.get<Boolean>("shouldShowReactivatedSnackbar")
            ?: false

        if (!shouldShow) return

        reactivatedSnackbarPending = true

        SnackbarHelper.show(
            rootView = binding.root,
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            message = getString(StringRes.reactivated_snackbar_message)
        )

        // Cleared right after showing, so the snackbar appears once per flag set.
        stateHandle?.set(
            "shouldShowReactivatedSnackbar",
            false
        )
    }

    /**
     * Keeps the fragment so the fallback branch can read the view model's temporaryData at bind
     * time.
     */
    private class SubscriptionDetailHandler(
        private val binding: SubscriptionStatusBinding,
        private val fragment: SubscriptionStatusFragment
    ) {

        fun bindSubscriptionDetails(response: FenvoZaServiceDetailResponse?) {
            // A null emission leaves whatever the views already show.
            if (response == null) return
            // Only the first detailCB entry is used; an empty list gives null here and sends
            // binding to the temporaryData branch.
            val firstDetailCb = response.detailCB.firstOrNull()
            val activePlanDetail = firstDetailCb?.activePlanDetail

            val email = response.emailConfigured.orEmpty()

            if (activePlanDetail != null) {
                binding.labelSeven.text = activePlanDetail.planName

                binding.imgSvaLogo.loadImageFill(
                    firstDetailCb.icon
                )

                binding.labelFive.text =
                    WomUtil.formatCurrency(activePlanDetail.price.toInt())

                binding.labelOne.text =
                    FormUtils.toDisplayDate(activePlanDetail.effDate)

                // Any non-blank email is inserted into the configured message and parsed as HTML;
                // a missing, empty or whitespace-only email shows the plain not-configured text.
                binding.labelFour.text =
                    if (email.isNotBlank()) {
                        HtmlCompat.fromHtml(
                            fragment.getString(StringRes.email_configured_message, email),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        fragment.getString(StringRes.email_not_configured_message)
                    }

            } else {
                // When temporaryData is also null, no view is updated and the labels and logo keep
                // their previous content.
                val tmpData = fragment.subscriptionManagementViewModel.temporaryData.value

                if (tmpData != null) {
                    binding.labelSeven.text = tmpData.serviceTitle

                    binding.imgSvaLogo.loadImageFill(
                        tmpData.iconUrl
                    )

                    binding.labelFive.text =
                        WomUtil.formatCurrency(tmpData.price)

                    binding.labelOne.text =
                        FormUtils.toDisplayDate(tmpData.effDate)

                    binding.labelFour.text =
                        if (tmpData.email.isNotBlank()) {
                            HtmlCompat.fromHtml(
                                fragment.getString(StringRes.email_configured_message, tmpData.email),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        } else {
                            fragment.getString(StringRes.email_not_configured_message)
                        }
                }
            }
        }
    }

}
