package cl.wom.multiproducto.ui.fragment.otp

import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.widget.EditText
import resources.R

class OtpLoginFragment {
    /**
     * [TextWatcher] for an OTP [EditText]: resets the field background before each change and,
     * unless backspace was pressed, lets the fragment move on once the text has changed.
     */
    class InputWatcher(
        private val editText: EditText,
        private val fragment: OtpLoginFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Runs before every edit, so any highlight set on the field is cleared as soon as its
            // text changes.
            editText.setBackgroundResource(R.drawable.gradient_bg_rounded_square_gray)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // When backspace was pressed focus stays put, so deleting a digit does not jump to the
            // next field.
            if (!fragment.isBackspacePressed)
                fragment.advanceFocusOf()
        }
    }

    /**
     * Countdown that keeps the resend label disabled while showing the remaining seconds,
     * and enables it again when finished.
     */
    class ResendTimer(millis: Long, private val fragment: OtpLoginFragment) : CountDownTimer(millis, 1000) {
        /**
         * Restores the plain label without the countdown suffix and makes it clickable again.
         */
        override fun onFinish() {
            fragment.binding.label3.text = Html.fromHtml(fragment.resources.getString(R.string.otp_resend_code))
            fragment.binding.label3.isEnabled = true
            fragment.binding.label3.setTextColor(fragment.resources.getColor(R.color.otp_resend_enabled))
            cancel()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left plus one, so the label never shows 0 while ticking; 4500 ms left
            // gives 4 + 1 = 5, padded to "05".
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
