/*
 * Collects a one-time code through six single-character fields (firstNameInput, lastNameInput,
 * emailInput, phoneInput, addressInput, cityInput, in that order) and uses it to activate a
 * subscription for the phone number passed in the navigation arguments. When submit is tapped,
 * readOtp joins the fields, the code is stored in the activity-scoped ViewModel and sent to
 * verifyCode. On success the ViewModel emits a success event, and observeActivateTrigger turns
 * that into performAction(ACTIVATE), which calls manageSubscription with the bearer token from
 * observeToken and navigates on the result. The key listener and the text watchers share
 * isDeleting and deleteHandled so focus moves forward while typing and back when deleting.
 * onResume runs performRetry, using the stored code, when a retry flag is found in the saved
 * state.
 */
package cl.wom.storesection.fenvoza.features.subscription.presentation.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.MarcasUtil
import app.common.ResultStatus
import app.binding.SubscriptionOtpBinding
import app.utils.hide
import app.utils.loadImageFill
import app.utils.show
import app.fragment.FragmentTitleHelper
import app.fragment.ViewModelProviders
import app.ui.hideKeyboard
import cl.wom.multiproducto.data.remote.model.login.response.BffAuthResponse
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ManageSubscriptionResponse
import navargs.SubscriptionOtpArgs
import app.resources4.DrawableIds
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.multiproducto.data.remote.model.login.request.InitLoginRequest
import cl.wom.multiproducto.data.remote.model.login.request.OtpLoginRequest
import cl.wom.storesection.fenvoza.common.error.model.ErrorOrigin
import cl.wom.storesection.fenvoza.common.error.model.GenericErrorType
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ActionType
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ManageSubscriptionRequest
import cl.wom.transformacion.helpers.WomUtil
import genericerror.GenericErrorFragmentDirections
import subscription.actions.SubscriptionViewModel

/**
 * State kept in plain fields lasts only as long as this instance; the code itself also goes into
 * the activity-scoped ViewModel, which is what the prefill in onViewCreated and performRetry read
 * back.
 */
class SubscriptionOtpFragment : WomBaseFragment() {

    // =========================
    // 1) Campos privados (estado interno)
    // =========================
    private lateinit var subscriptionManagementViewModel: SubscriptionViewModel
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: SubscriptionOtpBinding
    /**
     * Replaced on each startResendTimer call. onDestroy cancels whichever instance it holds and
     * checks isInitialized because no timer exists until loading first ends or the resend label is
     * tapped.
     */
    private lateinit var timer: CountDownTimer
    /**
     * Rebuilt on every submit from phoneNumber and the trimmed code.
     */
    private lateinit var otpLoginRequest: OtpLoginRequest
    /**
     * Rebuilt on every tap of primaryLabel.
     */
    private lateinit var initLoginRequest: InitLoginRequest

    /**
     * Stays empty until requestSsoLogin reports SUCCESS, so a manageSubscription call made before
     * then receives the empty string.
     */
    private var bearerToken: String = ""
    /**
     * Set only in verifyOtpFromForm. performAction sends its trimmed value, while performRetry
     * reads the ViewModel's otp instead, because a retry can run in an instance where nothing was
     * submitted.
     */
    private var otpInput: String = ""
    /**
     * Read from the navigation arguments in onCreate and used for the footer text and both login
     * requests.
     */
    private var phoneNumber: String = ""

    /**
     * True from a delete key event until its key-up. While it is set, afterTextChanged skips
     * moveFocusNext, so removing a character does not push focus to the next field.
     */
    private var isDeleting = false
    /**
     * The key listener acts on key-down, and on key-up only while this flag is set. This flag
     * pairs those two events for a delete that empties a field.
     */
    private var deleteHandled = false

