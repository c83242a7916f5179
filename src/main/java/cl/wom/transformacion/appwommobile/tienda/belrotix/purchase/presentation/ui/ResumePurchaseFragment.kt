/*
 * Shows a summary of the purchase built by the checkout view model before the customer confirms
 * it: customer data, delivery or pickup details, and the plan. onViewCreated builds the Purchase
 * once, fills the three sections, wires the buttons, registers result listeners for an edited
 * email and for accepted terms, and then starts collecting the resume state. The confirm button is
 * recomputed after each listener result, and it is enabled only when a freshly built request has a
 * non-blank email and the terms checkbox is checked. Every navigation helper first checks that the
 * current destination is fragmentCheckout. The view binding exists only between onCreateView and
 * onDestroy, and all view code goes through getBinding.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.presentation.ui

import app.buttons.state.ActionButtonState
import app.analytics.MarcasUtil
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.checkout2.CheckoutViewModel
import cl.wom.components.buttons.backbutton.BackButton
import cl.wom.components.buttons.iconbutton.IconButton
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import app.binding.OrderDetailBinding
import app.text.format.formatCurrency
import app.text.format.formatDateDisplay
import app.text.format.formatPhone
import app.text.format.formatRut
import app.text.format.highlightSubstring
import app.text.format.setLabelValue
import app.text.format.setLabelValueWithAlert
import kotlinx.coroutines.launch
import app.menu.BackButtonState
import app.checkout.model2.ClientInfo
import app.checkout.model2.PlanInfo
import app.checkout.model2.Purchase
import app.navigation.RumTracker
import app.resources4.DrawableIds
import app.resources4.ResourceIds
import app.resources4.StringIds
import resources.StringRes
import token.request.TokenRequestViewModel
import app.screen.PurchaseScreen
import app.viewmodels.getActivityCheckoutViewModel
import app.viewmodels.getAccountViewModel

/**
 * Fragment de resumen previo a confirmar la compra.
 *
 * Muestra los datos del cliente, del despacho o retiro y del plan, y habilita
 * el botón de confirmación solo cuando el cliente tiene correo y aceptó los términos.
 */
