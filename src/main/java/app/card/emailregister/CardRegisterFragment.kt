/*
 * Drives a card-registration screen. When the view is created it shows a loading shimmer and
 * starts a login request through AuthViewModel, and the login result decides whether to open an
 * OTP child fragment, a registered-cards child fragment, or the email form. The form validates
 * input with Patterns.EMAIL_ADDRESS, and its save button sends an initEmail request whose success
 * also opens the OTP child. A server error matched by its error text shows a retry card, up to
 * maxRetries times per request kind, and then a server-error view whose button navigates back. The
 * flags registered and resultHandled stop repeated login emissions from replacing a screen already
 * shown, and both are cleared when popping the OTP child returns the user to the form.
 */
package app.card.emailregister

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.api2.AuthApi
import app.auth5.EnrollmentMode
import app.auth5.LoginResult
import app.binding.ButtonRowBinding
import app.binding.LinearCardBinding
import app.binding.FragmentCardRegisterBinding
import app.billing3.WomApiRepository
import app.common.ApiResponse
import app.common.ResultStatus
import app.navigation.RumTracker
import app.remote2.SelfcareApiClient
import app.screen.CardsScreen
import app.resources4.DrawableIds
import app.resources4.ResourceIds
import app.resources4.ResourceIdsP
import app.resources4.StringRes
import app.ui.FormUtils
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import app.network2.RetrofitProvider
import identity.AuthViewModel
import kotlin.jvm.internal.Ref