    // Al borrar en un campo vacío, limpia el anterior y le pasa el foco
    private val onOtpKey = View.OnKeyListener { v: View, keyCode: Int, event: KeyEvent? ->
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            isDeleting = true
            // Trace for a field holding one character: on key-down the text is not empty, so
            // deleteHandled becomes true and the system removes the character; on key-up
            // deleteHandled is true, so the branch is entered again and deleteHandled flips back
            // to false, and focus stays. A second delete, now on the empty field, clears the
            // previous field and moves focus there. firstNameInput matches no branch, so deleting
            // in it never moves focus.
            if (event?.action == KeyEvent.ACTION_DOWN || deleteHandled) when (v.id) {
                binding.lastNameInput.id -> {
                    if (binding.lastNameInput.text.toString().isEmpty() && !deleteHandled) {
                        binding.firstNameInput.text.clear()
                        binding.firstNameInput.requestFocus()
                        binding.firstNameInput.setBackgroundResource(DrawableIds.otpDigitBackground)
                    } else {
                        deleteHandled = !deleteHandled
                    }
                }

                binding.emailInput.id -> {
                    if (binding.emailInput.text.toString().isEmpty() && !deleteHandled) {
                        binding.lastNameInput.text.clear()
                        binding.lastNameInput.requestFocus()
                        binding.lastNameInput.setBackgroundResource(DrawableIds.otpDigitBackground)
                    } else {
                        deleteHandled = !deleteHandled
                    }
                }

                binding.phoneInput.id -> {
                    if (binding.phoneInput.text.toString().isEmpty() && !deleteHandled) {
                        binding.emailInput.text.clear()
                        binding.emailInput.requestFocus()
                        binding.emailInput.setBackgroundResource(DrawableIds.otpDigitBackground)
                    } else {
                        deleteHandled = !deleteHandled
                    }
                }

                binding.addressInput.id -> {
                    if (binding.addressInput.text.toString().isEmpty() && !deleteHandled) {
                        binding.phoneInput.text.clear()
                        binding.phoneInput.requestFocus()
                        binding.phoneInput.setBackgroundResource(DrawableIds.otpDigitBackground)
                    } else {
                        deleteHandled = !deleteHandled
                    }
                }

                binding.cityInput.id -> {
                    if (binding.cityInput.text.toString().isEmpty() && !deleteHandled) {
                        binding.addressInput.text.clear()
                        binding.addressInput.requestFocus()
                        binding.addressInput.setBackgroundResource(DrawableIds.otpDigitBackground)
                        // Only this branch also resets the background of the field being left.
                        binding.cityInput.setBackgroundResource(DrawableIds.otpDigitBackground)
                    } else {
                        deleteHandled = !deleteHandled
                    }
                }
            }
            // Reset once the delete key is released, after the system has removed the character,
            // so normal typing can advance the focus again.
            if (event?.action != KeyEvent.ACTION_DOWN) {
                isDeleting = false
            }
        }
        // Devolvemos false: el sistema finaliza el borrado normal
        false
    }

    companion object {
        /**
         * onResume reads this Boolean from the current back-stack entry's savedStateHandle and
         * removes it, so each time it is set it triggers at most one retry.
         */
        private const val RETRY_MANAGE_SUBSCRIPTION_KEY = "retrying_manage_subscription"
    }

    // =========================
    // 2) Ciclo de vida
    // =========================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every other method reads this field, so it must be assigned here before the view is
        // created.
        subscriptionManagementViewModel = with(ViewModelProviders) { getCartViewModelFromActivity() } //  usa el del Activity
        val args: SubscriptionOtpArgs by navArgs()
        // The navArgs delegate is read right away, so the phone number is fixed for the life of
        // this instance.
        phoneNumber = args.phoneNumber
        // The event name is built from the ViewModel's title label, and the same pattern appears
        // in every analytics call below.
        MarcasUtil.sendEvent("CB_${subscriptionManagementViewModel.getTitleLabel()}_OTP", context, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SubscriptionOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::timer.isInitialized) {
            timer.cancel()
        }
    }

    override fun onResume() {
        super.onResume()

        // Reintento pedido a través del savedStateHandle de la entrada actual
        val retrying = findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.get<Boolean>(RETRY_MANAGE_SUBSCRIPTION_KEY) == true

        // The flag is removed before acting on it; otherwise every later resume would retry again.
        if (retrying) {
            findNavController()
                .currentBackStackEntry
                ?.savedStateHandle
                ?.remove<Boolean>(RETRY_MANAGE_SUBSCRIPTION_KEY)

            // A null count is treated as 0. For example, a count of 2 retries, while 3 sends the
            // user straight to the SECOND generic error without another request.
            val attempts = subscriptionManagementViewModel.attemptCount.value ?: 0
            if (attempts >= 3) {
                MarcasUtil.sendEvent(
                    "CB_${subscriptionManagementViewModel.getTitleLabel()}_ERROR_SERVIDOR",
                    context,
                    false
                )
                // No order key is passed here, unlike the error screen in performAction.
                findNavController().navigate(
                    GenericErrorFragmentDirections.genericErrorFragment(
                        GenericErrorType.SECOND,
                        ErrorOrigin.SUBSCRIPTION_ACTIVATE,
                    )
                )
            } else {
                performRetry(ActionType.ACTIVATE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ---- Título con estilo ----
        with(FragmentTitleHelper) { setBoldTitle(subscriptionManagementViewModel.detailTitle.value.orEmpty()) }

        // ---- Precargar OTP si existe ----
        val prev = subscriptionManagementViewModel.otp.value
        // The length check keeps prev[0] through prev[5] in range. Because the watchers are only
        // added later in setupViews, these setText calls neither move focus nor recompute whether
        // submit is enabled.
        if (!prev.isNullOrEmpty() && prev.length == 6) {
            binding.firstNameInput.setText(prev[0].toString())
            binding.lastNameInput.setText(prev[1].toString())
            binding.emailInput.setText(prev[2].toString())
            binding.phoneInput.setText(prev[3].toString())
            binding.addressInput.setText(prev[4].toString())
            binding.cityInput.setText(prev[5].toString())
        }

        // The token request starts here, so bearerToken may still be empty if activation is
        // triggered before it succeeds.
        observeToken()
        // Called before observeLoading, so the observer gets the latest loading value as soon as
        // it attaches.
        subscriptionManagementViewModel.showLoadingBriefly()
        observeLoading()
        // A success event already pending when this observer attaches also triggers activation,
        // provided contentIfNotHandled returns it.
        observeActivateTrigger()

        setupViews()
    }

    // =========================
    // 3) Métodos — private en orden
    // =========================

    private fun setupViews() {
        // Falls back to an empty string when the detail state, its list, the first entry or its
        // image is missing.
        binding.avatarImage.loadImageFill(
            subscriptionManagementViewModel.detailState.value?.detailCB?.firstOrNull()?.titleImage.orEmpty()
        )
        // spacedPhone puts a space before the characters at index 2 and index 3, so "1234567890"
        // is shown as "+12 3 4567890".
        binding.footerText.text = "+${phoneNumber.spacedPhone()}"

        // One shared listener serves all six fields and tells them apart by view id.
        binding.firstNameInput.setOnKeyListener(onOtpKey)
        binding.lastNameInput.setOnKeyListener(onOtpKey)
        binding.emailInput.setOnKeyListener(onOtpKey)
        binding.phoneInput.setOnKeyListener(onOtpKey)
        binding.addressInput.setOnKeyListener(onOtpKey)
        binding.cityInput.setOnKeyListener(onOtpKey)

        binding.firstNameInput.addWatcher()
        binding.lastNameInput.addWatcher()
        binding.emailInput.addWatcher()
        binding.phoneInput.addWatcher()
        binding.addressInput.addWatcher()
        binding.cityInput.addWatcher()

        // When any field is empty or there is no network, the tap only hides the keyboard.
        binding.submitButton.setOnClickListener {
            hideKeyboard()
            if (isSubmitEnabled() && WomUtil.isNetworkAvailable(context)) {
                verifyOtpFromForm()
            }
        }
        // The resend countdown is restarted before the new code is requested. The empty observer
        // only keeps the LiveData active, and its result is ignored.
        binding.primaryLabel.setOnClickListener {
            startResendTimer()
            requestOtp()
        }
    }

    private fun requestOtp() {
        initLoginRequest = InitLoginRequest(
            "OtpInitRequestByPhoneNumber", phoneNumber
        )
        subscriptionManagementViewModel.initLogin(initLoginRequest, "YOUR_API_KEY")
            .observe(viewLifecycleOwner) { }
    }

    private fun observeToken() {
        // Only SUCCESS updates bearerToken; every other state leaves the previous value.
        subscriptionManagementViewModel.requestSsoLogin(requireContext()).observe(viewLifecycleOwner) { api ->
            if (api.state == ResultStatus.SUCCESS) {
                // A null payload or token still produces the text "Bearer null", because
                // interpolation prints null.
                val auth = api.payload as BffAuthResponse?
                bearerToken = "Bearer ${auth?.token}"
            }
        }
    }

    private fun observeLoading() {
        subscriptionManagementViewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                // While loading, the shimmer replaces the form.
                hideFormForLoading()
            } else {
                showFormAfterLoading()
                // Every false emission starts a new 30-second countdown and replaces the reference
                // to the previous one.
                startResendTimer()
            }
        }
    }

    private fun observeActivateTrigger() {
        // The lambda acts only when contentIfNotHandled returns non-null, and then it always
        // activates, whatever the event holds.
        subscriptionManagementViewModel.success.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled()?.let { performAction(ActionType.ACTIVATE) }
        }
    }

    private fun verifyOtpFromForm(){
        // Stored in the field for performAction and, trimmed, in the ViewModel for the prefill and
        // for performRetry.
        otpInput = readOtp()
        subscriptionManagementViewModel.setOtp(otpInput.trim())

        otpLoginRequest = OtpLoginRequest(
            "OtpLoginRequestByPhoneNumber", phoneNumber, otpInput.trim()
        )

        // Each submit observes a new LiveData, so repeated taps add more observers tied to the
        // view lifecycle.
        subscriptionManagementViewModel.verifyCode(otpLoginRequest, "YOUR_API_KEY").observe(viewLifecycleOwner) { api ->
            when (api.state) {
                ResultStatus.SUCCESS -> {
                    // Activation is not called directly. It runs through the success observer.
                    subscriptionManagementViewModel.emitSuccess()
                }

                // Errors are handled only with a network connection. "OTP is wrong" turns every
                // field red, the restriction message does nothing, and any other text is ignored.
                ResultStatus.ERROR -> {
                    if (WomUtil.isNetworkAvailable(context)) {
                        when (api.errorText) {
                            "OTP is wrong" -> showError()
                            "You are temporally restricted of OTP" -> {
                            }
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    private fun performAction(type: ActionType) {
        // When no key can be built, the method returns without a request or any visible change.
        val key = subscriptionManagementViewModel.buildKeyForAction(type) ?: return
        // The error branches pass this title value as the order key. The SUCCESS branch declares
        // its own orderKey from the response, which hides this one.
        val orderKey = subscriptionManagementViewModel.detailTitle.value.orEmpty()
        val request = when (type) {
            // Only activation carries the code; the deactivate and reactivate requests send the
            // key alone.
            ActionType.ACTIVATE -> ManageSubscriptionRequest("activate", key, otpInput.trim())
            ActionType.DEACTIVATE -> ManageSubscriptionRequest("deactivate", key)
            ActionType.REACTIVATE -> ManageSubscriptionRequest("reactivate", key)
        }
        subscriptionManagementViewModel.manageSubscription(bearerToken, request).observe(viewLifecycleOwner) { api ->
            when (api.state) {
                ResultStatus.LOADING -> {
                    binding.includedBinding.container.show()
                }

                ResultStatus.SUCCESS -> {
                    binding.includedBinding.container.hide()
                    val resp = api.payload as ManageSubscriptionResponse?
                    val orderKey = resp?.order.orEmpty()

                    // The destination always receives ActionType.ACTIVATE, whatever type was
                    // requested.
                    findNavController().navigate(
                        SubscriptionOtpFragmentDirections.toSubscriptionInProcess(orderKey,key,ActionType.ACTIVATE)
                    )
                }

                ResultStatus.ERROR -> {
                    binding.includedBinding.container.hide()
                    when (api.errorText) {
                        "HTTP_403" -> {
                            showError()
                        }

                        "HTTP_409" -> {
                            MarcasUtil.sendEvent(
                                "CB_${subscriptionManagementViewModel.getTitleLabel()}_ERROR_ORDEN_EN_CURSO",
                                context,
                                false
                            )
                            findNavController().navigate(
                                SubscriptionOtpFragmentDirections.toAlreadyHaveOrderInProgress(orderKey)
                            )
                        }

                        else -> {
                            // Any other error text reaches the FIRST generic error with the
                            // title-based order key. This path does not change the attempt count.
                            findNavController().navigate(
                                GenericErrorFragmentDirections.genericErrorFragment(
                                    GenericErrorType.FIRST,
                                    ErrorOrigin.SUBSCRIPTION_ACTIVATE,
                                    orderKey
                                )
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }

    // Reintenta la acción usando el OTP guardado en el ViewModel
    private fun performRetry(type: ActionType) {
        // Mirrors performAction, but on error it counts attempts and takes the code from the
        // ViewModel.
        val key = subscriptionManagementViewModel.buildKeyForAction(type) ?: return
        val orderKey = subscriptionManagementViewModel.detailTitle.value.orEmpty()

        val request = when (type) {
            ActionType.ACTIVATE -> {
                val otp = subscriptionManagementViewModel.otp.value.orEmpty()
                // A missing or wrong-length stored code only logs a warning. No request is made
                // and the user stays on this screen.
                if (otp.length != 6) {
                    Log.w("CB_OTP", "OTP inválido al reintentar")
                    return
                }
                ManageSubscriptionRequest("activate", key, otp)
            }

            ActionType.DEACTIVATE -> ManageSubscriptionRequest("deactivate", key)
            ActionType.REACTIVATE -> ManageSubscriptionRequest("reactivate", key)
        }

        //Se observa manage Subscription
        subscriptionManagementViewModel.manageSubscription(bearerToken, request).observe(viewLifecycleOwner) { api ->
            when (api.state) {
                ResultStatus.LOADING -> {
                    binding.includedBinding.container.show()
                }

                ResultStatus.SUCCESS -> {
                    binding.includedBinding.container.hide()
                    // Clears the counter so a later failure starts counting again from zero.
                    subscriptionManagementViewModel.resetAttemptCount()

                    val resp = api.payload as ManageSubscriptionResponse?
                    val orderKey = resp?.order.orEmpty()

                    findNavController().navigate(
                        SubscriptionOtpFragmentDirections.toSubscriptionInProcess(orderKey, key, ActionType.ACTIVATE)
                    )
                }

                ResultStatus.ERROR -> {
                    binding.includedBinding.container.hide()

                    when (api.errorText) {
                        "HTTP_403" -> {
                            // Unlike performAction, a 403 here shows only secondaryLabel and
                            // leaves the field backgrounds unchanged.
                            binding.secondaryLabel.show()
                        }

                        "HTTP_409" -> {
                            MarcasUtil.sendEvent(
                                "CB_${subscriptionManagementViewModel.getTitleLabel()}_ERROR_ORDEN_EN_CURSO", context, false
                            )
                            findNavController().navigate(
                                SubscriptionOtpFragmentDirections.toAlreadyHaveOrderInProgress(orderKey)
                            )
                        }

                        else -> {
                            // Uses the count returned after the increment. If it goes from 2 to 3,
                            // the SECOND error is shown; a result of 1 or 2 shows the FIRST error,
                            // from which the user can retry again.
                            val attemptCount = subscriptionManagementViewModel.incrementAttemptCount()

                            if (attemptCount >= 3) {
                                MarcasUtil.sendEvent(
                                    "CB_${subscriptionManagementViewModel.getTitleLabel()}_ERROR_SERVIDOR", context, false
                                )
                                findNavController().navigate(
                                    GenericErrorFragmentDirections.genericErrorFragment(
                                        GenericErrorType.SECOND,
                                        ErrorOrigin.SUBSCRIPTION_ACTIVATE
                                    )
                                )
                            } else {
                                MarcasUtil.sendEvent(
                                    "CB_${subscriptionManagementViewModel.getTitleLabel()}_ERROR_GENERICO", context, false
                                )
                                findNavController().navigate(
                                    GenericErrorFragmentDirections.genericErrorFragment(
                                        GenericErrorType.FIRST, ErrorOrigin.SUBSCRIPTION_ACTIVATE
                                    )
                                )
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    private fun startResendTimer() {
        // Runs for 30 seconds and ticks each second, but both callbacks are empty, so it changes
        // nothing on screen.
        timer = object : CountDownTimer(30_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
            }
        }.start()
    }


    private fun updateSubmitEnabled() {
        // Enabled only when all six fields are non-empty. isSubmitEnabled reads this flag back, so
        // the submit click depends on this method running after each text change.
        binding.submitButton.isEnabled =
            listOf(
                binding.firstNameInput.text,
                binding.lastNameInput.text,
                binding.emailInput.text,
                binding.phoneInput.text,
                binding.addressInput.text,
                binding.cityInput.text
            ).all { !it.isNullOrEmpty() }
    }

    /**
     * Returns a StringBuilder, which the string template turns into text. Strings of two
     * characters or fewer get no spaces.
     */
    private fun String.spacedPhone(): StringBuilder {
        val digits = this.toCharArray()
        return StringBuilder().apply {
            for ((i, d) in digits.withIndex()) {
                if (i == 2 || i == 3) append(" ")
                append(d)
            }
        }
    }

    private fun isSubmitEnabled(): Boolean = binding.submitButton.isEnabled

    private fun showFormAfterLoading() {
        binding.loadingShimmer.hide()
        binding.loadingShimmer.stopShimmer()
        binding.middleLayout.show()
    }

    private fun hideFormForLoading() {
        binding.loadingShimmer.show()
        binding.loadingShimmer.startShimmer()
        binding.middleLayout.hide()
    }

    /**
     * Joins the fields in display order, so the code's length equals the total number of
     * characters in the six fields.
     */
    private fun readOtp(): String =
        listOf(
            binding.firstNameInput.text,
            binding.lastNameInput.text,
            binding.emailInput.text,
            binding.phoneInput.text,
            binding.addressInput.text,
            binding.cityInput.text
        ).joinToString("")

    /**
     * Attached once per field in setupViews; prefilled text set earlier does not reach it.
     */
    private fun EditText.addWatcher() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Skipped during a delete, so focus advances only on input that is not a delete.
                if (!isDeleting) {
                    moveFocusNext()
                }
                // Runs on every change, including deletes, so the submit button is disabled as
                // soon as any field empties.
                updateSubmitEnabled()
            }
        })
    }

    private fun moveFocusNext() {
        // Guards against a detached fragment before requireActivity, which would otherwise throw.
        if (activity == null) return
        if (requireActivity().currentFocus !is EditText) return

        // Focus moves from the field that currently has it, not from the field whose text changed.
        val current = requireActivity().currentFocus as EditText? ?: return
        when (current.id) {
            binding.firstNameInput.id -> binding.lastNameInput.requestFocus()
            binding.lastNameInput.id -> binding.emailInput.requestFocus()
            binding.emailInput.id -> binding.phoneInput.requestFocus()
            binding.phoneInput.id -> binding.addressInput.requestFocus()
            binding.addressInput.id -> binding.cityInput.requestFocus()
            binding.cityInput.id -> {
            } // último campo, no avanzamos
        }
    }

    /**
     * The red backgrounds stay until a backward delete resets a field to the normal background,
     * and that reset covers only the field focus moves to, plus cityInput when leaving it.
     */
    private fun showError() {
        // Error, deja todos en rojo
        binding.firstNameInput.setBackgroundResource(DrawableIds.otpDigitErrorBackground)
        binding.lastNameInput.setBackgroundResource(DrawableIds.otpDigitErrorBackground)
        binding.emailInput.setBackgroundResource(DrawableIds.otpDigitErrorBackground)
        binding.phoneInput.setBackgroundResource(DrawableIds.otpDigitErrorBackground)
        binding.addressInput.setBackgroundResource(DrawableIds.otpDigitErrorBackground)
        binding.cityInput.setBackgroundResource(DrawableIds.otpDigitErrorBackground)
        binding.secondaryLabel.show()

    }
}
