/*
 * Runs a six-box one-time-code screen that checks the user's phone before a request with operator
 * "NETFLIX" is sent. When the view is created, signIn gets an SSO token and keeps it as a bearer
 * value in otpReal. The user fills the digit boxes, and a shared key listener and one text watcher
 * per box move focus backward and forward. submitOtp joins the digits and validates them; on
 * success the view model is marked verified and requestOtp sends the request with the stored
 * bearer value, then either opens the returned URL and closes the flow or shows an attempts
 * dialog. A resend link asks for a new code and stays locked during a 30-second countdown.
 */
package cl.wom.fenvoza.netflix.contratacion

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.api2.AuthApi
import app.billing3.WomApiRepository
import app.binding.FormScreenBinding2
import app.common.ResultStatus
import app.dialogs.subscription.NetflixAttemptsDialog
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import resources.StringRes
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import listeners.DialogClickListener
import cl.wom.fenvoza.netflix.TipoCuentaNetfixActivity
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.multiproducto.data.remote.model.login.request.InitLoginRequest
import cl.wom.multiproducto.data.remote.model.login.request.OtpLoginRequest
import cl.wom.multiproducto.data.remote.model.login.response.BffAuthResponse
import cl.wom.multiproducto.data.remote.model.login.response.ResponseNetflixHiring
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.viewmodel.LoginValidationViewModel
import app.network2.RetrofitProvider

class OtpFragment : WomBaseFragment(), DialogClickListener {
    /**
     * Set in onCreateView. The key listener, the watchers and the countdown timer all read it, so
     * none of them may run before the view is inflated.
     */
    private lateinit var binding: FormScreenBinding2
    private lateinit var viewModel: LoginValidationViewModel
    private var param1: String? = null
    private lateinit var otpLoginRequest: OtpLoginRequest
    /**
     * Rebuilt on every resend, using the phone number held in param1.
     */
    private lateinit var initLoginRequest: InitLoginRequest


    /**
     * Set to true while the delete key is handled, so the watchers skip focusNextDigit when a box
     * is cleared by that key.
     */
    private var isDeleting = false
    /**
     * Toggled by the key listener so that a delete on a non-empty box does not also jump back. See
     * the trace in onKey.
     */
    private var skipFocusFromNext = false
    private var otpMessage: String? = null
    /**
     * Created only on the first resend click, which is why onDestroyView checks isInitialized
     * before cancelling it.
     */
    private lateinit var resendCountDownTimer: CountDownTimer


    /**
     * Attempts left for the final request. requestOtp lowers it by one on each error while the
     * passed count is above zero. For example, after 3, 2 and 1 the next error call gets 0 and
     * shows the internal error layout.
     */
    private var intentos = 3;

