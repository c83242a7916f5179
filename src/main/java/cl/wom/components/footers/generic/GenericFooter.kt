/*
 * A two-button footer in which secondButton is the continue action and firstButton the optional
 * back action, both filled from GenericFooterUiState by bindState.
 */
package cl.wom.components.footers.generic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TwoButtonBinding
import app.resources4.StringRes
import ui.footer.GenericFooterUiState

class GenericFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TwoButtonBinding.inflate(LayoutInflater.from(context), this)

    fun bindState(state: GenericFooterUiState) {
        binding.secondButton.text = state.continueText
        binding.secondButton.isEnabled = state.isContinueEnabled
        binding.secondButton.setOnClickListener { state.onContinueClick() }

        binding.firstButton.visibility = if (state.showBackButton) VISIBLE else GONE
        // When backText is null, the shared back string is used instead; the text is set even
        // while the button is hidden.
        binding.firstButton.text = state.backText ?: context.getString(StringRes.back)
        binding.firstButton.setOnClickListener { state.onBackClick?.invoke() }
    }

    /**
     * This changes only the continue button without rebinding; the next bindState call overwrites
     * it with isContinueEnabled.
     */
    fun setContinueEnabled(enabled: Boolean) {
        binding.secondButton.isEnabled = enabled
    }
}