class CardRegisterFragment
    : WomBaseFragment() {

    private lateinit var identityViewModel: AuthViewModel
    private lateinit var binding: FragmentCardRegisterBinding

    private lateinit var inputMethodManager: InputMethodManager

    // Holds the trimmed address from the last save tap, so an email retry resends that same value;
    // clearEmailInput resets it to an empty string.
    private var email: String = ""
    // Set once a result has routed to an OTP or registered-cards screen; while true,
    // handleLoginResult returns at once, so a late login emission cannot swap that screen for the
    // form.
    private var registered = false
    private var resultHandled = false

    // Each request keeps its LiveData so the next call can first detach observers from the old
    // one; otherwise old and new emissions would both reach the same handler.
    private var loginLiveData:    LiveData<ApiResponse<LoginResult>>? = null
    private var registerLiveData: LiveData<ApiResponse<LoginResult>>? = null

    // Error-view bindings are inflated once and reused on later errors, and they are nulled in
    // onDestroyView because they hold views from the destroyed hierarchy.
    private var retryErrorBinding:  LinearCardBinding?   = null
    private var serverErrorBinding: ButtonRowBinding?    = null

    // The two counters are independent and count retries taken by the user. With maxRetries at 3,
    // after three retries that all fail with a 5xx, the next error finds the count at 3 >= 3 and
    // shows the server-error view instead.
    private var loginRetryCount = 0
    private var emailRetryCount = 0
    private val maxRetries = 3

    // Adapts a lambda to Observer so each request can route its emissions to its own handler.
    private inner class EmailObserverWrapper(
        private val block: (ApiResponse<LoginResult>) -> Unit
    ) : Observer<ApiResponse<LoginResult>> {
        override fun onChanged(value: ApiResponse<LoginResult>) = block(value)
    }

    // Shares hasLostFocusOnce with the focus listener set in initEmailField; the BooleanRef lets
    // both closures read and write the same flag.
    private inner class EmailTextWatcher(
        private val thisBinding: FragmentCardRegisterBinding,
        private val hasLostFocusOnce: Ref.BooleanRef
    ) : android.text.TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        /** Save is on only for a valid address; once the field has lost focus, an invalid one shows its error as typed. */
        override fun afterTextChanged(s: android.text.Editable?) {
            val valid = android.util.Patterns.EMAIL_ADDRESS.matcher(s.toString().trim()).matches()
            thisBinding.saveButton.isEnabled = valid
            if (hasLostFocusOnce.element) {
                // An empty field never shows the error, so deleting the text also clears any
                // message.
                thisBinding.emailLayout.error = if (valid || s.isNullOrEmpty()) null else getString(StringRes.invalidEmailError)
            }
        }
    }

    // Each save starts a fresh initEmail call and observes it on the view lifecycle, after first
    // dropping the previous observer.
    private fun registerEmail(emailValue: String) {
        registerLiveData?.removeObservers(viewLifecycleOwner)
        registerLiveData = identityViewModel.initEmail(requireContext(), emailValue)
        registerLiveData?.observe(
            viewLifecycleOwner, EmailObserverWrapper { handleRegisterResult(it) }
        )
    }
    private fun startLogin() {
        loginLiveData?.removeObservers(viewLifecycleOwner)
        loginLiveData = identityViewModel.login(requireContext())
        loginLiveData?.observe(
            viewLifecycleOwner, EmailObserverWrapper { handleLoginResult(it) }
        )
    }

    // Checks the type of the fragment currently in the child container, so it is false after the
    // OTP child is popped or after RegisteredCardsFragment replaces it.
    private fun isOtpFragmentShown(): Boolean =
        childFragmentManager.findFragmentById(
            ResourceIds.otpFragmentContainer
        ) is OtpFragment

    private fun navigateBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    // LOADING disables save and shows the shimmer. SUCCESS with a NotRegistered payload resets the
    // email retry count and opens OTP in REGISTER_EMAIL mode, and any other payload returns to the
    // form.
    private fun handleRegisterResult(response: ApiResponse<LoginResult>) {
        when (response.state) {

            ResultStatus.LOADING -> {
                binding.saveButton.isEnabled = false
                showLoading()
            }

            ResultStatus.SUCCESS -> {
                binding.saveButton.isEnabled = true
                val result = response.payload
                if (result is LoginResult.NotRegistered) {
                    emailRetryCount = 0
                    MarcasUtil.sendEvent(
                        "MIS_TARJETAS_CORREO_EXITO",
                        requireContext(),
                        false
                    )
                    registered = true
                    showOtpFragment(result.email, EnrollmentMode.REGISTER_EMAIL)
                } else {
                    showEmailForm()
                }
            }

            ResultStatus.ERROR -> {
                binding.saveButton.isEnabled = true
                // Only this exact error text offers a retry; every other error just re-shows the
                // form.
                if (response.errorText == "IDENTITY_INIT_EMAIL_5XX") {
                    if (emailRetryCount >= maxRetries) {
                        showServerError { navigateBack() }
                        return
                    }
                    // The retry callback checks the counter again before incrementing it, so a
                    // click can never push the count past maxRetries.
                    showRetryError(
                        onRetry = {
                            if (emailRetryCount < maxRetries) {
                                emailRetryCount++
                                hideGenericErrorView()
                                showLoading()
                                registerEmail(email)
                            }
                        },
                        onCancel = {
                            emailRetryCount = 0
                            hideGenericErrorView()
                            clearEmailInput()
                        }
                    )
                    return
                }
                showEmailForm()
            }

            else -> Unit
        }
    }

    private fun handleLoginResult(response: ApiResponse<LoginResult>) {
        // Once a login result has been acted on, later emissions are ignored. This includes the
        // value LiveData re-delivers to a new observer. The flag is cleared in
        // onChildBackStackChanged and when a new view is created.
        if (resultHandled) return
        // A login emission is also ignored once an OTP or registered-cards flow has started,
        // including one started by the email path.
        if (registered || isOtpFragmentShown()) return

        when (response.state) {

            ResultStatus.LOADING -> showLoading()

            ResultStatus.SUCCESS -> {
                // The form is shown before the payload is inspected, so a null payload or an
                // unmatched type leaves the form on screen. resultHandled is set before the null
                // check, so even a null payload ends login handling.
                showEmailForm()
                resultHandled = true
                val result = response.payload ?: run {
                    showEmailForm()
                    return
                }
                loginRetryCount = 0
                when (result) {
                    is LoginResult.Registered -> {
                        registered = true
                        // An already-registered user skips OTP: showOtpMessage(false) replaces the
                        // child with RegisteredCardsFragment and passes no message.
                        showOtpMessage(withMessage = false)
                        MarcasUtil.sendEvent(
                            "MIS_TARJETAS_REGISTRADO",
                            requireContext(),
                            false
                        )
                    }
                    is LoginResult.RegisteredOnNewDevice -> {
                        registered = true
                        // A known user on a new device goes through OTP in AUTHORIZE_DEVICE mode,
                        // so the device gets authorized.
                        showOtpFragment(result.email, EnrollmentMode.AUTHORIZE_DEVICE)
                    }
                    is LoginResult.NotRegistered -> {
                        registered = true
                        showOtpFragment(result.email, EnrollmentMode.REGISTER_EMAIL)
                        MarcasUtil.sendEvent(
                            "MIS_TARJETAS_NO_REGISTRADO",
                            requireContext(),
                            false
                        )
                    }
                    else -> showEmailForm()
                }
            }

            ResultStatus.ERROR -> {
                if (response.errorText == "IDENTITY_LOGIN_5XX") {
                    if (loginRetryCount >= maxRetries) {
                        showServerError { navigateBack() }
                        return
                    }
                    showRetryError(
                        onRetry = {
                            if (loginRetryCount < maxRetries) {
                                loginRetryCount++
                                hideGenericErrorView()
                                showLoading()
                                startLogin()
                            }
                        },
                        onCancel = {
                            loginRetryCount = 0
                            hideGenericErrorView()
                            clearEmailInput()
                        }
                    )
                    return
                }
                showEmailForm()
            }

            else -> Unit
        }
    }

    // Hides the error frame and removes its children, so a cached error binding can be added again
    // later.
    private inline fun hideGenericErrorView() {
        ViewUtils.hide(binding.leftFrame)
        binding.leftFrame.removeAllViews()
    }

    private inline fun hideBaseLoadingView() {
        binding.firstShimmer.stopShimmer()
        ViewUtils.hide(binding.firstCard)
    }

    companion object {
        @JvmStatic
        fun newInstance(): CardRegisterFragment {
            return CardRegisterFragment()
        }
    }

    fun resetForm() {
        resetCounters()
        clearEmailInput()
    }

    // Sets both flags so no later login emission can override this screen. It shows the overlay
    // shimmer, hides the current child's view, and replaces the child with RegisteredCardsFragment
    // without adding it to the back stack. Once the transaction commits, hiding the overlay is
    // posted to rightFrame's queue, so it runs on a later pass of the main-thread loop.
    fun showOtpWithMessage(messageRes: Int?) {
        registered     = true
        resultHandled  = true

        showLoadingOverlay()
        childFragmentManager.findFragmentById(ResourceIds.otpFragmentContainer)
            ?.view?.let(ViewUtils::hide)

        childFragmentManager.beginTransaction()
            .replace(
                ResourceIds.otpFragmentContainer,
                RegisteredCardsFragment.newInstance(messageRes)
            )
            .runOnCommit { postHideBaseLoading() }
            .commit()
    }

    private inline fun postHideBaseLoading() {
        binding.rightFrame.post { hideBaseLoadingLater() }
    }
    private inline fun hideBaseLoadingLater() {
        hideBaseLoadingView()
    }

    fun showOtpMessage(withMessage: Boolean) {
        showOtpWithMessage(
            messageRes = if (withMessage) StringRes.registeredCardMessage else null
        )
    }
    // The transaction is added to the back stack, so Back pops the OTP child. That fires
    // onChildBackStackChanged, which clears the flags and brings back the form.
    private fun showOtpFragment(email: String, enrollmentMode: EnrollmentMode) {
        registered = true
        binding.secondShimmer.stopShimmer()
        ViewUtils.hide(binding.buttonRow)
        ViewUtils.show(binding.contentGroup)
        ViewUtils.hide(binding.secondCard)
        ViewUtils.show(binding.rightFrame)

        childFragmentManager.beginTransaction()
            .replace(ResourceIds.otpFragmentContainer,
                OtpFragment.newInstance(email, enrollmentMode))
            .addToBackStack(null)
            .commit()
    }

    // Clears the error frame as well as both retry counters, so the next failure starts counting
    // from zero.
    private fun resetCounters() {
        hideGenericErrorView()
        loginRetryCount = 0
        emailRetryCount = 0
    }
    private fun onGoHomeClick(onGoHome: () -> Unit, v: View) {
        onGoHome()
    }
    private fun onRetryClick(onRetry: () -> Unit, view: View) {
        onRetry()
    }

    private fun onCancelClick(onCancel: () -> Unit, view: View) {
        onCancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ViewModel is scoped to this fragment, and the factory builds its repository and
        // session clients from the shared service and Retrofit instances.
        identityViewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                WomApiRepository(SelfcareApiClient.instance.service),
                session = AuthApi(RetrofitProvider.instance)
            )
        )[AuthViewModel::class.java]
        // Inflating through a themed clone of the inflater makes the layout use fragmentTheme
        // whatever theme the host activity has.
        val themed = ContextThemeWrapper(requireContext(), ResourceIdsP.fragmentTheme)
        binding    = FragmentCardRegisterBinding.inflate(inflater.cloneInContext(themed), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shimmer stays up until the first login emission decides what to show.
        showLoading()
        inputMethodManager = requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        initEmailField()

        // The fragment can outlive its view, so the flags are reset before a new view observes a
        // fresh login request.
        registered    = false
        resultHandled = false
        startLogin()
        // When the OTP child leaves the child back stack, this listener brings the email form
        // back.
        childFragmentManager.addOnBackStackChangedListener { onChildBackStackChanged() }
    }

    // removeAllViews runs first because the cached root may still be attached from a previous
    // showing, and adding a view that already has a parent throws. Listeners are re-set on every
    // call so the latest callbacks apply.
    private fun showRetryError(onRetry: () -> Unit, onCancel: () -> Unit) {
        val container = binding.leftFrame
        container.removeAllViews()

        retryErrorBinding = (retryErrorBinding
            ?: LinearCardBinding.inflate(layoutInflater, container, false)
            ).also { b ->
            b.title.text = getText(StringRes.retryErrorCancel)
            b.actionButton.setOnClickListener { onRetryClick(onRetry, it) }
            b.title.setOnClickListener     { onCancelClick(onCancel, it) }
            container.addView(b.root)
        }
        ViewUtils.show(container)
        ViewUtils.hide(binding.secondCard)
        ViewUtils.hide(binding.rightFrame)
        ViewUtils.hide(binding.contentGroup); ViewUtils.hide(binding.buttonRow)
        binding.secondShimmer.stopShimmer()
        MarcasUtil.sendEvent("MIS_TARJETAS_CORREO_ERROR_GENERICO", requireContext(), false)
    }

    // Works like showRetryError but offers only a button that runs onGoHome; it is reached once a
    // request's retries are used up.
    private fun showServerError(onGoHome: () -> Unit) {
        val container = binding.leftFrame
        container.removeAllViews()

        serverErrorBinding = (serverErrorBinding
            ?: ButtonRowBinding.inflate(layoutInflater, container, false)
            ).also { b ->
            b.labelText.text = getText(StringRes.serverErrorMessage)
            b.button.setOnClickListener { onGoHomeClick(onGoHome, it) }
            container.addView(b.root)
        }
        ViewUtils.show(container)
        ViewUtils.hide(binding.secondCard)
        ViewUtils.hide(binding.rightFrame)
        ViewUtils.hide(binding.contentGroup); ViewUtils.hide(binding.buttonRow)
        binding.secondShimmer.stopShimmer()

        MarcasUtil.sendEvent("MIS_TARJETAS_CORREO_ERROR_SERVIDOR", requireContext(), false)
    }

    // Save stays disabled until the watcher sees a valid address; field errors appear only after
    // the field has lost focus once.
    private fun initEmailField() {
        binding.saveButton.isEnabled = false
        val hasLostFocusOnce = Ref.BooleanRef()

        binding.emailInput.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                hasLostFocusOnce.element = true
                val text = binding.emailInput.text.toString()
                val valid = android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches()
                binding.emailLayout.error =
                    if (valid || text.isEmpty()) null
                    else getString(StringRes.invalidEmailError)
            }
        }
        binding.emailInput.addTextChangedListener(
            EmailTextWatcher(binding, hasLostFocusOnce)
        )
        // The trimmed text is stored in email before it is validated, and a failed match shows the
        // error inline without sending any request.
        binding.saveButton.setOnClickListener {
            val emailVal = binding.emailInput.text.toString().trim()
            email = emailVal
            if (!android.util.Patterns.EMAIL_ADDRESS.matcher(emailVal).matches()) {
                binding.emailLayout.error = getString(StringRes.invalidEmailError)
                return@setOnClickListener
            }
            FormUtils.hideKeyboard(this)
            registerEmail(emailVal)
        }

        // Touching outside the field drops focus and closes the keyboard
        binding.root.setOnTouchListener { v, event ->
            binding.emailInput.clearFocus()
            FormUtils.hideKeyboard(this)
            true
        }
    }
    // Stops the loading shimmer and reveals the form, but leaves the error frame and rightFrame as
    // they are.
    private fun showEmailForm() {
        binding.secondShimmer.stopShimmer()
        ViewUtils.hide(binding.buttonRow)
        ViewUtils.show(binding.contentGroup); ViewUtils.show(binding.secondCard)
    }
    // Resets the form completely: it clears the text, the error, the stored email and the save
    // state, then shows the form.
    private fun clearEmailInput() {
        hideGenericErrorView()
        ViewUtils.hide(binding.rightFrame)
        ViewUtils.show(binding.secondCard)
        binding.emailInput.setText("")
        binding.emailLayout.error = null
        email = ""
        binding.saveButton.isEnabled = false
        binding.saveButton.setBackgroundResource(DrawableIds.saveButtonBackground)
        showEmailForm()
    }

    // Swaps the form for the button row and runs its shimmer; showEmailForm and the error views
    // undo this.
    private fun showLoading() {
        ViewUtils.hide(binding.contentGroup); ViewUtils.show(binding.buttonRow)
        binding.secondShimmer.startShimmer()
    }
    // Hides everything but rightFrame and brings firstCard to the front with its shimmer running,
    // so it covers the child container until postHideBaseLoading stops it.
    fun showLoadingOverlay() {
        ViewUtils.hide(binding.leftFrame)
        ViewUtils.hide(binding.secondCard)
        ViewUtils.hide(binding.contentGroup); ViewUtils.hide(binding.buttonRow)
        binding.secondShimmer.stopShimmer()

        ViewUtils.show(binding.rightFrame)
        ViewUtils.show(binding.firstCard)
        binding.firstCard.bringToFront()
        binding.firstShimmer.startShimmer()
    }

    fun onBackClickFromParent() {
        navigateBack()
    }

    // Back to the email form once the OTP screen has been popped
    fun onChildBackStackChanged() {
        if (!isOtpFragmentShown()) {
            registered    = false
            resultHandled = false
            identityViewModel.resetLoading()
            resetCounters()

            showEmailForm()
        }
    }

    // The RUM view for this screen starts on every resume and stops only in onDestroy.
    override fun onResume() {
        super.onResume()
        RumTracker.startRumView(CardsScreen.MisTarjetas)
    }

    override fun onDestroy() {
        super.onDestroy()
        RumTracker.stopRumView(CardsScreen.MisTarjetas)
    }

    // Observers are removed and the shimmer is stopped before super.onDestroyView; the
    // isInitialized guard covers a view whose binding was never inflated.
    override fun onDestroyView() {
        loginLiveData?.removeObservers(viewLifecycleOwner)
        registerLiveData?.removeObservers(viewLifecycleOwner)
        retryErrorBinding  = null
        serverErrorBinding = null
        if (::binding.isInitialized) {
            binding.secondShimmer.stopShimmer()
        }
        super.onDestroyView()
    }
}
