/*
 * A frame layout that inflates an image-and-caption layout into itself and redraws it from an
 * AddressUiState on each bindState call. Every call sets text, colour, both icons, background,
 * click handler and underline afresh, so the view keeps nothing of its own between binds.
 */
package cl.wom.components.buttons.addressbutton

import address.ui.AddressUiState
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.ImageCaptionBinding

class AddressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ImageCaptionBinding =
        ImageCaptionBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindState(state: AddressUiState) {
        binding.label.text = state.title

        binding.label.setTextColor(
            ContextCompat.getColor(context, state.titleColor)
        )

        binding.rightIcon.setImageResource(state.iconStart)
        binding.root.setBackgroundResource(state.backgroundRes)

        binding.root.setOnClickListener {
            state.onClick()
        }

        // The flag is cleared as well as set because a reused view may still carry the underline
        // from an earlier state.
        if (state.isUnderlined) {
            binding.label.paintFlags =
                binding.label.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            binding.label.paintFlags =
                binding.label.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }

        state.iconEnd?.let { end ->
            binding.leftIcon.visibility = VISIBLE
            binding.leftIcon.setImageResource(end)
        } ?: run {
            binding.leftIcon.visibility = GONE
        }
    }
}
