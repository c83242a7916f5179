package cl.wom.storesection.fenvoza.features.email.presentation.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cl.wom.core.fragment.WomBaseFragment
import databinding.FragmentEmailOtpBinding
import app.common.TextFormatter
import res.R

class EmailOtpFragment : WomBaseFragment() {

    private lateinit var binding: FragmentEmailOtpBinding

    /**
     * Hands out the fragment's arguments when invoked, failing loudly instead of returning null.
     */
    class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
        override fun invoke(): Bundle {
            val args = fragment.arguments
            return if (args != null) args
                   else throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }

    /**
     * Ticks every 1000 ms; the resend label stays disabled and greyed until onFinish runs.
     */
    class OtpCountdownTimer(millis: Long, private val fragment: EmailOtpFragment) : CountDownTimer(millis, 1000) {
        override fun onFinish() {
            fragment.binding.firstLabel.text = TextFormatter.fromHtml(fragment.resources.getString(R.string.resend_code))
            fragment.binding.firstLabel.isEnabled = true
            fragment.binding.firstLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.brand_primary))
            // Cancelling after finishing changes nothing; the timer has already stopped.
            this.cancel()
        }

        override fun onTick(millis: Long) {
            // Adding 999 rounds up to whole seconds: 1500 ms shows 02, 1000 ms shows 01, so the
            // label never reads 00 while ticking.
            val seconds = (millis + 999).div(1000).toInt()
            fragment.binding.firstLabel.isEnabled = false
            fragment.binding.firstLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.neutral_60))
            fragment.binding.firstLabel.setText(TextFormatter.fromHtml(
                fragment.resources.getString(R.string.resend_code) + "<u> " + "(" + seconds.toString().padStart(2, '0') + " seg.)" + "</u>"
            ))
        }
    }
}
