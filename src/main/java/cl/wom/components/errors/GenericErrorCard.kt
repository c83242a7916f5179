/*
 * A card that bindState fills from an ErrorCardModel with an icon, a caption and a description.
 * valueText and actionButton appear only when their strings are non-null, and titleText appears
 * only when hasButtonSecondary is set.
 */
package cl.wom.components.errors

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.GenericErrorCardBinding
import app.errorcard.ErrorCardModel

class GenericErrorCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: GenericErrorCardBinding =
        GenericErrorCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindState(state: ErrorCardModel) {
        binding.iconImage.setImageResource(state.icon)
        binding.captionText.text = state.title
        binding.labelText.text = state.description

        // Both the visibility and the text come from buttonMessage, so null hides the view and
        // clears its text.
        binding.valueText.visibility = if (state.buttonMessage != null) VISIBLE else GONE
        binding.valueText.text = state.buttonMessage

        binding.actionButton.visibility = if (state.buttonText == null) GONE else VISIBLE
        binding.actionButton.text = state.buttonText
        // The listener is always set, so the button stays clickable. A tap does nothing when
        // onButtonClick is null.
        binding.actionButton.setOnClickListener { state.onButtonClick?.invoke() }

        // titleText serves as the secondary link. It is always underlined and given a listener,
        // and its text is not set from the model. Because the flag is ORed in, repeated binds
        // leave it unchanged.
        binding.titleText.visibility = if (state.hasButtonSecondary) VISIBLE else GONE

        binding.titleText.paintFlags = binding.titleText.paintFlags or
                android.graphics.Paint.UNDERLINE_TEXT_FLAG

        binding.titleText.setOnClickListener { state.onButtonSecondaryClick?.invoke() }
    }
}
