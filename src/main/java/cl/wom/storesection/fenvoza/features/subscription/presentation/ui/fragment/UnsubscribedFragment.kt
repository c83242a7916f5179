/*
 * Shows the screen for a subscription whose cancellation was requested: it fills start date,
 * description with end date, price, logo and title from a shared subscription view model. It also
 * offers buttons to reactivate, open plan history or show a dialog. The view model is obtained in
 * onCreate, so it is ready before onViewCreated attaches observers and listeners. Detail state and
 * dates both feed showDates. Back presses close the hosting activity instead of returning to
 * earlier screens.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.analytics.MarcasUtil
import app.fenvoza.FenvoZaLoadingDialogFragment
import app.common.fromHtml
import databinding.UnsubscribedBinding
import app.fragment.FragmentTitleHelper
import app.fragment.ViewModelProviders
import resources.R
import app.ui.FormUtils
import app.ui.SnackbarHelper
import app.utils.loadImageFill
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.helpers.WomUtil
import subscription.actions.SubscriptionViewModel

class UnsubscribedFragment : BaseFragment() {

    private lateinit var binding: UnsubscribedBinding
    private lateinit var subscriptionManagementViewModel: SubscriptionViewModel

    private fun setupClickListeners() {
        binding.btnReactivate.setOnClickListener {
            MarcasUtil.sendEvent("CB_" + subscriptionManagementViewModel.getTitleLabel() + "_REANUDAR", context, false)
            findNavController().navigate(R.id.action_unsubscribedFragment_to_storeSectionService)
        }
        binding.btnPlanDetails.setOnClickListener {
            val offerCode = subscriptionManagementViewModel.getDetailOfferCode() ?: ""
            val action = UnsubscribedFragmentDirections.toSubscriptionHistory(offerCode)
            findNavController().navigate(action)
        }
        binding.btnFaq.setOnClickListener {
            val dialog = FenvoZaLoadingDialogFragment()
            dialog.show(parentFragmentManager, "FaqDialog")
        }
    }

    private fun observeViewModels() {
        // Returns early without touching the view when the response is null, detailCB is empty or
        // the first item lacks activePlanDetail. Otherwise it stores the plan name and price in
        // the view model, loads the icon, and renders the dates with the price.
        subscriptionManagementViewModel.detailState.observe(viewLifecycleOwner) { response ->
            val detailItem = response?.detailCB?.firstOrNull() ?: return@observe
            val detailDates = detailItem.activePlanDetail ?: return@observe

            subscriptionManagementViewModel.setUserName(detailDates.planName)
            subscriptionManagementViewModel.setProgress(detailDates.price.toInt())
            binding.imgSvaLogo.loadImageFill(detailItem.icon)
            showDates(detailDates.effDate, detailDates.expDate, detailDates.price.toInt())
        }

        // Passing a null price leaves the price text as the detail observer last set it.
        subscriptionManagementViewModel.dates.observe(viewLifecycleOwner) { dates ->
            showDates(dates?.effDate, dates?.expDate, null)
        }
    }

    /**
     * Null dates become empty text instead of skipping the update. For example, showDates(start,
     * null, null) sets the start date, rebuilds the description with an empty end date, and leaves
     * tvPrice unchanged.
     */
    private fun showDates(effDate: String?, expDate: String?, price: Int?) {
        val formattedEffDate = effDate?.let { FormUtils.toDisplayDate(it) } ?: ""
        binding.tvStartDate.text = formattedEffDate

        val formattedExpDate = expDate?.let { FormUtils.toDisplayDate(it) } ?: ""
        binding.tvDescription.text = getString(R.string.unsubscribed_description, formattedExpDate).fromHtml()

        if (price != null) {
            binding.tvPrice.text = WomUtil.formatCurrency(price)
        }
    }

    private fun showUnsubscribedSnackbar() {
        // Verificar si debemos mostrar el Snackbar consultando el savedStateHandle del back stack entry del navigation controller
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        val shouldShowSnackbar = savedStateHandle?.get<Boolean>("shouldShowUnsubscribedSnackbar") ?: false
        if (shouldShowSnackbar) {
            SnackbarHelper.show(
                requireView(),
                requireContext(),
                viewLifecycleOwner,
                message = getString(R.string.unsubscribed_snackbar_message)
            )
            // Clearing the flag, which counts as false when the handle or key is missing, keeps
            // the snackbar from reappearing when the view is recreated on the same back stack
            // entry.
            savedStateHandle?.set("shouldShowUnsubscribedSnackbar", false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptionManagementViewModel = with(ViewModelProviders) { getCartViewModelFromActivity() }
        // Sent from onCreate rather than onViewCreated, so it fires once per fragment instance and
        // not again when only the view is rebuilt.
        MarcasUtil.sendEvent("CB_" + subscriptionManagementViewModel.getTitleLabel() + "_BAJA_SOLICITADA", context, false)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = UnsubscribedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showUnsubscribedSnackbar()

        // Al presionar atrás se cierra la actividad
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }

        val title = subscriptionManagementViewModel.title.value ?: ""

        with(FragmentTitleHelper) { setBoldTitle(title) }
        observeViewModels()
        // Mostrar fechas solo si están disponibles inicialmente desde el ViewModel
        subscriptionManagementViewModel.dates.value?.let { dates ->
            showDates(dates.effDate, dates.expDate, null)
        }
        setupClickListeners()
    }
}
