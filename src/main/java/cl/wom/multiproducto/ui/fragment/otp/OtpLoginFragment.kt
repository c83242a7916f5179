/*
 * Runs the second step of a phone-or-RUT one-time-code login. It reads the identifier and its type
 * from the arguments and, for a phone, asks the server to send the code. It then collects six
 * single-digit fields, submits the joined code, validates the returned access token and routes by
 * plan. Each server call goes through LoginViewModel as a LiveData whose LOADING/SUCCESS/ERROR
 * state drives showLoading, onLoadingFinished and navigation. phoneOrRutType picks every branch,
 * and backspacePressed and skipFocusMove are shared between the key listener and the digit
 * watchers to decide whether focus moves forward or back.
 */
package cl.wom.multiproducto.ui.fragment.otp

import resources.R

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
import androidx.navigation.fragment.findNavController
import app.analytics.MarcasUtil
import app.api2.AuthApi
import app.auth2.TokenStorage
import app.binding.FragmentOtpLoginBinding
import app.common.ResultStatus
import app.factories.ServiceViewModelFactory
import app.inbox.viewmodel.LoginViewModel
import app.navigation.RumTracker
import app.resources4.DrawableIds
import app.resources4.ResourceIds
import resources.StringRes
import app.screen.AuthScreen
import app.auth.LoginBundleHelper as ApiKeyProvider
import app.utils.ViewUtils
import listeners.DialogClickListener
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.multiproducto.data.remote.model.darkside.TokenInfo
import cl.wom.multiproducto.data.remote.model.login.request.InitLoginRequest
import cl.wom.multiproducto.data.remote.model.login.request.InitLoginRutRequest
import cl.wom.multiproducto.data.remote.model.login.request.OtpLoginRequest
import cl.wom.multiproducto.data.remote.model.login.request.OtpLoginRutRequest
import cl.wom.multiproducto.domain.model.login.OtpLogin
import cl.wom.multiproducto.ui.dialog.DialogErrorSsoFragment
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import app.network2.RetrofitProvider

/**
 * Implements DialogClickListener so that the SSO error dialog opened by showSsoErrorDialog reports
 * the user's choice back through onDialogResult.
 */
