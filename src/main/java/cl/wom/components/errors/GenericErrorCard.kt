package cl.wom.components.errors

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ButtonRowBinding6
import app.errors.state.ErrorCardState

class GenericErrorCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: ButtonRowBinding6 =
        ButtonRowBinding6.inflate(LayoutInflater.from(context), this, true)

    fun bindState(state: ErrorCardState) {
        binding.iconImage.setImageResource(state.iconRes)
        binding.captionText.text = state.caption
        binding.labelText.text = state.label

        // A null value hides valueText. Its text is still assigned and shows as empty.
        binding.valueText.visibility = if (state.value != null) VISIBLE else GONE
        binding.valueText.text = state.value

        binding.actionButton.visibility = if (state.actionText == null) GONE else VISIBLE
        binding.actionButton.text = state.actionText
        // The listener is always set, so the button stays clickable. A tap does nothing when
        // onPrimaryClick is null.
        binding.actionButton.setOnClickListener { state.onPrimaryClick?.invoke() }

        binding.titleText.visibility = if (state.showSecondary) VISIBLE else GONE

        // The title is underlined on every bind, whether or not it is shown.
        binding.titleText.paintFlags = binding.titleText.paintFlags or
                android.graphics.Paint.UNDERLINE_TEXT_FLAG

        binding.titleText.setOnClickListener { state.onSecondaryClick?.invoke() }
    }
}
