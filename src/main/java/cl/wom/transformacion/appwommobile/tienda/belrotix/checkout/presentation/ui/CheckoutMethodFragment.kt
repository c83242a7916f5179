/*
 * Shows the checkout method step as a tabbed pager built from the FulfillmentTab entries, with a
 * footer that goes on to purchase confirmation or finishes the activity. Selecting a page reports
 * that step to the view model, restarts it and lets that tab's validity drive the continue button.
 * Step indexes published by the view model move the pager back, keeping both in sync. View-bound
 * objects are released in onDestroyView before the binding is cleared.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.binding.DetailPanelBinding
import app.fulfillment.FulfillmentTab
import app.fulfillment.TabsPagerAdapter
import app.navigation.RumTracker
import resources.StringRes
import app.screen.PurchaseScreen
import app.viewmodels.getActivityCheckoutViewModel
import cl.wom.core.fragment.WomBaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.footer.GenericFooterUiState

class CheckoutMethodFragment : WomBaseFragment() {
    /**
     * Set in onCreateView and cleared at the end of onDestroyView, so getBinding throws outside
     * that span.
     */
    private var binding: DetailPanelBinding? = null

    /**
     * Resolved on first use rather than when the fragment is constructed.
     */
    private val viewModel by lazy {
        getActivityCheckoutViewModel()
    }

    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * The single collector of the selected tab's state, kept so the next selection can cancel it.
     */
    private var collectJob: Job? = null

    private fun getBinding() = binding!!

    private fun setupTabs() {
        // Tab positions follow the enum's declaration order, which configureTab uses as labels and
        // observeTab reads as 0 for delivery and any other position for pickup.
        val tabList = FulfillmentTab.entries.toTypedArray()
        val adapter = TabsPagerAdapter(this@CheckoutMethodFragment, tabList)
        getBinding().viewPager.adapter = adapter
        tabLayoutMediator =
            TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager) { tab, position ->
                configureTab(tabList, tab, position)
            }

        // attach needs the pager adapter already set, which is why it is assigned first.
        tabLayoutMediator?.attach()
    }

    private fun configureTab(tabs: Array<FulfillmentTab>, tab: TabLayout.Tab, position: Int) {
        tab.text = getString(tabs[position].labelRes)
    }

    // Follows the state of the selected tab to enable or disable the footer's continue button
    private fun observeTab(tabIndex: Int) {
        // Cancelling first means only one tab drives the button: moving from page 0 to 1 stops the
        // delivery collector.
        collectJob?.cancel()
        collectJob = viewLifecycleOwner.lifecycleScope.launch {
            val uiStateFlow = when (tabIndex) {
                0 -> viewModel.getDeliveryState()
                else -> viewModel.getPickupState()
            }

            // Collection pauses below STARTED and resumes when the view is started again.
            uiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { uiState -> getBinding().footer.setContinueEnabled(uiState.isValid) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
                             ): View {
        binding = DetailPanelBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // Detached and unregistered while the binding still exists, since getBinding is needed
        // here.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        pageChangeCallback?.let { getBinding().viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        getBinding().viewPager.adapter = null

        collectJob?.cancel()

        super.onDestroyView()

        // Cleared only after super so the cleanup above can still reach the views.
        binding = null
    }

    override fun onPause() {
        super.onPause()

        // Pairs with onResume so the Checkout view is tracked only while resumed.
        RumTracker.stopRumView(PurchaseScreen.Checkout)
    }

    override fun onResume() {
        super.onResume()

        RumTracker.startRumView(PurchaseScreen.Checkout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().footer.bindState(
            GenericFooterUiState(
                continueText = getString(StringRes.continueLabel),
                backText = getString(StringRes.checkoutFooterText),
                onContinueClick = {
                    findNavController().navigate(
                        CheckoutMethodDirections.actionToPurchaseConfirmation()
                    )
                },
                onBackClick = { requireActivity().finish() }
            )
        )

        setupTabs()

        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Order matters: the step is published and restarted before the footer starts
                // following that tab's state.
                viewModel.updateStepIndex(position)
                viewModel.restart(position)
                observeTab(position)
            }
        }

        getBinding().viewPager.registerOnPageChangeCallback(pageChangeCallback!!)

        // Keeps the pager on the step index published by the view model
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stepIndex.collect { position ->
                    if (getBinding().viewPager.currentItem != position)
                        getBinding().viewPager.setCurrentItem(position, true)
                }
            }
        }
    }
}
