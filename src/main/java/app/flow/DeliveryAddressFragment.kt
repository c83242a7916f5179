/*
 * Runs the delivery tab from the creation of its view to its destruction. It inflates a nullable
 * binding, starts two collectors that run only while the view is STARTED, and wires the address
 * selector, the receiver form and the address result. A picked address is stored in the checkout
 * view model and triggers a shipping-method refresh. Each load state then reaches
 * showShippingState, which fills the two delivery options and calls updateViewState. Receiver
 * edits and option taps write straight back to the checkout view model.
 */
package app.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import address.ui.AddressUiState
import app.belrotix.error.showGenericError
import app.belrotix.error.showServer
import app.binding.AddressFormBinding
import app.binding.SummaryBinding3
import app.buttons.state.ActionButtonState
import app.checkout.model.AddressDelivery
import app.checkout.model.ShippingDetail
import app.checkout.model.ShippingMethod
import app.resources4.DrawableIds
import app.resources4.ErrorActions
import app.resources4.R
import app.resources4.StringIds
import app.state.setupRutInput
import app.text.format.bindValidation
import app.text.format.buildAddressText
import app.text.format.formatRutWithDash
import app.text.format.highlightSubstring
import app.viewmodels.getActivityCheckoutViewModel
import app.viewmodels.getSettingsViewModel
import cl.wom.core.fragment.WomBaseFragment
import kotlinx.coroutines.launch
import state.ErrorType
import state.LoadState
import java.util.Locale

/**
 * Delivery tab of the checkout method screen, the pickup tab's counterpart: the address picked in
 * the address dialog (returned under "address_modal_key"), the shipping methods the back end
 * offers for it and who receives the order. CollectStateLambda follows the shipping methods,
 * CollectUpdatesLambda the step the checkout moves to.
 */
class DeliveryAddressFragment : WomBaseFragment() {

    private var binding: AddressFormBinding? = null

    /**
     * Throws NullPointerException when used before onCreateView or after onDestroyView, since
     * binding is only non-null in between.
     */
    private val requireBinding get() = binding!!

    /**
     * Both view models are resolved on first use, not when the fragment is constructed.
     */
    private val viewModel by lazy { getActivityCheckoutViewModel() }
    private val shippingViewModel by lazy { getSettingsViewModel() }

