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
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SelectStoreDialog : DialogFragment() {
    /**
     * Rows report the tapped store's id, and the choice is applied through handleStoreSelection.
     */
    private val storeAdapter by lazy { StoreAdapter(onStoreSelected = ::handleStoreSelection) }

    /**
     * Scoped to the navigation graph, so other screens in that graph share this LocationViewModel
     * and see the chosen store.
     */
    private val locationViewModel by navGraphViewModels<LocationViewModel>(R.id.homeCrosssellingNavGraph)

    private val pickupViewModel by viewModels<PickupViewModel>()

    /**
     * Each read creates a new observer, so every restart of collection gets its own instance.
     */
    private val storesStateObserver: StoresListObserver
        get() = StoresListObserver(this)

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
    }

    private fun initListeners() {
        binding.rvStores.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = storeAdapter
        }
        lifecycleScope.launch {
            // Collection runs only while STARTED. It is cancelled on stop and starts again on the
            // next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                pickupViewModel.selectedStore().collect(selectionStateCollector())
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                pickupViewModel.stores().collect(storesStateObserver)
            }
        }
        // The shimmer keeps running until StoresListObserver gets the first list and hides it.
        binding.shimmerStores.startShimmer()
        binding.btnShowMore.setOnClickListener { hideCardAndShowShimmers() }
    }

    /**
     * Fades out and hides the card of the last row shown (index MAX_STORES - 1, so 2). If that row
     * is not laid out, only the button and shimmer change.
     */
    private fun hideCardAndShowShimmers() {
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
     * Both view models get the id before the continue button is refreshed.
     */
    private fun handleStoreSelection(storeId: String) {
        pickupViewModel.selectStore(storeId)
        locationViewModel.onStoreSelected(storeId)
        updateContinueButton()
    }

    /**
     * Slides the root down by its own height and dismisses when the animation ends, so dismiss()
     * runs only after the slide.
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
        // Runs in onStart because the dialog exists by then.
        if (shouldBottomSheetDialogExpand()) {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Starts shifted down by its own height and animates up to 0.
        binding.clRoot.translationY = binding.clRoot.height.toFloat()
        binding.clRoot.animate().run {
            translationY(0f)
            duration = EASE_DURATION
            start()
        }
        // On API 33 and above, back is handled by the dialog's dispatcher. On older versions the
        // activity callback is tied to the view lifecycle and is removed with the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            dialog?.onBackInvokedDispatcher?.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                onBackInvokedCallback,
            )
        } else {
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        }
        // Applies a store already held by PickupViewModel so LocationViewModel and the button
        // match it when the dialog reopens.
        selectCurrentStore()
    }

    /**
     * Every dismiss path, including the animated one, informs PickupViewModel first.
     */
    override fun dismiss() {
        pickupViewModel.onDialogDismissed()
        super.dismiss()
    }

    private val onBackPressedCallback =
        object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = animateDismiss()
        }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private val onBackInvokedCallback =
        OnBackInvokedCallback {
            animateDismiss()
        }

    private fun selectCurrentStore() {
        val selectedStore = pickupViewModel.selectedStore().value
        if (selectedStore != null) {
            val storeId = selectedStore.storeId.extractStoreId()
            handleStoreSelection(storeId)
        }
    }

    companion object {
        const val TAG = "SelectStoreDialog"
        const val MAX_STORES = 3
        private const val EASE_DURATION = 250L
    }

    private class StoresListObserver(
        private val fragment: SelectStoreDialog,
    ) : FlowCollector<List<StoreItemState>> {
        override suspend fun emit(value: List<StoreItemState>) {
            // The callback runs once the list is committed. post() delays the view changes until
            // after the next layout pass.
            fragment.storeAdapter.submitList(value) {
                fragment.binding.rvStores.post {
                    val shimmerLayout = fragment.binding.shimmerStores
                    shimmerLayout.stopShimmer()
                    shimmerLayout.visibility = View.GONE
                    fragment.binding.rvStores.visibility = View.VISIBLE
                    val isLoadingStores = fragment.pickupViewModel.loadingState().value
                    val storeCount = fragment.pickupViewModel.storeCount
                    // With MAX_STORES = 3, four stores show the button and three hide it. The
                    // button also stays hidden while loading.
                    val showButton = !isLoadingStores && storeCount > MAX_STORES
                    fragment.binding.btnShowMore.apply {
                        visibility = if (showButton) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }
}
