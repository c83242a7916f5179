/*
 * Shows a dialog listing pick-up stores that slides up on open and slides down before dismissing.
 * On view creation it asks the session view model for stores near the held address unless that
 * model's state is already set, then reselects any store the model holds. Two collectors,
 * restarted on each STARTED, follow the store list and the chosen store: the list feeds the
 * adapter and hides the shimmer, and the chosen store is written back to the checkout's entry. A
 * tapped row goes to both the session and location view models, and Continue's enabled state
 * follows the location model's selected id.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.presentation.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.checkout.StoreInfo as StoreItemState
import app.checkout.model.AddressDelivery
import app.checkout.model.PickupStore
import app.checkout.model.PickupStoresParams
import app.checkout.model.Store
import app.fulfillment.StoreAdapter
import app.viewmodels.getActivityCheckoutViewModel
import app.viewmodels.getSessionViewModel
import cl.wom.transformacion.viewmodel.LocationViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SelectStoreDialog : DialogFragment() {
    /**
     * Lazy, so the adapter is made once; row taps go to handleStoreSelection.
     */
    private val storeAdapter by lazy { StoreAdapter(onStoreSelected = ::handleStoreSelection) }

    /**
     * Scoped to the homeCrosssellingNavGraph back stack entry, so it is shared with that graph's
     * other screens and outlives this dialog.
     */
    private val locationViewModel by navGraphViewModels<LocationViewModel>(R.id.homeCrosssellingNavGraph)

    private val pickupViewModel by lazy { getSessionViewModel() }

    private val checkoutViewModel by lazy { getActivityCheckoutViewModel() }

    /**
     * The address chosen with SelectAddressDialog, which the checkout's entry holds under
     * "address_modal_key": the stores are those of its region and commune.
     */
    private val heldAddress: AddressDelivery?
        get() = findNavController().previousBackStackEntry?.savedStateHandle?.get("address_modal_key")

    /**
     * A getter, not a stored value: each read builds a new observer bound to this fragment, one
     * per run of the STARTED block in initListeners.
     */
    private val storesStateObserver: StoresListObserver
        get() = StoresListObserver(this)

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: StoreSelectionModalLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = StoreSelectionModalLayoutBinding.inflate(inflater, container, false)
        initShare()
        initListeners()
        return binding.root
    }

    private fun initShare() {
        binding.shareDrag.setOnClickListener { animateDismiss() }
        binding.btnContinue.setOnClickListener { animateDismiss() }
    }

    private fun initListeners() {
        binding.rvStores.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = storeAdapter
        }
        // repeatOnLifecycle cancels the collection when the fragment drops below STARTED and
        // restarts it on the next start, so no UI update lands while stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                pickupViewModel.selectedStore().collect(selectionStateCollector())
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                pickupViewModel.getVisibleItems().collect(storesStateObserver)
            }
        }
        // Runs until a list is submitted; StoresListObserver stops and hides it.
        binding.shimmerStores.startShimmer()
        binding.btnShowMore.setOnClickListener { hideCardAndShowShimmers() }
    }

    private fun hideCardAndShowShimmers() {
        // Takes the row at index MAX_STORES - 1 (index 2, the third row); if that row is not laid
        // out the null chain skips the card, and only the button and shimmer change.
        val cardView = binding
            .rvStores.layoutManager
            ?.findViewByPosition(MAX_STORES - 1)
            ?.findViewById<View>(R.id.cardView)
        cardView?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.faded))
        binding.clShowMoreButton.visibility = View.GONE
        binding.shimmerStores.visibility = View.VISIBLE
        cardView?.visibility = View.GONE
    }

    /**
     * The location model is updated before the button reads its selected id, so the button
     * reflects this tap.
     */
    private fun handleStoreSelection(storeId: String) {
        pickupViewModel.selectItem(storeId)
        locationViewModel.onStoreSelected(storeId)
        updateContinueButton()
    }

    /**
     * Slides the root down by its own height over EASE_DURATION ms and dismisses only in the end
     * action, so the dialog closes after the slide finishes.
     */
    private fun animateDismiss() {
        binding.clRoot.animate().run {
            withEndAction {
                this@SelectStoreDialog.dismiss()
            }
            duration = EASE_DURATION
            translationY(binding.clRoot.height.toFloat())
            start()
        }
    }

    override fun onStart() {
        super.onStart()
        // Checked first because the cast below would throw on a dialog that is not a
        // BottomSheetDialog.
        if (shouldBottomSheetDialogExpand()) {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Starts one root height below its place, then animates back to 0 over the same duration
        // used on dismiss.
        binding.clRoot.translationY = binding.clRoot.height.toFloat()
        binding.clRoot.animate().run {
            translationY(0f)
            duration = EASE_DURATION
            start()
        }
        // Android 13 (TIRAMISU) and later route back through the dialog's OnBackInvokedDispatcher;
        // older versions use the activity's dispatcher, tied to the view lifecycle so the callback
        // goes away with the view. Both paths end in animateDismiss.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            dialog?.onBackInvokedDispatcher?.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                onBackInvokedCallback,
            )
        } else {
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        }
        // Loaded once for this dialog's model, so a store it already holds stays chosen.
        if (pickupViewModel.getState().value == null) loadStores()
        // Runs after the load check, so a store the model already holds goes through
        // handleStoreSelection and brings the location model and the button back in line.
        selectCurrentStore()
    }

    /**
     * The pick-up stores for the checkout's cart around the held address. With no address held
     * nothing is asked, and the list stays empty.
     */
    private fun loadStores() {
        val address = heldAddress ?: return
        // A missing order summary or cart id also skips the request.
        val cartId = checkoutViewModel.buildOrderSummary("pickup")?.cartId ?: return
        pickupViewModel.load(requireContext(), PickupStoresParams(cartId, address.regionCode, address.comuneLabel))
    }

    /**
     * Follows the store chosen in PickupViewModel: a chosen store goes back to the pick-up tab
     * under "pickup_modal_key" on the checkout's entry, which the tab reads, and its id becomes the
     * sale's pick-up point, which the order carries.
     */
    private fun selectionStateCollector() = FlowCollector<Store?> { store ->
        val address = heldAddress
        // Both values are needed to build the PickupStore: the region code comes from the address
        // and the rest from the store.
        if (store != null && address != null) {
            checkoutViewModel.setPickupPoint(store.storeId)
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "pickup_modal_key",
                PickupStore(store.store, address.regionCode, store.region, store.comuna, store.storeAddress, store.openingHours),
            )
        }
        // Runs on every emission, null included, so the button keeps following the location model.
        updateContinueButton()
    }

    /** Continue, which closes the dialog, is on once the sale's graph holds a chosen store. */
    private fun updateContinueButton() {
        binding.btnContinue.isEnabled = locationViewModel.selectedStoreId.value != null
    }

    /** Only a bottom sheet expands: the plain dialog this fragment makes stays as it is. */
    private fun shouldBottomSheetDialogExpand() = dialog is BottomSheetDialog

    /** The rows report a store by the storeId it holds, so a held store's id is taken as it is. */
    private fun String.extractStoreId(): String = this

    /**
     * animateDismiss calls this override, so the session model is told on each close path before
     * the dialog goes.
     */
    override fun dismiss() {
        pickupViewModel.onDialogDismissed()
        super.dismiss()
    }

    /**
     * Enabled from the start, so while registered it takes every back press sent to the activity's
     * dispatcher.
     */
    private val onBackPressedCallback =
        object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = animateDismiss()
        }

    @get:RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private val onBackInvokedCallback by lazy {
        OnBackInvokedCallback {
            animateDismiss()
        }
    }

    /**
     * Reads the flow's current value once, so only the store held at this moment is reselected.
     */
    private fun selectCurrentStore() {
        val selectedStore = pickupViewModel.selectedStore().value
        if (selectedStore != null) {
            val storeId = selectedStore.storeId.extractStoreId()
            handleStoreSelection(storeId)
        }
    }

    companion object {
        const val TAG = "SelectStoreDialog"
        /**
         * Rows shown before "show more": the button appears only when more than this many stores
         * are held, and the row at index MAX_STORES - 1 is the one hidden when it is tapped.
         */
        const val MAX_STORES = 3
        private const val EASE_DURATION = 250L
    }

    private class StoresListObserver(
        private val fragment: SelectStoreDialog,
    ) : FlowCollector<List<StoreItemState>> {
        /**
         * The UI work runs after the adapter commits the list and is then posted to rvStores, so
         * the shimmer hides only once rows exist. Example: not loading with 5 stores gives
         * showButton true; 3 stores, or still loading, hides the button.
         */
        override suspend fun emit(value: List<StoreItemState>) {
            fragment.storeAdapter.submitList(value) {
                fragment.binding.rvStores.post {
                    val shimmerLayout = fragment.binding.shimmerStores
                    shimmerLayout.stopShimmer()
                    shimmerLayout.visibility = View.GONE
                    fragment.binding.rvStores.visibility = View.VISIBLE
                    val isLoadingStores = fragment.pickupViewModel.loading.value
                    val storeCount = fragment.pickupViewModel.getItemCount()
                    val showButton = !isLoadingStores && storeCount > MAX_STORES
                    fragment.binding.btnShowMore.apply {
                        visibility = if (showButton) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }
}
