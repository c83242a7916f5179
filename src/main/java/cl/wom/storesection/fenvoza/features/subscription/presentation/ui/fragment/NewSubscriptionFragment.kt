/*
 * Shows one subscription offer: its header images, its description and a list of plans. Data flows
 * through two view models obtained from ViewModelProviders, and the fragment reads and writes
 * their shared state. onViewCreated registers LiveData observers, then handleDetailState either
 * renders cached detail or requests an SSO token. The token triggers the offer and detail loads,
 * and their observers fill the views. The detail observer routes by subscription status, and
 * detail errors go to a generic error screen whose severity depends on a retry count held in the
 * session view model.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import app.analytics.MarcasUtil
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.nav.args.NewSubscriptionFragmentArgs
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.multiproducto.data.remote.model.login.response.BffAuthResponse
import cl.wom.storesection.fenvoza.common.error.model.ErrorOrigin
import cl.wom.storesection.fenvoza.common.error.model.GenericErrorType
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ServiceOfferDetail
import app.binding.ShimmerListLayoutBinding
import genericerror.GenericErrorViewModel
import app.fenvoza.FenvoZaLoadingDialogFragment
import genericerror.GenericErrorFragmentDirections
import app.fragment.FragmentTitleHelper
import app.fragment.ViewModelProviders
import subscription.actions.SubscriptionViewModel
import app.resources4.ResourceIds
import subscription.ServiceOfferAdapter
import app.utils.loadImageFill
import app.utils.ViewUtils

class NewSubscriptionFragment : WomBaseFragment(), ServiceOfferAdapter.ServiceOfferDetailListener {
    private lateinit var subscriptionManagementViewModel: SubscriptionViewModel
    private lateinit var genericErrorViewModel: GenericErrorViewModel
    private lateinit var binding: ShimmerListLayoutBinding
    private lateinit var adapter: ServiceOfferAdapter
    /**
     * The offer code is used for the SSO-triggered loads and for the not-eligible destination.
     */
    private val navArgs: NewSubscriptionFragmentArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptionManagementViewModel = with(ViewModelProviders) { getCartViewModelFromActivity() }
        genericErrorViewModel = with(ViewModelProviders) { getSessionViewModel() }
        // The event name embeds the title label, so a label "X" sends "CB_X_INFO".
        MarcasUtil.sendEvent("CB_${subscriptionManagementViewModel.getTitleLabel()}_INFO", context, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ShimmerListLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press closes the hosting activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }

        // observeData can run before setupAdapter because LiveData delivers values only once the
        // view lifecycle is started, which is after onViewCreated returns and the adapter exists;
        // updateAdapterList must stay after setupAdapter.
        setupHeader(subscriptionManagementViewModel.title.value)
        observeData()
        setupAdapter()
        setupClickListeners()
        handleDetailState()
        updateAdapterList()
    }

    override fun onDetailSelected(plan: ServiceOfferDetail) {
        // Stores the chosen plan in the shared view model before navigating to the plan detail
        // destination.
        subscriptionManagementViewModel.setOfferDetail(plan)
        findNavController().navigate(ResourceIds.planDetailDestination)
    }

    private fun setupClickListeners() {
        binding.rightFrame.setOnClickListener {
            onActionClick(it)
        }

        binding.leftFrame.setOnClickListener {
            onFaqClick(it)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onActionClick(view: View) {
        // When no detail offer code is set, orEmpty passes an empty code to the history screen.
        findNavController().navigate(
            NewSubscriptionDirections.actionToSubscriptionHistory(
                subscriptionManagementViewModel.getDetailOfferCode().orEmpty()
            )
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onFaqClick(view: View) {
        val sheet = FenvoZaLoadingDialogFragment()
        sheet.show(parentFragmentManager, "FaqDialog")
    }


    /**
     * Cached detail is reused without a network call unless the back stack entry's saved state
     * holds true under "retrying_get_detail". In that case, or when no detail is cached, a fresh
     * SSO login is requested.
     */
    private fun handleDetailState() {
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        val retrying = savedStateHandle?.get<Boolean>("retrying_get_detail") ?: false
        val detail = subscriptionManagementViewModel.detailState.value
        if (!retrying && detail != null) {
            hideLoading()
            val detailCard = detail.detailCB.firstOrNull()
            detailCard?.let {
                binding.firstImage.loadImageFill(it.titleImage)
                binding.secondImage.loadImageFill(it.bannerImage)
                binding.titleView.text = it.description
            }
        } else {
            if (retrying) {
                // Removing the flag makes a retry request apply to one pass only, so later visits
                // can use the cache again.
                savedStateHandle?.remove<Boolean>("retrying_get_detail")
            }
            subscriptionManagementViewModel.simulateDetailError = false
            observeSsoLogin()
        }
    }


    /**
     * A null or empty cached offer list leaves the adapter's current contents untouched.
     */
    private fun updateAdapterList() {
        val value = subscriptionManagementViewModel.selectedOffer.value
        if (!value.isNullOrEmpty()) {
            adapter.updateList(value)
        }
    }

    /**
     * The shimmer placeholder and the body are shown alternately; showLoading runs only once a
     * token arrives, and hideLoading runs when detail is rendered.
     */
    private fun showLoading() {
        ViewUtils.show(binding.shimmerLayout)
        binding.shimmerLayout.startShimmer()
        ViewUtils.hide(binding.bodyLayout)
    }

    private fun hideLoading() {
        ViewUtils.hide(binding.shimmerLayout)
        binding.shimmerLayout.stopShimmer()
        ViewUtils.show(binding.bodyLayout)
    }

    private fun observeData() {
        subscriptionManagementViewModel.forbidden.observe(viewLifecycleOwner) {
            // Only a true value navigates; false emissions are ignored.
            if (it) {
                findNavController().navigate(
                    NewSubscriptionDirections.actionToNotEligibleFragment(navArgs.offerCode)
                )
            }
        }

        subscriptionManagementViewModel.selectedOffer.observe(viewLifecycleOwner) { details ->
            adapter.updateList(details)
        }

        subscriptionManagementViewModel.detailState.observe(viewLifecycleOwner) { detailResponse ->
            val response = detailResponse!!
            val navController = findNavController()

            val detailCard = response.detailCB.firstOrNull()
            val activePlan = detailCard?.activePlanDetail

            // A successful response resets the retry count, so the next failure starts again at
            // the FIRST error type.
            genericErrorViewModel.resetRetryCount()

            detailCard?.let { detail ->
                binding.firstImage.loadImageFill(detail.titleImage)
                binding.secondImage.loadImageFill(detail.bannerImage)
                binding.titleView.text = detail.description
            }

            hideLoading()

            Log.d("CB_Debug", "Se recibió respuesta del servicio: ${response.statusCB}")

            // Routing: "active" with an expiry date goes to the managed screen, "active" without
            // one goes to the active screen, "unsubscribeInProgress" also goes to the managed
            // screen, "inactive" stays here, and any other status is only logged.
            when (response.statusCB) {
                "active" -> {
                    if (activePlan?.expDate != null) {
                        navController.navigate(ResourceIds.managedSubscriptionDestination)
                    } else {
                        navController.navigate(ResourceIds.activeSubscriptionDestination)
                    }
                }

                "inactive" -> {
                    // Stays on this screen.
                }

                "unsubscribeInProgress" -> {
                    navController.navigate(ResourceIds.managedSubscriptionDestination)
                }

                else -> {
                    Log.w("CB_Debug", "Estado inesperado: ${response.statusCB}")
                }
            }
        }


        subscriptionManagementViewModel.detailError.observe(viewLifecycleOwner) { _ ->
            Log.e("CB_Error", "Ocurrió un error al obtener el detalle del servicio.")
            // A missing count counts as 0. Counts 0 to 2 show the FIRST error type; at 3 or more
            // the count is reset and SECOND is shown, so the next failure begins at FIRST again.
            val count: Int = genericErrorViewModel.retryCount.value ?: 0
            Log.d("CB_ErrorRetry", "Reintento detalle servicio → count = $count")
            if (count >= 3) {
                genericErrorViewModel.resetRetryCount()
                findNavController().navigate(
                    GenericErrorFragmentDirections.genericErrorFragment(
                        GenericErrorType.SECOND,
                        ErrorOrigin.SUBSCRIPTION_GET_DETAIL
                    )
                )
            } else {
                findNavController().navigate(
                    GenericErrorFragmentDirections.genericErrorFragment(
                        GenericErrorType.FIRST,
                        ErrorOrigin.SUBSCRIPTION_GET_DETAIL
                    )
                )
            }
        }
    }


    private fun setupHeader(title: String?) {
        // A null title becomes an empty bold title.
        with(FragmentTitleHelper) { setBoldTitle(title ?: "") }
    }

    private fun setupAdapter() {
        // The fragment registers itself as listener, so plan taps arrive in onDetailSelected.
        adapter = ServiceOfferAdapter(layoutInflater, this@NewSubscriptionFragment)
        ViewUtils.show(binding.infoLayout)
        binding.recyclerView.adapter = adapter
    }

    private fun observeSsoLogin() {
        // Each call obtains a new LiveData and attaches a new observer bound to the view
        // lifecycle.
        val liveSaveBffAuth = subscriptionManagementViewModel.requestSsoLogin(requireContext())
        liveSaveBffAuth.observe(viewLifecycleOwner) { rs ->
            (rs.payload as BffAuthResponse?)?.token?.let { token ->
                showLoading()
                val offerCode = navArgs.offerCode
                // Both requests share the token and offer code; results arrive through the
                // selectedOffer and detailState observers registered in observeData.
                subscriptionManagementViewModel.loadSubscriptionsByOffers(
                    token,
                    listOf(offerCode)
                )
                subscriptionManagementViewModel.loadDetail(token, offerCode)
            }
        }
    }
}