    companion object {
        /**
         * These accessors let the collector lambda classes reach the private view models of the
         * fragment they are given.
         */
        fun deliveryViewModelOf(fragment: DeliveryAddressFragment) = fragment.shippingViewModel

        fun addressViewModelOf(fragment: DeliveryAddressFragment) = fragment.viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddressFormBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // restarts it on the next start, so state is never applied to a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, CollectUpdatesLambda(this@DeliveryAddressFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, CollectStateLambda(this@DeliveryAddressFragment))
        }
        setupAddressSelector()
        setupReceiver()
        observeAddressResult()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any requireBinding call throws, and the fragment no longer holds the old
        // view hierarchy.
        binding = null
    }

    private fun setupAddressSelector() {
        // One lambda is shared by the address button, the edit icon and the no-date message, so
        // all three open the same address dialog.
        val openAddressDialog = { findNavController().navigate(ErrorActions.openAddressSelector()) }
        with(requireBinding) {
            addressButton.bindState(
                AddressUiState(
                    title = getString(R.string.addressTitle),
                    isUnderlined = true,
                    iconStart = DrawableIds.ic_pickup_address,
                    iconEnd = DrawableIds.ic_address_end,
                    onClick = openAddressDialog
                )
            )
            iconButton.bindState(ActionButtonState(action = openAddressDialog))
            label2.highlightSubstring(getString(R.string.delivery_error_text), getString(R.string.delivery_error_highlight), StringIds.error_highlight)
            label2.setOnClickListener { openAddressDialog() }
        }
    }

    /** The address dialog sets its address on this screen's entry; the shipping methods follow it. */
    private fun observeAddressResult() {
        // If there is no current entry, the null-checked chain observes nothing and a picked
        // address is never applied.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<AddressDelivery>("address_modal_key")
            ?.observe(viewLifecycleOwner) { address ->
                viewModel.setAddress(address)
                requireBinding.label1.text = address.buildAddressText(requireContext())
                // When buildOrderSummary returns null no refresh starts, so the shipping options
                // keep their previous state.
                viewModel.buildOrderSummary("delivery")?.let { order ->
                    shippingViewModel.refresh(requireContext(), order)
                }
            }
    }

    /** The first radio is the client, the second someone else, whose name and RUT are asked. */
    private fun setupReceiver() {
        with(requireBinding) {
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId != -1) {
                    fieldGroup.isVisible = checkedId == radioNo.id
                    saveReceiver()
                }
            }
            firstInputField.addTextChangedListener { saveReceiver() }
            secondInputField.setupRutInput()
            secondInputLayout.bindValidation { saveReceiver() }
        }
    }

    private fun saveReceiver() {
        // Unless the second radio is checked, an empty name and RUT go to the view model, though
        // the typed text stays in the fields.
        val isThirdParty = requireBinding.radioNo.isChecked
        val name = if (isThirdParty) requireBinding.firstInputField.text.toString() else ""
        val rut = if (isThirdParty) requireBinding.secondInputField.text.toString().formatRutWithDash() else ""
        viewModel.updateCustomer(false, name, rut, isThirdParty)
    }

    /** One state of the shipping methods' load, as DeliveryStateCollector hands it on. */
    fun showShippingState(state: LoadState?) {
        when (state) {
            null -> updateViewState()
            is LoadState.Loading -> updateViewState(isLoading = true)
            is LoadState.Success<*> -> {
                // The cast throws ClassCastException if the success value is not a ShippingMethod.
                setDeliveryOptions(state.value as ShippingMethod?)
                updateViewState(isSuccess = true)
            }
            is LoadState.ErrorState -> when {
                // The 404 check runs before the error type check, so a 404 client error shows the
                // no-date message instead of the server card. A null message never matches.
                state.message.orEmpty().contains("404") -> updateViewState(isDateError = true)
                state.errorType is ErrorType.ClientError -> {
                    updateViewState(isDeliveryError = true)
                    // The server card's action closes the whole activity, while the generic card
                    // below retries the load.
                    requireBinding.errorCard.showServer { requireActivity().finish() }
                }
                else -> {
                    updateViewState(isDeliveryError = true)
                    requireBinding.errorCard.showGenericError { shippingViewModel.retry(requireContext()) }
                }
            }
        }
    }

    private fun setDeliveryOptions(shippingMethod: ShippingMethod?) {
        // A null method leaves whatever options were bound before.
        if (shippingMethod == null) return
        with(requireBinding) {
            bindOption(firstSection, shippingMethod.express, getString(R.string.delivery_express_message))
            bindOption(secondSection, shippingMethod.normal, getString(R.string.delivery_normal_message))
            // Each new set of methods clears the earlier selection, so the user must pick again.
            firstSection.root.isSelected = false
            secondSection.root.isSelected = false
            firstSection.root.setOnClickListener {
                // A tap on a section whose detail is null does nothing, and bindOption has already
                // hidden that section.
                shippingMethod.express?.let { viewModel.updateDetail(false, it); selectOption(true) }
            }
            secondSection.root.setOnClickListener {
                shippingMethod.normal?.let { viewModel.updateDetail(false, it); selectOption(false) }
            }
        }
    }

    private fun bindOption(section: SummaryBinding3, detail: ShippingDetail?, message: String) {
        section.root.isVisible = detail != null
        if (detail == null) return
        val locale = Locale.getDefault()
        // Day names are lowercased and then capitalized in the default locale. For example,
        // "LUNES" becomes "Lunes", and a null name shows as empty.
        section.titleText.text = detail.dayName.orEmpty().lowercase(locale).replaceFirstChar { it.titlecase(locale) }
        section.subtitleText.text = detail.dayNumber
        section.valueText.text = message
    }

    private fun selectOption(first: Boolean) {
        requireBinding.firstSection.root.isSelected = first
        requireBinding.secondSection.root.isSelected = !first
    }

    /**
     * Same rules as the pickup tab's updateUi: a general error replaces the content; the address
     * and its edit button show once methods (or the no-date error) came for an address; isReset
     * (the checkout moved to the pickup step and cleared this state) empties the form.
     */
    fun updateViewState(
        isLoading: Boolean = false,
        isSuccess: Boolean = false,
        isDateError: Boolean = false,
        isDeliveryError: Boolean = false,
        isReset: Boolean = false
    ) {
        val binding = requireBinding
        // A delivery error shows only the error card and returns early, leaving the other views as
        // the previous call set them.
        binding.errorCard.isVisible = isDeliveryError
        binding.scrollView.isVisible = !isDeliveryError
        if (isDeliveryError) return

        binding.loadingShimmer.isVisible = isLoading
        binding.secondLoadingShimmer.isVisible = isLoading
        if (isLoading) {
            binding.loadingShimmer.startShimmer()
            binding.secondLoadingShimmer.startShimmer()
        } else {
            binding.loadingShimmer.stopShimmer()
            binding.secondLoadingShimmer.stopShimmer()
        }

        // Example: a success call with label1 holding an address shows label1, the edit icon and
        // the options, and hides the address button. With label1 blank, the address button shows
        // instead.
        val showActionButtons = (isSuccess || isDateError) && !isReset && !binding.label1.text.isBlank()
        binding.label1.isVisible = showActionButtons
        binding.iconButton.isVisible = showActionButtons
        binding.addressButton.isVisible = !showActionButtons && !isLoading
        binding.optionsLayout.isVisible = isSuccess && !isReset && !isLoading
        binding.label2.isVisible = isDateError && !isReset && !isLoading
        // label3 shows on reset or when neither success nor date error applies. For a loading call
        // every view set here is hidden, leaving only the shimmers.
        binding.label3.isVisible = (isReset || (!isSuccess && !isDateError)) && !isLoading

        if (isReset) {
            // clearCheck reaches the radio listener with -1, which it skips. Clearing the name
            // field then triggers its text watcher, which saves an empty receiver because no radio
            // is checked.
            binding.radioGroup.clearCheck()
            binding.firstInputField.text?.clear()
            binding.secondInputField.text?.clear()
            binding.fieldGroup.isVisible = false
            binding.label1.text = ""
            binding.firstSection.root.isSelected = false
            binding.secondSection.root.isSelected = false
        }
    }
}
