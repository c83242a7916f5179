/*
 * Collects a code typed into six single-character fields, sends it with the stored email and the
 * client's cached line to AuthViewModel.verifyOtp, and reacts to the answer. The arguments from
 * newInstance pick an EnrollmentMode, and buildConfig turns that mode into an OtpUiConfig holding
 * the texts, a resend request and a success callback. Verification answers go through handleState,
 * which counts retries in attemptCount and leaves for a server-error screen once maxAttempts
 * retries have been used. Resend answers go through OtpStateHandler instead. A 30-second
 * OtpResendTimer keeps the resend link disabled, while text watchers and a key listener move focus
 * between digits and enable submit.
 */
package app.card.emailregister

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.widget.Toast
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.auth5.EnrollmentMode
import app.binding.ButtonRowBinding
import app.binding.FormBinding7
import app.binding.LinearCardBinding
import app.common.ApiResponse
import app.common.ResultStatus
import app.common.fromHtml
import app.navigation.RumTracker
import app.resources4.R
import app.screen.CardsScreen
import app.text.setFormattedText
import app.ui.FormUtils
import app.utils.hide
import app.utils.show
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.micuenta.mistarjetas.data.remote.model.RegisterIdentityResponse
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import identity.AuthViewModel

class OtpFragment : WomBaseFragment() {

    /**
     * Set in onCreateView. Because it is lateinit, any read before inflation throws, and
     * OtpResendTimer and the handlers all reach the views through it.
     */
    private lateinit var binding: FormBinding7

    /**
     * The model is scoped to the parent fragment, so this fragment must be hosted as a child or
     * requireParentFragment throws. The lazy delegate resolves it on first use, which comes after
     * attachment.
     */
    private val viewModel: AuthViewModel by lazy {
        ViewModelProvider(requireParentFragment())[AuthViewModel::class.java]
    }
    /**
     * Both email and mode keep these defaults until readArguments runs in onViewCreated.
     */
    private var email: String = ""
    private var mode: EnrollmentMode = EnrollmentMode.REGISTER_EMAIL
    /**
     * Holds the code joined from the six fields at submit time, and every retry resends this same
     * value.
     */
    private var sessionToken: String = ""
    private val maxAttempts = 3
    /**
     * Counts retry taps after a failure that is not the 401 key. It returns to zero on submit, on
     * success, on that 401 key and when the leave action of the alert runs.
     */
    private var attemptCount = 0
    private lateinit var config: OtpUiConfig

    private var timer: CountDownTimer? = null

    /**
     * Toggled by handleDigitInput. While it is true, delete events that are not ACTION_DOWN also
     * pass the backward-walk check in onOtpKey.
     */
    private var digitFlag = false
    /**
     * True while a delete is being routed to the previous field, so that addDigitWatcher does not
     * move focus forward at the same moment.
     */
    private var keyPending = false

    // Bindings for the error views, inflated on demand
    private var digitBinding: LinearCardBinding? = null
    /**
     * Each error binding is inflated once and reused. Both are nulled in onDestroyView so that a
     * recreated view inflates fresh ones.
     */
    private var serverErrorBinding: ButtonRowBinding? = null

