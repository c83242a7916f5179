/*
 * Asks for a six-digit email code, verifies it, and on success closes the activity with RESULT_OK
 * and a cb_email_updated extra. On entry it either requests a fresh code for the email argument
 * or, when a retry flag sits in the back stack entry, verifies again the code kept in the view
 * model. Six digit fields are linked by a key listener and text watchers that move focus forward
 * on input and back on delete. Two LiveData observers drive the screen: one turns verification
 * results into a retry card, a resend link or an error screen, and the other toggles a shimmer and
 * starts a 30-second resend countdown.
 */
package cl.wom.storesection.fenvoza.features.email.presentation.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.analytics.MarcasUtil
import app.binding.FragmentEmailOtpBinding
import app.common.fromHtml
import app.email.EmailOtpFragmentArgs
import app.fragment.ViewModelProviders.getBagViewModel
import app.fragment.ViewModelProviders.getSessionViewModel
import app.fragment.FragmentTitleHelper.setBoldTitle
import app.otp.EmailOtpViewModel
import genericerror.GenericErrorViewModel
import resources.ColorIds
import app.resources4.DrawableIds
import resources.StringRes
import app.ui.FormUtils
import app.utils.ViewUtils
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.storesection.fenvoza.common.error.model.ErrorOrigin
import cl.wom.storesection.fenvoza.common.error.model.GenericErrorType
import cl.wom.storesection.fenvoza.features.email.domain.error.EmailVerificationError
import genericerror.GenericErrorFragmentDirections
import androidx.fragment.app.Fragment
import cl.wom.core.fragment.WomBaseFragment
import res.R

class EmailOtpFragment : BaseFragment() {

    /**
     * Email from the navigation arguments; it is set in onCreate, so it is ready before
     * onViewCreated reads it.
     */
    private lateinit var emailArg: String

    private lateinit var binding: FragmentEmailOtpBinding
    private lateinit var timer: CountDownTimer
    /**
     * Set by onResendClick so observeResendState ignores the next loading change; that observer
     * clears it again.
     */
    private var resending = false
    /**
     * True while the key listener edits fields, so the text watchers don't also move focus.
     */
    private var clearingDigit = false
    /**
     * Flips between a key-down and its key-up on a non-empty field, letting the key-up pass
     * without a backward jump.
     */
    private var suppressBackStep = false
    private lateinit var emailManagementViewModel: EmailOtpViewModel
    private lateinit var genericErrorViewModel: GenericErrorViewModel