    /**
     * Holds "Bearer " plus the SSO token once signIn succeeds. Until then it is empty, and
     * requestOtp would send an empty authorization.
     */
    private var otpReal = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MarcasUtil.sendEvent("NETFLIX_OTP_PASO1", context, false)
        arguments?.let {
            // The phone number set by newInstance. It is used in the on-screen message and in both
            // login requests.
            param1 = it.getString("param1")

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FormScreenBinding2.inflate(inflater, container, false)

        // The provider is scoped to this fragment, so the verified flag kept in the view model
        // lasts as long as the fragment's ViewModel store.
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                apiHelper = WomApiRepository(SelfcareApiClient.instance.service),
                session = AuthApi(RetrofitProvider.instance)
            )
        ).get(LoginValidationViewModel::class.java)

        ViewUtils.show(binding.lyOtp)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**calling signIn*/
         signIn()

        ViewUtils.hide(binding.searchBar.cargando)

        // formatPhoneNumber returns a StringBuilder, so the string concatenation calls its
        // toString.
        otpMessage =
            "Para continuar con la contratación ingresa el código que enviamos a tu teléfono + " +
                formatPhoneNumber(param1)

        binding.noteThree.text = spannableText(otpMessage!!, 80, otpMessage!!.length)
        binding.txtReenviarCodigo.text = (Html.fromHtml(resources.getString(StringRes.resendCode)))

        binding.etDigit1.setOnKeyListener(digitKeyListener)
        binding.etDigit2.setOnKeyListener(digitKeyListener)
        binding.etDigit3.setOnKeyListener(digitKeyListener)
        binding.etDigit4.setOnKeyListener(digitKeyListener)
        binding.etDigit5.setOnKeyListener(digitKeyListener)
        binding.etDigit6.setOnKeyListener(digitKeyListener)

        addDigitWatcher(binding.etDigit1)
        addDigitWatcher(binding.etDigit2)
        addDigitWatcher(binding.etDigit3)
        addDigitWatcher(binding.etDigit4)
        addDigitWatcher(binding.etDigit5)
        addDigitWatcher(binding.etDigit6)
        // Only the last box drives the button state, because it is filled last when focus moves
        // forward. onContinueClick still checks all six boxes before it submits.
        addButtonEnablingWatcher(binding.etDigit6)

        binding.noteOne.text = Html.fromHtml(resources.getString(StringRes.goToHomeLink))

        binding.confirmButton.setOnClickListener { onSendOtpClick(it) }
        binding.noteOne.setOnClickListener { onCancelClick(it) }
        binding.cancelButton.setOnClickListener { onBackClick(it) }
        binding.helpButton.setOnClickListener { onContinueClick(it) }
        binding.txtReenviarCodigo.setOnClickListener { onResendCodeClick(it) }
    }

    companion object {
        /**
         * Stores the phone number under "param1", which onCreate reads back into param1.
         */
        fun newInstance(phoneNumber: String) = OtpFragment().apply {
            arguments = Bundle().apply {
                putString("param1", phoneNumber)
            }
        }
    }

    private fun addButtonEnablingWatcher(text: EditText) {
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Follows the text of the sixth box only. Clearing that box disables the button
                // again.
                binding.helpButton.isEnabled = s!!.isNotEmpty()
            }
        })

    }

    private fun addDigitWatcher(text: EditText) {
        text.addTextChangedListener(InputTextWatcher(text, this))
    }

    private fun showWrongOtp() {
        // Every box shows the error background. InputTextWatcher puts back the default background
        // on a box as soon as its text changes.
        binding.etDigit1.setBackgroundResource(DrawableIds.otpBoxError)
        binding.etDigit2.setBackgroundResource(DrawableIds.otpBoxError)
        binding.etDigit3.setBackgroundResource(DrawableIds.otpBoxError)
        binding.etDigit4.setBackgroundResource(DrawableIds.otpBoxError)
        binding.etDigit5.setBackgroundResource(DrawableIds.otpBoxError)
        binding.etDigit6.setBackgroundResource(DrawableIds.otpBoxError)
        ViewUtils.show(binding.alertaOtpFail)
        MarcasUtil.sendEvent("NETFLIX_OTP_CODIGO_ERRONEO", context, false)
        ViewUtils.show(binding.txtReenviarCodigo)
    }

    private fun isOtpComplete(): Boolean {
        return binding.etDigit1.text.isNotEmpty() && binding.etDigit2.text.isNotEmpty() &&
            binding.etDigit3.text.isNotEmpty() && binding.etDigit4.text.isNotEmpty()
            && binding.etDigit5.text.isNotEmpty() && binding.etDigit6.text.isNotEmpty()
    }

    // Inserts a space before the characters at positions 2 and 3
    private fun formatPhoneNumber(rawPhoneNumber: String?): StringBuilder {
        val charArray = rawPhoneNumber?.toCharArray()
        val formatted = StringBuilder()
        var count = 0

        // Worked example: "1234567" gives "12 3 4567", with one space before index 2 and one
        // before index 3. A null input gives an empty builder.
        charArray?.forEach {
            if (count == 2 || count == 3) {
                formatted.append(" ")
            }
            formatted.append(it)
            count++
        }

        return formatted
    }

    // On delete in an empty digit field, clears the previous field and moves focus back to it
    private val digitKeyListener = object : View.OnKeyListener {
        // Only the key-down of a press is handled, so a single press runs this once.
        override fun onKey(v: View, keyCode: Int, event: KeyEvent?): Boolean {
            // Only the delete key is handled. Any other key falls straight through to return
            // false.
            if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
                // Must be true before text.clear() below, because clearing a box fires its
                // InputTextWatcher, which must not move focus forward again.
                isDeleting = true

                if (v.id == binding.etDigit2.id) {
                    if (binding.etDigit2.text.toString()
                            .isEmpty() && !skipFocusFromNext
                    ) {
                        with(binding.etDigit1) {
                            text.clear()
                            requestFocus()
                            setBackgroundResource(DrawableIds.otpBoxDefault)
                        }
                    } else {
                        // Trace for box 3 holding "7". First delete: the box is not empty, so the
                        // flag becomes true and the default delete removes the digit. Second
                        // delete: the box is empty but the flag is true, so it flips back to false
                        // and focus stays. Third delete: box 2 is cleared and focused.
                        skipFocusFromNext = !skipFocusFromNext
                    }
                    isDeleting = false
                } else if (v.id == binding.etDigit3.id) {
                    if (binding.etDigit3.text.toString()
                            .isEmpty() && !skipFocusFromNext
                    ) {
                        with(binding.etDigit2) {
                            text.clear()
                            requestFocus()
                            setBackgroundResource(DrawableIds.otpBoxDefault)
                        }
                    } else {
                        skipFocusFromNext = !skipFocusFromNext
                    }
                    isDeleting = false
                } else if (v.id == binding.etDigit4.id) {
                    if (binding.etDigit4.text.toString()
                            .isEmpty() && !skipFocusFromNext
                    ) {
                        with(binding.etDigit3) {
                            text.clear()
                            requestFocus()
                            setBackgroundResource(DrawableIds.otpBoxDefault)
                        }
                    } else {
                        skipFocusFromNext = !skipFocusFromNext
                    }
                    isDeleting = false
                } else if (v.id == binding.etDigit5.id) {
                    if (binding.etDigit5.text.toString()
                            .isEmpty() && !skipFocusFromNext
                    ) {
                        with(binding.etDigit4) {
                            text.clear()
                            requestFocus()
                            setBackgroundResource(DrawableIds.otpBoxDefault)
                        }
                    } else {
                        skipFocusFromNext = !skipFocusFromNext
                    }
                    isDeleting = false
                } else if (v.id == binding.etDigit6.id) {
                    if (binding.etDigit6.text.toString()
                            .isEmpty() && !skipFocusFromNext
                    ) {
                        with(binding.etDigit5) {
                            text.clear()
                            requestFocus()
                            setBackgroundResource(DrawableIds.otpBoxDefault)
                        }
                        // Only the last box also resets its own background here, since it has no
                        // next box whose watcher could reset it.
                        binding.etDigit6.setBackgroundResource(DrawableIds.otpBoxDefault)
                    } else {
                        skipFocusFromNext = !skipFocusFromNext
                    }
                    isDeleting = false
                } else {
                    isDeleting = false
                }
            }

            // Returning false lets the EditText still run its default delete after this handling.
            return false
        }
    }

    private fun focusNextDigit() {
        // Only acts when an EditText holds focus in a live activity. Focus moves from box n to box
        // n+1, and the last box does nothing.
        if (activity != null && requireActivity().currentFocus is EditText) {
            val currentField = requireActivity().currentFocus as EditText?

            currentField?.let {
                when (it.id) {
                    binding.etDigit1.id -> binding.etDigit2.requestFocus()
                    binding.etDigit2.id -> binding.etDigit3.requestFocus()
                    binding.etDigit3.id -> binding.etDigit4.requestFocus()
                    binding.etDigit4.id -> binding.etDigit5.requestFocus()
                    binding.etDigit5.id -> binding.etDigit6.requestFocus()
                    binding.etDigit6.id -> {}
                }
            }
        }

    }

    /**
     * The attempts value is read when the request starts. The error branch decides with that value
     * but lowers the intentos field.
     */
    private fun requestOtp(authorization: String, operator: String, attempts: Int) {
        hideOtpError()

        // Sends the code that submitOtp joined last, not the boxes' current text.
        viewModel.submitOtp(authorization, operator, otpInput)
            .observe(viewLifecycleOwner, Observer { result ->
                when (result.state) {
                    ResultStatus.LOADING -> {
                        // Hides the code form while the request runs. SUCCESS only hides the
                        // loading layout, so the form stays hidden unless the dialog path shows it
                        // again.
                        showLoadingState()
                    }

                    ResultStatus.SUCCESS -> {
                        hideLoading()

                        // The payload is asserted non-null. A null payload on SUCCESS throws
                        // here.
                        val otpApiResponse = result.payload

                        // If maximumAttempts is true, the attempts dialog is shown. Otherwise the
                        // redirect URL is opened and the flow is closed.
                        if (otpApiResponse!!.maximumAttempts) {
                            showAttemptsDialog()
                        } else {
                            openUrl(otpApiResponse.redirectUrl)
                            closeFlow()
                        }
                    }

                    ResultStatus.ERROR -> {
                        if (attempts > 0) {
                            intentos -= 1
                            showOtpErrorState()
                        } else showInternalErrorState()
                    }
                    else -> {

                    }
                }
            })
    }

    private fun openUrl(redirectUrl: String) {
        // Builds an ACTION_VIEW intent, so the system picks which app handles the URL.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl))

        WomUtil.startActivityOrShowError(this, binding.root, intent, context)
    }

    private fun goToHome() {
        val intent = Intent(context, HomeActivity::class.java)
        startActivity(intent)
    }

    private fun closeFlow() {
        // Removes this fragment, then finishes the host activity and any stored instances of the
        // two earlier screens of the flow, so going back does not return to them.
        parentFragmentManager.beginTransaction().remove(this).commit()

        requireActivity().finish()
        ContratacionNetflixActivity.instance?.finish()
        TipoCuentaNetfixActivity.instance?.finish()
    }

    private fun showAttemptsDialog() {
        // Shows the code form again under the dialog, since LOADING had hidden it.
        ViewUtils.show(binding.lyOtp)

        // With isCancelable set to false, back or an outside touch cannot dismiss the dialog.
        NetflixAttemptsDialog().apply { isCancelable = false }
            .show(childFragmentManager, "INTENTOS OTP")
    }

    private fun showLoadingState() {
        ViewUtils.hide(binding.lyOtp)
        ViewUtils.show(binding.lyLoadingContrataciom)
    }

    private fun hideLoading() {
        ViewUtils.hide(binding.lyLoadingContrataciom)
    }

    private fun showInternalErrorState() {
        // Hides every other state layout, so only the internal error layout stays visible.
        ViewUtils.hide(binding.lyOtp)
        ViewUtils.hide(binding.lyLoadingContrataciom)
        ViewUtils.hide(binding.lyErrorServicesOtp)
        ViewUtils.show(binding.lyErrorServicesInternal)
    }

    private fun showOtpErrorState() {
        // Hides the form and the loading layout, which leaves the code error layout as the visible
        // state. requestOtp hides it again when the next request starts.
        ViewUtils.hide(binding.lyOtp)
        ViewUtils.hide(binding.lyLoadingContrataciom)
        ViewUtils.show(binding.lyErrorServicesOtp)
    }

    private fun hideOtpError() {
        ViewUtils.hide(binding.lyErrorServicesOtp)
    }



    private fun startResendTimer() {
        // The duration is 30 seconds, ticking once per second. Each call creates a new timer and
        // stores it in the field.
        resendCountDownTimer = ResendCountDownTimer(1000 * 30L, this).start()
    }

    override fun onDestroyView() {
        if (::resendCountDownTimer.isInitialized) resendCountDownTimer.cancel()
        super.onDestroyView()
    }

    override fun onDialogResult(flag: String) {
        if (flag == "retry") {
        } else if (flag == "cancel") {
        }
    }


    private var otpInput: String = ""

    private fun onSendOtpClick(it: View?) {
        // Once a code has been validated, the confirm button skips validation and sends the final
        // request again straight away.
        if (viewModel.getVerified()) {
            requestOtp(otpReal, "NETFLIX", intentos)
        } else {
            submitOtp()
        }
    }

    private fun onCancelClick(it: View?) {
        goToHome()
    }

    private fun onBackClick(it: View?) {
        goToHome()
    }

    private fun onContinueClick(it: View?) {
        // The view passed in from the click listener is never null. Hiding the keyboard before
        // submitting keeps it from covering the result layouts.
        ViewUtils.hideKeyboard(it!!)

        if (isOtpComplete()) {
            // When no network is found, nothing happens and no message is shown.
            if (WomUtil.isNetworkAvailable(context)) submitOtp()
        } else {
            Toast.makeText(requireContext(), "Ingrese Otp por favor ", Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun onResendCodeClick(it: View?) {
        if (WomUtil.isNetworkAvailable(context)) {
            // The indicator appears before the request. Its SUCCESS result and two known error
            // texts hide it again.
            ViewUtils.show(binding.searchBar.cargando)

            // The timer starts before the request is sent, so the link locks even if the request
            // fails.
            startResendTimer()
            requestInitLogin()
        }
    }

    private fun requestInitLogin() {
        initLoginRequest = InitLoginRequest("OtpInitRequestByPhoneNumber", param1)

        viewModel.sendImapiRequest(
            initLoginRequest,
            "YOUR_API_KEY"
        )
            .observe(viewLifecycleOwner, Observer { result ->
                when (result.state) {
                    ResultStatus.SUCCESS -> {
                        ViewUtils.hide(binding.searchBar.cargando)
                    }

                    ResultStatus.ERROR -> {
                        if (isNetworkAvailable(context)) {
                            // Only these two error texts are handled. Both hide the indicator and
                            // show the same toast.
                            when (result.errorText) {
                                "You are temporally restricted of OTP" -> {
                                    ViewUtils.hide(binding.searchBar.cargando)
                                    WomUtil.showToast(context, "Máximo de intentos superados")
                                }
                                "Slow down, you have been rate limited" -> {
                                    ViewUtils.hide(binding.searchBar.cargando)
                                    WomUtil.showToast(context, "Máximo de intentos superados")
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            })
    }

    private fun submitOtp() {

        // Joins the boxes in order. For example, boxes holding 1,2,3,4,5,6 give "123456".
        otpInput = binding.etDigit1.text.toString() + "" +
            binding.etDigit2.text.toString() + "" +
            binding.etDigit3.text.toString() + "" +
            binding.etDigit4.text.toString() + "" +
            binding.etDigit5.text.toString() + "" +
            binding.etDigit6.text.toString()


        // Trimming removes outer whitespace only. Inner blanks from empty boxes stay in the code.
        otpLoginRequest = OtpLoginRequest("OtpLoginRequestByPhoneNumber", param1, otpInput.trim())

        viewModel.sendImapiRetry(
            otpLoginRequest,
            "YOUR_API_KEY"
        ).observe(viewLifecycleOwner, Observer { result ->
            when (result.state) {
                ResultStatus.LOADING -> {
                    // The analytics event is sent while validation is loading, so one is logged
                    // for each validation attempt.
                    MarcasUtil.sendEvent("NETFLIX_OTP_VALIDAR_CODIGO", context, false)
                }

                ResultStatus.SUCCESS -> {
                    // The flag is set before requestOtp runs. Later successful validations do not
                    // start a second request by this path, and the confirm button then calls
                    // requestOtp directly.
                    if (!viewModel.getVerified()) {
                        viewModel.setVerified(true)
                        requestOtp(otpReal, "NETFLIX", intentos)
                    }
                }

                ResultStatus.ERROR -> {
                    if (isNetworkAvailable(context)) {
                        when (result.errorText) {
                            "OTP is wrong" -> showWrongOtp()
                            "You are temporally restricted of OTP" -> {

                            }

                        }
                    }
                }
                else -> {

                }
            }
        })
    }

    private fun signIn() {
        viewModel.loginWithSso(requireContext())
            .observe(viewLifecycleOwner, Observer { result ->
                when (result.state) {
                    ResultStatus.SUCCESS -> {
                        // The safe call means a SUCCESS without a payload turns the token part
                        // into the text "null".
                        otpReal = "Bearer " + result.payload?.token
                    }
                    else -> {

                    }
                }
            })
    }

    /**
     * Watcher of one OTP digit: the box returns to its default background on each change and,
     * unless the change is a delete, focus moves on to the next digit.
     */
    class InputTextWatcher(
        private val editText: EditText,
        private val fragment: OtpFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Runs before each edit, which clears the red box left by showWrongOtp as soon as the
            // user types or deletes.
            editText.setBackgroundResource(DrawableIds.otpBoxDefault)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Moves focus on after each edit unless the key listener is clearing a box.
            if (!fragment.isDeleting) fragment.focusNextDigit()
        }
    }

    /**
     * Keeps the resend link disabled while counting down the seconds left, and enables it again
     * with its plain text when done.
     */
    class ResendCountDownTimer(millis: Long, private val fragment: OtpFragment) :
        CountDownTimer(millis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division rounds down, and one is added back. For example, 29,400 ms left
            // gives 29 + 1 = 30 shown. padStart turns 5 into "05".
            val seconds = (millisUntilFinished / 1000).toInt() + 1
            fragment.binding.txtReenviarCodigo.isEnabled = false
            fragment.binding.txtReenviarCodigo.text = Html.fromHtml(
                fragment.resources.getString(StringRes.resendCode) + " (" +
                    seconds.toString().padStart(2, '0') + " seg.)"
            )
        }

        override fun onFinish() {
            // Enables the link again and removes the seconds suffix, so another resend can start a
            // new timer.
            fragment.binding.txtReenviarCodigo.isEnabled = true
            fragment.binding.txtReenviarCodigo.text =
                Html.fromHtml(fragment.resources.getString(StringRes.resendCode))
        }
    }
}
