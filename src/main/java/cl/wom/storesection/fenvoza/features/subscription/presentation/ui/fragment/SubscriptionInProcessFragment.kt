/*
 * Shows the in-process step of a subscription action: it opens in a shimmer loading state with its
 * buttons disabled, requests an SSO login through the view model, and turns the returned token
 * into a Bearer header. When the navigation argument's action type is ACTIVATE, it builds the
 * confirmation data from values already held in the view model; for any other action type it runs
 * a deactivation with retries. Every outcome goes through showContent, which reveals the layout. A
 * completed deactivation and any error then navigate away. The binding, view model and callback
 * fields are set in onCreate or onViewCreated, and showContent relies on all of them.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import app.analytics.MarcasUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.nav.args.SubscriptionInProcessFragmentArgs
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.multiproducto.data.remote.model.login.response.BffAuthResponse
import cl.wom.storesection.fenvoza.common.error.model.ErrorOrigin
import cl.wom.storesection.fenvoza.common.error.model.GenericErrorType
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ActionType
import cl.wom.storesection.fenvoza.features.subscription.domain.model.TemporarySubscriptionData
import cl.wom.transformacion.helpers.WomUtil
import app.common.ResultStatus
import app.binding.FragmentSubscriptionInProcessBinding
import app.fenvoza.FenvoZaLoadingDialogFragment
import app.fragment.FragmentTitleHelper
import app.fragment.ViewModelProviders
import genericerror.GenericErrorFragmentDirections
import app.utils.loadImageFill
import app.utils.ViewUtils
import subscription.actions.SubscriptionViewModel

class SubscriptionInProcessFragment : WomBaseFragment() {

    private lateinit var binding: FragmentSubscriptionInProcessBinding
    private lateinit var subscriptionManagementViewModel: SubscriptionViewModel
    /**
     * No-op callback, enabled from onViewCreated until showContent turns it off.
     */
    private lateinit var backCallback: OnBackPressedCallback

    /**
     * Navigation arguments for this screen; actionType chooses the flow after login and
     * orderNumber feeds the deactivation.
     */
    private val flowViewModel: SubscriptionInProcessFragmentArgs by navArgs()

    /**
     * Stays empty until SSO succeeds; startValidation reads it, so validation may only start from
     * the SSO success branch.
     */
    private var authToken: String = ""

    // ----------------------------------------------------------------
    // Lifecycle
    // ----------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubscriptionInProcessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched in onCreate so the view model exists before onViewCreated, the title lookup and
        // the SSO observer use it.
        subscriptionManagementViewModel = with(ViewModelProviders) { getCartViewModelFromActivity() }
        // For a title label "X" the analytics event name becomes "CB_X_STATUS".
        val event = "CB_${subscriptionManagementViewModel.getTitleLabel()}_STATUS"
        MarcasUtil.sendEvent(event, context, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // deshabilitar intencionalmente
            }
        }
        // Bound to viewLifecycleOwner, so the dispatcher drops it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        val titleText = subscriptionManagementViewModel.title.value

        // A null title is shown as an empty string.
        with(FragmentTitleHelper) { setBoldTitle(titleText ?: "") }


        observeSsoLogin()

        showLoading()
        setupViews()
    }

    // ----------------------------------------------------------------
    // SSO login — obtiene token y luego inicia validación
    // ----------------------------------------------------------------

    private fun observeSsoLogin() {
        // Only SUCCESS and ERROR are acted on; any other state leaves the shimmer on screen and
        // the buttons disabled.
        subscriptionManagementViewModel.requestSsoLogin(requireContext()).observe(viewLifecycleOwner) { resource ->
            if (resource.state == ResultStatus.SUCCESS) {
                // SUCCESS continues the flow. ERROR releases the screen and opens the generic
                // error screen.
                val bffAuthResponse = resource.payload as BffAuthResponse?
                authToken = "Bearer ${bffAuthResponse?.token}"
                // ACTIVATE needs no backend call and fills the data locally; every other action
                // type runs the deactivation validation.
                when (flowViewModel.actionType) {
                    ActionType.ACTIVATE -> prepareActivation()
                    else -> startValidation()
                }
            } else if (resource.state == ResultStatus.ERROR) {
                // Content is revealed before navigating, so the shimmer is gone if the user comes
                // back to this screen.
                showContent()
                findNavController().navigate(
                    GenericErrorFragmentDirections.genericErrorFragment(
                        GenericErrorType.SECOND,
                        ErrorOrigin.SUBSCRIPTION_ACTIVATE,
                    )
                )
            }
        }
    }

    /**
     * Para activación ya tenemos todos los datos en memoria.
     * Se pre-carga la confirmación temporal y se muestra el contenido inmediatamente.
     */
    private fun prepareActivation() {
        val offerDetail = subscriptionManagementViewModel.getOfferDetail()
        val detailResponse = subscriptionManagementViewModel.detailState.value
        // Only the first detailCB entry is used; an empty or null list gives an empty icon.
        val cbDetail = detailResponse?.detailCB?.firstOrNull()

        // The price string is parsed to an Int: "1990" gives 1990, while a non-numeric or null
        // price gives 0. effDate is left empty because this path receives no backend dates.
        subscriptionManagementViewModel.setTemporaryData(
            TemporarySubscriptionData(
                serviceTitle = offerDetail?.planName ?: "",
                iconUrl = cbDetail?.icon ?: "",
                price = offerDetail?.price?.toIntOrNull() ?: 0,
                effDate = "",
                email = detailResponse?.emailConfigured ?: "",
            )
        )
        // Activation does not navigate; the screen just switches from shimmer to content.
        showContent()
    }

    // ----------------------------------------------------------------
    // Vistas
    // ----------------------------------------------------------------

    private fun showContent() {
        ViewUtils.hide(binding.shimmerLayout)
        ViewUtils.show(binding.contentLayout)
        setButtonsEnabled(true)
        // Disabling the no-op callback leaves back presses to the callback added in setupViews.
        backCallback.isEnabled = false
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        // The layout and both frames are toggled together, so no tap can land while the screen is
        // loading.
        binding.contentLayout.isEnabled = enabled
        binding.frameA.isEnabled = enabled
        binding.frameB.isEnabled = enabled
    }

    private fun setupViews() {
        val detailResponse = subscriptionManagementViewModel.detailState.value
        val cbDetail = detailResponse?.detailCB?.firstOrNull()
        // All values default to empty strings, so binding still runs before any detail or offer
        // has loaded.
        val imageUrl = cbDetail?.icon ?: ""

        val offerDetail = subscriptionManagementViewModel.getOfferDetail()
        val planName = offerDetail?.planName ?: ""
        val price = offerDetail?.price ?: ""

        binding.imageView.loadImageFill(imageUrl)

        binding.textE.text = planName
        // A non-numeric price is shown as the currency format of 0.
        binding.textC.text = WomUtil.formatCurrency(price.toIntOrNull() ?: 0)

        // frameB opens the purchase history and frameA opens the FAQ dialog.
        binding.frameB.setOnClickListener { onFirstButtonClick(it) }
        binding.frameA.setOnClickListener { onFaqClick(it) }

        // This callback is added after backCallback, so the dispatcher offers back presses to it
        // first. While the shimmer is visible, the press is consumed and ignored. Otherwise the
        // whole activity is finished rather than popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            if (binding.shimmerLayout.isVisible) return@addCallback
            requireActivity().finish()
        }
    }

    private fun onFirstButtonClick(v: View) {
        // A null offer code is passed to the history screen as an empty string.
        val orderCode = subscriptionManagementViewModel.getDetailOfferCode() ?: ""
        // Navega a historial de compras
        findNavController().navigate(
            SubscriptionInProcessDirections.actionToSubscriptionHistory(
                offerCode = orderCode
            )
        )
    }

    private fun onFaqClick(v: View) {
        // The dialog is shown on the parent fragment manager under the tag "FaqDialog".
        FenvoZaLoadingDialogFragment().show(parentFragmentManager, "FaqDialog")
    }

    // ----------------------------------------------------------------
    // Loading
    // ----------------------------------------------------------------

    private fun showLoading() {
        // Unlike showContent, this leaves backCallback unchanged.
        ViewUtils.show(binding.shimmerLayout)
        ViewUtils.hide(binding.contentLayout)
        setButtonsEnabled(false)
    }

    // ----------------------------------------------------------------
    // Validación de desactivación con reintentos
    // ----------------------------------------------------------------

    private fun startValidation() {
        val orderNumber = flowViewModel.orderNumber
        val detailResponse = subscriptionManagementViewModel.detailState.value
        val detailCB = detailResponse?.detailCB?.firstOrNull()
        // The offer code comes from the first detailCB entry, or is an empty string when none
        // exists.
        val offerCode = detailCB?.offerCode ?: ""


        // Each callback ends with showContent. onCompleted requires a non-null response, because a
        // null one throws at the !! operator. It stores the backend dates first and then reads
        // effDate back from vm.dates, so setManageDates must run before the temporary data is
        // built. After that it navigates to the next screen. onInProcessTimeout only reveals the
        // content and stays here. onError opens the same generic error screen as a failed SSO
        // login.
        subscriptionManagementViewModel.deactivateWithRetry(
            token = authToken,
            context = requireContext(),
            orderNumber = orderNumber,
            offerCode = offerCode,
            onCompleted = { response ->
                val vm = subscriptionManagementViewModel
                val currentDetailResponse = vm.detailState.value
                val cbDetail = currentDetailResponse?.detailCB?.firstOrNull()
                val offerDetail = vm.getOfferDetail()

                // Guardar fechas que vienen del backend
                val manageDates = response!!.manageDates

                vm.setManageDates(manageDates.expDate, manageDates.effDate)


                vm.setTemporaryData(
                    TemporarySubscriptionData(
                        serviceTitle = offerDetail?.planName ?: "",
                        iconUrl = cbDetail?.icon ?: "",
                        price = offerDetail?.price?.toIntOrNull() ?: 0,
                        effDate = vm.dates.value?.effDate
                            ?: "",
                        email = vm.detailState.value?.emailConfigured ?: "",
                    )
                )
                showContent()
                findNavController().navigate(SubscriptionInProcessDirections.actionWithoutArguments())
            },
            onInProcessTimeout = {
                showContent()
            },
            onError = {
                showContent()
                findNavController().navigate(
                    GenericErrorFragmentDirections.genericErrorFragment(
                        GenericErrorType.SECOND,
                        ErrorOrigin.SUBSCRIPTION_ACTIVATE,
                    )
                )
            }
        )
    }
}