class OtpLoginFragment : WomBaseFragment(),
    DialogClickListener {
    private lateinit var binding: FragmentOtpLoginBinding
    /**
     * Each request field is assigned right before its ViewModel call and is read nowhere else in
     * this class.
     */
    private lateinit var initLoginRequest: InitLoginRequest
    private lateinit var initLoginRutRequest: InitLoginRutRequest
    private lateinit var viewModel: LoginViewModel
    private lateinit var otpLoginRequest: OtpLoginRequest
    private lateinit var otpLoginRutRequest: OtpLoginRutRequest
    /**
     * Assigned only by startResendTimer; onStop reads it without an isInitialized check, so it
     * relies on onViewCreated having run first.
     */
    private lateinit var timer: CountDownTimer

    private var messageText: String? = null
    private var preferences: PreferencesManager? = null
    /**
     * Phone number or RUT from the arguments; it is sent in every request and saved by
     * saveLoginData.
     */
    private var phoneOrRut: String? = null
    /**
     * Compared with "RUT" for the labels and with "PHONE" for the requests; any other value, null
     * included, takes the RUT request path.
     */
    private var phoneOrRutType: String? = null
    private var emailRut: String? = null
    private var session: TokenStorage? = null
    /**
     * True while a DEL key is held down; InputWatcher reads it to skip moving focus forward when a
     * change comes from deleting.
     */
    private var backspacePressed: Boolean = false
    /**
     * Toggled by the key listener so that, after a DEL deletes a digit, the matching key-up does
     * not also jump back to the previous field.
     */
    private var skipFocusMove = false

    // On backspace in an empty digit field, clears the previous digit and moves focus back to it
    private val keyListener = View.OnKeyListener { v, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_DEL && (event.action == KeyEvent.ACTION_DOWN || skipFocusMove)) {
            // Set before any field is cleared, so the watcher on the cleared field sees a deletion
            // and does not push focus forward again.
            backspacePressed = true
            when (v.id) {
                binding.etDigit2.id -> {
                    // Trace with etDigit3 holding "5": key-down finds text and sets skipFocusMove;
                    // the default handler deletes the digit; key-up finds skipFocusMove and clears
                    // it. A second DEL on the now empty field clears etDigit2 and focuses it.
                    if (binding.etDigit2.text.toString().isEmpty() && !skipFocusMove) {
                        binding.etDigit1.text.clear()
                        binding.etDigit1.requestFocus()
                        binding.etDigit1.setBackgroundResource(DrawableIds.bg_otp_digit)
                    } else {
                        skipFocusMove = !skipFocusMove
                    }
                    backspacePressed = false
                }

                binding.etDigit3.id -> {
                    if (binding.etDigit3.text.toString().isEmpty() && !skipFocusMove) {
                        binding.etDigit2.text.clear()
                        binding.etDigit2.requestFocus()
                        binding.etDigit2.setBackgroundResource(DrawableIds.bg_otp_digit)
                    } else {
                        skipFocusMove = !skipFocusMove
                    }
                    backspacePressed = false
                }

                binding.etDigit4.id -> {
                    if (binding.etDigit4.text.toString().isEmpty() && !skipFocusMove) {
                        binding.etDigit3.text.clear()
                        binding.etDigit3.requestFocus()
                        binding.etDigit3.setBackgroundResource(DrawableIds.bg_otp_digit)
                    } else {
                        skipFocusMove = !skipFocusMove
                    }
                    backspacePressed = false
                }

                binding.etDigit5.id -> {
                    if (binding.etDigit5.text.toString().isEmpty() && !skipFocusMove) {
                        binding.etDigit4.text.clear()
                        binding.etDigit4.requestFocus()
                        binding.etDigit4.setBackgroundResource(DrawableIds.bg_otp_digit)
                    } else {
                        skipFocusMove = !skipFocusMove
                    }
                    backspacePressed = false
                }

                binding.etDigit6.id -> {
                    if (binding.etDigit6.text.toString().isEmpty() && !skipFocusMove) {
                        binding.etDigit5.text.clear()
                        binding.etDigit5.requestFocus()
                        binding.etDigit5.setBackgroundResource(DrawableIds.bg_otp_digit)
                        // The last field also resets its own background, which showOtpError may
                        // have switched to the error drawable.
                        binding.etDigit6.setBackgroundResource(DrawableIds.bg_otp_digit)
                    } else {
                        skipFocusMove = !skipFocusMove
                    }
                    backspacePressed = false
                }

                else -> {
                    // etDigit1 has no earlier field to step back to, so its DEL only resets the
                    // flag.
                    backspacePressed = false
                }
            }
        }
        // Leaves backspacePressed true after a key-down and false after a key-up, whichever branch
        // ran above.
        if (keyCode == KeyEvent.KEYCODE_DEL) backspacePressed = event.action == KeyEvent.ACTION_DOWN
        // Returns false so the EditText still performs its own deletion; consuming the event would
        // stop the digit from being removed.
        false
    }

    /**
     * Both known flags lead back to the start of the login; any other flag is ignored.
     */
    override fun onDialogResult(flag: String) = when (flag) {
        "retry" -> {
            navigateToStart()
        }
        "cancel" -> navigateToStart()

        else -> {}
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // These are the only inputs of the screen; missing arguments leave all three null.
            this.phoneOrRut = args.getString("PHONE_OR_RUT_LOGIN")
            this.phoneOrRutType = args.getString("PHONE_OR_RUT_TYPE")
            this.emailRut = args.getString("EMAIL_RUT_LOGIN")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtpLoginBinding.inflate(
            inflater, container, false
        )

        preferences = PreferencesManager(this@OtpLoginFragment.context)
        session = TokenStorage(requireContext())
        // The factory is needed because LoginViewModel takes an AuthApi; the model is scoped to
        // this fragment.
        viewModel = ViewModelProvider(
            this@OtpLoginFragment,
            ServiceViewModelFactory(AuthApi(RetrofitProvider))
        ).get(LoginViewModel::class.java)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Ends the RUM view that onViewCreated starts as its last step.
        RumTracker.stopRumView(AuthScreen.OtpLogin)
    }

    override fun onStop() {
        super.onStop()
        // Stops the countdown so it does not keep writing to label3 while the fragment is stopped.
        this@OtpLoginFragment.timer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val resendCode = resources.getString(StringRes.resend_code)
        binding.txtReenviarCodigo.text = Html.fromHtml(resendCode)
        // equals on a nullable String gives false for null, so a null type takes the phone-style
        // labels here.
        if (phoneOrRutType.equals("RUT")) {
            MarcasUtil.sendSsoEvent(
                "SSO_LOGIN_MOVIL_RUT_PASO_2", false, context
            )
            ViewUtils.show(binding.cardIngresoPorRut)
            messageText = "Enviamos el código de acceso al Email $emailRut"

            val change = resources.getString(StringRes.change_rut)
            binding.label2.text = Html.fromHtml(change)
            // Offset 38 is the length of the fixed prefix "Enviamos el código de acceso al Email
            // ", so the range passed runs from the first character of emailRut to the end.
            binding.label4.text = spannableText(messageText!!, 38, messageText!!.length)
        } else {
            MarcasUtil.sendSsoEvent(
                "SSO_LOGIN_MOVIL_LINEA_PASO_2", true, context
            )
            ViewUtils.hide(binding.cardIngresoPorRut)

            val change = resources.getString(StringRes.change_phone)
            binding.label2.text = Html.fromHtml(change)
            messageText = "Enviamos el código de acceso a +$phoneOrRut"
            // Offset 32 is the length of "Enviamos el código de acceso a +", so the range starts
            // at the first digit of phoneOrRut.
            binding.label4.text = spannableText(messageText!!, 32, messageText!!.length)


        }

        // One shared listener serves all six fields and tells them apart by view id.
        binding.etDigit1.setOnKeyListener(keyListener)
        binding.etDigit2.setOnKeyListener(keyListener)
        binding.etDigit3.setOnKeyListener(keyListener)
        binding.etDigit4.setOnKeyListener(keyListener)
        binding.etDigit5.setOnKeyListener(keyListener)
        binding.etDigit6.setOnKeyListener(keyListener)
        bindDigitWatcher(binding.etDigit1)
        bindDigitWatcher(binding.etDigit2)
        bindDigitWatcher(binding.etDigit3)
        bindDigitWatcher(binding.etDigit4)
        bindDigitWatcher(binding.etDigit5)
        bindDigitWatcher(binding.etDigit6)
        // Only the last digit toggles the submit button; the click handler still checks all six
        // with isOtpComplete.
        bindEnableButtonWatcher(binding.etDigit6)
        // Stored under the key that DialogOtpSsoErrorFragment reads back to choose the flag of its
        // analytics event.
        preferences?.setEncryptedPreference(
            "RUT_OR_TELEFONO_TYPE", phoneOrRutType
        )
        // For a phone the code is requested as soon as the screen opens; for a RUT the input is
        // shown at once and the code is only requested again through resend.
        if (phoneOrRutType.equals("PHONE")) {
            if (WomUtil.isNetworkAvailable(context)) {
                requestInitLoginByPhone()
                saveLoginData()
            } else {
                navigateToNoConnection()
            }
        } else {
            ViewUtils.show(binding.containerOtp)
            saveLoginData()
        }

        // Resend shows the loading state and restarts the 30-second countdown before firing the
        // same init request used on entry.
        binding.txtReenviarCodigo.setOnClickListener {

            if (WomUtil.isNetworkAvailable(context)) {
                if (phoneOrRutType.equals("PHONE")) {
                    showLoading()
                    startResendTimer()
                    requestInitLoginByPhone()
                } else {
                    showLoading()
                    startResendTimer()
                    requestInitLoginByRut()
                }
            } else {
                navigateToNoConnection()
            }
        }

        // The keyboard is hidden first, then the code is sent only if all six fields hold a
        // character and the network is available.
        binding.submit.setOnClickListener {
            ViewUtils.hideKeyboard(it)
            if (isOtpComplete()) {
                if (WomUtil.isNetworkAvailable(context)) {
                    if (phoneOrRutType.equals("PHONE")) {
                        requestOtpLoginByPhone()
                    } else {
                        requestOtpLoginByRut()
                    }
                } else {
                    navigateToNoConnection()
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "Ingrese Otp por favor",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.label2.setOnClickListener {
            findNavController().navigate(ResourceIds.ac_dest_start_login)
        }

        // Started on every view creation; this is what guarantees that timer is initialized before
        // onStop.
        startResendTimer()
        RumTracker.startRumView(AuthScreen.OtpLogin)
    }

    /**
     * Moves focus one field to the right after a character is entered, based on whichever view of
     * the activity currently has focus.
     */
    private fun advanceFocus() {
        if (activity != null) {
            // The is-check also rejects a null focus, so the later null test cannot fail.
            if (requireActivity().currentFocus is EditText) {
                val edit = requireActivity().currentFocus as EditText?
                if (edit != null) {
                    when (edit.id) {
                        binding.etDigit1.id -> binding.etDigit2.requestFocus()
                        binding.etDigit2.id -> binding.etDigit3.requestFocus()
                        binding.etDigit3.id -> binding.etDigit4.requestFocus()
                        binding.etDigit4.id -> binding.etDigit5.requestFocus()
                        binding.etDigit5.id -> binding.etDigit6.requestFocus()
                        // The last field keeps focus so the user can press submit.
                        binding.etDigit6.id -> {}
                    }
                }
            }
        }
    }

    /**
     * Registers this fragment as the click listener so both dialog buttons end in onDialogResult.
     */
    private fun showSsoErrorDialog() {
        val dialogErrorSsoFragment: DialogErrorSsoFragment = DialogErrorSsoFragment()
        dialogErrorSsoFragment.setClickListener(this)
        dialogErrorSsoFragment.show(this.childFragmentManager, "dialogo error sso")
    }

    private fun navigateToRestrictedOtp() {
        findNavController().navigate(ResourceIds.ac_dest_no_load)
    }

    private fun navigateToStart() {
        findNavController().navigate(ResourceIds.ac_dest_start_login)
    }

    /**
     * The activity is finished right after navigating, so the user cannot return to the login
     * screens with back.
     */
    private fun navigateToPlanSelection() {
        findNavController().navigate(ResourceIds.ac_dest_home)
        requireActivity().finish()
    }

    /**
     * Counterpart of showLoading: shows the digit container again and calls onDialogComplete.
     */
    private fun onLoadingFinished() {
        ViewUtils.show(binding.containerOtp)
        onDialogComplete()
    }

    private fun requestInitLoginByPhone() {
        initLoginRequest = InitLoginRequest("OtpInitRequestByPhoneNumber", phoneOrRut)
        val key = ApiKeyProvider.getKey()

        // The observer is tied to viewLifecycleOwner, so results that arrive after the view is
        // destroyed are not delivered.
        viewModel.loginSso(initLoginRequest, key).observe(viewLifecycleOwner, Observer { response ->
                when (response.state) {
                    ResultStatus.LOADING -> showLoading()
                    ResultStatus.SUCCESS -> onLoadingFinished()
                    ResultStatus.ERROR -> {
                        if (isNetworkAvailable(context)) {
                            val errorResponse = response.errorText
                            // Server texts are matched exactly; both rate-limit messages lead to
                            // the restricted screen, and any other error just shows the input.
                            when (errorResponse) {
                                "You are temporally restricted of OTP" -> navigateToRestrictedOtp()
                                "Slow down, you have been rate limited" -> navigateToRestrictedOtp()
                                else -> {
                                    onLoadingFinished()
                                }
                            }
                        } else {
                            // Offline errors reveal the input before leaving for the no-connection
                            // screen.
                            onLoadingFinished()
                            navigateToNoConnection()
                        }
                    }
                    else -> {
                    }
                }
            })
    }

    private fun requestInitLoginByRut() {
        initLoginRutRequest = InitLoginRutRequest("OtpInitRequestByRut", phoneOrRut)
        val key = ApiKeyProvider.getKey()

        // Has no LOADING branch; success and error both only hide the loading state and show the
        // input.
        viewModel.loginSso(initLoginRutRequest, key).observe(viewLifecycleOwner, Observer { response ->
                when (response.state) {
                    ResultStatus.SUCCESS -> onLoadingFinished()
                    ResultStatus.ERROR -> onLoadingFinished()
                    else -> {
                    }
                }
            })
    }

    private fun verifyAccessToken(accessToken: String, refreshToken: String) {
        // Called with the access token from a successful OTP login; the refresh token is stored
        // only after this check succeeds.
        viewModel.fetchToken(accessToken).observe(viewLifecycleOwner, Observer { response ->
                when (response.state) {
                    ResultStatus.LOADING -> showLoading()
                    ResultStatus.SUCCESS -> {
                        session?.saveAccessTokens("", refreshToken)
                        // Read under this name by the SSO token refresh, log out and the web portals.
                        preferences?.setPreference("SSO_REFRESH_TOKEN", refreshToken)
                        // Both values are read null-safely, so a missing payload or plan makes
                        // them null and leads to plan selection.
                        val segment = response.payload?.plan?.segment
                        val profile = response.payload?.plan?.profile

                        // A "BAM" value in either profile or segment sends the user to the ddv
                        // destination instead of home.
                        if (profile == "BAM" || segment == "BAM") {
                            onLoadingFinished()
                            findNavController().navigate(ResourceIds.ac_dest_ddv)
                        } else {
                            onLoadingFinished()
                            navigateToPlanSelection()
                        }
                    }
                    ResultStatus.ERROR -> {
                        val error = response.errorText?.trim()
                        onLoadingFinished()

                        // Any error text containing "403" counts as that status: it is logged and
                        // sent to the no_vas screen, and all other errors open the SSO error
                        // dialog.
                        if (error?.contains("403") == true) {
                            MarcasUtil.sendEvent(
                                "LOGIN_BFF_403_DARKSIDE", requireContext(), false
                            )
                            findNavController().navigate(ResourceIds.ac_dest_no_vas)
                        } else {
                            showSsoErrorDialog()
                        }
                    }
                    else -> {
                    }
                }
            })
    }

    private fun requestOtpLoginByPhone() {
        // Joins the six fields in order, e.g. "1","2","3","4","5","6" gives "123456"; trim removes
        // only outer whitespace.
        val otp = (binding.etDigit1.text.toString()) + binding.etDigit2.text + binding.etDigit3.text + binding.etDigit4.text + binding.etDigit5.text + binding.etDigit6.text

        otpLoginRequest =
            OtpLoginRequest("OtpLoginRequestByPhoneNumber", phoneOrRut, otp.trim())
        val key = ApiKeyProvider.getKey()

        // Unlike the RUT variant this observer has no LOADING branch.
        viewModel.loginSsoAlternate(otpLoginRequest, key).observe(viewLifecycleOwner, Observer { response ->
                when (response.state) {
                    ResultStatus.SUCCESS -> {
                        // Missing tokens become empty strings, so verifyAccessToken always runs on
                        // success.
                        verifyAccessToken(
                            (response.payload as OtpLogin?)?.accessToken ?: "",
                            (response.payload as OtpLogin?)?.refreshToken ?: ""
                        )

                    }
                    ResultStatus.ERROR -> {
                        if (isNetworkAvailable(context)) {
                            val errorResponse = response.errorText

                            // "OTP is wrong" keeps the user on screen with error styling; other
                            // online errors open the SSO error dialog.
                            when (errorResponse) {
                                "OTP is wrong" -> {
                                    onLoadingFinished()
                                    showOtpError()
                                }
                                "You are temporally restricted of OTP" -> navigateToRestrictedOtp()
                                else -> showSsoErrorDialog()
                            }
                        } else {
                            onLoadingFinished()
                            navigateToNoConnection()
                        }
                    }
                    else -> {}
                }
            })
    }

    private fun requestOtpLoginByRut() {
        val otp = (binding.etDigit1.text.toString()) + binding.etDigit2.text + binding.etDigit3.text + binding.etDigit4.text + binding.etDigit5.text + binding.etDigit6.text

        otpLoginRutRequest =
            OtpLoginRutRequest("OtpLoginRequestByRut", phoneOrRut, otp.trim())
        val key = ApiKeyProvider.getKey()

        viewModel.loginSsoAlternate(otpLoginRutRequest, key).observe(viewLifecycleOwner, Observer { response ->
                when (response.state) {
                    ResultStatus.LOADING -> showLoading()
                    ResultStatus.SUCCESS -> {
                        verifyAccessToken(
                            (response.payload as OtpLogin?)?.accessToken ?: "",
                            (response.payload as OtpLogin?)?.refreshToken ?: ""
                        )
                    }
                    ResultStatus.ERROR -> {
                        if (isNetworkAvailable(context)) {
                            val errorResponse = response.errorText

                            when (errorResponse) {
                                "OTP is wrong" -> {
                                    onLoadingFinished()
                                    showOtpError()
                                }
                                "You are temporally restricted of OTP" -> navigateToRestrictedOtp()
                                else -> {
                                    navigateToRestrictedOtp()
                                }
                            }
                        } else {
                            onLoadingFinished()
                            navigateToNoConnection()
                        }
                    }
                    else -> {
                    }
                }
            })
    }

    /**
     * Stores the same identifier under three keys, whatever its type.
     */
    private fun saveLoginData() {
        preferences?.setEncryptedPreference("NRO_TELEFONO", phoneOrRut)
        preferences?.setEncryptedPreference("NRO_IMSI", phoneOrRut)
        preferences?.setEncryptedPreference("RUT_OR_TELEFONO", phoneOrRut)
    }

    private fun navigateToNoConnection() {
        findNavController().navigate(ResourceIds.ac_dest_no_red)
    }

    /**
     * Hides the digit container while a request runs; onLoadingFinished shows it again.
     */
    private fun showLoading() {
        onDialogLoading()
        ViewUtils.hide(binding.containerOtp)
    }

    private fun startResendTimer() {
        // Cancels any running countdown first so only one timer writes to label3 at a time.
        if (this::timer.isInitialized) timer.cancel()
        // 1000 * 30 = 30000 ms, ticking once per second through ResendTimer.
        timer = ResendTimer(
            (1000 * 30).toLong(), this@OtpLoginFragment
        ).start()
    }

    private fun bindEnableButtonWatcher(edittext: EditText) {

        edittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Enabled exactly while the sixth field holds text.
                binding.submit.isEnabled = s!!.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun bindDigitWatcher(edittext: EditText) {
        // Each field gets its own watcher bound to that field and to this fragment.
        edittext.addTextChangedListener(InputWatcher(edittext, this))
    }

    /**
     * Marks all six fields with the error background, shows the failure alert and the resend link,
     * and logs the event with the RUT flag.
     */
    private fun showOtpError() {
        binding.etDigit1.setBackgroundResource(DrawableIds.bg_otp_digit_error)
        binding.etDigit2.setBackgroundResource(DrawableIds.bg_otp_digit_error)
        binding.etDigit3.setBackgroundResource(DrawableIds.bg_otp_digit_error)
        binding.etDigit4.setBackgroundResource(DrawableIds.bg_otp_digit_error)
        binding.etDigit5.setBackgroundResource(DrawableIds.bg_otp_digit_error)
        binding.etDigit6.setBackgroundResource(DrawableIds.bg_otp_digit_error)
        ViewUtils.show(binding.alertaOtpFail)
        MarcasUtil.sendSsoEvent(
            "SSO_LOGIN_MOVIL_OTP_INCORRECTO", phoneOrRutType.equals("RUT"), context
        )
        ViewUtils.show(binding.txtReenviarCodigo)
    }

    /**
     * True only when every one of the six fields holds at least one character.
     */
    private fun isOtpComplete(): Boolean = (binding.etDigit1.text.isNotEmpty() && binding.etDigit2.text.isNotEmpty() && binding.etDigit3.text.isNotEmpty() && binding.etDigit4.text.isNotEmpty() && binding.etDigit5.text.isNotEmpty() && binding.etDigit6.text.isNotEmpty())

    companion object

    /**
     * [TextWatcher] for an OTP [EditText]: resets the field background before each change and,
     * unless backspace was pressed, lets the fragment move on once the text has changed.
     */
    class InputWatcher(
        private val editText: EditText,
        private val fragment: OtpLoginFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            editText.setBackgroundResource(R.drawable.gradient_bg_rounded_square_gray)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Focus moves forward only for changes made while DEL is not held, i.e. typing.
            if (!fragment.backspacePressed)
                fragment.advanceFocus()
        }
    }

    /**
     * Countdown that keeps the resend label disabled while showing the remaining seconds,
     * and enables it again when finished.
     */
    class ResendTimer(millis: Long, private val fragment: OtpLoginFragment) : CountDownTimer(millis, 1000) {
        override fun onFinish() {
            // Restores the plain resend text and re-enables label3 once the countdown ends.
            fragment.binding.label3.text = Html.fromHtml(fragment.resources.getString(R.string.otp_resend_code))
            fragment.binding.label3.isEnabled = true
            fragment.binding.label3.setTextColor(fragment.resources.getColor(R.color.otp_resend_enabled))
            cancel()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Adds one so the label never shows zero while ticking: 29990 ms gives 29 + 1 = 30,
            // and 400 ms gives 0 + 1 = 1, shown as "01".
            val value = (millisUntilFinished / 1000).toInt() + 1
            fragment.binding.label3.isEnabled = false
            fragment.binding.label3.setTextColor(fragment.resources.getColor(R.color.otp_resend_disabled))
            fragment.binding.label3.text = Html.fromHtml(
                fragment.resources.getString(R.string.otp_resend_code) + " ("
                        + value.toString().padStart(2, '0') + " seg.)"
            )
        }
    }
}
