/*
 * Shows pickup shipping choices for an edit step and records what the user picks in the activity's
 * checkout view model. Load states come from `navigator.state` and drive `updateUi`, which toggles
 * shimmers, error views, the store block and the date options from a few flags. A store picked in
 * the selector destination comes back through the back stack's saved state, is stored in
 * `viewModel`, and is used to ask `navigator` to refresh. Pickup option clicks, the who-picks-up
 * radio group and the name and `rut` inputs all write through to `viewModel`. Every view access
 * goes through `requireBinding`, so it is only valid between `onCreateView` and `onDestroyView`.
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
import app.analytics.MarcasUtil
import app.binding.DetailFormBinding
import app.binding.SummaryBinding3 as SectionBinding
import app.buttons.state.ActionButtonState
import app.checkout.model.PickupStore
import app.checkout.model.ShippingDetail
import app.checkout.model.ShippingMethod
import app.belrotix.error.showGenericError
import app.belrotix.error.showServer as showServerError
import app.resources4.DrawableIds
import app.resources4.ErrorActions
import app.resources4.StringIds
import app.resources4.StringRes
import state.ErrorType as ErrorType2
import state.LoadState
import app.state.setupRutInput
import app.text.format.bindValidation
import app.text.format.formatRutWithDash
import app.text.format.highlightSubstring
import app.viewmodels.getActivityCheckoutViewModel
import app.viewmodels.getSettingsViewModel
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.Locale

class PickupEditFragment : BaseFragment() {

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`. The collectors below run only while
     * the view lifecycle is STARTED, so they never see it null.
     */
    private var binding: DetailFormBinding? = null

    /**
     * Throws `NullPointerException` if used before the view exists or after it is destroyed.
     */
    private val requireBinding get() = binding!!

    private val viewModel by lazy { getActivityCheckoutViewModel() }
    /**
     * Lazy, so it is first resolved when `observeUiEvents` or a click handler touches it. It
     * supplies the load state flow and the `retry` and `refresh` calls.
     */
    private val navigator by lazy { getSettingsViewModel() }

    /**
     * A null detail hides the whole section, so a missing express or normal option simply
     * disappears. Otherwise the day name, day number and message are shown.
     */
    private fun bindOption(
        section: SectionBinding,
        detail: ShippingDetail?,
        message: String
    ) {
        if (detail == null) {
            // Opción no disponible → no se muestra
            section.root.isVisible = false
            return
        }

        section.root.isVisible = true

        // --- Formateo de texto ---
        val locale = Locale.getDefault()
        val rawDay = detail.dayName.orEmpty()

        // Lowercases the day, then capitalizes its first letter, for example "LUNES" becomes
        // "lunes" and then "Lunes". A null day name becomes an empty title.
        val safeDay = rawDay.lowercase(locale)
            .replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(locale) else it.toString()
            }

        // --- Bindeo en la UI ---
        with(section) {
            titleText.text = safeDay
            subtitleText.text = detail.dayNumber
            valueText.text = message
        }
    }

    /**
     * Called only from `updateUi(isReset = true)`. Calling `clearCheck` fires the radio listener
     * with -1, which that listener ignores. The cleared store text makes later `updateUi` calls
     * hide the action buttons until a store is chosen again.
     */
    private fun resetForm() {
        with(requireBinding) {
            // Limpiar RadioGroup
            radioGroup.clearCheck()

            // Limpiar inputs
            txtPickerNameField.text?.clear()
            txtPickerRunField.text?.clear()

            // Limpiar errores
            txtPickerRun.error = null
            txtPickerRun.isErrorEnabled = false

            // Ocultar bloque de inputs
            groupPickerForm.isVisible = false

            // Limpiar sucursal seleccionada
            tvStoreFilled.text = ""

            // Quitar selección visual de secciones
            viewExpressPk.root.isSelected = false
            viewNormalPk.root.isSelected = false
        }
    }

    /**
     * Re-collects every time the view reaches STARTED, so the latest non-null state is applied
     * again after returning to the screen.
     */
    private fun observeUiEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigator.state.filterNotNull().collect { state ->
                    when (state) {
                        is LoadState.Loading -> updateUi(isLoading = true)

                        is LoadState.Success<*> -> {
                            // A null value skips option binding, but the success layout is still
                            // shown.
                            setPickupOptions(state.value as ShippingMethod?)
                            updateUi(isSuccess = true)
                        }

                        is LoadState.ErrorState -> {
                            val errorMsg = state.message.orEmpty()
                            // The message check comes first. A `ClientError` whose message
                            // contains "404" is therefore treated as a date error, not a server
                            // error.
                            when {
                                // ERROR 404
                                errorMsg.contains("404") -> {
                                    updateUi(isDateError = true)
                                }

                                // Error del servidor
                                (state.errorType is ErrorType2.ClientError) -> {
                                    // Replaces the whole content with the error container. Its
                                    // button closes the activity instead of retrying.
                                    updateUi(isPickupError = true)

                                    // BOTÓN: cierra la actividad
                                    requireBinding.pkErrorContainer.showServerError {
                                        requireActivity().finish()
                                    }

                                    // ANALYTICS
                                    MarcasUtil.sendEvent(
                                        "LINEA_ADICIONAL_EDIT_ERROR_SERVIDOR",
                                        requireContext(),
                                        false
                                    )
                                }

                                // OTROS ERRORES
                                else -> {
                                    updateUi(isPickupError = true)

                                    // BOTÓN: Reintentar → navigator.retry()
                                    requireBinding.pkErrorContainer.showGenericError {
                                        // `requireContext()` is evaluated when the button is
                                        // tapped, not when the error arrives.
                                        navigator.retry(requireContext())
                                    }

                                    // ANALYTICS
                                    MarcasUtil.sendEvent(
                                        "LINEA_ADICIONAL_EDIT_ERROR_GENERICO",
                                        requireContext(),
                                        false
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the store set under "pickup_modal_key" by the selector destination. Each delivery
     * updates `viewModel`, shows a snack, fills `tvStoreFilled` and may trigger a refresh.
     */
    private fun observePickupResult() {
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<PickupStore>("pickup_modal_key")
            ?.observe(viewLifecycleOwner) { store ->

                // Actualizar ViewModel
                viewModel.setStore(store)

                // Snack de éxito
                val message = getString(StringRes.pickup_store_selected)
                showSuccessSnack(message = message, duration = 120)

                // Detalle de punto de retiro
                val moduleDetail = getString(StringRes.pickup_store_detail, store.storeName, store.storeAddress, store.openHours)
                val bold = store.storeName
                // The store name is highlighted inside the detail text. This text being non-blank
                // is what lets `updateUi` show the filled store and the edit button.
                requireBinding.tvStoreFilled.highlightSubstring(moduleDetail, bold, StringIds.store_highlight, false, true)

                // When no summary can be built (null), nothing is refreshed, but the store is
                // already stored and displayed.
                viewModel.buildOrderSummary("pickup")?.let { order ->
                    navigator.refresh(requireContext(), order)
                }

                MarcasUtil.sendEvent("LINEA_ADICIONAL_EDIT_SUCURSAL_EXITO", requireContext(), false)

            }
    }

    /**
     * Each call sets all views from the flags alone, so a flag left out counts as false. For
     * example, `updateUi(isLoading = true)` shows the shimmers and hides the selector, the dates,
     * the date error and the empty text.
     */
    internal fun updateUi(
        isLoading: Boolean = false,
        isSuccess: Boolean = false,
        isDateError: Boolean = false,
        isPickupError: Boolean = false,
        isReset: Boolean = false
    ) {
        // Obtener binding seguro
        val binding = requireBinding

        // --- CONTROL GENERAL: Muestra ERROR GENERAL o el CONTENIDO PRINCIPAL ---
        binding.pkErrorContainer.isVisible = isPickupError
        binding.pickupScrollContent.isVisible = !isPickupError

        // The views below keep their last state while the error container covers them.
        if (isPickupError) return // Si hay error general, no procesamos nada más

        // --- SHIMMERS (Carga visual) ---
        binding.shimmerInfoStore.isVisible = isLoading
        binding.shimmerDatesPk.isVisible = isLoading

        if (isLoading) {
            binding.shimmerInfoStore.startShimmer()  // iniciar shimmer
            binding.shimmerDatesPk.startShimmer()
        } else {
            binding.shimmerInfoStore.stopShimmer()  // detener shimmer
            binding.shimmerDatesPk.stopShimmer()
        }

        // --- BOTONES / DIRECCIÓN / ICONO --- Aparecen solo si hay éxito o error 404, no es reset y hay texto de sucursal
        val showActionButtons =
            (isSuccess || isDateError) && !isReset && !binding.tvStoreFilled.text.isBlank()

        // For example, with `isSuccess` true and a store already filled, the store text and edit
        // button show and the selector hides. With blank store text, the selector shows instead.
        binding.tvStoreFilled.isVisible = showActionButtons
        binding.btnEditStore.isVisible = showActionButtons
        binding.storeSelector.isVisible = !showActionButtons && !isLoading

        // --- CONTENEDOR DE FECHAS (datos ya cargados) ---
        binding.containerDatesPk.isVisible = isSuccess && !isReset && !isLoading

        // --- ERROR ESPECÍFICO EN DATE PICKER ---
        val showPickupError = isDateError && !isReset && !isLoading
        // The event is sent on every call that shows the date error, not just the first one.
        binding.tvPickupError.isVisible = showPickupError

        if (showPickupError)
            MarcasUtil.sendEvent("LINEA_ADICIONAL_EDIT_ERROR_SUC_FECHA", requireContext(), false)

        // --- TEXTO DE ESTADO VACÍO ---
        val showInstructions = (isReset || (!isSuccess && !isDateError)) && !isLoading
        // This text shows on reset, or when the call is neither a success nor a date error, for
        // example on a plain `updateUi()`. It is always hidden while loading.
        binding.tvPickupEmpty.isVisible = showInstructions

        // --- RESET TOTAL DEL FORMULARIO ---
        if (isReset)
            // Runs after the visibility updates, so the form is cleared even though the views were
            // already hidden.
            resetForm()
    }

    /**
     * The selector, the edit button and the date error text all open the same store selector
     * destination.
     */
    private fun setupStoreSelector() {
        val navigateToStoreDialog = {
            findNavController().navigate(ErrorActions.openPickupSelector())
        }

        with(requireBinding) {
            storeSelector.bindState(
                AddressUiState(
                    title = getString(StringRes.pickupaddress_title),
                    isUnderlined = true,
                    iconStart = DrawableIds.ic_pickup_address,
                    iconEnd = DrawableIds.ic_address_end,
                    onClick = navigateToStoreDialog
                )
            )

            btnEditStore.bindState(ActionButtonState(action = navigateToStoreDialog))

            tvPickupError.setOnClickListener { navigateToStoreDialog() }
        }

        MarcasUtil.sendEvent("LINEA_ADICIONAL_RETIRO", requireContext(), false)
    }



    /**
     * Binds both sections from the same method. Clicks use the method captured here, so each new
     * success replaces the listeners.
     */
    private fun setPickupOptions(shippingMethod: ShippingMethod?) {
        if (shippingMethod == null) return

        with(requireBinding) {

            // --- BINDEO DE SECCIONES ---
            val express = shippingMethod.express
            bindOption(
                section = viewExpressPk,
                detail = express,
                message = getString(StringRes.pickup_express_message)
            )

            val normal = shippingMethod.normal
            bindOption(
                section = viewNormalPk,
                detail = normal,
                message = getString(StringRes.pickup_normal_message)
            )

            // Deseleccionar
            viewExpressPk.root.isSelected = false
            // Any earlier selection is cleared visually, although `viewModel` keeps whatever
            // detail was last sent.
            viewNormalPk.root.isSelected = false

            // --- CLICK: OPCIÓN EXPRESS ---
            viewExpressPk.root.setOnClickListener {
                shippingMethod.express?.let {
                    // Express and normal call `updateDetail` with the same first argument. Only
                    // the detail passed and the highlighted section differ.
                    viewModel.updateDetail(true, it)
                    selectOption(true)
                }
            }

            // --- CLICK: OPCIÓN NORMAL ---
            viewNormalPk.root.setOnClickListener {
                shippingMethod.normal?.let {
                    viewModel.updateDetail(true, it)
                    selectOption(false)
                }
            }
        }
    }

    /**
     * Any change to the radio choice or either input re-saves the whole customer selection.
     */
    private fun setupListeners() {
        with(requireBinding) {
            // --- RADIO GROUP: QUIÉN RETIRA ---
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                val isSecond = checkedId == secondRadio.id

                // -1 means the group was cleared, which happens in `resetForm`. That case neither
                // changes the form visibility nor saves.
                if (checkedId != -1) {
                    groupPickerForm.isVisible = isSecond
                    saveSelection()
                }
            }

            // --- INPUTS: guardar al escribir ---
            txtPickerNameField.addTextChangedListener { saveSelection() }
            txtPickerRunField.addTextChangedListener { saveSelection() }
        }
    }

    private fun setupValidation() {
        val input = requireBinding.txtPickerRunField
        input.setupRutInput()
        // Validation changes on the `rut` field also re-save the selection.
        requireBinding.txtPickerRun.bindValidation { saveSelection() }

        val momentText = getString(StringRes.pickup_error_text)
        val subscribeText = getString(StringRes.pickup_error_highlight)

        // The 404 date error message highlights part of its own text. The whole text is clickable
        // through `setupStoreSelector`.
        requireBinding.tvPickupError.highlightSubstring(momentText, subscribeText, app.resources4.StringIds.error_highlight)
    }

    /**
     * Exactly one section is marked: true selects express, false selects normal.
     */
    private fun selectOption(first: Boolean) {
        requireBinding.viewExpressPk.root.isSelected = first
        requireBinding.viewNormalPk.root.isSelected = !first
    }

    /**
     * Reads the current radio state each time. Unless the second option is checked, the name and
     * `rut` are sent empty and `isThirdParty` is false, even if the fields still hold text.
     */
    private fun saveSelection() {
        val isSecondSelected = requireBinding.secondRadio.isChecked

        val name = if (isSecondSelected) {
            requireBinding.txtPickerNameField.text.toString()
        } else {
            ""
        }

        val rut = if (isSecondSelected) {
            // The `rut` is stored in its dashed form, not as typed.
            requireBinding.txtPickerRunField.text.toString().formatRutWithDash()
        } else {
            ""
        }

        viewModel.updateCustomer(
            isPickup = true,
            name = name,
            rut = rut,
            isThirdParty = isSecondSelected
        )
    }


    /**
     * Listeners and the store result observer are attached before the load state collector starts,
     * so the first state reaches views that are already wired.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getStepEventFlow().collect(VisibilityCollector(this@PickupEditFragment))
            }
        }
        setupStoreSelector()
        setupValidation()
        setupListeners()
        observePickupResult()
        observeUiEvents()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to `container` here. The fragment manager adds the returned root itself.
        binding = DetailFormBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after `super` so nothing keeps the destroyed view hierarchy alive.
        binding = null
    }

}
