package ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.ImageOverlayBinding

/**
 * A simple [DialogFragment] subclass.
 * Use the [TransparentDialogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TransparentDialogFragment : DialogFragment() {

    lateinit var binding: ImageOverlayBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ImageOverlayBinding.inflate(inflater, container, false)
        // The dialog only exists when the fragment is shown as a dialog; embedding it as a plain
        // fragment leaves it null and this throws.
        val window = dialog!!.window!!
        // Clears the window's default background so only the inflated layout draws.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment TransparentDialogFragment.
         */
        fun newInstance() =
                TransparentDialogFragment()
    }
}