    // On delete, an empty digit field clears the previous one and moves focus back to it
    private val digitKeyListener = View.OnKeyListener { view, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_DEL && (event.action == KeyEvent.ACTION_DOWN || suppressBackStep)) {
            // Key-up events only get this far while suppressBackStep is set, which a key-down on a
            // field that still had text turns on.
            clearingDigit = true
            when (view.id) {
                binding.secondInput.id -> {
                    if (binding.secondInput.text.toString().isEmpty() && !suppressBackStep) {
                        binding.firstInput.text.clear()
                        binding.firstInput.requestFocus()
                        binding.firstInput.setBackgroundResource(DrawableIds.otpDigitBackground)
                    } else {
                        // Example: the fourth field holds 7 and delete goes down, so the flag
                        // turns on. On the key-up the flag is on whether or not the field has
                        // emptied by then, so it turns off instead of clearing the third field.
                        suppressBackStep = !suppressBackStep
                    }
                    clearingDigit = false
                }
                binding.thirdInput.id -> {
                    if (binding.thirdInput.text.toString().isEmpty() && !suppressBackStep) {
                        binding.secondInput.text.clear()
                        binding.secondInput.requestFocus()
                        binding.secondInput.setBackgroundResource(DrawableIds.otpDigitBackground)
                    } else {
                        suppressBackStep = !suppressBackStep
                    }
                    clearingDigit = false
                }
                binding.fourthInput.id -> {
                    if (binding.fourthInput.text.toString().isEmpty() && !suppressBackStep) {
                        binding.thirdInput.text.clear()
                        binding.thirdInput.requestFocus()
                        binding.thirdInput.setBackgroundResource(DrawableIds.otpDigitBackground)
                    } else {
                        suppressBackStep = !suppressBackStep
                    }
                    clearingDigit = false
                }
                binding.fifthInput.id -> {
                    if (binding.fifthInput.text.toString().isEmpty() && !suppressBackStep) {
                        binding.fourthInput.text.clear()
                        binding.fourthInput.requestFocus()
                        binding.fourthInput.setBackgroundResource(DrawableIds.otpDigitBackground)
                    } else {
                        suppressBackStep = !suppressBackStep
                    }
                    clearingDigit = false
                }
                binding.sixthInput.id -> {
                    if (binding.sixthInput.text.toString().isEmpty() && !suppressBackStep) {
                        binding.fifthInput.text.clear()
                        binding.fifthInput.requestFocus()
                        binding.fifthInput.setBackgroundResource(DrawableIds.otpDigitBackground)
                        // The sixth field also gets its own background reset here, unlike the
                        // other fields.
                        binding.sixthInput.setBackgroundResource(DrawableIds.otpDigitBackground)
                    } else {
                        suppressBackStep = !suppressBackStep
                    }
                    clearingDigit = false
                }
                else -> {
                    clearingDigit = false
                }
            }
        }
        // Returning false leaves the key unconsumed, so the field still handles the delete itself.
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args by navArgs<EmailOtpFragmentArgs>()
        emailArg = args.email
        emailManagementViewModel = getBagViewModel()
        genericErrorViewModel = getSessionViewModel()
        // The analytics event is sent only when the screen was reached from the input screen.
        if (args.fromInputEmail) {
            MarcasUtil.sendEvent("CB_SINCORREO_OTP", context, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmailOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The wrong-code card starts hidden; only a WrongOtp result shows it.
        ViewUtils.hide(binding.cardView)
        binding.labelView.text = emailArg
        emailManagementViewModel.setEmail(emailArg)

        setBoldTitle(getString(StringRes.emailOtpTitle))

        // Observers are attached before a code is requested or verified below, so their results
        // reach this view.
        observeVerifyResult()
        bindDigitListeners()
        observeResendState()

        // Coming back to retry: verify the cached code again instead of requesting a new one
        if (findNavController().currentBackStackEntry?.savedStateHandle?.get<Boolean>("retrying_modify_contact") == true) {
            // The flag is removed once read, so recreating the view later requests a new code
            // instead of retrying again.
            findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("retrying_modify_contact")
            // This is the code onConfirmClick stored with setOtp.
            val otp = emailManagementViewModel.getOtp()
            if (otp != null) {
                ViewUtils.hide(binding.containerLayout)
                binding.shimmerLayout.startShimmer()
                ViewUtils.show(binding.shimmerLayout)
                emailManagementViewModel.clearOtpResult()
                emailManagementViewModel.startLoading()
                emailManagementViewModel.verifyOtp(requireContext(), otp)
            } else {
                // Without a stored code nothing is verified or requested, so the screen stays as
                // set up above.
                Log.e("CB_Debug", "No se encontró OTP cacheado")
            }
        } else {
            emailManagementViewModel.requestOtp(requireContext(), emailArg)
        }
    }

    private fun bindDigitListeners() {
        binding.firstInput.setOnKeyListener(digitKeyListener)
        binding.secondInput.setOnKeyListener(digitKeyListener)
        binding.thirdInput.setOnKeyListener(digitKeyListener)
        binding.fourthInput.setOnKeyListener(digitKeyListener)
        binding.fifthInput.setOnKeyListener(digitKeyListener)
        binding.sixthInput.setOnKeyListener(digitKeyListener)

        watchDigitField(binding.firstInput)
        watchDigitField(binding.secondInput)
        watchDigitField(binding.thirdInput)
        watchDigitField(binding.fourthInput)
        watchDigitField(binding.fifthInput)
        watchDigitField(binding.sixthInput)
        watchConfirmEnabled(binding.sixthInput)

        // firstLabel is the resend link; the countdown timers write their seconds into it.
        binding.button.setOnClickListener { onConfirmClick(it) }
        binding.firstLabel.setOnClickListener { onResendClick(it) }
    }

    private fun watchConfirmEnabled(lastDigitInput: EditText) {
        lastDigitInput.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Only the sixth field is checked: the button enables once it holds text, whatever
                // the first five contain, and disables when it is emptied.
                binding.button.isEnabled = s.isNotEmpty()
            }
        })
    }

    private fun watchDigitField(digitInput: EditText) {
        digitInput.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only a non-empty change outside the key listener moves focus, so clearing fields
                // never advances it.
                if (!clearingDigit && !s.isNullOrEmpty()) {
                    focusNextDigit()
                }
            }
        })
    }

    private fun onConfirmClick(view: View) {
        FormUtils.hideKeyboard(this)
        // Fields are joined in order with no separator, e.g. 1, 2, empty, 4, 5, 6 gives the
        // five-character 12456.
        val otp = readOtpCode()
        // Stored so a retry coming back to this screen can verify the same code through getOtp.
        emailManagementViewModel.setOtp(otp)
        emailManagementViewModel.verifyOtp(requireContext(), otp)
    }

    private fun onResendClick(view: View) {
        FormUtils.hideKeyboard(this)
        // Set before the request so observeResendState drops the next loading update instead of
        // showing the shimmer.
        resending = true
        val email = emailManagementViewModel.getEmailOrEmpty()
        // With no email in the view model no code is requested, but the fields are still cleared
        // and the countdown restarted.
        if (email.isNotEmpty()) {
            emailManagementViewModel.requestOtp(
                requireContext(),
                email,
                withLoading = false
            )
        }
        clearDigitFields()
        ViewUtils.hide(binding.cardView)
        binding.button.isEnabled = false
        startResendTimer()
    }

    private fun readOtpCode(): String {
        return listOf(
            binding.firstInput.text.toString(),
            binding.secondInput.text.toString(),
            binding.thirdInput.text.toString(),
            binding.fourthInput.text.toString(),
            binding.fifthInput.text.toString(),
            binding.sixthInput.text.toString()
        ).joinToString("")
    }

    private fun observeVerifyResult() {
        emailManagementViewModel.getOtpResult().observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe

            if (result.isSuccess) {
                ViewUtils.hide(binding.cardView)
                requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("cb_email_updated", true)
                })
                requireActivity().finish()
            }

            // A success carries no exception, so only failures reach the branches below.
            result.exceptionOrNull()?.let { error ->
                when (error) {
                    is EmailVerificationError.WrongOtp -> {
                        ViewUtils.show(binding.cardView)
                        // A wrong code stops the countdown and makes the resend link usable at
                        // once.
                        enableResendButton()
                    }
                    is EmailVerificationError.General -> {
                        ViewUtils.hide(binding.cardView)
                        timer.cancel()
                        // A missing count counts as zero. The count is only read here, not raised;
                        // from 3 up it is reset and the SECOND error type is shown, e.g. 2 leads
                        // to FIRST and 3 leads to SECOND with the count back at zero.
                        val errorCount = genericErrorViewModel.errorCount.value ?: 0
                        if (errorCount >= 3) {
                            genericErrorViewModel.resetErrorCount()
                            findNavController()
                                .navigate(
                                    GenericErrorFragmentDirections
                                        .genericErrorFragment(
                                            GenericErrorType.SECOND,
                                            ErrorOrigin.EMAIL_MODIFY
                                        )
                                )
                        } else {
                            findNavController()
                                .navigate(
                                    GenericErrorFragmentDirections
                                        .genericErrorFragment(
                                            GenericErrorType.FIRST,
                                            ErrorOrigin.EMAIL_MODIFY
                                        )
                                )
                        }
                    }

                    else  -> ViewUtils.hide(binding.cardView)
                }
            }
        }
    }

    private fun enableResendButton() {
        // The timer may not exist yet if no countdown has started, so it is checked before
        // cancelling.
        if (::timer.isInitialized) {
            timer.cancel()
        }
        val resendView = binding.firstLabel
        resendView.isEnabled = true
        resendView.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.resendEnabled))
        val otpResend = getString(StringRes.otpResend)
        // The resend string is rendered as HTML.
        resendView.text = otpResend.fromHtml()
    }

    private fun observeResendState() {
        emailManagementViewModel.getLoading().observe(viewLifecycleOwner) { loading ->
            if (resending) {
                resending = false
                return@observe
            }
            if (loading) {
                showLoading()
            } else {
                showOtpContent()
                // Example: after a WrongOtp result, loading ends with the content shown but no
                // countdown, so the link opened by enableResendButton stays usable. Any other
                // result, or none, starts the 30-second countdown.
                val otpResult = emailManagementViewModel.getOtpResult().value
                val error = otpResult?.exceptionOrNull()
                val isWrongOtp = error is EmailVerificationError.WrongOtp
                if (!isWrongOtp) {
                    startResendTimer()
                } else {
                    Log.d("CB_Timer", "No se inicia timer porque OTP fue inválido")
                }
            }
        }
    }

    private fun clearDigitFields() {
        binding.firstInput.text.clear()
        binding.secondInput.text.clear()
        binding.thirdInput.text.clear()
        binding.fourthInput.text.clear()
        binding.fifthInput.text.clear()
        binding.sixthInput.text.clear()
    }

    private fun showLoading() {
        binding.shimmerLayout.startShimmer()
        ViewUtils.show(binding.shimmerLayout)
        ViewUtils.hide(binding.containerLayout)
    }

    private fun showOtpContent() {
        binding.shimmerLayout.stopShimmer()
        ViewUtils.hide(binding.shimmerLayout)
        ViewUtils.show(binding.containerLayout)
    }

    private fun startResendTimer() {
        // Any running countdown is cancelled first so only one timer writes the label.
        if (::timer.isInitialized) {
            timer.cancel()
        }
        // Runs 30 000 ms with a tick each second; the label shows whole seconds left by integer
        // division, e.g. 29 400 ms shows 29.
        timer = object : CountDownTimer(1000 * 30L, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.firstLabel.isEnabled = false
                binding.firstLabel.text = "${millisUntilFinished / 1000}"
            }

            // On finish the link is re-enabled and its color and HTML text restored, matching
            // enableResendButton.
            override fun onFinish() {
                binding.firstLabel.isEnabled = true
                binding.firstLabel.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorIds.resendEnabled
                    )
                )
                val otpResend = getString(StringRes.otpResend)
                binding.firstLabel.text = otpResend.fromHtml()
            }
        }.start()
    }

    private fun focusNextDigit() {
        // Skipped when the fragment is no longer attached, since requireActivity would throw.
        if (activity != null) {
            if (requireActivity().currentFocus is EditText) {
                val digitFocused = requireActivity().currentFocus as EditText?
                if (digitFocused != null) {
                    when (digitFocused.id) {
                        binding.firstInput.id -> binding.secondInput.requestFocus()
                        binding.secondInput.id -> binding.thirdInput.requestFocus()
                        binding.thirdInput.id -> binding.fourthInput.requestFocus()
                        binding.fourthInput.id -> binding.fifthInput.requestFocus()
                        binding.fifthInput.id -> binding.sixthInput.requestFocus()
                        // The sixth field is the last, so focus stays there.
                        binding.sixthInput.id -> {}
                    }
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        if (::timer.isInitialized) {
            timer.cancel()
        }
        return super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::timer.isInitialized) {
            timer.cancel()
        }
    }

    /**
     * The timer is cancelled with the view as well as in onDestroy, so no tick writes to a binding
     * whose views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::timer.isInitialized) {
            timer.cancel()
        }
    }

    /**
     * Supplies the fragment's arguments bundle and fails with an IllegalStateException naming the
     * fragment when it has none.
     */
    class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
        override fun invoke(): Bundle {
            val args = fragment.arguments
            return if (args != null) args
                   else throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }

    /**
     * A countdown ticking every second that writes a padded seconds label into the fragment's
     * resend link, reaching its private binding as a nested class.
     */
    class OtpCountdownTimer(millis: Long, private val fragment: EmailOtpFragment) : CountDownTimer(millis, 1000) {
        override fun onFinish() {
            fragment.binding.firstLabel.text = fragment.resources.getString(R.string.resend_code).fromHtml()
            fragment.binding.firstLabel.isEnabled = true
            fragment.binding.firstLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.brand_primary))
            this.cancel()
        }

        override fun onTick(millis: Long) {
            // Rounds up, e.g. 29 001 ms gives 30, 29 000 gives 29 and 999 gives 1.
            val seconds = (millis + 999).div(1000).toInt()
            fragment.binding.firstLabel.isEnabled = false
            fragment.binding.firstLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.neutral_60))
            // The seconds are padded to two digits and underlined, e.g. 5 seconds appends (05
            // seg.) inside u tags to the resend text.
            fragment.binding.firstLabel.setText((
                fragment.resources.getString(R.string.resend_code) + "<u> " + "(" + seconds.toString().padStart(2, '0') + " seg.)" + "</u>"
            ).fromHtml())
        }
    }
}
