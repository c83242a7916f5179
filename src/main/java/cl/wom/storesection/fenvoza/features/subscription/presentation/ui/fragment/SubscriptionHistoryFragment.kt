/*
 * Shows the paged subscription history in two tabs, activation and deactivation, after first
 * getting an SSO token. onViewCreated starts observing the login result. On success it builds a
 * Bearer header, loads the history for the offer code from the navigation arguments and selects
 * the activation tab. The view model's loading flag switches a shimmer, pagedItems feed the
 * adapter, empty state and scroll restore, and a scroll listener asks for the next page near the
 * bottom. A token error, a history error or a retry with three or more failed attempts leads to
 * the generic error screen, which isErrorNavigated allows only once per fragment instance.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import app.nav.args.SubscriptionHistoryFragmentArgs
import resources.R
import app.utils.ViewUtils
import app.fragment.FragmentTitleHelper
import app.fragment.ViewModelProviders
import app.analytics.MarcasUtil
import app.common.ResultStatus
import subscription.SubscriptionHistoryAdapter
import subscription.actions.SubscriptionViewModel
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.multiproducto.data.remote.model.login.response.BffAuthResponse
import cl.wom.storesection.fenvoza.common.error.model.ErrorOrigin
import cl.wom.storesection.fenvoza.common.error.model.GenericErrorType
import cl.wom.storesection.fenvoza.features.subscription.domain.model.HistoryType
import genericerror.GenericErrorViewModel
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import databinding.FragmentSubscriptionHistoryBinding
import app.resources4.ResourceIds

class SubscriptionHistoryFragment : WomBaseFragment() {

    private lateinit var binding: FragmentSubscriptionHistoryBinding
    private lateinit var subscriptionManagementViewModel: SubscriptionViewModel
    /**
     * These are navigation arguments, not a view model; they carry offerCode and the retrying flag
     * read below.
     */
    private val offerViewModel: SubscriptionHistoryFragmentArgs by navArgs()
    private val historyAdapter = SubscriptionHistoryAdapter()
    private var authToken: String = ""

    /**
     * First visible item index saved for each tab when the user leaves it. It is scrolled back to
     * when new items arrive for that tab.
     */
    private var activationScrollPosition = 0
    private var deactivationScrollPosition = 0

    /**
     * Set by the first navigateToError call and never cleared here, so later errors from any
     * source are ignored for this fragment instance.
     */
    private var isErrorNavigated = false

    private lateinit var genericErrorViewModel: GenericErrorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscriptionManagementViewModel = with(ViewModelProviders) { getCartViewModel() }
        genericErrorViewModel = with(ViewModelProviders) { getSessionViewModel() }

        // Clears the attempt count once when the fragment is created, not on every view creation.
        subscriptionManagementViewModel.resetAttemptCount()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubscriptionHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the showLoading calls made by this screen, so the view model's loading is
        // turned off when the view is torn down.
        subscriptionManagementViewModel.hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeAuthToken()
        observeViewModels()

        with(FragmentTitleHelper) { setBoldTitle(getString(R.string.subscription_history_title)) }
        setupRecyclerView()
        setupTabListeners()

        updateTabStyles(R.id.tab_option_1)
        binding.emptyState.title.text = getString(R.string.subscription_history_headline)
        binding.emptyState.subtitle.text = getString(R.string.subscription_history_subtitle)

        // On a return with retrying set, the error count from the activity-scoped
        // GenericErrorViewModel decides the path. A null count is treated as 0.
        if (offerViewModel.retrying) {
            val retryViewModel = ViewModelProvider(requireActivity())[GenericErrorViewModel::class.java]

            val attemptCount = retryViewModel.errorCount.value ?: 0
            subscriptionManagementViewModel.setHistoryBusy(false)
            // For example, a count of 3 shows loading and then, after 1500 ms, opens the SECOND
            // error type if the fragment is still attached and has a view. A count of 2 only shows
            // loading and leaves the rest to the history observers.
            if (attemptCount >= 3) {
                subscriptionManagementViewModel.showLoading()
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                    if (isAdded && this.view != null) navigateToError(GenericErrorType.SECOND)
                }, 1500)
                return
            } else {
                subscriptionManagementViewModel.showLoading()
            }
        }
    }

    private fun observeAuthToken() {
        // Each new view calls requestSsoLogin again and observes the returned LiveData with the
        // view's lifecycle.
        subscriptionManagementViewModel.requestSsoLogin(requireContext()).observe(viewLifecycleOwner) { result ->
            when (result.state) {
                // LOADING shows loading; any state other than the three named ones is ignored.
                ResultStatus.LOADING -> subscriptionManagementViewModel.showLoading()

                ResultStatus.SUCCESS -> {
                    val token = (result.payload as BffAuthResponse?)?.token ?: ""
                    authToken = "Bearer $token"
                    // Una vez tenemos el token, recién cargamos el historial
                    subscriptionManagementViewModel.loadHistory(authToken, offerViewModel.offerCode)
                    // The success branch also resets the tab to activation and restores its
                    // empty-state texts, overriding any tab the user picked while the token was
                    // loading.
                    subscriptionManagementViewModel.switchHistoryTab(HistoryType.ACTIVATION)
                    updateTabStyles(R.id.tab_option_1)
                    binding.emptyState.title.text = getString(R.string.subscription_history_headline)
                    binding.emptyState.subtitle.text = getString(R.string.subscription_history_subtitle)
                }

                ResultStatus.ERROR -> {
                    Log.e("CB_History", "Error al obtener token BFF: ${result.errorText}")
                    // A token failure uses the FIRST error type, the same as a history error.
                    navigateToError(GenericErrorType.FIRST)
                }
                else -> {}
            }
        }
    }

    private fun observeViewModels() {
        // The loading flag alone decides whether the shimmer or the history container is visible.
        subscriptionManagementViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showShimmerHideContent() else hideShimmerShowContent()
        }

        subscriptionManagementViewModel.pagedItems.observe(viewLifecycleOwner) { items ->
            historyAdapter.submitList(items)

            // A null list is treated as empty, so the empty state replaces the list.
            val isEmpty = items.isNullOrEmpty()
            setEmptyStateVisibility(isEmpty)

            // An empty list that arrives while loading is still on sends no event; the empty event
            // fires only once loading is off.
            val isLoading = subscriptionManagementViewModel.loading.value!!

            if (!isLoading && isEmpty) {
                MarcasUtil.sendEvent("CB_HISTORIAL_EMPTY", context, false)
            } else if (!isEmpty) {
                MarcasUtil.sendEvent("CB_HISTORIAL", context, false)
                // Importante: reseteamos el contador de errores acá
                genericErrorViewModel.resetErrorCount()

                // The active tab is found by comparing background ConstantStates. Drawables loaded
                // from the same resource share one, so a match means the activation tab is
                // selected and its saved position is restored.
                val currentButton = binding.primaryButton
                val isTabActive =
                    currentButton.background?.constantState == ContextCompat.getDrawable(requireContext(), R.drawable.bg_sub_selector_left_on_white)?.constantState
                val targetPosition = if (isTabActive) activationScrollPosition else deactivationScrollPosition
                binding.itemList.scrollToPosition(targetPosition)
            }
        }

        subscriptionManagementViewModel.historyError.observe(viewLifecycleOwner) { hasError ->
            if (hasError == true) {
                MarcasUtil.sendEvent("CB_HISTORIAL_ERROR", context, false)
                navigateToError(GenericErrorType.FIRST)
            }
        }
    }

    /**
     * Hides loading and opens the generic error destination with the error type, the
     * SUBSCRIPTION_HISTORY origin and the offer code.
     */
    private fun navigateToError(type: GenericErrorType) {
        if (isErrorNavigated) return // Si ya intentamos navegar, salimos

        isErrorNavigated = true

        subscriptionManagementViewModel.hideLoading()
        findNavController().navigate(
            R.id.action_fragment_subscription_workflow_history_to_fragment_common_generic_error,
            bundleOf(
                "errorType" to type,
                "origin" to ErrorOrigin.SUBSCRIPTION_HISTORY,
                "offerCode" to offerViewModel.offerCode
            ),
            navOptions {
            }
        )
    }

    private fun setupRecyclerView() {
        binding.itemList.apply {
            adapter = historyAdapter

        }

        // Only downward scrolls are checked. distance is how far the last child's bottom lies
        // below the visible area. For example, a child bottom of 2000, a height of 1000 and a
        // scrollY of 850 give 150. That is within 200, so the next page is requested if more pages
        // exist and nothing is loading.
        binding.scrollContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY) {
                val view = v.getChildAt(v.childCount - 1)
                val distance = (view.bottom - (v.height + scrollY))
                if (distance <= 200) {
                    val hasMore = subscriptionManagementViewModel.hasMore.value == true
                    val loading = subscriptionManagementViewModel.loading.value == true
                    // The loading check stops repeated scroll events from requesting another page
                    // while one is already in flight.
                    if (hasMore && !loading) subscriptionManagementViewModel.loadNextPage()
                }
            }
        })
    }

    private fun setupTabListeners() {
        binding.primaryButton.setOnClickListener {
            // The position must be saved before updateTabStyles runs. saveScrollPosition reads the
            // active tab from the primary button's background, and that call changes it.
            saveScrollPosition()
            updateTabStyles(R.id.tab_option_1)
            binding.emptyState.title.text = getString(R.string.subscription_history_headline)
            binding.emptyState.subtitle.text = getString(R.string.subscription_history_subtitle)
            subscriptionManagementViewModel.switchHistoryTab(HistoryType.ACTIVATION)
        }

        binding.secondaryButton.setOnClickListener {
            saveScrollPosition()
            updateTabStyles(R.id.tab_option_2)
            binding.emptyState.title.text = getString(R.string.subscription_history_2_headline)
            binding.emptyState.subtitle.text = getString(R.string.subscription_history_2_subtitle)
            subscriptionManagementViewModel.switchHistoryTab(HistoryType.DEACTIVATION)
        }
        binding.emptyState.button.setOnClickListener { requireActivity().finish() }
    }

    private fun saveScrollPosition() {
        // The layout manager is cast to LinearLayoutManager. The first visible index is stored for
        // whichever tab is active at the moment of the call.
        val currentPos = (binding.itemList.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition()
        val isTabActive = binding.primaryButton.background?.constantState == ContextCompat.getDrawable(requireContext(), R.drawable.bg_sub_selector_left_on_white)?.constantState

        if (isTabActive) activationScrollPosition = currentPos else deactivationScrollPosition = currentPos
    }

    private fun updateTabStyles(selectedId: Int) {
        val context = requireContext()
        val activeBackground = ContextCompat.getDrawable(context, R.drawable.bg_sub_selector_left_on_white)
        val inactiveBackground = ContextCompat.getDrawable(context, R.drawable.bg_sub_selector_right_off_blue)
        val activeColor = ContextCompat.getColor(context, R.color.light_pink_8)
        val inactiveColor = ContextCompat.getColor(context, R.color.deep_blueberry_1)

        val typefaceMedium = ResourcesCompat.getFont(context, R.font.sf_pro_medium)
        val typefaceSemiBold = ResourcesCompat.getFont(context, R.font.sf_pro_semi_bold)

        // tab_option_1 makes the primary button active, and any other id makes the secondary
        // button active. The active style is the white left background, light pink text and the
        // medium font. The inactive style is the blue right background, blueberry text and the
        // semi-bold font.
        if (selectedId == R.id.tab_option_1) {
            binding.primaryButton.setBackground(activeBackground)
            binding.primaryButton.setTextColor(activeColor)
            binding.primaryButton.setTypeface(typefaceMedium)

            binding.secondaryButton.setBackground(inactiveBackground)
            binding.secondaryButton.setTextColor(inactiveColor)
            binding.secondaryButton.setTypeface(typefaceSemiBold)
        } else {
            binding.primaryButton.setBackground(inactiveBackground)
            binding.primaryButton.setTextColor(inactiveColor)
            binding.primaryButton.setTypeface(typefaceSemiBold)

            binding.secondaryButton.setBackground(activeBackground)
            binding.secondaryButton.setTextColor(activeColor)
            binding.secondaryButton.setTypeface(typefaceMedium)
        }
    }

    private fun setEmptyStateVisibility(isEmpty: Boolean) {
        // The list and the empty state are always shown one at a time, never together.
        binding.itemList.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.emptyState.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun showShimmerHideContent() {
        // The shimmer and the history container are swapped as a pair, and the shimmer animation
        // starts and stops along with its visibility.
        ViewUtils.show(binding.shimmerHistory)
        binding.loadingShimmer.startShimmer()
        ViewUtils.hide(binding.lyHistoryContainer)
    }

    private fun hideShimmerShowContent() {
        ViewUtils.hide(binding.shimmerHistory)
        binding.loadingShimmer.stopShimmer()
        ViewUtils.show(binding.lyHistoryContainer)
    }
}