    /**
     * Holds the verifyOtp request started by requestOtp, while verifyLiveData holds the request
     * started by the resend link. Each is unobserved before it is replaced, so only the latest
     * request updates the screen.
     */
    private var resendLiveData: LiveData<ApiResponse<*>>? = null
    private var verifyLiveData: LiveData<ApiResponse<*>>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clones the inflater with an OtpTheme wrapper, so the form's views take that theme
        // whatever theme the host uses.
        binding = FormBinding7.inflate(
            inflater.cloneInContext(ContextThemeWrapper(requireContext(), R.style.OtpTheme)),
            container,
            false
        )
        return binding.root
    }

    private fun readArguments() {
        // A missing email becomes an empty string and a missing mode falls back to REGISTER_EMAIL.
        // A mode name that is not in the enum makes valueOf throw IllegalArgumentException.
        email = requireArguments().getString(ARG_EMAIL).orEmpty()
        mode = requireArguments().getString(ARG_MODE)
            ?.let { EnrollmentMode.valueOf(it) }
            ?: EnrollmentMode.REGISTER_EMAIL
    }


    // =====================================================
    // Arguments contract
    // =====================================================

    companion object {
        private const val ARG_EMAIL = "arg_email"
        private const val ARG_MODE = "arg_mode"
        private const val CACHE_KEY = "CACHE_WOMV_DATOS_CLIENTE"
        /**
         * The two error keys are compared against ApiResponse.errorText in handleState.
         */
        private const val ERROR_OTP_401 = "MIS_TARJETAS_OTP_ERROR_401"
        private const val ERROR_OTP_NON_401 = "MIS_TARJETAS_OTP_ERROR_NON_401"
        private const val EVENT_INVALID_OTP = "MIS_TARJETAS_OTP_INVALIDA"
        private const val EVENT_DEVICE_INVALID_OTP = "MIS_TARJETAS_DISPOSITIVO_OTP_REINTENTO"
        private const val MIN_VALUE_ZERO = 0
        private const val MIN_VALUE_ONE = 1
        private const val MIN_VALUE_TWO = 2
        private const val LENGTH_COUNT = 3
        /**
         * 1000 * 30 gives a 30 000 ms resend wait.
         */
        private const val MIN_TIMEOUT_INTERVAL = 1000 * 30L

        /**
         * The mode is stored by its enum name, which readArguments turns back into the value with
         * valueOf.
         */
        fun newInstance(email: String, mode: EnrollmentMode): OtpFragment {
            return OtpFragment().apply {
                arguments = bundleOf(
                    ARG_EMAIL to email,
                    ARG_MODE to mode.name
                )
            }
        }
    }


    // =====================================================
    // Lifecycle
    // =====================================================
    override fun onResume() {
        super.onResume()
        // The RUM view starts on every resume but is stopped only in onDestroy.
        RumTracker.startRumView(CardsScreen.WomPayEmailOtpFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before setupConfig, because buildConfig branches on mode and passes email
        // to the body text.
        readArguments()

        binding.titleText.hide()

        setupListeners()
        // Calling the loading state and then the form leaves the form visible with the shimmer
        // stopped.
        showLoadingState()
        showOtpForm()

        // Assigns the lateinit config that handleState, showTitle and OtpStateHandler read later.
        setupConfig()

        // Start resend timer
        startResendTimer()
    }

    override fun onDestroyView() {
        // Detaches both pending requests so that late answers do not reach views that are about to
        // be destroyed.
        resendLiveData?.removeObservers(viewLifecycleOwner)
        verifyLiveData?.removeObservers(viewLifecycleOwner)

        digitBinding = null
        serverErrorBinding = null
        // The timer is cancelled here because OtpResendTimer.onTick writes to binding.labelOne.
        cancelTimer()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // A second cancel covers the case where the fragment is destroyed without going through
        // onDestroyView.
        cancelTimer()
        super.onDestroy()
        RumTracker.stopRumView(CardsScreen.WomPayEmailOtpFragment)
    }


    // =====================================================
    // Config
    // =====================================================

    private data class OtpUiConfig(
        @StringRes val titleRes: Int? = null,
        @StringRes val bodyRes: Int,
        @StringRes val ctaRes: Int,
        @StringRes val successMsgRes: Int,
        @StringRes val bodyInfoRes: Int? = null,
        @StringRes val errorBodyRes: Int? = null,
        val maskEmail: (String) -> String,
        val resendAction: () -> LiveData<ApiResponse<*>>?,
        val onSuccess: () -> Unit
    )

    private fun setupConfig() {
        /**
         * config has to be assigned before bindConfig reads it.
         */
        config = buildConfig()
        bindConfig()
    }

    private fun buildConfig(): OtpUiConfig {
        // The when covers both modes shown, so a config is always built.
        return when (mode) {
            // In this mode the screen gets a title, an info line and an error body, the email is
            // masked, and resending calls login.
            EnrollmentMode.AUTHORIZE_DEVICE -> OtpUiConfig(
                titleRes = R.string.txt_otp_title,
                bodyRes = R.string.txt_otp_body,
                ctaRes = R.string.btn_new_otp,
                successMsgRes = R.string.txt_verification_code,
                bodyInfoRes = R.string.txt_verification_info,
                errorBodyRes = R.string.txt_verification_body,
                maskEmail = ::maskEmail,
                resendAction = { requireViewModel().login(requireContext()).anyResponse() },
                onSuccess = {
                    (parentFragment as? CardRegisterFragment)?.apply {
                        // The overlay and the message appear only when the parent is a
                        // CardRegisterFragment. With any other parent, success changes nothing
                        // further.
                        showLoadingOverlay()
                        showOtpWithMessage(R.string.txt_verification_code)
                    }
                }
            )

            // In this mode there is no title, info line or error body, so labelThree and labelTwo
            // are hidden and showTitle changes nothing. The email is shown as typed, and resending
            // calls initEmail with it.
            EnrollmentMode.REGISTER_EMAIL -> OtpUiConfig(
                bodyRes = R.string.txt_otp1_body,
                ctaRes = R.string.btn_agree,
                successMsgRes = R.string.txt_validation_code_resend,
                maskEmail = { it },
                resendAction = { requireViewModel().initEmail(requireContext(), email).anyResponse() },
                onSuccess = {
                    (parentFragment as? CardRegisterFragment)?.apply {
                        showLoadingOverlay()
                        showOtpWithMessage(R.string.txt_validation_code_resend)
                    }
                }
            )
        }
    }

    private fun bindConfig() {
        // A null titleRes hides labelThree. Otherwise the title is shown with the listed segment
        // in bold.
        config.titleRes?.let {
            binding.labelThree.show()
            binding.labelThree.setFormattedText(
                stringResId = it,
                boldSegments = listOf("WOMPAY")
            )
        } ?: binding.labelThree.hide()

        binding.submitButton.text = getString(config.ctaRes)
        // The masked or raw email is formatted into the body, and that part of the text is made
        // bold.
        setBodyWithHighlight(
            bodyRes = config.bodyRes,
            highlight = config.maskEmail(email)
        )

        config.bodyInfoRes?.let {
            binding.labelTwo.show()
            binding.labelTwo.text = getString(it)
        } ?: binding.labelTwo.hide()
    }


    // =====================================================
    // Error handling & retry policy
    // =====================================================

    private fun handleState(result: ApiResponse<*>) {
        // Consumes the states of the verifyOtp request observed in requestOtp.
        when (result.state) {

            ResultStatus.LOADING -> {
                // Each new request removes any alert still on screen before the shimmer starts.
                clearAlertContainer()
                showLoadingState()
            }

            ResultStatus.SUCCESS -> {
                clearAlertContainer()
                binding.titleText.hide()
                // After a successful verification the resend wait is no longer needed.
                timer?.cancel()

                attemptCount = MIN_VALUE_ZERO
                // A null payload returns here after the count reset. A non-null payload of another
                // type makes the cast throw ClassCastException.
                val response = result.payload as RegisterIdentityResponse? ?: return

                // If any of the three fields is null or blank, the success is treated the same way
                // as a rejected code.
                if (
                    response.xAuthorization.isNullOrBlank() ||
                    response.refreshToken.isNullOrBlank() ||
                    response.email.isNullOrBlank()
                ) {
                    showOtpForm()
                    showInvalidOtp()
                    return
                }


                // Both the loader and the form are hidden before control passes to the mode's
                // onSuccess.
                binding.shimmerLayout.stopShimmer()
                binding.linearLayout.hide()
                binding.layoutOne.hide()

                config.onSuccess()
            }

            ResultStatus.ERROR -> when (result.errorText) {

                // A rejected code resets the count and shows the invalid-code state without the
                // retry alert.
                ERROR_OTP_401 -> {
                    attemptCount = MIN_VALUE_ZERO
                    showOtpForm()
                    showInvalidOtp()
                }

                ERROR_OTP_NON_401 -> {
                    // This key and every other error text take the same retry path.
                    retryAfterFailure()
                }

                else -> retryAfterFailure()
            }

            else -> Unit
        }
    }


    // =====================================================
    // Retry orchestration
    // =====================================================

    private fun retryAfterFailure() {
        // The attempts argument is the count at the moment of failure, while increment changes the
        // field itself. Every retry resends sessionToken through requestOtp.
        configureRetry(
            attempts = attemptCount,
            increment = { attemptCount += MIN_VALUE_ONE },
            request = { requestOtp(sessionToken) },
            alertAction = {
                attemptCount = MIN_VALUE_ZERO
                clearAlertContainer()
                navigateBack()
            }
        )
    }

    private fun configureRetry(
        attempts: Int,
        increment: () -> Unit,
        request: () -> Unit,
        alertAction: () -> Unit
    ) {
        // Worked trace from submit, where attemptCount is 0. First failure: the alert shows and a
        // tap makes the count 1. Second failure: attempts is 1, the alert shows again and a tap
        // makes 2. Third failure: attempts is 2 and a tap makes 3. Fourth failure: attempts is 3,
        // which falls to the else branch and the server error. A negative count also lands in the
        // first branch.
        when {
            attempts <= MIN_VALUE_ZERO -> {
                showNetworkError(
                    action = {
                        if (attemptCount < maxAttempts) {
                            increment()
                            clearAlertContainer()
                            showLoadingState()
                            request()
                        }
                    },
                    alert = alertAction
                )
            }
            attempts == MIN_VALUE_ONE -> {
                showNetworkError(
                    action = {
                        if (attemptCount < maxAttempts) {
                            increment()
                            clearAlertContainer()
                            showLoadingState()
                            request()
                        }
                    },
                    alert = alertAction
                )
            }
            attempts == MIN_VALUE_TWO -> {
                showNetworkError(
                    action = {
                        if (attemptCount < maxAttempts) {
                            increment()
                            clearAlertContainer()
                            showLoadingState()
                            request()
                        }
                    },
                    alert = alertAction
                )
            }
            else -> {
                // The server-error button leaves the flow instead of retrying.
                showServerError { exitToParent() }
            }
        }
    }

    private fun exitToParent() {
        val parent = parentFragment
        // A CardRegisterFragment parent handles going back itself. With any other parent, the
        // activity's back dispatcher is used.
        when (parent) {   is CardRegisterFragment -> {
            parent.onBackClickFromParent()
        }
        else -> {  requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
    }

    // =====================================================
    // Network / API
    // =====================================================

    private fun requestOtp(code: String) {
        val context = requireContext()
        // Throws IllegalStateException when the cached client data has no usable line, and this
        // happens before any observer is attached.
        val linea = readClientPhone(context)
        // The old request is unobserved first, so that a late answer from it cannot reach
        // handleState.
        resendLiveData?.removeObservers(viewLifecycleOwner)

        resendLiveData = requireViewModel()
            .verifyOtp(requireContext(), email, code, linea).anyResponse()
        resendLiveData?.observe(viewLifecycleOwner) { handleState(it) }
    }

    /**
     * The previous timer is cancelled first so that only one countdown runs at a time. start()
     * returns the timer, so it can be stored directly.
     */
    private fun startResendTimer() {
        timer?.cancel()
        timer = OtpResendTimer(MIN_TIMEOUT_INTERVAL, this).start()
    }


    // =====================================================
    // UI helpers
    // =====================================================

    private fun showOtpForm() {
        // Shows the form and hides the shimmer; showLoadingState is the reverse of this.
        binding.shimmerLayout.stopShimmer()
        binding.linearLayout.hide()
        binding.layoutOne.show()
    }

    private fun showLoadingState() {
        binding.layoutOne.hide()
        binding.linearLayout.show()
        binding.shimmerLayout.startShimmer()
    }

    private fun showServerError(onGoHome: () -> Unit) {
        // The container is emptied first, so a cached root that was added before has no parent and
        // can be added again.
        val container = prepareContainer()

        // This local binding hides the fragment's binding field for the rest of the method.
        val binding = serverErrorBinding
            ?: ButtonRowBinding.inflate(
                layoutInflater,
                container,
                false
            ).also { serverErrorBinding = it }

        binding.labelText.text = getText(R.string.lbl_go_back_oferta)
        // The listener is replaced on every call, so only the latest onGoHome runs.
        binding.button.setOnClickListener { onGoHome() }

        container.addView(binding.root)
        resetLoadingState()

        MarcasUtil.sendEvent("MIS_TARJETAS_OTP_ERROR_SERVIDOR", requireContext(), false)
    }

    private fun showNetworkError(action: () -> Unit, alert: () -> Unit) {
        val container = prepareContainer()

        val binding = digitBinding
            ?: LinearCardBinding.inflate(
                layoutInflater,
                container,
                false
            ).also { digitBinding = it }

        binding.title.text = getText(R.string.msg_pronto_emprendimiento)
        // The action button runs the retry, and tapping the title runs the alert action, which
        // resets the count and goes back.
        binding.actionButton.setOnClickListener { action() }
        binding.title.setOnClickListener { alert() }

        container.addView(binding.root)
        resetLoadingState()

        MarcasUtil.sendEvent("MIS_TARJETAS_OTP_ERROR_GENERICO", requireContext(), false)
    }

    /**
     * Both alert kinds share frameLayout, and removeAllViews keeps at most one of them visible.
     */
    private fun prepareContainer(): ViewGroup =
        binding.frameLayout.apply {
            removeAllViews()
            show()
        }


    private fun clearAlertContainer() {
        binding.frameLayout.apply {
            removeAllViews()
            hide()
        }
    }

    /**
     * Hides the form and the loader so only the alert shows, disables submit and closes the
     * keyboard.
     */
    private fun resetLoadingState() {
        binding.layoutOne.hide()
        binding.linearLayout.hide()
        binding.shimmerLayout.stopShimmer()
        binding.titleText.hide()
        disableSubmit()
        FormUtils.hideKeyboard(this)
    }

    private fun showInvalidOtp() {
        // titleText acts as the invalid-code marker: onOtpKey and addDigitWatcher both check
        // whether it is visible. showResendEnabled also cancels the running timer.
        highlightErrorDigits()
        binding.titleText.show()
        showResendEnabled()
        disableSubmit()

        // Only AUTHORIZE_DEVICE swaps the body for its error text.
        if (mode == EnrollmentMode.AUTHORIZE_DEVICE) {
            showTitle()
        }

        val event = when (mode) {
            EnrollmentMode.AUTHORIZE_DEVICE -> EVENT_DEVICE_INVALID_OTP
            EnrollmentMode.REGISTER_EMAIL ->  EVENT_INVALID_OTP
        }

        MarcasUtil.sendEvent(event, requireContext(), false)
    }
    private fun showTitle(){
        // Replaces the body and hides the info line. REGISTER_EMAIL has no errorBodyRes, so in
        // that mode nothing changes.
        if (config.errorBodyRes != null) {
            binding.labelFour.text = getString(config.errorBodyRes!!)
            binding.labelTwo.hide()
        }
    }
    // =====================================================
    // Input handling
    // =====================================================

    private fun onOtpKey(
        view: View,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {

        // While the invalid marker is showing, the first delete clears all six fields. Returning
        // true consumes the event, so the field does not also delete a character.
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
            if (binding.titleText.isVisible) {
                binding.titleText.hide()
                clearDigits()
                disableSubmit()
                return true
            }
        }

        // A delete on ACTION_DOWN, or any delete event while digitFlag is set, is routed by the
        // focused field to its previous field. fieldOne has no previous field, so the else branch
        // only resets keyPending.
        if (keyCode == KeyEvent.KEYCODE_DEL && (event?.action == KeyEvent.ACTION_DOWN || digitFlag)) {
            keyPending = true
            when (view.id) {
                binding.fieldTwo.id ->
                    handleDigitInput(binding.fieldTwo, binding.fieldOne)

                binding.fieldThree.id ->
                    handleDigitInput(binding.fieldThree, binding.fieldTwo)

                binding.fieldFour.id ->
                    handleDigitInput(binding.fieldFour, binding.fieldThree)

                binding.fieldFive.id ->
                    handleDigitInput(binding.fieldFive, binding.fieldFour)

                binding.fieldSix.id ->
                    handleDigitInput(binding.fieldSix, binding.fieldFive)

                else -> keyPending = false
            }
        }
        // Returning false lets the EditText apply the delete to its own text as well.
        return false
    }
    /**
     * Worked case: field five holds a digit and a delete arrives as ACTION_DOWN. The field is
     * non-empty, so the flag becomes true. If an ACTION_UP then reaches the listener with the
     * field empty, the flag becomes false again. The next ACTION_DOWN on the empty field clears
     * field four, focuses it and resets its background.
     */
    private fun handleDigitInput(
        field: EditText,
        previous: EditText
    ) {
        if (!field.text.toString().isNotEmpty()) {
            if (!digitFlag) {
                previous.text?.clear()
                previous.requestFocus()
                previous.setBackgroundResource(R.drawable.customview_two_backgroound)
            } else {
                digitFlag = !digitFlag
            }
        } else {
            digitFlag = !digitFlag
        }
        keyPending = false
    }

    /**
     * Each clear fires the watchers. The text is empty, so focus does not move forward, and the
     * fieldSix watcher disables submit. Focus then returns to fieldOne.
     */
    private fun clearDigits() =
        binding.run {
            fieldOne.text?.clear()
            fieldTwo.text?.clear()
            fieldThree.text?.clear()
            fieldFour.text?.clear()
            fieldFive.text?.clear()
            fieldSix.text?.clear()
            resetDigitBackgrounds()
            fieldOne.requestFocus()
        }

    private fun disableSubmit() =
        binding.submitButton.apply {
            isEnabled = false
            setBackgroundResource(R.drawable.bg_button_generic_disable)
        }

    private fun showResendEnabled() =
        binding.labelOne.apply {
            // The timer is cancelled first so that a later onTick cannot disable the link again.
            cancelTimer()
            isEnabled = true
            setTextColor(ContextCompat.getColor(requireContext(), R.color.text_link_color))
            text = getString(R.string.btn_send_email_otp).fromHtml()
        }

    private fun cancelTimer() {
        timer?.cancel()
    }


    // =====================================================
    // Listeners
    // =====================================================

    private fun setupListeners() {

        // All six fields share one key listener, and onOtpKey tells them apart by view id.
        binding.fieldOne.setOnKeyListener(keyListener)
        binding.fieldTwo.setOnKeyListener(keyListener)
        binding.fieldThree.setOnKeyListener(keyListener)
        binding.fieldFour.setOnKeyListener(keyListener)
        binding.fieldFive.setOnKeyListener(keyListener)
        binding.fieldSix.setOnKeyListener(keyListener)

        addDigitWatcher(binding.fieldOne)
        addDigitWatcher(binding.fieldTwo)
        addDigitWatcher(binding.fieldThree)
        addDigitWatcher(binding.fieldFour)
        addDigitWatcher(binding.fieldFive)
        addDigitWatcher(binding.fieldSix)
        // Only fieldSix gets the submit watcher, so the submit state is recomputed only when
        // fieldSix's text changes.
        addDigitWatchers(binding.fieldSix)

        binding.submitButton.setOnClickListener {
            FormUtils.hideKeyboard(this)
            binding.titleText.hide()
            // Empty fields add nothing to the joined string, so it can be shorter than six
            // characters.
            sessionToken = joinOtpDigits()
            attemptCount = MIN_VALUE_ZERO
            requestOtp(sessionToken)
        }

        // Resending clears the code and replaces any earlier resend request. A null from
        // resendAction leaves nothing observing, and each state is handled by a new
        // OtpStateHandler.
        binding.labelOne.setOnClickListener { view ->
            FormUtils.hideKeyboard(this)
            clearDigits()
            binding.titleText.hide()
            disableSubmit()
            verifyLiveData?.removeObservers(viewLifecycleOwner)
            verifyLiveData = config.resendAction()
            verifyLiveData?.observe(viewLifecycleOwner) { state ->
                OtpStateHandler(
                    fragment = this,
                    binding = binding
                ).handle(state)
            }
        }
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when setupListeners runs
     * in onViewCreated.
     */
    private val keyListener = View.OnKeyListener { v, i, keyEvent ->
       onOtpKey(v, i, keyEvent)
    }


    private fun addDigitWatchers(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // This reads the watched field, which is fieldSix, so submit is enabled only when
                // it and the other five fields all hold text.
                val isLastDigit = editText.text?.isNotEmpty() == true
                val allDigitsEntered =
                    binding.fieldOne.text?.isNotEmpty() == true &&
                            binding.fieldTwo.text?.isNotEmpty() == true &&
                            binding.fieldThree.text?.isNotEmpty() == true &&
                            binding.fieldFour.text?.isNotEmpty() == true &&
                            binding.fieldFive.text?.isNotEmpty() == true &&
                            binding.fieldSix.text?.isNotEmpty() == true

                if (isLastDigit && allDigitsEntered) {
                    binding.submitButton.apply {
                        isEnabled = true
                        setBackgroundResource(R.drawable.bg_button_generic_working)
                    }
                } else {
                    binding.submitButton.apply {
                        isEnabled = false
                        setBackgroundResource(R.drawable.bg_button_generic_disable)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun addDigitWatcher(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Typing into any field while the invalid marker shows hides the marker and
                // restores the normal backgrounds.
                if (binding.titleText.isVisible && !s.isNullOrEmpty()) {
                    binding.titleText.hide()
                    resetDigitBackgrounds()
                }
                // Focus advances only when text was entered and no delete is being routed
                // backward.
                if (!keyPending && !s.isNullOrEmpty()) moveFocusToNextDigit()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun moveFocusToNextDigit() {
        // Returns early when the fragment is detached or the focus is not an EditText. The
        // activity null check runs first, so requireActivity cannot throw here.
        if (activity == null || requireActivity().currentFocus !is EditText) return

        val current = requireActivity().currentFocus as EditText
        when (current.id) {
            binding.fieldOne.id -> binding.fieldTwo.requestFocus()
            binding.fieldTwo.id -> binding.fieldThree.requestFocus()
            binding.fieldThree.id -> binding.fieldFour.requestFocus()
            binding.fieldFour.id -> binding.fieldFive.requestFocus()
            binding.fieldFive.id -> binding.fieldSix.requestFocus()
            // fieldSix is the last field, so focus stays on it.
            binding.fieldSix.id -> {}
        }
    }


    // =====================================================
    // UI Utils
    // =====================================================

    private fun resetDigitBackgrounds() {
        setDigitBackground(R.drawable.customview_two_backgroound)
    }

    private fun highlightErrorDigits() {
        // The error drawable marks all six fields at once; resetDigitBackgrounds puts the normal
        // one back.
        setDigitBackground(R.drawable.invisible_customtextfield)
    }

    private fun setDigitBackground(backgroundRes: Int) {
        listOf(
            binding.fieldOne,
            binding.fieldTwo,
            binding.fieldThree,
            binding.fieldFour,
            binding.fieldFive,
            binding.fieldSix
        ).forEach { it.setBackgroundResource(backgroundRes) }
    }



    /**
     * Reads the cached client object and trims its line. A missing cache entry, an object of
     * another type, or a null or blank line all end in IllegalStateException.
     */
    private fun readClientPhone(context: Context): String =
        (CacheWomUtil.getCachedData(context, CACHE_KEY)
                as? WOMVDatosClienteTO)
            ?.linea
            ?.trim()
            .orEmpty()
            .ifBlank {
                throw IllegalStateException("CACHE_WOMV_DATOS_CLIENTE sin linea v\u00e1lida")
            }

    private fun joinOtpDigits(): String {
        return arrayOf(
            binding.fieldOne.text.toString(),
            binding.fieldTwo.text.toString(),
            binding.fieldThree.text.toString(),
            binding.fieldFour.text.toString(),
            binding.fieldFive.text.toString(),
            binding.fieldSix.text.toString()
        ).joinToString("")
    }

    private fun setBodyWithHighlight(
        @StringRes bodyRes: Int,
        highlight: String
    ) {
        // The highlight is formatted into the string, and the first place it occurs in the result
        // is made bold. If it is not found, the body is set without any bold part.
        val fullText = getString(bodyRes, highlight)
        val spannable = SpannableString(fullText)

        val start = fullText.indexOf(highlight)
        if (start >= 0) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + highlight.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.labelFour.text = spannable
    }

    private fun maskEmail(email: String): String {
        val at = email.indexOf('@')
        if (at <= MIN_VALUE_ZERO) return "***"

        val localPart = email.substring(MIN_VALUE_ZERO, at)
        val domain = email.substring(at)

        val visible = localPart.takeLast(LENGTH_COUNT)
        return "***${visible.padStart(LENGTH_COUNT, '*')}$domain"
    }

    private fun requireViewModel(): AuthViewModel = viewModel
    private fun navigateBack() {

        val parent = parentFragment as? CardRegisterFragment
        parent?.resetForm()
        // The parent's form is reset first, then the fragment manager is popped at once rather
        // than queued.
        parentFragmentManager.popBackStackImmediate()
    }

    override fun onBackPressed(): Boolean {
        // The timer is stopped before the base class decides how back is handled.
        cancelTimer()
        return super.onBackPressed()
    }


    /** The view model's typed responses, observed here through their common ApiResponse type. */
    @Suppress("UNCHECKED_CAST")
    private fun LiveData<out ApiResponse<*>>.anyResponse(): LiveData<ApiResponse<*>> =
        this as LiveData<ApiResponse<*>>

    /**
     * Keeps the resend link disabled while the wait runs and enables it when the wait is over.
     */
    private class OtpResendTimer(millis: Long, private val fragment: OtpFragment) :
        CountDownTimer(millis, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Runs every 1000 ms during the 30-second wait and keeps the link disabled. onFinish
            // enables it, unless showResendEnabled has already done so and cancelled the timer.
            fragment.binding.labelOne.isEnabled = false
        }

        override fun onFinish() {
            // The view check skips the UI update when the timer finishes after the view is gone.
            if (fragment.view != null) fragment.showResendEnabled()
        }
    }

    /**
     * Handles the answer to a new-code request: a new code was sent (the form comes back with the
     * mode's confirmation message and a new wait), or it could not be sent (the form comes back
     * with the resend link enabled).
     */
    private class OtpStateHandler(
        private val fragment: OtpFragment,
        private val binding: FormBinding7
    ) {
        fun handle(state: ApiResponse<*>) {
            // LOADING shows the shimmer. SUCCESS restores the form, shows the mode's message and
            // starts a new wait. ERROR restores the form and enables the link at once.
            when (state.state) {
                ResultStatus.LOADING -> fragment.showLoadingState()
                ResultStatus.SUCCESS -> {
                    fragment.showOtpForm()
                    Toast.makeText(fragment.requireContext(), fragment.config.successMsgRes, Toast.LENGTH_SHORT).show()
                    fragment.startResendTimer()
                }
                ResultStatus.ERROR -> {
                    fragment.showOtpForm()
                    binding.titleText.hide()
                    fragment.showResendEnabled()
                }
                else -> Unit
            }
        }
    }
}