class ResumePurchaseFragment : WomBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy. Read it through getBinding, which throws a
     * NullPointerException while this is null.
     */
    private var binding: OrderDetailBinding? = null

    // --- ViewModels del flujo de checkout
    private val viewModel: CheckoutViewModel by lazy { getActivityCheckoutViewModel() }
    /**
     * Internal so that ResumeDispatchAction can call reload on it. The confirm button calls load
     * on it with the same Purchase.
     */
    internal val actionsViewModel: TokenRequestViewModel by lazy { getAccountViewModel() }

    /**
     * Resolved once, on first access, from the cached client data. It yields "" when the cache
     * entry is missing or is not a WOMVDatosClienteTO. It needs requireContext, and its first
     * access is the setPhone call in onViewCreated.
     */
    private val clientLine: String by lazy {
        val to = CacheWomUtil.getCachedData(
            requireContext(),
            "CACHE_WOMV_DATOS_CLIENTE",
        ) as? WOMVDatosClienteTO
        to?.linea.orEmpty()
    }

    internal fun getBinding() = binding!!

    private fun bindSummary(
        purchase: Purchase,
    ) {
        // Step index 0 means delivery. Any other index is treated as pickup, and that choice
        // decides the labels, whether the store row shows, and which analytics event is sent.
        val isDelivery = viewModel.getStepIndex() == 0
        val delivery = purchase.deliveryInformation
        val receiver = purchase.receiverInfo

        val hintRes = if (isDelivery) StringRes.resume_dispatch_title else StringRes.resume_pickup_title
        val fifthHeaderRes = if (isDelivery) StringRes.resume_dispatch_date_label else StringRes.resume_pickup_title
        val thirdHeaderRes =
            if (isDelivery) StringRes.resume_dispatch_receiver_label else StringRes.resume_pickup_receiver_label

        // Null parts are dropped. The takeIf calls also turn a blank apartment or reference into
        // null, so those are dropped too. For example, address "A", apartment "", reference null,
        // commune "B" and region "C" give "A, B, C". Address, commune and region are dropped only
        // when null.
        val addressText = listOfNotNull(
            delivery.address,
            delivery.apartmentNumber.takeIf { !it.isNullOrBlank() },
            delivery.reference.takeIf { !it.isNullOrBlank() },
            delivery.commune,
            delivery.regionName,
        ).joinToString(", ")

        getBinding().apply {
            hintText2.text = getString(hintRes)
            with(getBinding().firstRowBinding) {
                // The store row shows only for pickup. For delivery it is hidden and left
                // unfilled, and a null store name shows as an empty value.
                root.visibility = if (isDelivery) View.GONE else View.VISIBLE
                if (!isDelivery) {
                    setLabelValue(
                        label = getString(StringRes.resume_store_label),
                        value = delivery.storeName ?: "",
                    )
                }
            }
            // The date is formatted with formatDateDisplay and then inserted into the
            // resume_date_value template.
            secondRowBinding.setLabelValue(
                label = getString(fifthHeaderRes),
                value = getString(StringRes.resume_date_value, delivery.date.formatDateDisplay()),
            )
            thirdRowBinding.setLabelValue(
                label = getString(thirdHeaderRes),
                value = getString(
                    StringRes.resume_receiver_value,
                    receiver.receiverName,
                    receiver.receiverRut.formatRut(),
                ),
            )
            fourthRowBinding.setLabelValue(
                label = getString(StringRes.resume_address_label),
                value = addressText,
            )

            // The analytics event follows the same delivery or pickup choice. It is sent on each
            // bindSummary call, which happens once per onViewCreated.
            if (isDelivery) {
                MarcasUtil.sendEvent("LINEA_ADICIONAL_CONFIRMACION_DESPACHO", requireContext(), false)
            } else {
                MarcasUtil.sendEvent("LINEA_ADICIONAL_CONFIRMACION_RETIRO", requireContext(), false)
            }
        }
    }

    private fun bindPlan(
        plan: PlanInfo,
    ) {
        // Missing prices become "" instead of failing, and a missing cycle count becomes 0. For
        // example, a null normalPrice still formats the promo text, with an empty price and the
        // cycle count.
        val offerPriceText = plan.offerPrice?.let(::formatCurrency).orEmpty()
        val normalPriceText = plan.normalPrice?.let(::formatCurrency).orEmpty()
        val billingCycles = plan.billingCycleCount ?: 0
        getBinding().apply {
            fifthRowBinding.setLabelValue(getString(StringRes.resume_plan_label), plan.name)
            sixthRowBinding.setLabelValue(
                getString(StringRes.resume_plan_price_label),
                getString(StringRes.resume_plan_price_value, offerPriceText),
            )
            titleText.text = getString(StringRes.resume_plan_promo_text, billingCycles, normalPriceText)
        }
    }

    private fun bindCustomerData(
        client: ClientInfo,
    ) {
        // The blank check runs on the lowercased text, so an email made only of whitespace counts
        // as missing.
        val userEmail = client.email.lowercase()
        val isEmailEmpty = userEmail.isBlank()

        getBinding().apply {
            seventhRowBinding.setLabelValue(
                getString(StringRes.resume_user_name_label),
                "${client.name} ${client.lastname}",
            )
            eighthRowBinding.setLabelValue(getString(StringRes.resume_user_run_label), client.rut.formatRut())
            ninthRowBinding.setLabelValue(
                getString(StringRes.resume_user_phone_label),
                clientLine.formatPhone(),
            )
            // A missing email shows placeholder text with the alert flag set. It also switches the
            // card to the alert background and shows a warning snack.
            tenthRowBinding.setLabelValueWithAlert(
                getString(StringRes.resume_user_email_label),
                if (isEmailEmpty) {
                    getString(StringRes.resume_user_email_missing)
                } else {
                    userEmail
                },
                isEmailEmpty,
            )
            // The background is set in both cases, so rebinding after an email update restores the
            // normal card.
            contentLayout.setBackgroundResource(
                if (!isEmailEmpty) DrawableIds.bg_resume_card else DrawableIds.bg_resume_card_alert,
            )
        }
        if (isEmailEmpty) {
            showWarningSnack(getString(StringRes.resume_email_missing_warning), true, 120)
        }
    }

    private fun registerTermsListener() {
        // Only an acceptance has any effect. A false or absent "is_accepted" leaves the checkbox
        // unchecked, as its click handler left it, so the confirm button stays disabled.
        setFragmentResultListener("request_terms") { _, bundle ->
            val accepted = bundle.getBoolean("is_accepted", false)
            if (accepted) {
                getBinding().optInCheckBox.isChecked = true
                updateConfirmButton()
            }
        }
    }

    private fun observeUiState(purchase: Purchase) {
        // Recolecta mientras la vista esté al menos en STARTED
        viewLifecycleOwner.lifecycleScope.launch {
            // The inner block is cancelled when the view drops below STARTED and launched again
            // when it returns, so observeResumeState restarts on every return. Because it is tied
            // to viewLifecycleOwner, it ends with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    observeResumeState(this@ResumePurchaseFragment, purchase)
                }
            }
        }
    }

    // Helpers de navegación; solo navegan si el destino actual es el checkout
    private fun navigateBackToHome2() {
        // After a first successful navigate, the current destination is no longer
        // fragmentCheckout, so a repeated tap does nothing instead of navigating twice.
        if (findNavController().currentDestination?.id == ResourceIds.fragmentCheckout) {
            confirmAndNavigate()
        }
    }

    private fun navigateToEditAddress() {
        if (findNavController().currentDestination?.id == ResourceIds.fragmentCheckout) {
            val directions = PurchaseConfirmationDirections.navigateNextAction()
            findNavController().navigate(directions)
        }
    }

    private fun navigateToEditField(
        field: String,
    ) {
        if (findNavController().currentDestination?.id == ResourceIds.fragmentCheckout) {
            val directions =
                PurchaseConfirmationDirections.crossSellingSuccess(
                    orderId = field,
                )
            findNavController().navigate(directions)
        }
    }

    private fun navigateToTerms() {
        if (findNavController().currentDestination?.id == ResourceIds.fragmentCheckout) {
            val directions = PurchaseConfirmationDirections.navigateBackAction()
            findNavController().navigate(directions)
        }
    }

    private fun confirmAndNavigate() {
        viewModel.setStepIndex(viewModel.getStepIndex())
        val directions = PurchaseConfirmationDirections.checkoutMethod()
        findNavController().navigate(directions)
    }

    // Asocia la navegación de salida a los botones de ícono y de volver
    private fun setupButtonActions(vararg buttons: View) {
        // The when has no else branch, so any view that is neither an IconButton nor a BackButton
        // is skipped.
        buttons.forEach { button ->
            when (button) {
                is IconButton ->
                    button.bindState(
                        ActionButtonState(
                            action = { navigateBackToHome2() },
                        ),
                    )

                is BackButton ->
                    button.bindState(
                        BackButtonState(
                            onClick = { navigateBackToHome2() },
                        ),
                    )
            }
        }
    }

    private fun setupActionButtons() {
        with(getBinding()) {
            // secondIconButton opens address editing. firstIconButton and backButton both go
            // through navigateBackToHome2, which reaches confirmAndNavigate.
            secondIconButton.bindState(
                ActionButtonState(
                    action = {
                        navigateToEditAddress()
                    },
                ),
            )
            // Configura el botón de editar dirección y el de volver
            setupButtonActions(
                firstIconButton,
                backButton,
            )
        }
    }

    private fun registerEmailResultListener() {
        // A blank or missing "email_value" does nothing. setEmail must run before
        // buildContractRequest so that the rebuilt request carries the new email. Both the
        // rebinding of customer data and updateConfirmButton read that request, and the rebinding
        // is skipped if the request is null.
        setFragmentResultListener("updated_email_key") { _, bundle ->
            val phoneResult = bundle.getString("email_value")
            if (!phoneResult.isNullOrBlank()) {
                viewModel.setEmail(phoneResult)
                viewModel.buildContractRequest()?.let { bindCustomerData(it.clientInformation) }
                updateConfirmButton()
                showSuccessSnack(getString(StringRes.resume_email_updated), true, 120)
                MarcasUtil.sendEvent("LINEA_ADICIONAL_EDITAR_CORREO_EXITO", requireContext(), false)
            }
        }
    }

    private fun setupVerificationText() {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold on "Edita" and "añade" only.
        val spannable =
            SpannableStringBuilder()
                .append("Verifica tus datos. ")
                .append("Edita", StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                .append(" o ")
                .append("añade", StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                .append(" tu información usando el botón correspondiente.")

        getBinding().valueText2.text = spannable
    }

    private fun setupTermsCheckbox() {
        with(getBinding().optInCheckBox) {
            // A tap never checks the box directly. It resets the box to unchecked and opens the
            // terms, and only an accepted "request_terms" result sets it checked.
            setOnClickListener {
                isChecked = false
                navigateToTerms()
            }
            // Highlights and underlines the resume_terms_link text inside resume_terms_text, using
            // link_highlight as the color.
            highlightSubstring(
                fullText = getString(StringRes.resume_terms_text),
                subText = getString(StringRes.resume_terms_link),
                colorRes = StringIds.link_highlight,
                underline = true,
            )
        }
    }

    private fun updateConfirmButton() {
        // The request is rebuilt here instead of reusing the Purchase from onViewCreated, so an
        // email stored through setEmail is seen. A null request counts as having no email, which
        // leaves the button disabled.
        val request = viewModel.buildContractRequest()
        val hasEmail = !request?.clientInformation?.email.isNullOrBlank()
        val termsChecked = getBinding().optInCheckBox.isChecked
        getBinding().actionButton.isEnabled = hasEmail && termsChecked
    }

    // --- Ciclo de vida del Fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = OrderDetailBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with startRumView in onResume, so the RUM view for PurchaseScreen.Purchase covers
        // only the time the fragment is resumed.
        RumTracker.stopRumView(PurchaseScreen.Purchase)
    }

    override fun onResume() {
        super.onResume()
        RumTracker.startRumView(PurchaseScreen.Purchase)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before buildContractRequest so that the request includes the cached line. This is
        // also the first access of clientLine.
        viewModel.setPhone(clientLine)

        // When no request can be built, the method returns early. In that case nothing is bound,
        // no buttons or listeners are set up, and no state is observed.
        val purchase =
            viewModel.buildContractRequest()
                ?: run {
                    return
                }
        bindCustomerData(purchase.clientInformation)
        bindSummary(purchase)
        bindPlan(purchase.planInformation)

        getBinding().actionButton.setOnClickListener {
            // Passes the Purchase built above when the confirm button is tapped.
            actionsViewModel.load(requireContext(), purchase)
        }

        setupVerificationText()
        setupActionButtons()
        setupTermsCheckbox()
        registerEmailResultListener()
        registerTermsListener()
        // Started last, after the sections, buttons and listeners are set up.
        observeUiState(purchase)
    }

    /** The order the stand-in placed: the success screen shows its number (same destination check as the other helpers). */
    internal fun modifyPaymentMethod(orderId: String) {
        if (findNavController().currentDestination?.id == ResourceIds.fragmentCheckout) {
            findNavController().navigate(PurchaseConfirmationDirections.crossSellingSuccess(orderId = orderId))
        }
    }

    /**
     * Each call returns a new action bound to this fragment. Invoking it after the fragment
     * detaches makes requireActivity throw IllegalStateException.
     */
    internal fun closeFragmentAction() = ResumeFinishActivityAction(this)

    /**
     * The returned action calls requireContext only when it is invoked. Invoking it after detach
     * throws IllegalStateException, and it reloads the Purchase that is passed in here.
     */
    internal fun dispatchAction(purchase: Purchase) = ResumeDispatchAction(this, purchase)
}
